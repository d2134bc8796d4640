// Stands in for the app's content backend: the resolvers of the content server replacement (ContentServer),
// answering schema.graphqls from ContentData.
package stubs.server;

import static stubs.server.ContentData.find;
import static stubs.server.ContentData.page;
import static stubs.server.ContentData.records;

import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.EnumValue;
import graphql.language.IntValue;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The fields whose value is not a plain key of a record: lookups, search, paging, broadcasts and EPG
 * relative to now, and the caller's state (the "user" entry of the GraphQL context) that the
 * mutations change.
 */
final class ContentWiring {

    /**
     * One shared map stands for the Viewer. Its __type lets interfaces resolve it, and the
     * mutations return it as viewer so the client can read fields again through the Viewer
     * fetchers.
     */
    private static final Map<String, Object> VIEWER = map("__type", "Viewer");

    private final ContentData data;
    /**
     * Filled by the field calls made from schema and built once at its end.
     */
    private final RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();

    ContentWiring(ContentData data) {
        this.data = data;
    }

    GraphQLSchema schema(String sdl) {
        TypeDefinitionRegistry registry = new SchemaParser().parse(sdl);
        wiring.scalar(longScalar("DateTime")).scalar(longScalar("Day")).scalar(longScalar("BigInt"))
                .scalar(nameScalar("ClipRecommendationAlgorithm")).scalar(nameScalar("PersonalRecommendationAlgorithm"));
        // Reads __type from the source map, so every record reached through an interface must
        // carry __type naming an object type of the schema.
        TypeResolver byType = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__type"));
        for (InterfaceTypeDefinition type : registry.getTypes(InterfaceTypeDefinition.class)) {
            wiring.type(type.getName(), t -> t.typeResolver(byType));
        }
        query();
        content();
        broadcasts();
        userState();
        mutations();
        return new SchemaGenerator().makeExecutableSchema(registry, wiring.build());
    }

    private void field(String types, String field, DataFetcher<?> fetcher) {
        // types is space-separated: "Programme Item" registers the same fetcher on both types.
        for (String type : types.split(" ")) {
            wiring.type(TypeRuntimeWiring.newTypeWiring(type).dataFetcher(field, fetcher));
        }
    }

    @SuppressWarnings("unchecked")
    private void query() {
        field("Query", "viewer", env -> VIEWER);
        // Keeps the order of ids, with null for unknown ids and no type check.
        field("Query", "nodes", env -> env.<List<Object>>getArgument("ids").stream()
                .map(id -> data.node(id)).collect(Collectors.toList()));
        field("Viewer", "me", ContentWiring::user);
        field("Viewer", "features", env -> data.root.get("features"));
        field("Viewer", "board", env -> data.node(env.getArgument("id"), "Board"));
        field("Viewer", "allBoards", env -> {
            // With no filter, at gives null, so every board passes both tests. A uri matches a
            // board's current uri or any uri in its uriHistory.
            Object uri = at(env.getArgument("filter"), "uriHistory", "eq");
            return page(select(data.boards, board -> (uri == null || uri.equals(board.get("uri"))
                    || values(board.get("uriHistory")).contains(uri))
                    && hasStatus(board, at(env.getArgument("filter"), "status", "id", "eq"))), env);
        });
        // ThemesQuery passes a section's title as its id, so a title finds the section as well.
        field("Viewer", "section", env -> either(data.node(env.getArgument("id"), "Section"),
                find(data.sections, "title", env.getArgument("id"))));
        // A Programme or Item id is tried first, then a clip slug.
        field("Viewer", "clip", env -> either(data.node(env.getArgument("id"), "Programme", "Item"),
                find(data.clips, "slug", env.getArgument("id"))));
        field("Viewer", "series", env -> either(data.node(env.getArgument("id"), "Series"),
                find(data.series, "slug", env.getArgument("id"))));
        field("Viewer", "allClips", env -> page(search(data.clips, env.getArgument("filter")), env));
        field("Viewer", "allSeries", env -> page(search(data.series, env.getArgument("filter")), env));
        field("Viewer", "seriesIndex", env -> {
            Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
            List<Map<String, Object>> series = search(data.series, env.getArgument("filter"));
            // Sorting before grouping keeps each group's titles in order. Titles must be non-empty
            // strings.
            series.sort(Comparator.comparing(s -> ((String) s.get("title")).toLowerCase(Locale.ROOT)));
            for (Map<String, Object> s : series) {
                char c = ((String) s.get("title")).charAt(0);
                // The TreeMap orders groups by character code. "#", which collects titles not
                // starting with a letter, comes before "A", and a letter such as "Ä" gets its own
                // group after "Z". For example, "anna", "Zebra" and "3 Tage" give groups "#", "A"
                // and "Z".
                groups.computeIfAbsent(Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#",
                        k -> new ArrayList<>()).add(s);
            }
            return map("groups", groups.entrySet().stream()
                    .map(g -> map("title", g.getKey(), "nodes", g.getValue())).collect(Collectors.toList()));
        });
        field("Viewer", "broadcastService", env -> data.node(env.getArgument("id"), "BroadcastService"));
        field("Viewer", "recommendationsForMe", env -> {
            // The data file must hold recommendations.forMe; ids in its clips that name no clip
            // are dropped.
            Map<String, Object> forMe = (Map<String, Object>) at(data.root, "recommendations", "forMe");
            return recommendations(env, forMe.get("id"), forMe.get("title"), clips(forMe.get("clips")));
        });
        // A clip with this legacyId wins over a series with it.
        field("Viewer", "findInSophora", env -> either(
                find(data.clips, "legacyId", env.getArgument("id")), find(data.series, "legacyId", env.getArgument("id"))));
        // The same tracking fetcher serves all these types, including Viewer, whose map has no id.
        field("Viewer Programme Item Series Board BroadcastEvent", "trackingInfos", ContentWiring::tracking);
    }

    private void content() {
        String clip = "Programme Item";
        // Only an Image record counts; any other id gives null.
        field(clip + " Series Board WebPage", "defaultTeaserImage", env -> data.node(source(env).get("image"), "Image"));
        field(clip + " Series", "externalURLS", env -> page(values(source(env).get("externalUrls")).stream()
                .map(url -> map("url", url)).collect(Collectors.toList()), env));
        // Falls back to the data file's publishedStatus when the record has none.
        field(clip + " Series", "status", env -> map("id", status(source(env))));
        field(clip, "bookmarked", env -> list(user(env), "bookmarks").contains(source(env).get("id")));
        field(clip, "reactions", env -> map("likes", count(source(env), "likes"), "dislikes", count(source(env), "dislikes")));
        field(clip, "signLanguageEssences", env -> map("count", count(source(env), "signLanguage")));
        // Completion alone does not count: without progress or a reaction the field is null. A
        // stored reaction such as "like" is turned into the id under reactionIds.like in the data
        // file.
        field(clip, "myInteractions", env -> {
            Object id = source(env).get("id");
            Number progress = (Number) state(user(env), "progress").get(id);
            Object reaction = state(user(env), "reactions").get(id);
            if (progress == null && reaction == null) {
                return null;
            }
            return map("progress", progress == null ? null : progress.doubleValue(),
                    "completed", list(user(env), "completed").contains(id),
                    "reaction", reaction == null ? null : map("id", at(data.root, "reactionIds", (String) reaction)));
        });
        field(clip, "videoFiles", env -> page(records(source(env).get("videoFiles")), env));
        field(clip, "recommendations", env -> {
            Map<String, Object> c = source(env);
            // The recommendationId is the algorithm and clip id, e.g. "default:c1" when no
            // algorithm is given.
            String algorithm = Objects.requireNonNullElse(env.getArgument("algorithm"), "default");
            // The clip's own list for this algorithm; without one, the other clips of its series.
            List<Map<String, Object>> list = at(c, "recommendations", algorithm) != null ? clips(at(c, "recommendations", algorithm))
                    : select(data.clips, other -> other != c && other.get("series") != null && other.get("series").equals(c.get("series")));
            return recommendations(env, algorithm + ":" + c.get("id"), at(data.root, "recommendations", "clipTitle"), list);
        });
        field("Programme", "episodeOf", env -> data.node(source(env).get("series"), "Series"));
        // A single programme id that names no clip gives an empty page.
        field("Item", "itemOf", env -> page(clips(Collections.singletonList(source(env).get("programme"))), env));
        field("Series", "subscribed", env -> subscription(user(env), source(env).get("id")) != null);
        // With a filter, only clips that have at least one broadcast passing it are kept.
        field("Series", "episodes", env -> page(select(data.clips, c -> source(env).get("id").equals(c.get("series"))
                && (env.getArgument("filter") == null || !events(c, env.getArgument("filter")).isEmpty())), env));
        // Sections come in the order of the data file's sections list, not the order the board
        // lists them.
        field("Board", "sections", env -> page(select(data.sections,
                s -> values(source(env).get("sections")).contains(s.get("id"))), env));
        field("Section", "template", env -> source(env).get("template") == null ? null : map("id", source(env).get("template")));
        field("Section", "additionalContent", env -> source(env).get("moreLink") == null ? null
                : map("canonicalUrl", source(env).get("moreLink")));
        field("Section", "contents", env -> page(records(source(env).get("contents")), env));
        field("SectionContent", "represents", env -> data.node(source(env).get("represents")));
        // An image is its own and only image file.
        field("Image", "imageFiles", env -> page(List.of(source(env)), env));
        field("ImageFile", "crops", env -> all(select(records(source(env).get("crops")), crop ->
                !"ASPECT_RATIO_16_9".equals(at(env.getArgument("filter"), "format"))
                        || Math.abs(count(crop, "width") * 9 - count(crop, "height") * 16) <= count(crop, "width") / 50)));
        field("VideoFile", "subtitles", env -> all(records(source(env).get("subtitles"))));
        field("TextTrack", "timedTextFiles", env -> all(select(records(source(env).get("timedTextFiles")),
                file -> at(env.getArgument("filter"), "mimetype", "eq") == null
                        || at(env.getArgument("filter"), "mimetype", "eq").equals(file.get("mimetype")))));
    }

    private void broadcasts() {
        field("Programme", "broadcasts", env -> {
            // events returns earliest first; START_DESC reverses that by negated start, and any
            // other orderBy keeps it.
            List<Map<String, Object>> events = events(source(env), env.getArgument("filter"));
            if ("START_DESC".equals(env.getArgument("orderBy"))) {
                events.sort(Comparator.comparing(e -> -(Long) e.get("start")));
            }
            return page(events, env);
        });
        // The earliest generated event, so never more than seven broadcast days before the load.
        field("Programme", "initialScreening", env -> events(source(env), null).stream().findFirst().orElse(null));
        field("BroadcastEvent", "publishedBy", env -> {
            Map<String, Object> channel = data.node(source(env).get("channel"));
            // Uses the channel's publisher field, else its name.
            return map("name", channel.getOrDefault("publisher", channel.get("name")));
        });
        field("BroadcastEvent", "broadcastedOn", env -> all(List.of(data.node(source(env).get("channel")))));
        field("BroadcastEvent", "publicationOf", env -> data.node(source(env).get("clip"), "Programme", "Item"));
        field("BroadcastService", "streamingUrls", env -> all(records(source(env).get("streamingUrls"))));
        field("StreamingUrl", "captions", env -> all(records(source(env).get("captions"))));
        field("BroadcastService", "epg", env -> {
            long now = System.currentTimeMillis();
            Long day = env.getArgument("day");
            Integer offset = env.getArgument("dayOffset");
            List<String> slots = env.getArgument("slots");
            // A given day is used as the start instant as is, not moved to 06:00. Otherwise the
            // window is the broadcast day of now plus dayOffset.
            ZonedDateTime from = day != null ? Instant.ofEpochMilli(day).atZone(ContentData.ZONE)
                    : ContentData.broadcastDay(now, offset == null ? 0 : offset);
            long start = from.toInstant().toEpochMilli();
            long end = from.plusDays(1).toInstant().toEpochMilli();
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> event : data.events) {
                long t = (Long) event.get("start");
                // now is taken per request while events were made at load, so a day outside the
                // fifteen generated days gives an empty list.
                boolean current = t <= now && now < (Long) event.get("end");
                // Only events starting inside the window count, so one running across 06:00
                // belongs to the earlier day. With the CURRENT slot, only the running event is
                // kept; other slot values change nothing.
                if (event.get("channel").equals(source(env).get("id")) && start <= t && t < end
                        && (slots == null || !slots.contains("CURRENT") || current)) {
                    entries.add(map("start", t, "current", current, "broadcastEvent", event));
                }
            }
            return entries;
        });
    }

    private void userState() {
        // Bookmarks are kept newest first; ids of clips no longer found are dropped.
        field("User", "bookmarks", env -> page(clips(list(user(env), "bookmarks")), env));
        field("User", "histories", env -> {
            // Sorting a copy leaves the stored order, which the mutation keeps most recent first,
            // untouched. This reads the resolved User's own history, not the caller's.
            List<Map<String, Object>> history = new ArrayList<>(records(source(env).get("history")));
            if ("MODIFIEDAT_DESC".equals(env.getArgument("orderBy"))) {
                history.sort(Comparator.comparing(h -> -(Long) h.get("modifiedAt")));
            }
            return page(history, env);
        });
        field("User", "subscriptions", env -> page(records(source(env).get("subscriptions")), env));
        field("History", "content", env -> data.node(source(env).get("clip"), "Programme", "Item"));
        field("Subscription", "subscribable", env -> data.node(source(env).get("series"), "Series"));
    }

    private void mutations() {
        field("Mutation", "addToMyBookmarks", env -> {
            List<Object> bookmarks = list(user(env), "bookmarks");
            Object id = input(env).get("id");
            // Only known clips are added, once each, at the front.
            if (data.node(id, "Programme", "Item") != null && !bookmarks.contains(id)) {
                bookmarks.add(0, id);
            }
            return map("viewer", VIEWER);
        });
        field("Mutation", "removeFromMyBookmarks", env -> {
            // The id is an Object, so List.remove(Object) runs, never remove(int). An id that is
            // absent changes nothing.
            list(user(env), "bookmarks").remove(input(env).get("id"));
            return map("viewer", VIEWER);
        });
        field("Mutation", "upsertMyContentInteraction", env -> {
            Map<String, Object> user = user(env);
            Object id = input(env).get("content");
            // Content that names no clip leaves every part of the state untouched.
            if (data.node(id, "Programme", "Item") != null) {
                if (input(env).get("progress") != null) {
                    // Progress is stored as the variables gave it, Long or Double, and read back
                    // as a double by myInteractions.
                    state(user, "progress").put((String) id, input(env).get("progress"));
                }
                if (input(env).get("completed") != null) {
                    // Removing first keeps a single entry; completed false only removes it.
                    list(user, "completed").remove(id);
                    if ((Boolean) input(env).get("completed")) {
                        list(user, "completed").add(id);
                    }
                }
                List<Map<String, Object>> history = records(user.get("history"));
                // Any call for a known clip moves it to the front of the history with the current
                // time, even without progress or completed.
                history.removeIf(h -> id.equals(h.get("clip")));
                history.add(0, map("clip", id, "modifiedAt", System.currentTimeMillis()));
            }
            return map("viewer", VIEWER);
        });
        field("Mutation", "like", env -> react(env, "like"));
        field("Mutation", "dislike", env -> react(env, "dislike"));
        field("Mutation", "unsetReaction", env -> react(env, null));
        field("Mutation", "subscribe", env -> {
            Object id = input(env).get("subscribable");
            Map<String, Object> subscription = subscription(user(env), id);
            // Subscribing twice returns the existing subscription. An unknown series gives a null
            // changedSubscription.
            if (subscription == null && data.node(id, "Series") != null) {
                subscription = map("id", "subscription-" + UUID.randomUUID(), "series", id,
                        "lastVisitedAt", System.currentTimeMillis());
                records(user(env).get("subscriptions")).add(0, subscription);
            }
            return map("changedSubscription", subscription, "viewer", VIEWER);
        });
        field("Mutation", "unsubscribe", env -> {
            Map<String, Object> subscription = subscription(user(env), input(env).get("subscribable"));
            // When the caller is not subscribed, this removes null, which changes nothing, and the
            // reply carries null.
            records(user(env).get("subscriptions")).remove(subscription);
            return map("changedSubscription", subscription, "viewer", VIEWER);
        });
        field("Mutation", "visitSubscription", env -> {
            // Looked up by the subscription's own id, not the series id.
            Map<String, Object> subscription = find(records(user(env).get("subscriptions")), "id", input(env).get("id"));
            if (subscription != null) {
                subscription.put("lastVisitedAt", System.currentTimeMillis());
            }
            return map("changedSubscription", subscription, "viewer", VIEWER);
        });
        field("Mutation", "deleteMyPersonalData", env -> {
            Map<String, Object> user = user(env);
            // Reactions must be taken back from the clips' counts before they are cleared below.
            // "like" lowers likes by one, never below 0, and clips no longer found are skipped.
            for (Map.Entry<String, Object> reaction : state(user, "reactions").entrySet()) {
                add(data.node(reaction.getKey()), reaction.getValue() + "s", -1);
            }
            for (String key : new String[] {"bookmarks", "history", "completed", "subscriptions"}) {
                list(user, key).clear();
            }
            state(user, "progress").clear();
            state(user, "reactions").clear();
            return map("clientMutationId", at(env.getArgument("input"), "clientMutationId"));
        });
    }

    /** Replaces the caller's reaction to a clip and moves the clip's counts along. */
    private Object react(DataFetchingEnvironment env, String reaction) {
        Map<String, Object> clip = data.node(input(env).get("likable"), "Programme", "Item");
        if (clip != null) {
            Map<String, Object> reactions = state(user(env), "reactions");
            // put and remove both return the earlier reaction. Liked then disliked: likes -1,
            // dislikes +1. The same reaction twice: -1 then +1, so no change. Unset with no
            // reaction: nothing changes.
            Object old = reaction == null ? reactions.remove(clip.get("id")) : reactions.put((String) clip.get("id"), reaction);
            if (old != null) {
                add(clip, old + "s", -1);
            }
            if (reaction != null) {
                add(clip, reaction + "s", 1);
            }
        }
        return map("viewer", VIEWER);
    }

    private Map<String, Object> recommendations(DataFetchingEnvironment env, Object id, Object title,
                                                List<Map<String, Object>> clips) {
        // A page of clips, with the id and title added to the connection.
        Map<String, Object> connection = page(clips, env);
        connection.put("recommendationId", id);
        connection.put("presentationTitle", title);
        return connection;
    }

    /** The broadcasts of a clip that pass a BroadcastFilter ({start|end: {lte, gte}}), earliest first. */
    private List<Map<String, Object>> events(Map<String, Object> clip, Object filter) {
        // A filter {start: {gte: X}} keeps events starting at or after X. A missing filter or
        // range passes every event.
        return select(data.events, e -> clip.get("id").equals(e.get("clip"))
                && within((Long) e.get("start"), at(filter, "start")) && within((Long) e.get("end"), at(filter, "end")))
                .stream().sorted(Comparator.comparing(e -> (Long) e.get("start"))).collect(Collectors.toList());
    }

    private static boolean within(long time, Object range) {
        Object lte = at(range, "lte");
        Object gte = at(range, "gte");
        // Both bounds are inclusive and each is open when missing. Bounds must be Long, as the
        // DateTime scalar gives them.
        return (lte == null || time <= (Long) lte) && (gte == null || time >= (Long) gte);
    }

    /** Case-insensitive substring search on title and kicker, with the status, audioOnly and essences filters. */
    private List<Map<String, Object>> search(List<Map<String, Object>> records, Object filter) {
        String term = at(filter, "term") == null ? "" : ((String) at(filter, "term")).toLowerCase(Locale.ROOT);
        Object audioOnly = at(filter, "audioOnly", "eq");
        Object noEssences = at(filter, "essences", "empty", "eq");
        // An empty term matches any record with a title or kicker, but a record with neither never
        // matches. A missing audioOnly counts as false, and essences.empty true keeps records
        // without video files.
        return select(records, r -> (contains(r.get("title"), term) || contains(r.get("kicker"), term))
                && hasStatus(r, at(filter, "status", "id", "eq"))
                && (audioOnly == null || audioOnly.equals(Boolean.TRUE.equals(r.get("audioOnly"))))
                && (noEssences == null || noEssences.equals(records(r.get("videoFiles")).isEmpty())));
    }

    private static boolean contains(Object text, String term) {
        return text != null && ((String) text).toLowerCase(Locale.ROOT).contains(term);
    }

    private String status(Map<String, Object> record) {
        return (String) record.getOrDefault("status", data.root.get("publishedStatus"));
    }

    private boolean hasStatus(Map<String, Object> record, Object status) {
        return status == null || status.equals(status(record));
    }

    private List<Map<String, Object>> clips(Object ids) {
        // Ids that name no Programme or Item are dropped; the order is kept.
        return values(ids).stream().map(id -> data.node(id, "Programme", "Item"))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    private static Map<String, Object> subscription(Map<String, Object> user, Object seriesId) {
        return find(records(user.get("subscriptions")), "series", seriesId);
    }

    /** NIELSEN, ATI and GOOGLE_TAG_MANAGER parameters built from the client's and the record's values. */
    private static Object tracking(DataFetchingEnvironment env) {
        Map<String, Object> record = source(env);
        List<String> params = new ArrayList<>();
        String client = env.getArgument("clientParams");
        // The client's own parameters come first, joined with "&". For format NIELSEN, id "c 1",
        // duration 120 and clientParams "a=1", the result is "a=1&assetid=c+1&nol_c8=120".
        if (client != null && !client.isEmpty()) {
            params.add(client);
        }
        // A record without an id, such as the Viewer, gets only the client's parameters. Otherwise
        // format must be given.
        if (record.get("id") != null) {
            String format = env.getArgument("format");
            if (format.equals("NIELSEN")) {
                params.add("assetid=" + encode(record.get("id")));
                if (record.get("duration") != null) {
                    params.add("nol_c8=" + record.get("duration"));
                }
            } else if (format.equals("ATI")) {
                params.add("page=" + encode(record.getOrDefault("title", record.get("id"))));
            } else {
                params.add("id=" + encode(record.get("id")));
            }
        }
        return map("params", String.join("&", params));
    }

    private static String encode(Object value) {
        // Form encoding, so a space becomes "+".
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> user(DataFetchingEnvironment env) {
        // The user that ContentServer put into the context: the bearer token's user or the
        // anonymous device user.
        return env.getGraphQlContext().get("user");
    }

    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static Map<String, Object> input(DataFetchingEnvironment env) {
        return env.getArgument("input");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state(Map<String, Object> user, String key) {
        // Unchecked; relies on ContentData.initState having put this key.
        return (Map<String, Object>) user.get(key);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> user, String key) {
        return (List<Object>) user.get(key);
    }

    private static Map<String, Object> either(Map<String, Object> record, Map<String, Object> other) {
        return record != null ? record : other;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> values(Object list) {
        return list == null ? new ArrayList<>() : (List<Object>) list;
    }

    private static long count(Map<String, Object> record, String key) {
        // A missing value counts as 0; any Number is cut to a long.
        return record.get(key) == null ? 0 : ((Number) record.get(key)).longValue();
    }

    private static void add(Map<String, Object> record, String key, int delta) {
        if (record != null) {
            // Counts never drop below 0, and a null record is ignored.
            record.put(key, Math.max(0, count(record, key) + delta));
        }
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> records, Predicate<Map<String, Object>> test) {
        // Returns a new list, so sorting a result never reorders the data's own lists.
        return records.stream().filter(test).collect(Collectors.toList());
    }

    private static Map<String, Object> page(List<?> items, DataFetchingEnvironment env) {
        return ContentData.page(items, env.getArgument("first"), env.getArgument("after"));
    }

    private static Map<String, Object> all(List<?> items) {
        // The whole list in one page, so hasNextPage is false.
        return ContentData.page(items, items.size(), null);
    }

    @SuppressWarnings("unchecked")
    private static Object at(Object value, String... path) {
        for (String key : path) {
            // Any step that is not a map gives null from then on, so a missing argument yields
            // null instead of failing.
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    /**
     * Keys and values alternate; keys must be Strings, null values are kept, and insertion order
     * is kept in the JSON written.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** DateTime, Day and BigInt: epoch milliseconds (or seconds, bytes) as JSON numbers; ISO text is read too. */
    private static GraphQLScalarType longScalar(String name) {
        // The three scalars share this coercing and differ only in name.
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Long, Long>() {
            @Override
            public Long serialize(Object value, GraphQLContext context, Locale locale) {
                return toLong(value);
            }

            @Override
            public Long parseValue(Object value, GraphQLContext context, Locale locale) {
                try {
                    return toLong(value);
                } catch (RuntimeException e) {
                    // Any failure, from a bad cast to a parse error, becomes the scalar's parse
                    // error with its name and value.
                    throw new CoercingParseValueException(name + ": " + value);
                }
            }

            @Override
            public Long parseLiteral(Value<?> value, CoercedVariables variables, GraphQLContext context, Locale locale) {
                try {
                    // An IntValue's BigInteger keeps only its low 64 bits. Any literal other than
                    // an int or string fails the cast and is reported as a literal error.
                    return toLong(value instanceof IntValue ? ((IntValue) value).getValue() : ((StringValue) value).getValue());
                } catch (RuntimeException e) {
                    throw new CoercingParseLiteralException(name + ": " + value);
                }
            }
        }).build();
    }

    private static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Numbers are cut to a long, and all-digit text is read as is.
        String text = value.toString();
        if (text.matches("-?\\d+")) {
            return Long.parseLong(text);
        }
        // Ten-character text is read as YYYY-MM-DD and taken at midnight in ZONE; any other text
        // must be an ISO date-time with offset.
        return text.length() == 10 ? LocalDate.parse(text).atStartOfDay(ContentData.ZONE).toInstant().toEpochMilli()
                : OffsetDateTime.parse(text).toInstant().toEpochMilli();
    }

    /** The recommendation algorithms: any name is taken. */
    private static GraphQLScalarType nameScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<String, String>() {
            @Override
            public String serialize(Object value, GraphQLContext context, Locale locale) {
                return value.toString();
            }

            @Override
            public String parseValue(Object value, GraphQLContext context, Locale locale) {
                return value.toString();
            }

            @Override
            public String parseLiteral(Value<?> value, CoercedVariables variables, GraphQLContext context, Locale locale) {
                // Algorithm names may be written as enum or string literals.
                if (value instanceof EnumValue) {
                    return ((EnumValue) value).getName();
                }
                if (value instanceof StringValue) {
                    return ((StringValue) value).getValue();
                }
                throw new CoercingParseLiteralException(name + ": " + value);
            }
        }).build();
    }
}
