/*
 * Reports logged out exactly when incognito mode is off, going only by IncognitoPreferences.
 */
package tracking;

import android.content.Context;

import de.br.mediathek.common.IncognitoPreferences;

public class LoggedOutCheck {

    public static boolean isLoggedOut(Context ctx) {
        return !IncognitoPreferences.isIncognito(ctx);
    }
}
