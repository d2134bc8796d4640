/*
 * Builds the JSON body of a tracking request. The constructor reads session values, device info,
 * dropped-event stats and the tracking config once. Each add method puts one top-level section
 * (library, application, client, stats or events) into a shared payload object and returns this
 * for chaining. getPayload then stamps protocolVersion 1 and returns that same object. Calling an
 * add method twice replaces its section, because put overwrites an existing key.
 */
package daltalix;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to build the {@link JSONObject} payload.
 */
final class PayloadBuilder {
    private final Context context;

    private final boolean debug;
    private final String offerId;
    private final String hybridId;
    private final String customerData;
    private final DeviceInfo deviceInfo;
    private final DroppedEventStats stats;
    private final TrackingConfig config;

    private final JSONObject payload;

    PayloadBuilder(Context context) {
        // The application context is also what DeviceInfo, the stats load and the config load
        // receive below.
        this.context = context.getApplicationContext();

        // This snapshot controls both the "debug" key in the library section and the extra TTL
        // entry in the stats section.
        debug = TrackingSession.isTrackingEnabled();
        offerId = TrackingSession.getOfferIdentifier();
        hybridId = TrackingSession.getInstance().getHybridIdentifier();
        customerData = TrackingSession.getCustomerData();

        deviceInfo = new DeviceInfo(this.context);
        // Stats are read from the file once here, so drops recorded after construction do not
        // appear in this payload.
        stats = DroppedEventStats.load(this.context);
        config = TrackingConfig.load(this.context);

        // Shared by every add method, each of which writes one top-level key into it.
        payload = new JSONObject();
    }

    private JSONObject buildLibrary() throws JSONException {
        JSONObject library = new JSONObject();
        library.put("libVersion", "1.1.5.1");
        library.put("configVersion", config.getConfigVersion());
        library.put("offerIdentifier", offerId);
        // putOpt leaves the key out when the value is null, whereas plain put is used for the
        // required fields above.
        library.putOpt("hybridIdentifier", hybridId);
        library.putOpt("customerData", customerData);
        if (debug) {
            // the "debug" key is only added when enabled
            library.put("debug", true);
        }
        return library;
    }

    private JSONObject buildClient() throws JSONException {
        JSONObject client = new JSONObject();
        client.put("osIdentifier", "android");
        client.put("uuids", new JSONObject(deviceInfo.identifiers));
        JSONObject screen = new JSONObject();
        screen.put("resolution", deviceInfo.screenSize);
        screen.put("dpi", deviceInfo.densityDpi);
        screen.put("size", deviceInfo.screenLayout);
        client.put("screen", screen);

        client.put("language", deviceInfo.language);
        client.put("country", deviceInfo.country);
        client.put("osVersion", deviceInfo.osVersion);
        client.put("platform", deviceInfo.deviceModel);
        client.put("carrier", deviceInfo.simOperator);

        NetworkUtils.ConnectionType connectionType = NetworkUtils.getConnectionType();
        // The "network" key is left out when there is no connection or no permission, so it
        // appears only when an actual connection type is known.
        if (connectionType != NetworkUtils.ConnectionType.disconnected && connectionType != NetworkUtils.ConnectionType.noPermission) {
            client.put("network", connectionType.getCode());
        }

        return client;
    }

    /**
     * Adds the library information to the payload.
     *
     * @return This
     */
    PayloadBuilder addLibrary() throws JSONException {
        payload.put("library", buildLibrary());
        return this;
    }

    PayloadBuilder addApplication() throws JSONException {
        JSONObject application = new JSONObject();
        application.put("package", deviceInfo.packageName);
        application.put("versionName", deviceInfo.versionName);
        application.put("versionCode", deviceInfo.versionCode);
        payload.put("application", application);
        return this;
    }

    /**
     * Adds the client information to the payload.
     *
     * @return This
     */
    PayloadBuilder addClient() throws JSONException {
        payload.put("client", buildClient());
        return this;
    }

    /**
     * Adds the stats to the payload.
     *
     * @return This
     */
    PayloadBuilder addStats() throws JSONException {
        JSONObject stats = new JSONObject();
        stats.put("overallDroppedEvents", this.stats.getDroppedEvents());
        if (debug) {
            // Integer division by 1000 turns the millisecond value into whole seconds, for example
            // 1500999 becomes 1500.
            stats.put("IOLConfigTTL", ConfigLoader.ConfigExpiry.readExpiry(context).getTime() / 1000);
        }
        payload.put("stats", stats);
        return this;
    }

    /**
     * Get final payload.
     */
    JSONObject getPayload() throws JSONException {
        // Returns the live object, so add calls made after this still change it; a repeated call
        // just sets the same version again.
        payload.put("protocolVersion", 1);
        return payload;
    }

    /**
     * Adds the provided events.
     *
     * @param events The events to be added.
     * @return This
     */
    PayloadBuilder addEvents(JSONArray events) throws JSONException {
        // Replaces any events array set by an earlier call.
        payload.put("events", events);
        return this;
    }
}
