// Stand-in for the Peach event sender (a vendor SDK, obfuscated in the app as s1.*), with the
// method names app/tracking2/PeachTracker calls. Records each event in events and sends nothing.
package s1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 {

    /** Every event, as "name id details", oldest first. */
    public static final List<String> events = new ArrayList<>();

    private c_2() {
    }

    private static void record(String event) {
        synchronized (events) {
            events.add(event);
        }
    }

    private static void media(String name, String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        record(name + " " + id + " " + properties + " " + metadata + " " + custom);
    }

    public static void m(String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        media("media_play", id, properties, metadata, custom);
    }

    public static void l(String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        media("media_pause", id, properties, metadata, custom);
    }

    public static void o(String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        media("media_stop", id, properties, metadata, custom);
    }

    public static void k(String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        media("media_end", id, properties, metadata, custom);
    }

    public static void n(String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        media("media_seek", id, properties, metadata, custom);
    }

    public static void j(String name, String id, h_2 properties, d_2 metadata, Map<String, Object> custom) {
        media(name, id, properties, metadata, custom);
    }

    /** Recommendations loaded. */
    public static void s(String recommendationId, List<String> items, String context, String component, Map<String, Object> props) {
        // Only the recommendation id and the items reach the record. Context, component and props
        // are dropped here, as is the referrer in p, while the Peach SDK sends them with the
        // event.
        record("recommendation_loaded " + recommendationId + " " + items);
    }

    /** Recommendations displayed. */
    public static void q(String recommendationId, List<String> items, String context, String component, Map<String, Object> props) {
        record("recommendation_displayed " + recommendationId + " " + items);
    }

    /** A recommendation was clicked. */
    public static void r(String recommendationId, String itemId, int index, String context, String component, Map<String, Object> props) {
        record("recommendation_hit " + recommendationId + " " + itemId + " " + index);
    }

    /** A page was viewed. */
    public static void p(String pageId, String referrer, String recommendationId) {
        record("page_view " + pageId + " " + recommendationId);
    }
}
