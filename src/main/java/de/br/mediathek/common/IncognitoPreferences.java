/*
 * Reads the incognito checkbox from the default shared preferences; a missing value counts as
 * false, meaning incognito is off.
 */
package de.br.mediathek.common;

import android.content.Context;

import androidx.preference.PreferenceManager;

import br.mediathek.R;

public class IncognitoPreferences {

    public static boolean isIncognito(Context context) {
        String key = context.getString(R.string.pref_key_checkbox_incognito);
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
