// Stand-in for the Cast framework's SessionProvider (play-services-cast-framework, not served on
// Maven Central), under the obfuscated name de/br/mediathek/cast/CastOptionsProvider uses.
package v6;

public abstract class u_2 {
}
