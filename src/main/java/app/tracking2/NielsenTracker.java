/*
 * Turns player events into content metadata and playhead positions for an AppSdk session.
 * initSession builds the session from the app id, name, version and sfcode, and resets the
 * per-session playhead state. loadConfig clears the page label and registers updatePageLabel as
 * the callback. While the label is empty, sendContentMetadata parks its metadata in pendingEvent,
 * and updatePageLabel sends it once a label arrives. onPlayerEvent is the entry point for playback
 * and only acts while enabled.
 */
package app.tracking2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import de.br.mediathek.data.model.TrackingInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;
import util.StringUtils;

class NielsenTracker implements IAppNotifier {

    private AppSdk nielsenSession;

    private String appId;

    private String sfCode;
    private String appName;

    /**
     * An empty label means none has arrived yet; sendContentMetadata holds metadata back while
     * this is empty.
     */
    private String pageLabel = "";

    private boolean enabled;
    /**
     * Only the latest held metadata is kept; a newer one replaces it before it is sent.
     */
    private JSONObject pendingEvent = null;
    /**
     * Set after an id's first playhead is sent, so that one following zero position is dropped.
     */
    private boolean skipZeroPosition = false;
    /**
     * Ids whose initial playhead was already sent; initSession creates it together with the
     * session that sendContentMetadata requires.
     */
    private ArrayList<String> sentIds;

    void setAppId(String appId) { this.appId = appId; }
    void setSfCode(String sfCode) { this.sfCode = sfCode; }
    void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Only a session that already exists receives the negated flag through T0; initSession does
     * not pass it to a session it creates.
     */
    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
        if (nielsenSession != null) {
            nielsenSession.T0(!enabled);
        }
    }

    void pauseMeasurement() {
        if (nielsenSession != null) {
            nielsenSession.m1();
        }
    }

    private void endSession() {
        if (nielsenSession != null) {
            nielsenSession.b1();
        }
    }

    /**
     * PLAY starts playback metadata, NIELSEN_FIRST_RESUME and RESUME send content metadata,
     * NIELSEN_PAUSE and ENDED forward to the session, and all other events are ignored.
     */
    void onPlayerEvent(AnalyticsEvent event, ContentType type, String id, String title, String category, String mediaUrl, long playhead, long duration, long buffering, TrackingInfo trackingInfo) {
        if (enabled) {
            switch (event) {
                case PLAY:
                    startPlayback(type, id, title, mediaUrl);

                    break;
                case NIELSEN_FIRST_RESUME:
                case RESUME:
                    sendContentMetadata(type, id, mediaUrl, title, category, playhead, trackingInfo);
                    break;

                case NIELSEN_PAUSE:
                    pauseMeasurement();
                    break;

                case ENDED:
                    endSession();
                    break;

                default:
                    break;
            }
        }
    }

    private void startPlayback(ContentType contentType, String id, String title, String url) {
        if ((nielsenSession == null) || !enabled) return;
        // Only LIVE and VIDEO are measured. channelName joins title and id, so "News" and "17"
        // give "News - 17"; a JSON failure drops the call.
        if (contentType == ContentType.LIVE || contentType == ContentType.VIDEO) {
            JSONObject playerContentMetaData;
            try {
                playerContentMetaData = new JSONObject()
                        .put("channelName", title + " - " + id)
                        .put("mediaURL", url);
            } catch (Exception e) { return; }
            nielsenSession.i1(playerContentMetaData);
        }
    }

    /**
     * Rewrites a key into the "p<suffix>,value" form. "c9" becomes "p9,...", and "nol_c9" with
     * "Unknown" drops five characters to give "p9,Unknown". Any other key, such as "assetid",
     * yields an empty string.
     */
    private static String buildParam(String key, String value) {
        String newKey;
        if (key.startsWith("c")) newKey = key.length() > 1 ? key.substring(1, key.length()) : "";
        else {
            if (key.startsWith("nol_")) newKey = key.length() > 5 ? key.substring(5, key.length()) : "";
            else return "";
        }
        return "p" + newKey + "," + value;
    }

    private void updatePageLabel(String newLabel) {
        try {
            pageLabel = newLabel;
        } catch (Exception ignored) {}
        // Sends held metadata as soon as a label is known; sendEvent then stamps that label onto
        // it.
        if (pendingEvent != null) {
            sendEvent(pendingEvent);
        }
    }

    /**
     * "c9" becomes "nol_c9"; other keys are unchanged, so every parsed key starting with c reaches
     * buildParam through its nol_ branch.
     */
    private static String prefixKey(String key) { return (key.startsWith("c")) ? "nol_" + key : key; }

    private void sendContentMetadata(ContentType type, String id, String url, String title, String category, long playhead, TrackingInfo eventTrackingInfo) {
        if ((nielsenSession == null) || !enabled) return;
        // Needs a LIVE or VIDEO type and a tracking info carrying a parameter string; otherwise
        // nothing is sent.
        if ((type != ContentType.LIVE && type != ContentType.VIDEO) || eventTrackingInfo == null) return;
        String nielsenParam = eventTrackingInfo.getNilsenParameter();
        if (nielsenParam == null) return;
        Map<String, String> players;
        JSONObject videoMetaData;
        try {
            players = parseParams(nielsenParam);
            videoMetaData = new JSONObject().put("type", "content").put("title", title);
            if (type == ContentType.LIVE) {
                // For live streams the asset id comes from substrings of the URL, and only
                // unmatched URLs fall back to the parsed assetid.
                if (url.contains("sued") || url.contains("nord")) videoMetaData.put("assetid", "Livestream-BRF");
                else if (url.contains("alpha")) videoMetaData.put("assetid", "Livestream-ARD-alpha");
                else videoMetaData.put("assetid", players.get("assetid"));
            } else {
                videoMetaData.put("assetid", players.get("assetid"));
            }
            // Every other parsed pair is copied in reformatted form: "c9=Doku" is parsed as key
            // nol_c9 and sent as "p9,Doku".
            for (String key: players.keySet()) {
                if (!key.equals("nielsenClientId") && !key.equals("vcid") && !key.equals("assetid")) {
                    videoMetaData.put(key, buildParam(key, players.get(key)));
                }
            }
            if (StringUtils.isNullOrEmpty(category)) videoMetaData.put("program", "Unknown");
            else videoMetaData.put("program", category);
            // Defaults fill only the keys the parameter string left unset.
            if (!videoMetaData.has("nol_c9")) videoMetaData.put("nol_c9", buildParam("nol_c9", "Unknown"));
            if (!videoMetaData.has("nol_c10")) videoMetaData.put("nol_c10", buildParam("nol_c10", "BR"));
            if (!videoMetaData.has("nol_c2")) videoMetaData.put("nol_c2", buildParam("nol_c2", "N"));
            // VIDEO takes length from the raw nol_c8 value, not the buildParam form; LIVE uses a
            // fixed length and overwrites nol_c8.
            if (type == ContentType.VIDEO) {
                videoMetaData.put("length", players.get("nol_c8"));
            } else {
                videoMetaData.put("length", "86400");
                videoMetaData.put("nol_c8", buildParam("nol_c8", "86400"));
                videoMetaData.put("nol_c18", buildParam("nol_c18", "Y"));
            }
            // metadata is held back until the page label has been loaded
            if (pageLabel.isEmpty()) {
                pendingEvent = videoMetaData;
            } else {
                sendEvent(videoMetaData);
            }
            // First metadata for id "7" at playhead 0 sends 0 and sets the flag, and the next
            // sendPlayhead(0) is dropped. Later metadata for "7" only resets the flag, so zero
            // positions then pass.
            skipZeroPosition = false;
            // the initial playhead is sent once per id; a following zero position is then skipped
            if (!sentIds.contains(id)) {
                sendPlayhead((int) playhead);
                skipZeroPosition = true;
                sentIds.add(id);
            }
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException ignored) {}
    }

    private void sendEvent(JSONObject videoMetaData) {
        try {
             // Label "abc" adds nol_c20 as "p20,abc".
             if (!pageLabel.isEmpty()) videoMetaData.put("nol_c20", "p20," + pageLabel);
        } catch (JSONException ignored) {}
        if (nielsenSession != null) nielsenSession.h1(videoMetaData);
        // Cleared even when there is no session, so a held event is not retried.
        pendingEvent = null;
    }

    public void loadConfig(Activity context) {
        // Clearing first makes metadata wait until the callback delivers a fresh label.
        pageLabel = "";
        z3.a_2.b("https://de-config.sensic.net/suigenerator", false, this::updatePageLabel, context);
    }

    /**
     * Splits on "&" and URL-decodes each side. For example "assetid=1&c9=Doku%20X&flag" gives
     * assetid=1, nol_c9="Doku X" and flag=null. LinkedHashMap keeps input order, and a repeated
     * key keeps its last value.
     */
    private static synchronized Map<String, String> parseParams(String queryParam) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String[] pairs = queryParam.split("&");
        for (String pair : pairs) {
            String key, value;
            int idx = pair.indexOf("=");
            if (idx > 0) {
                key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
            } else {
                // Without "=" or with "=" at index 0, the whole pair is the key, undecoded; "=x"
                // becomes key "=x".
                key = pair;
            }
            // ++idx skips the "=" and only runs when idx > 0; "a=" has nothing after it, so its
            // value is null.
            if ((idx > 0) && ((pair.length()) > ++idx)) {
                value = URLDecoder.decode(pair.substring(idx), "UTF-8");
            } else {
                value = null;
            }
            query_pairs.put(prefixKey(key), value);
        }
        return query_pairs;
    }

    public void initSession(Context context) {
        // An existing session for which f1() returns true is kept along with its sentIds;
        // otherwise a new session replaces it.
        if ((nielsenSession != null) && nielsenSession.f1()) {
            return;
        }
        String appVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, appVersion stays an empty string.
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        JSONObject appParam;
        try {
            appParam = new JSONObject()
                    .put("appid", appId)
                    .put("appname", appName)
                    .put("appversion", appVersion)
                    .put("sfcode", sfCode);
        } catch (Exception e) { return; }
        nielsenSession = new AppSdk(context, appParam, this);
        sentIds = new ArrayList<>();
        skipZeroPosition = false;
    }
    public void closeSession() {
        if (nielsenSession != null) {
            nielsenSession.close();
            // Nulling the field turns every session call into a no-op until initSession runs
            // again.
            nielsenSession = null;
        }
    }

    void sendPlayhead(int seconds) {
        if ((nielsenSession == null) || !enabled) return;
        // Drops only the single zero that follows an initial playhead, then clears the flag.
        if (seconds == 0 && skipZeroPosition)  {
            skipZeroPosition = false;
            return;
        }
        nielsenSession.l1(seconds);
    }

    /**
     * Required by IAppNotifier; session callbacks are ignored.
     */
    @Override
    public void onAppSdkEvent(long playhead, int numberOfEvents, String cause) {}
}
