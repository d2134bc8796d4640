/*
 * Stores paging models as JSON strings in the default shared preferences under keys the caller
 * chooses, and reads them back through JsonHelper. A missing key returns null without any parsing.
 * Saving uses apply, so the in-memory preferences change at once while the disk write happens
 * asynchronously.
 */
package tracking;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import de.br.mediathek.data.download.data.JsonHelper;
import de.br.mediathek.data.model.BasePagingModel;

public class ModelPrefs {

    public static <T extends BasePagingModel> T loadModelPreference(final String preferenceKey, @NonNull final Class<T> modelType, @NonNull Context ctx) {
        final String jsonString = PreferenceManager.getDefaultSharedPreferences(ctx).getString(preferenceKey, null);
        return jsonString != null ? JsonHelper.fromJson(jsonString, modelType) : null;
    }

    public static <T extends BasePagingModel> void saveModelPreference(final String preferenceKey, @NonNull final T model, @NonNull final Class modelType, @NonNull Context ctx) {
        final String jsonString = JsonHelper.toJson(model, modelType);
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(preferenceKey, jsonString).apply();
    }
}
