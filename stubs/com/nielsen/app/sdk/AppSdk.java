// Stand-in for com.nielsen.app.sdk.AppSdk (a vendor SDK not served on Maven Central), with the
// obfuscated method names app/tracking2/NielsenTracker calls. Records each call in calls and
// sends nothing.
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppSdk {

    /** Every call on any session, as "name argument", oldest first. */
    public static final List<String> calls = new ArrayList<>();

    private final IAppNotifier notifier;
    private boolean valid = true;

    public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier) {
        this.notifier = notifier;
        record("init", appInfo);
    }

    private static void record(String name, Object argument) {
        synchronized (calls) {
            calls.add(argument == null ? name : name + " " + argument);
        }
    }

    /** Opt-out flag. */
    public void T0(boolean disabled) {
        record("optOut", disabled);
    }

    /** Stop measuring. */
    public void m1() {
        record("stop", null);
    }

    /** End of the content. */
    public void b1() {
        record("end", null);
    }

    /** Playback starts with channel info. */
    public void i1(JSONObject channelInfo) {
        record("play", channelInfo);
    }

    /** Whether the session can be used. */
    public boolean f1() {
        return valid;
    }

    /** Content metadata. */
    public void h1(JSONObject metadata) {
        record("loadMetadata", metadata);
    }

    /** Playhead in seconds. */
    public void l1(long seconds) {
        record("playhead", seconds);
    }

    public void close() {
        valid = false;
        record("close", null);
    }
}
