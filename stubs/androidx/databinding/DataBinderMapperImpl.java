// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates into the app: the merged mapper of the app module (package de.br.mediathek), which
// brings in the mappers its collectDependencies() lists.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("de.br.mediathek");
    }
}
