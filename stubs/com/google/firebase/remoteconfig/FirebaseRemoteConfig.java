// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served
// on Maven Central), with the method names the app calls (r = setConfigSettingsAsync,
// h = fetchAndActivate). It fetches nothing: it answers the values a test or the start command put
// in with setRemoteValue, and otherwise has no values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.errors.FetchSettings;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> remoteValues = new HashMap<>();

    private final Map<String, String> activeValues = new HashMap<>();
    private FetchSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Sets a value the next fetch answers. */
    public static void setRemoteValue(String key, String value) {
        synchronized (remoteValues) {
            remoteValues.put(key, value);
        }
    }

    public static void clearRemoteValues() {
        synchronized (remoteValues) {
            remoteValues.clear();
        }
        synchronized (INSTANCE.activeValues) {
            INSTANCE.activeValues.clear();
        }
    }

    public Task<Void> r(FetchSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FetchSettings getConfigSettings() {
        return settings;
    }

    /** Activates what was set with setRemoteValue; true when that changed the active values. */
    public Task<Boolean> h() {
        boolean changed;
        synchronized (remoteValues) {
            synchronized (activeValues) {
                changed = !activeValues.equals(remoteValues);
                activeValues.clear();
                activeValues.putAll(remoteValues);
            }
        }
        return Tasks.forResult(changed);
    }

    /** Like the real one: "" for a key without a value. */
    public String getString(String key) {
        synchronized (activeValues) {
            String value = activeValues.get(key);
            return value == null ? "" : value;
        }
    }
}
