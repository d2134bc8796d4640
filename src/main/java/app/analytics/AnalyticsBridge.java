/*
 * Declares the contract for an analytics backend: logging events, reading and setting user
 * properties, and managing conditional user properties, each tagged with an origin.
 * ConditionalUserProperty is a plain mutable holder passed into setConditionalUserProperty and
 * returned by getConditionalUserProperties. Event listeners are registered under an id, and
 * registration hands back an EventIdsCallback that takes a set of event ids.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AnalyticsBridge {
    List<ConditionalUserProperty> getConditionalUserProperties(String originFilter, String nameFilter);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty);

    void logEvent(String origin, String event, Bundle params);

    Map<String, Object> getUserProperties(boolean includeInternal);

    void setUserProperty(String origin, String name, Object value);

    int getMaxUserProperties(String originApp);

    /**
     * The returned callback is tied to the listener registered under this id.
     */
    EventIdsCallback registerEventListener(String id, AnalyticsBridge.EventListener observer);

    interface EventIdsCallback {
        void onEventIds(Set<String> eventIds);
    }

    interface EventListener {
        void onEvent(int eventType, Bundle params);
    }

    /**
     * All fields are public with no checks, so callers fill in only the ones that apply.
     */
    class ConditionalUserProperty {
        public boolean active;
        public long creationTimestamp;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public String name;
        public String origin;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public long timeToLive;
        public String triggeredEventName;
        public Bundle triggeredEventParams;
        public long triggerTimeout;
        public String appId;
        public Object value;
        public long triggeredTimestamp;
    }
}
