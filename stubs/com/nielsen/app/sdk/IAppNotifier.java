// Stand-in for com.nielsen.app.sdk.IAppNotifier (a vendor SDK not served on Maven Central).
package com.nielsen.app.sdk;

public interface IAppNotifier {
    void onAppSdkEvent(long timestamp, int code, String description);
}
