// Stand-in for the Cast framework's CastMediaOptions (play-services-cast-framework, not served on
// Maven Central), under the obfuscated names de/br/mediathek/cast/CastOptionsProvider uses: a_3 is
// the builder, c = notification options, b = expanded controller activity, a() = build.
package w6;

public class a_2 {

    private final g_2 notificationOptions;
    private final String expandedControllerActivityClassName;

    a_2(a_3 builder) {
        notificationOptions = builder.notificationOptions;
        expandedControllerActivityClassName = builder.expandedControllerActivityClassName;
    }

    public g_2 getNotificationOptions() {
        return notificationOptions;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public static class a_3 {
        private g_2 notificationOptions;
        private String expandedControllerActivityClassName;

        public a_3 c(g_2 notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public a_3 b(String className) {
            expandedControllerActivityClassName = className;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
