package app.rating;

/**
 * Holds two public int constants in a final class with no other members.
 */
public final class StyleIds {
    public static final int STYLE_ID_ONE = 2131886641;
    public static final int STYLE_ID_TWO = 2131886643;
}
