// Stand-in for the Cast framework's CastOptions (play-services-cast-framework, not served on Maven
// Central), under the obfuscated names de/br/mediathek/cast/CastOptionsProvider uses: a_2 is the
// builder, d = receiver application id, b = media options, e and c = its two flags, a() = build.
package v6;

public class d_2 {

    private final String receiverApplicationId;
    private final w6.a_2 castMediaOptions;
    private final boolean flagE;
    private final boolean flagC;

    d_2(a_2 builder) {
        receiverApplicationId = builder.receiverApplicationId;
        castMediaOptions = builder.castMediaOptions;
        flagE = builder.flagE;
        flagC = builder.flagC;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public w6.a_2 getCastMediaOptions() {
        return castMediaOptions;
    }

    public static class a_2 {
        private String receiverApplicationId;
        private w6.a_2 castMediaOptions;
        private boolean flagE;
        private boolean flagC;

        public a_2 d(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public a_2 b(w6.a_2 castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public a_2 e(boolean value) {
            flagE = value;
            return this;
        }

        public a_2 c(boolean value) {
            flagC = value;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
