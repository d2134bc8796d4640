/*
 * Wraps the tracker built in initialize to send page views, searches and media playback events,
 * each gated by the enabled flag. initialize fills a tab-to-URL table, creates a TrackingLoader
 * and builds the tracker from the log, domain and site fields, so those setters must run first. A
 * page view parses a twice-encoded parameter string taken from the TrackingInfo, or else from the
 * loader's stored data. It then picks page and chapter labels for the tab, adds custom values and
 * sends the page. Playback keeps at most one media session at a time and replaces it on PLAY when
 * the media id changes. The last page name is remembered as the previous-page value for the next
 * page.
 */
package app.tracking2;

import android.content.Context;
import android.text.TextUtils;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;
import app.analytics2.MineTab;
import app.loader.TrackingLoader;

import de.br.mediathek.data.model.TrackingInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import p2.b_2;
import p2.m0_2;
import p2.m_2;
import p2.n0_2;
import p2.q_2;
import p2.w0_2;
import p2.z_2;

public class XitiTracker {
    /**
     * parseParameters always replaces the value of an x14 parameter with this label, whatever the
     * source string held.
     */
    private static String appLabel = "[App_Mediathek]";
    private TrackingLoader store;
    /**
     * Created from the tracker on the first enabled trackPlayback, then reused. createSession
     * calls b() for VIDEO and a() for LIVE.
     */
    private z_2 mediaTrackers;
    private String log;
    private String logSsl;
    private String domain;
    private String siteName;

    /**
     * Package-private so AnalyticsTracker2.start can pass it on. It is null until initialize runs.
     */
    w0_2 tracker;
    private boolean enabled;
    /**
     * Slot 0 holds the last page name sent and slot 1 the one before it. Only slot 0 is read, as
     * custom value 13 of the next page.
     */
    private String[] pageNames = new String[2];
    /**
     * Filled by initialize. SERIE, BOARD and DETAIL have no entry here, so they never get the
     * x11/x12 fallback.
     */
    private HashMap<MineTab, String> pageUrls = new HashMap<>();
    /**
     * The single active media session. It is replaced on PLAY only when the media id differs.
     */
    private m0_2 currentSession;

    /**
     * Maps parsed parameters onto a page. A key of "x" followed by an integer becomes a custom
     * value at that index, so x11 goes to index 11. ati.chapter1 to 3 go to h, i and j, and level2
     * goes to k once it parses as an int. A failed integer parse, such as key "xyz", is skipped
     * silently, and any other key is ignored.
     */
    private void applyParameters(n0_2 page, Map<String, String> trackingParameters) {
        for (String dataKey : trackingParameters.keySet()) {
            String dataValue = trackingParameters.get(dataKey);
            if (TextUtils.isEmpty(dataValue)) break;

            if (dataKey.startsWith("x") && dataKey.length() > 1) {
                try {
                    int dataInt = Integer.valueOf(dataKey.substring(1));
                    page.d().a(dataInt, dataValue, m_2.a_2.App);
                } catch (Exception e) {}
            } else if ("ati.chapter1".equals(dataKey)) {
                page.h(dataValue);
            } else if ("ati.chapter2".equals(dataKey)) {
                page.i(dataValue);
            } else if ("ati.chapter3".equals(dataKey)) {
                page.j(dataValue);
            } else if ("level2".equals(dataKey)) {
                try {
                    page.k(Integer.valueOf(dataValue));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns null for any type other than VIDEO and LIVE, and trackPlayback then has no session
     * to start. VIDEO also passes the current position, while LIVE passes only the id and the
     * start position.
     */
    private m0_2 createSession(final ContentType type, String mediaIdentifier, String startPosition, int currentPosition) {
        switch (type) {
            case VIDEO:
                return mediaTrackers.b().b(mediaIdentifier, startPosition, currentPosition);
            case LIVE:
                return mediaTrackers.a().b(mediaIdentifier, startPosition);
        }
        return null;
    }

    /**
     * Decodes twice as UTF-8 and then splits on & and =. For example, "x7%3DHome%26x14%3Dfoo"
     * becomes {x7=Home, x14=appLabel}. A piece without exactly two parts after splitting, such as
     * "k=" or "a=b=c", is dropped.
     */
    private static Map<String, String> parseParameters(String parameters) {
        String paramString = parameters;

        try {
            paramString = URLDecoder.decode(URLDecoder.decode(paramString, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {}

        String[] splitText = paramString.split("&");
        if (splitText.length > 0) {
            HashMap<String, String> params = new HashMap<>(splitText.length);
            for (String raw : splitText) {
                String[] parsed = raw.split("=");
                if (parsed.length == 2) {
                    String key = parsed[0];
                    String value = parsed[1];
                    if ("x14".equals(key)) {
                        value = appLabel;
                    }
                    params.put(key, value);
                }
            }
            return params;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Builds and sends one page hit. The caller's TrackingInfo is used only if it has an ATI
     * parameter; otherwise the loader's stored data is used. Any exception, including a null
     * stored object, is swallowed, so a failed page view leaves pageNames unchanged.
     */
    private void trackPage(MineTab mineTab, String video, TrackingInfo data) {
        try {
            TrackingInfo trackingData = data != null && data.getAtiParameter() != null ? data : (TrackingInfo) store.getHolder().getData();
            if (trackingData.getAtiParameter() != null) {
                Map<String, String> parameters = parseParameters(trackingData.getAtiParameter());
                // Defaults that the switch overrides for each tab. SERIE and DETAIL set section to
                // null, so custom value 1 is then not set.
                String section = "[Mediathek]";
                String chapter = "[Sendereihenseite]";
                String page = "[Meins - Übersicht]";

                // ati.name, when present, replaces the fixed page label for HOME, SERIE, BOARD and
                // DETAIL.
                String chapter3 = parameters.get("ati.name");

                switch (mineTab) {
                    case HOME:
                        page = chapter3 != null ? chapter3 : "[Startseite]";
                        chapter = "[Startseite]";
                        break;
                    case SEARCH:
                        page = "[Suche]";
                        chapter = "[Suche]";
                        break;
                    case EPG:
                        page = "[Programmkalender]";
                        chapter = "[Programmkalender]";
                        break;
                    case SERIE:
                        if (chapter3 == null) {
                            chapter3 = "[Sendereihenseite]";
                        }
                        page = chapter3;
                        section = null;
                        break;
                    case ALL_SERIES:
                        chapter = "[Verteilseiten]";
                        page = "[Verteilseiten]";
                        break;
                    case LIVE_STREAMS:
                        chapter = "[Video-Livestream-Uebersicht]";
                        page = "[Video-Livestream-Uebersicht]";
                        break;
                    case MINE:
                        page = "[Meins - Übersicht]";
                        chapter = "[Meins - Übersicht]";
                        break;
                    case SETTINGS:
                    case LOGIN:
                    case REGISTRATION:
                        page = "[Einstellungen]";
                        chapter = "[Einstellungen]";
                        break;
                    case MY_ABO:
                        page = "[Meins - Abos]";
                        chapter = "[Meins - Abos]";
                        break;
                    case MY_BOOKMARKS:
                        page = "[Meins - Merkliste]";
                        chapter = "[Meins - Merkliste]";
                        break;
                    case MY_DOWNLOAD:
                        page = "[Meins- Downloads]";
                        chapter = "[Meins- Downloads]";
                        break;
                    case MY_HISTORY:
                        page = "[Meins - Zuletzt gesehen]";
                        chapter = "[Meins - Zuletzt gesehen]";
                        break;
                    case MY_RECOMMENDATIONS:
                        page = "[Meins - Empfehlungen]";
                        chapter = "[Meins - Empfehlungen]";
                        break;
                    case BOARD:
                        page = chapter3 != null ? chapter3 : "[Board]";
                        chapter = "[Board]";
                        break;
                    case RUBRIKEN:
                        chapter = "[Rubriken Übersicht]";
                        page = "[Rubriken Übersicht]";
                        break;
                    case DETAIL:
                        // For DETAIL, the video argument becomes the chapter, for example
                        // [Video-Start] from trackPlayback. trackPageView passes null, which gives
                        // [Videoseite].
                        chapter3 = chapter3 != null ? chapter3 : "[Videoseite]";
                        chapter = video != null ? video : "[Videoseite]";
                        page = chapter3;
                        section = null;
                        break;
                    // Tabs not listed fall back to the Board labels, without the ati.name
                    // override.
                    default:
                        chapter = "[Board]";
                        page = chapter;
                        break;
                }

                // Add the page url if neither x11 nor x12 is present
                if (!parameters.containsKey("x11") && !parameters.containsKey("x12")) {
                    // Both keys get the same URL, and a tab with no pageUrls entry leaves both
                    // keys unset.
                    String chapter2 = pageUrls.get(mineTab);
                    if (chapter2 != null) {
                        parameters.put("x11", chapter2);
                        parameters.put("x12", chapter2);
                    }
                }

                // Parameter values are applied first, and the fixed values for indexes 8, 6, 1 and
                // 13 are added afterwards.
                n0_2 pageEvent = tracker.f().a(page);
                applyParameters(pageEvent, parameters);
                pageEvent.d().a(8, page, m_2.a_2.App);
                pageEvent.d().a(6, chapter, m_2.a_2.App);
                // Read before rotatePageNames, so index 13 holds the page sent by the last
                // successful call and is absent on the first call.
                String lastPage = pageNames[0];
                if (section != null) {
                    pageEvent.d().a(1, section, m_2.a_2.App);
                }
                if (lastPage != null) {
                    pageEvent.d().a(13, lastPage, m_2.a_2.App);
                }
                pageEvent.g();
                // Rotation happens only after sending, so an exception before this point leaves
                // the history as it was.
                rotatePageNames(page, parameters);
            } else {
                // There is no ati parameter even in the stored data, so nothing is sent and
                // store.needsRefresh() is called instead.
                store.needsRefresh();
            }
        } catch (Exception e) {}
    }

    // Keeps the current page name in slot 0 and the previous one in slot 1
    private void rotatePageNames(String page, Map<String, String> parameters) {
        // A non-empty x7 parameter is stored instead of the page label. For example, x7=Home with
        // page [Startseite] stores Home. A null map falls back to the page label.
        String param = parameters != null ? parameters.get("x7") : null;
        String pageName = !TextUtils.isEmpty(param) ? param : page;
        String previousPage = pageNames[0];
        pageNames[0] = pageName;
        pageNames[1] = previousPage;
    }

    /**
     * Must run after setLog, setLogSsl, setDomain and setSite, because their current values are
     * copied into the settings map here. Setter calls made later do not change that map.
     */
    public void initialize(final Context context) {
        pageUrls.put(MineTab.HOME, "[https://www.mediaportal.example/mediathek/]");
        pageUrls.put(MineTab.SEARCH, "[https://www.mediaportal.example/mediathek/suche]");
        pageUrls.put(MineTab.EPG, "[https://www.mediaportal.example/mediathek/programmkalender]");
        pageUrls.put(MineTab.LIVE_STREAMS, "[https://www.mediaportal.example/mediathek/live]");
        pageUrls.put(MineTab.LOGIN, "[https://www.mediaportal.example/mediathek/meins/uebersicht?auth=login]");
        pageUrls.put(MineTab.REGISTRATION, "[https://www.mediaportal.example/mediathek/meins/uebersicht?auth=create]");
        pageUrls.put(MineTab.SETTINGS, "[https://www.mediaportal.example/mediathek/meins/einstellungen]");
        pageUrls.put(MineTab.MY_ABO, "[https://www.mediaportal.example/mediathek/meins/meine-abos]");
        pageUrls.put(MineTab.MY_BOOKMARKS, "[https://www.mediaportal.example/mediathek/meins/meine-merkliste]");
        pageUrls.put(MineTab.MY_DOWNLOAD, "[https://www.mediaportal.example/mediathek/meins/meine-downloads]");
        pageUrls.put(MineTab.MY_HISTORY, "[https://www.mediaportal.example/mediathek/meins/zuletzt-gesehen]");
        pageUrls.put(MineTab.MY_RECOMMENDATIONS, "[https://www.mediaportal.example/mediathek/meins/empfehlungen]");
        pageUrls.put(MineTab.MINE, "[https://www.mediaportal.example/mediathek/meins/]");
        pageUrls.put(MineTab.RUBRIKEN, "[https://www.mediaportal.example/mediathek/rubriken]");
        pageUrls.put(MineTab.ALL_SERIES, "[https://www.mediaportal.example/mediathek/sendungen_a-z]");

        // trackPage falls back to this loader's stored data when the caller's TrackingInfo has no
        // ATI parameter.
        store = new TrackingLoader(context);
        store.needsRefresh();

        // The anonymous HashMap subclass fills itself in an instance initializer that reads log,
        // logSsl, domain and siteName at this moment.
        this.tracker = b_2.a().b("MangoAtiTracker", new HashMap<String, Object>(){{
            put("log", log);
            put("logSSL", logSsl);
            put("domain", domain);
            put("pixelPath", "/hit.xiti");

            put("site", siteName);
            put("secure", true);
            put("identifier", "androidId");
            put("enableCrashDetection", true);
            put("plugins", "tvtracking");
            put("storage", "required");
            put("hashUserId", false);
            put("persistIdentifiedVisitor", true);
            put("tvtURL", "");
            put("tvtVisitDuration", 10);
            put("campaignLastPersistence", false);
            put("campaignLifetime", 30);
            put("sessionBackgroundDuration", 60);
        }});
    }

    /**
     * Nothing is sent while disabled. Any exception, including one from a null tracker before
     * initialize, is swallowed.
     */
    void trackSearch(String term, int resultCount, int resultIndex) {
        if (enabled) {
            try {
                q_2 searchEvent = tracker.c().a("[SearchResult]");
                searchEvent.d(term, resultCount, resultIndex);
                searchEvent.f();
            } catch (Exception e) {
            }
        }
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLog(String log) {
        this.log = log;
    }

    void setLogSsl(String logSsl) {
        this.logSsl = logSsl;
    }

    public void setSite(String site) {
        this.siteName = site;
    }

    /**
     * Keeps the media session in step with player events. startPosition receives the label from
     * AnalyticsTracker2 and currentPosition receives its timestamp, cast to int when a session is
     * created.
     */
    void trackPlayback(AnalyticsEvent analyticsEvent, ContentType type, String mediaId, String startPosition, long currentPosition, TrackingInfo data) {
        if (enabled) {
            try {
                if (mediaTrackers == null) {
                    mediaTrackers = tracker.e().a();
                }
                // When a session exists for another media id, d() is called on both media tracker
                // groups first. The same id, or no session, skips this step.
                if (currentSession == null || currentSession.o().equals(mediaId)) {
                    // Do nothing
                } else {
                    mediaTrackers.b().d();
                    mediaTrackers.a().d();
                }
                // data must be non-null whenever a session exists, because its ATI parameter is
                // parsed here. Otherwise the catch below ends the call before the event switch.
                if (currentSession != null) {
                    Map<String, String> parameters = parseParameters(data.getAtiParameter());
                    currentSession.u(parameters.get("ati.theme1"));
                    currentSession.u(parameters.get("ati.theme2"));
                    currentSession.u(parameters.get("ati.theme3"));
                }
                switch (analyticsEvent) {
                    case PLAY:
                        m0_2 newSession;
                        // A PLAY for the current media id keeps the session and does not call r()
                        // again. A new id, or no session, creates one, and an unsupported type
                        // leaves currentSession null.
                        if (currentSession == null || !currentSession.o().equals(mediaId)) {
                            newSession = createSession(type, mediaId, startPosition, (int) currentPosition);
                            currentSession = newSession;
                            if (newSession != null) {
                                newSession.r();
                            }
                        }
                        String videoPage;
                        // type must be non-null here. LIVE sends the livestream start page and
                        // every other type sends the video start page, both as a DETAIL page.
                        if (type.equals(ContentType.LIVE)) {
                            videoPage = "[Video-Livestream-Start]";
                        } else {
                            videoPage = "[Video-Start]";
                        }
                        trackPage(MineTab.DETAIL, videoPage, data);
                        break;
                    // RESUME, PAUSE and STOP act only on an existing session and never clear
                    // currentSession. So STOP followed by PLAY for the same id keeps the old
                    // session.
                    case RESUME:
                        if (currentSession != null) {
                            currentSession.s();
                        }
                        break;
                    case PAUSE:
                        if (currentSession != null) {
                            currentSession.q();
                        }
                        break;
                    case STOP:
                        if (currentSession != null) {
                            currentSession.t();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Page views coming from AnalyticsTracker2 carry no video label, so a DETAIL page gets the
     * [Videoseite] chapter.
     */
    void trackPageView(MineTab type, TrackingInfo data) {
        if (enabled) {
            trackPage(type, null, data);
        }
    }

}
