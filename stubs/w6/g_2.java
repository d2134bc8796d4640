// Stand-in for the Cast framework's NotificationOptions (play-services-cast-framework, not served
// on Maven Central), under the obfuscated names de/br/mediathek/cast/CastOptionsProvider uses:
// a_2 is the builder, b = the activity a tap opens, a() = build.
package w6;

public class g_2 {

    private final String targetActivityClassName;

    g_2(String targetActivityClassName) {
        this.targetActivityClassName = targetActivityClassName;
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static class a_2 {
        private String targetActivityClassName;

        public a_2 b(String className) {
            targetActivityClassName = className;
            return this;
        }

        public g_2 a() {
            return new g_2(targetActivityClassName);
        }
    }
}
