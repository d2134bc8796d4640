// Stand-in for com.google.android.gms.cast.MediaLoadOptions (play-services-cast, not served on
// Maven Central), under the obfuscated names de/br/mediathek/cast/CastManager uses: a_2 is the
// builder, b = autoplay, c = start position in milliseconds, a() = build.
package u6;

public class e_2 {

    public final boolean autoplay;
    public final long playPosition;

    e_2(boolean autoplay, long playPosition) {
        this.autoplay = autoplay;
        this.playPosition = playPosition;
    }

    public static class a_2 {
        private boolean autoplay = true;
        private long playPosition;

        public a_2 b(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public a_2 c(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        public e_2 a() {
            return new e_2(autoplay, playPosition);
        }
    }
}
