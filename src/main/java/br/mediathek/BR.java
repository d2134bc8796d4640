package br.mediathek;

/**
 * Data-binding property ids of the app module. The binding classes compare the other ids as
 * literals; see DataBinderMapperImpl for their names.
 */
public class BR {
    public static final int _all = 0;
}
