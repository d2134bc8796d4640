// Stand-in for the Cast framework's SessionManagerListener (play-services-cast-framework, not
// served on Maven Central), under the obfuscated names de/br/mediathek/cast/CastManager implements.
package v6;

public interface t_2<T extends r_2> {
    /** The session ended. */
    void f(T session, int error);

    /** Resuming the session failed. */
    void h(T session, int error);

    /** The session is resuming. */
    void i(T session, String sessionId);

    /** The session resumed. */
    void j(T session, boolean wasSuspended);

    /** Starting the session failed. */
    void k(T session, int error);

    /** The session was suspended. */
    void l(T session, int reason);

    /** The session started. */
    void m(T session, String sessionId);

    /** The session is ending. */
    void n(T session);

    /** The session is starting. */
    void o(T session);
}
