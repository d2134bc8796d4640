// Stand-in for com.google.firebase.FirebaseException (firebase-common), under the obfuscated name
// app/remoteconfig/errors/RemoteConfigException extends.
package l9;

public class i_2 extends Exception {
    public i_2(String detailMessage) {
        super(detailMessage);
    }

    public i_2(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
