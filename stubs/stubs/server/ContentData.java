// Stands in for the app's content backend: the records behind the content server replacement
// (ContentServer), read from a JSON data file, plus each user's state that the mutations change.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every record is a JSON object (a Map) whose keys are named like the schema's fields, so graphql-java
 * reads most fields directly; "__type" names its GraphQL type. Strings "now+30d", "now-2h", "now-45m"
 * become epoch milliseconds relative to the load, and "${base}" becomes the server's base URL.
 */
final class ContentData {

    /**
     * Whole JSON numbers are read as Long and all others as Double. The (Long) and (Number) casts
     * on record values, and on request variables parsed with this instance, rely on that. Nulls
     * are written out and HTML characters are left unescaped.
     */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();
    /**
     * Broadcast days and the Day scalar are computed in the host's default zone, so the EPG
     * follows the machine's time zone setting.
     */
    static final ZoneId ZONE = ZoneId.systemDefault();
    /**
     * Only a whole string matches: "now", a required sign, digits, and one of m, h or d. "now30d"
     * or "now+2hours" stay plain text.
     */
    private static final Pattern RELATIVE = Pattern.compile("now([+-]\\d+)([mhd])");
    /**
     * Schedules span broadcast days -7 to +7 around the load, fifteen days in all.
     */
    private static final int EPG_DAYS = 7;

    final Map<String, Object> root;
    /**
     * Holds every listed record and generated broadcast event by id. A later record whose id is
     * already present replaces the earlier one here but stays in its own list.
     */
    final Map<String, Map<String, Object>> nodes = new HashMap<>();
    final List<Map<String, Object>> clips;
    final List<Map<String, Object>> series;
    final List<Map<String, Object>> boards;
    final List<Map<String, Object>> sections;
    final List<Map<String, Object>> channels;
    final List<Map<String, Object>> users;
    /** Broadcast events generated from each channel's schedule, ordered by channel and start. */
    final List<Map<String, Object>> events = new ArrayList<>();
    /** Anonymous users, by their deviceId cookie. */
    private final Map<String, Map<String, Object>> devices = new HashMap<>();

    @SuppressWarnings("unchecked")
    ContentData(Path file, String baseUrl) throws IOException {
        // ${base} is replaced in the raw text before parsing, so it works inside any string value
        // of the file.
        root = GSON.fromJson(Files.readString(file).replace("${base}", baseUrl), Map.class);
        // Relative times are fixed once, at load, and do not move while the server keeps running.
        times(root, System.currentTimeMillis());
        list("images", "Image");
        list("webPages", "WebPage");
        clips = list("clips", "Programme");
        series = list("series", "Series");
        boards = list("boards", "Board");
        sections = list("sections", "Section");
        channels = list("channels", "BroadcastService");
        users = list("users", "User");
        // Video files are nested in clips rather than listed, so they are not in nodes, but the
        // type resolver of ContentWiring still needs their __type.
        for (Map<String, Object> clip : clips) {
            for (Map<String, Object> videoFile : records(clip.get("videoFiles"))) {
                videoFile.put("__type", "VideoFile");
            }
        }
        for (Map<String, Object> section : sections) {
            List<Map<String, Object>> contents = records(section.get("contents"));
            // A content entry without its own id gets the section id and its position: the third
            // entry of section "home" becomes "home/2".
            for (int i = 0; i < contents.size(); i++) {
                contents.get(i).putIfAbsent("id", section.get("id") + "/" + i);
            }
        }
        // ContentWiring adds to and clears these lists and maps in place, so every user needs them
        // before any mutation runs.
        users.forEach(ContentData::initState);
        schedule(System.currentTimeMillis());
    }

    /** The duration in seconds of the clip whose video files are /media/NAME.*; a minute for any other NAME. */
    long duration(String name) {
        // The first clip with a duration that has a video file under /media/NAME. wins. The dot
        // keeps NAME "intro" from matching "/media/intro2.m3u8".
        for (Map<String, Object> clip : clips) {
            for (Map<String, Object> videoFile : records(clip.get("videoFiles"))) {
                if (String.valueOf(videoFile.get("publicLocation")).contains("/media/" + name + ".") && clip.get("duration") != null) {
                    return ((Number) clip.get("duration")).longValue();
                }
            }
        }
        return 60;
    }

    private List<Map<String, Object>> list(String key, String type) {
        List<Map<String, Object>> list = records(root.get(key));
        for (Map<String, Object> record : list) {
            // The record's own "type" value wins over the default type given here. Ids must be
            // strings, since they are cast to serve as node keys.
            record.put("__type", record.getOrDefault("type", type));
            nodes.put((String) record.get("id"), record);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(Object list) {
        // A null gives a new empty list that is not stored back into the record. Anything added to
        // it is lost, so callers that add rely on the key already holding a list.
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
    }

    @SuppressWarnings("unchecked")
    private static Object times(Object value, long now) {
        // Walks maps and lists in place, replacing each matching string with epoch milliseconds.
        // All other values come back unchanged.
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> times(v, now));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(v -> times(v, now));
        } else if (value instanceof String) {
            Matcher m = RELATIVE.matcher((String) value);
            if (m.matches()) {
                // With now at 10,000,000, "now-45m" becomes 10,000,000 - 45 × 60,000 = 7,300,000,
                // and "now+2h" becomes 17,200,000.
                long unit = m.group(2).equals("m") ? 60_000L : m.group(2).equals("h") ? 3_600_000L : 86_400_000L;
                return now + Long.parseLong(m.group(1)) * unit;
            }
        }
        return value;
    }

    /** The broadcast day runs from 06:00 to 06:00 local time. */
    static ZonedDateTime broadcastDay(long time, int offset) {
        ZonedDateTime t = Instant.ofEpochMilli(time).atZone(ZONE);
        // Times before 06:00 count to the previous date. At 03:00 on day D, offset 0 gives 06:00
        // of day D-1 and offset 1 gives 06:00 of day D; from 06:00 on, offset 0 gives 06:00 of day
        // D.
        return (t.getHour() < 6 ? t.toLocalDate().minusDays(1) : t.toLocalDate())
                .plusDays(offset).atTime(6, 0).atZone(ZONE);
    }

    /**
     * Fills a week before and after today with back-to-back slots of each channel's schedule
     * ({"slotMinutes": 90, "clips": [...]}), the clips taking turns, so that one slot is always current.
     */
    @SuppressWarnings("unchecked")
    private void schedule(long now) {
        for (Map<String, Object> channel : channels) {
            Map<String, Object> schedule = (Map<String, Object>) channel.get("schedule");
            if (schedule == null) {
                continue;
            }
            // Each schedule needs slotMinutes and a non-empty clips list; an empty list fails at
            // the modulo below.
            List<String> ids = (List<String>) schedule.get("clips");
            long slot = ((Number) schedule.get("slotMinutes")).longValue() * 60_000L;
            // turn keeps counting across days, so the clip rotation carries on from one broadcast
            // day into the next instead of restarting at 06:00.
            int turn = 0;
            for (int d = -EPG_DAYS; d <= EPG_DAYS; d++) {
                long end = broadcastDay(now, d + 1).toInstant().toEpochMilli();
                for (long t = broadcastDay(now, d).toInstant().toEpochMilli(); t < end; t += slot) {
                    Map<String, Object> event = new LinkedHashMap<>();
                    event.put("id", channel.get("id") + "/" + t);
                    event.put("__type", "BroadcastEvent");
                    event.put("start", t);
                    // The last slot of a day is cut at the day's end. For example, 100-minute
                    // slots over 1,440 minutes give 14 full slots and one of 40 minutes.
                    event.put("end", Math.min(t + slot, end));
                    event.put("channel", channel.get("id"));
                    event.put("clip", ids.get(turn++ % ids.size()));
                    events.add(event);
                    nodes.put((String) event.get("id"), event);
                }
            }
        }
    }

    Map<String, Object> node(Object id, String... types) {
        // Ids are compared by their string form. With no types given, a record of any type is
        // returned; a record of a type not listed gives null.
        Map<String, Object> record = id == null ? null : nodes.get(id.toString());
        if (record == null || types.length == 0) {
            return record;
        }
        for (String type : types) {
            if (type.equals(record.get("__type"))) {
                return record;
            }
        }
        return null;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> record : list) {
            // A null value matches nothing, so a missing argument never finds a record.
            if (value != null && value.equals(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    Map<String, Object> user(String id) {
        return id == null ? null : find(users, "id", id);
    }

    Map<String, Object> device(String deviceId) {
        // The same deviceId always gets the same map, so an anonymous caller's state lives in
        // memory for the server's lifetime. These users are in neither nodes nor users.
        return devices.computeIfAbsent(deviceId, d -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", "device:" + d);
            user.put("__type", "User");
            initState(user);
            return user;
        });
    }

    static void initState(Map<String, Object> user) {
        user.putIfAbsent("bookmarks", new ArrayList<>());
        user.putIfAbsent("history", new ArrayList<>());
        user.putIfAbsent("progress", new LinkedHashMap<>());
        user.putIfAbsent("completed", new ArrayList<>());
        user.putIfAbsent("reactions", new LinkedHashMap<>());
        user.putIfAbsent("subscriptions", new ArrayList<>());
    }

    /** A connection over items: cursors are list positions, 20 items unless first says otherwise. */
    static Map<String, Object> page(List<?> items, Integer first, String after) {
        // An edge's cursor is its index, so "after 19" starts at 20. With 45 items and no first,
        // that page holds 20 to 39 with hasNextPage true, and "after 39" holds 40 to 44 with it
        // false. A cursor past the end gives no edges.
        int from = after == null ? 0 : Integer.parseInt(after) + 1;
        int to = Math.min(items.size(), from + (first == null ? 20 : first));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Map<String, Object> edge = new LinkedHashMap<>();
            edge.put("cursor", String.valueOf(i));
            edge.put("node", items.get(i));
            edges.add(edge);
        }
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("count", items.size());
        connection.put("pageInfo", Collections.singletonMap("hasNextPage", to < items.size()));
        connection.put("edges", edges);
        return connection;
    }
}
