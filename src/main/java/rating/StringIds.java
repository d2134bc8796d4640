package rating;

import br.mediathek.R;

/**
 * The string resources the rating dialogs fall back to for their button texts.
 */
public final class StringIds {
    public static final int yes = R.string.yes;
    public static final int no = R.string.no;
}
