/*
 * Drives the app's activities under Robolectric against a fresh ContentServer for each test and
 * checks what appears on screen. Before each test, the app's settings are pointed at the server
 * and the binding of the download service is registered with the shadow application. Tests build
 * an activity and act on its views. They then poll with awaitTexts or awaitTrue, which take turns
 * idling the main looper and sleeping, so that loads on other threads can finish. The helpers find
 * views by their exact text, tap their nearest clickable ancestor, fill the visible text fields in
 * order, and read mailed links from standard output.
 */
package de.br.mediathek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.AccountManager;
import app.config.AppConfig;
import app.loader.OfflineDownloader;
import app.loader.ProgressUploader;
import app.rating.RatingPreferences;
import app.rating.databinding.ActionBarBinding;
import app.rating.databinding.ItemCardBinding;
import app.preferences.EditAccountFragment;
import br.mediathek.R;
import de.br.mediathek.auth.login.LoginTask;
import de.br.mediathek.auth.login.PasswordController;
import de.br.mediathek.auth.login.SessionController;
import de.br.mediathek.authentication.AuthActivity;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.download.service.DownloadService;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.search.SearchActivity;
import de.br.mediathek.series.SeriesDetailActivity;
import de.br.mediathek.settings.SettingsActivity;
import stubs.server.ContentServer;
import tracking.AuthUtil;
import util.DateUtils2;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that each list lays out the rows the tests look for below its 16:9 teaser pictures.
@Config(qualifiers = "h1000dp")
public class AppScreensTest {

    /**
     * Replaced in the expired-login test by a server started anew, which is then the one that
     * stopServer stops.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, ContentServer.SAMPLE_DATA);
        useServer();
        bindDownloadService();
    }

    private void useServer() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the auth endpoint is stored before any activity reads
        // it; it gets the bare base URL, while the GraphQL endpoint below gets /graphql appended.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_key_edittext_custom_auth_endpoint", server.baseUrl())
                .commit();
        // Through the settings' own call, which also reaches a configuration an earlier test built.
        AppConfig.getInstance(app).setCustomEndpoint(server.baseUrl() + "/graphql", app);
    }

    /** Plays the system's part in binding the app's download service, as a device would. */
    public static void bindDownloadService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadService.class);
        // Registers the service's onBind result for this intent, so a bindService call from the
        // app is connected to it.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(intent));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startBoardAndEachTabShowTheServersData() throws Exception {
        // setup takes the activity through create, start, resume and becoming visible before the
        // test acts on it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);

        // The start board: the stage teaser, a section title and a teaser of that section.
        awaitTexts(activity, "Das alte Boot", "Themen", "Handwerk");
        navigation.setSelectedItemId(R.id.epg);
        // Today's guide from 06:00 (its titles take turns from day to day).
        awaitTexts(activity, "06:00", new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()));
        navigation.setSelectedItemId(R.id.rubrics);
        awaitTexts(activity, "Kinderstunde", "Programmhinweise");
        navigation.setSelectedItemId(R.id.mine);
        awaitTexts(activity, "Merkliste", "Neue Planken");
    }

    @Test
    public void seriesUriOpensTheSeriesPageWithItsEpisodes() throws Exception {
        // The series id travels in the intent's data uri, built by the activity's own helper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
                .setData(SeriesDetailActivity.buildSeriesUri("series1"));
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();

        awaitTexts(activity, "Ein Boot, eine Werkstatt, ein Sommer.", "Das alte Boot");
    }

    @Test
    public void searchSuggestsWhileTypingShowsResultsOnSubmitAndSearchesAgainFromASuggestion() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView searchView = activity.findViewById(R.id.searchView);

        // With submit false only the field's text changes, which must bring up suggestions; with
        // true the query is submitted.
        searchView.setQuery("Fluss", false);
        awaitTexts(activity, "Handwerk");
        searchView.setQuery("Fluss", true);
        awaitTexts(activity, "4 Ergebnisse", "Neue Planken");

        // A second search in the same screen, by tapping a suggestion: its query reaches the tabs.
        searchView.setQuery("Flus", false);
        awaitTexts(activity, "Handwerk");
        // byText, unlike find, ignores visibility, so it reaches the suggestion row's text. The
        // loop then walks up to the clickable row that takes the tap.
        View row = byText(activity.getWindow().getDecorView(), "Handwerk");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        awaitTexts(activity, "0 Ergebnisse", "1 Ergebnisse");
    }

    @Test
    public void seriesResultLoadedOnReturnToTheSearchOpensItsSeries() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        // With the server unreachable, the submitted search fails in both tabs.
        server.unreachable();
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("Handwerk", true);
        // Both tabs, videos and series, offer to try again.
        awaitTrue(() -> java.util.Collections.frequency(texts(activity.getWindow().getDecorView()), "Erneut versuchen") == 2);
        // Switches to the series tab while its load has failed.
        tap(activity, "Sendungen");

        // Away and back with the network again: the results load now, in rows of their own.
        server.reachable();
        // Takes the activity through a stop and restart, as leaving and returning would; the
        // failed tabs are expected to load again on the way back.
        controller.pause().stop().restart().start().resume();
        awaitTexts(activity, "Die Flusswerkstatt");
        tap(activity, "Die Flusswerkstatt");
        // Robolectric records started activities instead of running them; the next one recorded
        // must be the series screen.
        assertEquals(SeriesDetailActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickMenuAskedForAgainWhileItShowsStaysOpen() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("Kulissen", true);
        awaitTexts(activity, "Hinter den Kulissen");
        ArrayList<View> options = new ArrayList<>();
        // The teaser's menu icon is found by its content description, not by a text.
        activity.getWindow().getDecorView().findViewsWithText(options, "Optionen", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // A quick second tap on the teaser's menu icon reaches the menu that the first one opened.
        options.get(0).performClick();
        // Idles between the taps, so the first tap's work has run before the second tap arrives.
        ShadowLooper.idleMainLooper();
        options.get(0).performClick();
        ShadowLooper.idleMainLooper();
        // The menu fragment is looked up by its tag; its dialog must still be showing after the
        // second tap.
        assertTrue(((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BottomInteractionMenu")).getDialog().isShowing());
    }

    @Test
    public void searchHistoryKeepsATermWhoseEndIsSearchedLater() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView searchView = activity.findViewById(R.id.searchView);

        // The second term is the end of the first, and the history must keep both.
        searchView.setQuery("Fluss", true);
        searchView.setQuery("uss", true);
        // The empty field shows the start screen with the search history.
        searchView.setQuery("", false);
        awaitTexts(activity, "uss", "Fluss");
    }

    @Test
    public void ratingDialogShowsAtItsThresholdAndStaysUntilAnswered() {
        Context app = RuntimeEnvironment.getApplication();
        // Stores a count one below MainActivity.PAGE_SIZES[0]; opening MainActivity is then
        // expected to reach the threshold and show the dialog.
        new RatingPreferences(app).setCount(MainActivity.PAGE_SIZES[0] - 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper's clock by one second, so tasks posted with a delay up to that
        // time run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The dialog's custom area holds the thumbs layout, and its binding is read from that
        // area's first child.
        ActionBarBinding thumbs = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0));
        assertNotNull(thumbs.positiveImageButton.getDrawable());
        assertEquals("Daumen hoch", thumbs.positiveTextView.getText().toString());
        assertEquals("Daumen runter", thumbs.negativeTextView.getText().toString());
        // Thumb up is chosen from the start; "Senden" leads to the response.
        thumbs.rightButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // After the first button, the dialog's content is the response layout, read from the first
        // child of android.R.id.content.
        ItemCardBinding response = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        response.rightButton.performClick();
        assertFalse(dialog.isShowing());
        // Accepting the response closes the dialog and starts a view of the app's store entry.
        assertEquals("market://details?id=br.mediathek",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void editItemShowsOnFirstOpenOfABookmarkList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        OfflineDownloader bookmarks = new OfflineDownloader(activity);
        bookmarks.startDownload("clip3");
        // The bookmark must be stored before the mine tab opens, so the wait runs until the
        // downloader's state leaves loading.
        awaitTrue(() -> !bookmarks.getState().isLoading());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.mine);
        ShadowLooper.idleMainLooper();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the mine tab's pager must show the bookmarked clip and the edit item on its
        // first opening.
        awaitTexts(activity, "Stapellauf", "Bearbeiten");
    }

    @Test
    public void watchedClipShowsInHistoryOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.mine);
        ShadowLooper.idleMainLooper();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(3);
        awaitTexts(activity, "Verlauf");

        // Reports half of clip3 as watched, which should put it in the history.
        new ProgressUploader(activity).uploadProgress("clip3", 0.5);
        List<String> shown = new ArrayList<>();
        // Back from the player, as often as the upload takes.
        for (int round = 0; round < 50 && !shown.contains("Stapellauf"); round++) {
            // Each round pauses and resumes the activity, idles 100 ms and sleeps 50 ms, for up to
            // 50 rounds, until the history shows the clip.
            controller.pause().resume();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown.clear();
            collectTexts(activity.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.contains("Stapellauf"));
    }

    @Test
    public void listAnswered401OpensTheExpiredLoginWhichKeepsTheUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SessionController session = AccountManager.getSessionController(app);
        // Logs in against the first server and waits for it; syncLoginState then brings the app's
        // stored login up to date.
        session.login("anna@example.org", "Flussboot-2024");
        awaitTrue(session::isLoggedIn);
        AuthUtil.syncLoginState(app);
        // A new server knows none of the earlier tokens: the stored login has expired.
        server.stop();
        // The new server starts on a free port with no tokens, and useServer points the app at it.
        server = ContentServer.start(0, ContentServer.SAMPLE_DATA);
        useServer();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening MainActivity with the expired token must start another activity; Robolectric
        // only records it, so it is built by hand next.
        awaitTrue(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds AuthActivity from the recorded intent itself.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, login).setup().get();
        // The expiry is announced by a toast carrying the auth_token_expired text.
        assertEquals(app.getString(R.string.auth_token_expired), ShadowToast.getTextOfLatestToast());
        awaitTexts(activity, "Jetzt anmelden");
        // fill types the address and the password into the first two visible fields.
        fill(activity, "anna@example.org", "Flussboot-2024");
        tap(activity, "Jetzt anmelden");

        awaitTrue(activity::isFinishing);
        assertEquals("anna@example.org", AuthUtil.getLastUsername(app));
        // After the new login, the config's session id holds the new token with a Bearer prefix.
        assertEquals("Bearer " + session.getToken(), AppConfig.getInstance(app).getSessionId());
    }

    @Test
    public void mailedResetLinkOpensTheNewPasswordFormWhosePasswordLogsIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PasswordController reset = new PasswordController(app);
        // The reset request prints a mail with a link; openMailedLink resolves that link to
        // AuthActivity, which must show the new password form.
        AuthActivity activity = openMailedLink(() -> reset.requestPasswordReset("ben@example.org"), reset.getLoginState()).get();
        awaitTexts(activity, "Passwort speichern");
        // Both visible fields get the same new password.
        fill(activity, "Kraeuter-Quark-8", "Kraeuter-Quark-8");
        tap(activity, "Passwort speichern");
        awaitTexts(activity, app.getString(R.string.auth_password_saved));

        SessionController session = AccountManager.getSessionController(app);
        // Logging in with the new password shows that the form saved it.
        session.login("ben@example.org", "Kraeuter-Quark-8");
        awaitTrue(session::isLoggedIn);
    }

    @Test
    public void mailedConfirmationLinkConfirmsTheRegistrationAndLeadsToTheLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoginTask registration = AccountManager.getLoginTask(app);
        ActivityController<AuthActivity> link = openMailedLink(() -> registration.login("carla@example.org", "Sommer-Regen-42"),
                registration.getLoginState());
        awaitTexts(link.get(), app.getString(R.string.auth_email_confirmed));
        // Turning the device keeps the outcome on screen.
        AuthActivity activity = link.recreate().get();
        awaitTexts(activity, app.getString(R.string.auth_email_confirmed));
        // Tapping the confirmation leads on to the login tab.
        tap(activity, app.getString(R.string.auth_email_confirmed));

        // The login tab, with the confirmed address filled in.
        awaitTexts(activity, "carla@example.org", "Jetzt anmelden");
    }

    @Test
    public void mailedConfirmationLinkOpenedByABrowserConfirmsTheRegistrationToo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoginTask registration = AccountManager.getLoginTask(app);
        // A browser adds its own extra to the link's intent.
        AuthActivity activity = openMailedLink(() -> registration.login("carla@example.org", "Sommer-Regen-42"),
                registration.getLoginState(), "com.android.browser.application_id").get();
        awaitTexts(activity, app.getString(R.string.auth_email_confirmed));
        // Shown on the registration tab, which the link opens.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        tap(activity, app.getString(R.string.auth_email_confirmed));

        awaitTexts(activity, "carla@example.org", "Jetzt anmelden");
    }

    @Test
    public void accountScreenShowsTheUserAndDeletesTheAccountWithItsPassword() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SessionController session = AccountManager.getSessionController(app);
        session.login("anna@example.org", "Flussboot-2024");
        awaitTrue(session::isLoggedIn);
        // What the login form reports to its screen.
        Robolectric.buildActivity(AuthActivity.class).setup().get().onLoggedIn("anna@example.org");

        // The edit_account action opens SettingsActivity on the account screen.
        Intent intent = new Intent(app, SettingsActivity.class).setAction("edit_account");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        awaitTexts(activity, "anna@example.org", "Passwort ändern", "Konto löschen");
        EditAccountFragment account = (EditAccountFragment) activity.getSupportFragmentManager().findFragmentByTag("EditAccountFragment");
        // A wrong password must bring up a dialog with the wrong-password error text.
        account.onPasswordConfirmed("falsch");
        awaitTrue(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.error_delete_account_wrong_password)));
        // The right password deletes the account; the activity must then finish with RESULT_OK.
        account.onPasswordConfirmed("Flussboot-2024");

        awaitTrue(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String date = Shadows.shadowOf(activity).getResultIntent().getStringExtra("account_deletion_date");
        // The result carries the deletion date as an ISO 8601 string; only its day is compared
        // with today, so the time of day does not matter.
        assertEquals(DateUtils2.formatDay(System.currentTimeMillis()), DateUtils2.formatDay(DateUtils2.parseIso8601(date)));
    }

    /**
     * Starts what sends a mail and opens the link the sign-in stand-in prints, as the system resolves it,
     * with the extras the opening app adds (each key with that app's id).
     */
    private static ActivityController<AuthActivity> openMailedLink(Runnable send, app.security.OperationResult sent, String... extras) throws Exception {
        // System.out is swapped for a buffer while send runs, because the link is read from what
        // is printed; finally restores it even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            send.run();
            // The result's success stays null until the operation has an outcome.
            awaitTrue(() -> sent.getSuccess() != null);
        } finally {
            System.setOut(out);
        }
        // Takes the run of non-space characters after "(link ", up to the closing parenthesis.
        Matcher link = Pattern.compile("\\(link (\\S+)\\)").matcher(mail.toString());
        assertTrue(mail.toString(), link.find());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1)));
        // Every given key gets the same fixed value.
        for (String extra : extras) intent.putExtra(extra, "com.android.browser");
        // Resolving through the package manager checks that the manifest's intent filters really
        // route the link to AuthActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(AuthActivity.class.getName(), target.activityInfo.name);
        // setClassName pins the intent to the resolved activity, so Robolectric builds it with the
        // link's data and extras.
        return Robolectric.buildActivity(AuthActivity.class, intent.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name)).setup();
    }

    /**
     * Up to 100 rounds, each idling the main looper for 100 ms of its clock and sleeping 50 ms of
     * real time, so posted callbacks and work on other threads both advance; the final assertTrue
     * fails if the condition never held.
     */
    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int round = 0; round < 100 && !condition.getAsBoolean(); round++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Types into the text fields on screen, in their order. */
    private static void fill(Activity activity, String... values) {
        List<EditText> fields = textFields(activity);
        // Fewer fields than values throws IndexOutOfBoundsException; fields beyond the values stay
        // untouched.
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
    }

    private static List<EditText> textFields(Activity activity) {
        List<EditText> fields = new ArrayList<>();
        collectFields(activity.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collectFields(View view, List<EditText> fields) {
        // isShown also checks the ancestors, so only fields in a fully visible chain are
        // collected, in depth-first order.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) return;
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    private static void tap(Activity activity, String text) {
        // find returns null when no visible view has exactly this text, and the walk up then fails
        // with a NullPointerException.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search; the first match in
        // depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /** Lets the loads finish until every text is on screen, in views that are shown. */
    private static void awaitTexts(android.app.Activity activity, String... expected) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        // Checks after each 100 ms of looper idling and sleeps 50 ms between rounds, for up to 100
        // rounds; the failure message lists what was shown last.
        for (int round = 0; round < 100; round++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown.clear();
            collectTexts(activity.getWindow().getDecorView(), shown);
            // containsAll ignores order and duplicates, and each expected text must equal the
            // whole text of some TextView.
            if (shown.containsAll(Arrays.asList(expected))) return;
            Thread.sleep(50);
        }
        fail("missing " + Arrays.toString(expected) + " in " + shown);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Checks only this view's own visibility, so subtrees under INVISIBLE or GONE views are
        // skipped while any VISIBLE child of a visible parent is read.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void backReturnsToStartFromAnotherTabAndClosesTheAppOnStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);

        navigation.setSelectedItemId(R.id.rubrics);
        ShadowLooper.idleMainLooper();
        // Fragments are looked up by the tags that MainActivity gives its tabs.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("themenwelt"));

        // The first Back on another tab returns to the start tab instead of leaving.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.start, navigation.getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("start"));

        activity.onBackPressed();
        // A second Back, now on the start tab, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openMyDownloadsActionShowsTheMineTab() {
        Context app = RuntimeEnvironment.getApplication();
        // The action string must make MainActivity select the mine tab on launch.
        Intent intent = new Intent("ACTION_OPEN_MY_DOWNLOADS").setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.mine, navigation.getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("mine"));
    }

    private static View byText(View view, String text) {
        // contentEquals compares the CharSequence directly; unlike find, this search ignores
        // visibility.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void clipLinkOpensAnOnDemandClipWithItsPlayerControlsAndPlays() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://media.example/mediathek/video/clip-6-hinter-den-kulissen-clip6"),
                RuntimeEnvironment.getApplication(), de.br.mediathek.video.VideoClipActivity.class);
        // The clip is opened from a link whose path ends in the clip's id.
        android.app.Activity activity = Robolectric.buildActivity(de.br.mediathek.video.VideoClipActivity.class, intent).setup().get();

        // The current position is in the controls' bottom bar; play/pause sits in their middle.
        awaitTexts(activity, "Hinter den Kulissen in 5 Minuten.", "0:00");
        assertTrue(activity.findViewById(R.id.play_pause_button).isShown());
        ShadowLooper.idleMainLooper();
        // Idling lets the player start after the controls show; its controller must then report
        // playing.
        assertTrue(((de.br.mediathek.widget.video.PlayerView) activity.findViewById(R.id.player)).getController().isPlaying());

        // Nothing lies beneath a page opened from a link: Back goes up to the start screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clipWithoutASeriesShowsNoSeriesCard() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/mediathek/video/clip-7-sterne-z%C3%A4hlen-clip7"),
                RuntimeEnvironment.getApplication(), de.br.mediathek.video.VideoClipActivity.class);
        Activity activity = Robolectric.buildActivity(de.br.mediathek.video.VideoClipActivity.class, intent).setup().get();

        awaitTexts(activity, "Sterne zählen in 15 Minuten.");
        // The clip has no series, so the series card's text must be absent among the visible
        // texts.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Alle Folgen"));
    }

    @Test
    public void bookmarkingADownloadedClipKeepsItsDownload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/mediathek/video/clip-7-sterne-z%C3%A4hlen-clip7"),
                app, de.br.mediathek.video.VideoClipActivity.class);
        Activity activity = Robolectric.buildActivity(de.br.mediathek.video.VideoClipActivity.class, intent).setup().get();
        awaitTexts(activity, "Sterne zählen in 15 Minuten.", "Merken");
        // Stores a download of clip7 directly, on a worker thread, since Room refuses queries on
        // the main thread where the test runs.
        storage.ClipDetailLookup downloads = OfflineDownloadManager.getInstance(app);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ClipDetail clip = new ClipDetail("clip7");
        // The file points at the server's media path, with a size of 1000.
        VideoFile file = new VideoFile(server.baseUrl() + "/media/clip-7.mp4", 1000);
        clip.setVideoFiles(new de.br.mediathek.data.model.Page<>(new ArrayList<>(Arrays.asList(file)), VideoFile.class));
        worker.submit(() -> downloads.enqueueDownload(clip, file)).get();

        tap(activity, "Merken");
        // Time for the bookmark request and any task it hands to the download service.
        for (int round = 0; round < 20; round++) {
            // A fixed 20 rounds, about 3 seconds in all, since there is no state to wait on before
            // the check.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // hasDownload also runs on the worker; the download must still be there after the bookmark
        // tap.
        assertTrue(worker.submit(() -> downloads.hasDownload("clip7")).get());
    }
}
