// Stand-in for an AT Internet SmartTag media player (a vendor SDK, obfuscated in the app as
// p2.*): b() = its videos, a() = its live videos; d() on either removes them all.
package p2;

public class z_2 {

    public Videos b() {
        return new Videos();
    }

    public LiveVideos a() {
        return new LiveVideos();
    }

    public static class Videos {
        public m0_2 b(String label, String chapter, int duration) {
            return new m0_2("video", label);
        }

        public void d() {
            w0_2.record("videos removed");
        }
    }

    public static class LiveVideos {
        public m0_2 b(String label, String chapter) {
            return new m0_2("live", label);
        }

        public void d() {
            w0_2.record("live videos removed");
        }
    }
}
