/*
 * Pairs registering and unregistering broadcast receivers against a given Context.
 */
package app.ui.menu;

import android.content.Context;

public interface ReceiverRegistrar {
    void unregister(Context paramContext);
    void register(Context paramContext);
}
