// Stand-in for the Cast framework's CastSession (play-services-cast-framework, not served on Maven
// Central), under the obfuscated name de/br/mediathek/cast/CastManager uses: p() = its remote
// media client.
package v6;

import w6.h_2;

public class e_2 extends r_2 {

    private final h_2 remoteMediaClient = new h_2();

    public e_2(String sessionId) {
        super(sessionId);
    }

    public h_2 p() {
        return remoteMediaClient;
    }
}
