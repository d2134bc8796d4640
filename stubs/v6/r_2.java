// Stand-in for the Cast framework's Session (play-services-cast-framework, not served on Maven
// Central), under the obfuscated name de/br/mediathek/cast/CastManager uses.
package v6;

public abstract class r_2 {

    private final String sessionId;
    private boolean connected;

    protected r_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
