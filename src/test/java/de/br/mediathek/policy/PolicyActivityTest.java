/*
 * Checks that the help link the app navigator opens resolves through the manifest to the policy
 * activity, which loads the bundled FAQ page into its WebView. Passing the incognito settings URL
 * to the page's WebViewClient then finishes the activity with RESULT_OK.
 */
package de.br.mediathek.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.mediathek.R;
import de.br.mediathek.AppNavigator;
import de.br.mediathek.AppScreensTest;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Before
    public void bindDownloadService() {
        AppScreensTest.bindDownloadService();
    }

    @Test
    public void helpLinkResolvesToTheBundledPageAndTheIncognitoLinkReturnsOk() {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openHelpFaq(app);
        // The navigator's intent is captured rather than launched, and resolveActivity checks that
        // the manifest routes it to the policy activity.
        Intent help = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(help, 0);
        assertEquals(PolicyActivity.class.getName(), target.activityInfo.name);

        // The copy keeps the help intent's action, data and extras and only pins the class, so the
        // activity sees the intent the navigator built.
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(help).setClass(app, PolicyActivity.class)).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/policy/help_faq.html", shadowOf(webView).getLastLoadedUrl());

        // The client is called directly, as the WebView would call it when the link is followed.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "br.mediathek.settings://incognito");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
