package rating;

/**
 * Data-binding property ids of the rating module.
 */
public class BR {
    public static final int _all = 0;

    public static final int item = 1;
}
