package daltalix;

/**
 * Internal lifecycle events
 */
enum LifecycleEvent implements Trackable {
    /** The application was started */
    ApplicationStart("application", "start"),
    /** The application entered the background */
    ApplicationEnterBackground("application", "enterBackground"),
    /** The application came into the foreground again */
    ApplicationEnterForeground("application", "enterForeground"),
    /** The application crashed */
    ApplicationCrashed("application", "crashed"),
    /** An internet connection was established */
    InternetConnectionEstablished("internetConnection", "established"),
    /** The internet connection was lost */
    InternetConnectionLost("internetConnection", "lost"),
    /** The internet interface changed (wifi/cellular) */
    InternetConnectionSwitchedInterface("internetConnection", "switchedInterface"),
    /** A web view was initialized */
    WebViewInit("webView", "init")
    ;

    /**
     * Each orientation has a fixed value from getValue that does not depend on declaration order.
     * Unknown is 0.
     */
    public enum Orientation {
        Unknown(0),
        Portrait(1),
        Landscape(2),
        Square(3)
        ;

        private final int value;
        Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Same category and state scheme as TrackingEvent. Several constants share "application" or
     * "internetConnection", so only the pair tells them apart. This enum is package-private, so
     * only this package can issue these events.
     */
    private final String category;
    private final String state;

    LifecycleEvent(String category, String state) {
        this.category = category;
        this.state = state;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getState() {
        return state;
    }
}
