// Stand-in for the Firebase entry object of the Kotlin extensions (com.google.firebase.ktx.Firebase),
// under the name app/banner/BannerRepository.kt uses.
package jb;

public final class FirebaseProvider {
    public static final FirebaseProvider INSTANCE = new FirebaseProvider();

    private FirebaseProvider() {
    }
}
