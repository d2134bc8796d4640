/*
 * Implements Storage over a private SharedPreferences file; values go through Gson both ways, and
 * both writes use apply.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps each object as JSON in the named preference file.
 */
public class PreferenceStorage implements Storage {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceStorage(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // A key stored with put(key, null) holds the text null, which Gson reads back as null, so
        // get cannot tell it from a missing key.
        return json != null ? gson.fromJson(json, type) : null;
    }

    @Override
    public void put(String key, Object value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get that follows already sees the new value.
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
