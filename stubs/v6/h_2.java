// Stand-in for the Cast framework's OptionsProvider (play-services-cast-framework, not served on
// Maven Central), under the obfuscated name de/br/mediathek/cast/CastOptionsProvider implements.
package v6;

import android.content.Context;

import java.util.List;

public interface h_2 {
    d_2 getCastOptions(Context context);

    List<u_2> getAdditionalSessionProviders(Context context);
}
