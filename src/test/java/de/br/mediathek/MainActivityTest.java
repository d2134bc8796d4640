package de.br.mediathek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import br.mediathek.R;
import de.br.mediathek.data.download.service.DownloadService;
import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, ContentServer.SAMPLE_DATA);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_edittext_custom_endpoint", server.baseUrl() + "/graphql")
                .putString("pref_key_edittext_custom_auth_endpoint", server.baseUrl())
                .commit();
        // Plays the system's part in binding the app's download service, as a device would.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(intent));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void backReturnsToStartFromAnotherTabAndClosesTheAppOnStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);

        navigation.setSelectedItemId(R.id.rubrics);
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("themenwelt"));

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.start, navigation.getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("start"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openMyDownloadsActionShowsTheMineTab() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("ACTION_OPEN_MY_DOWNLOADS").setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.mine, navigation.getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("mine"));
    }
}
