package app.rating;

/**
 * Holds three public int constants in a final class with no other members.
 */
public final class ItemIds {
    public static final int ITEM_ID_ONE = 2131558429;
    public static final int ITEM_ID_TWO = 2131558430;
    public static final int ITEM_ID_THREE = 2131558431;
}
