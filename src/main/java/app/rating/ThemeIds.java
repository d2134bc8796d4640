package app.rating;

/**
 * Holds one public int constant in a final class with no other members.
 */
public final class ThemeIds {
    public static final int THEME_ID_ONE = 2131951652;
}
