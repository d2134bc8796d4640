package actionmode;

/**
 * Host of a screen shown inside an action mode; the screen names the mode's title.
 */
public interface ActionModeListener {
    void setActionModeTitle(int res);
}
