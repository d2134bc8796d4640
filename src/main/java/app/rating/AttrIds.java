package app.rating;

/**
 * Holds four public int constants in a final class with no other members.
 */
public final class AttrIds {
    public static final int ATTR_ID_ONE = 2130968639;
    public static final int ATTR_ID_TWO = 2130968643;
    public static final int ATTR_ID_THREE = 2130968646;
    public static final int ATTR_ID_FOUR = 2130968650;
}
