/*
 * Checks under Robolectric that BannerRepository reads the remote config value "Banner" as JSON
 * with a title, text and link. A repository built after the value changes still returns the
 * earlier banner, and switches to the new one only once the main looper has run its pending work.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerRepositoryTest {

    @After
    public void clearRemoteConfig() {
        // Clears the values set through FirebaseRemoteConfig's static setter, so a later test does
        // not see this test's banner.
        FirebaseRemoteConfig.clearRemoteValues();
    }

    @Test
    public void remoteBannerIsShownAndServedFromCacheUntilTheNextFetch() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig.setRemoteValue("Banner", "{\"title\":\"Neu\",\"text\":\"Jetzt in der App\",\"linkUrl\":\"https://example.com\"}");

        BannerRepository repository = new BannerRepository(context);
        // Runs what the repository posted to the main looper; the assertions after it depend on
        // that work having run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Neu", repository.getBanner().getTitle());
        assertEquals("https://example.com", repository.getBanner().getLinkUrl());

        FirebaseRemoteConfig.setRemoteValue("Banner", "{\"title\":\"Später\",\"text\":\"x\"}");
        BannerRepository next = new BannerRepository(context);
        // Before the looper runs, the second repository still returns the first banner's title,
        // not the newly set one.
        assertEquals("Neu", next.getBanner().getTitle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Später", next.getBanner().getTitle());
    }
}
