package app.rating;

/**
 * Holds a single public int constant, LIMIT, set to 35.
 */
public class MiscIds {
    public static final int LIMIT = 35;
}
