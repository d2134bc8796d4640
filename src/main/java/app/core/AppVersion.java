/*
 * Looks up the installed version code of the app's package through the PackageManager.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class AppVersion {
    private static final AtomicInteger counter = new AtomicInteger(1);

    /**
     * Returns -1 when no package name is found, when the lookup returns no info, or when the
     * package is not installed.
     */
    public static int getVersionCode(Context context) {
        final String packageId = common.PackageNames.findPackageName(context);

        if (packageId != null) {
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageId, 0);
                if (packageInfo != null) {
                    return packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                /* no-op */
            }
        }

        return -1;
    }
}
