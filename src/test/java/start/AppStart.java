package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.android.gms.cast.framework.CastContext;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.ContentServer;

/**
 * The start command (see README): plays a device's part for the app under Robolectric. Starts the
 * content server replacement, puts in place what the device holds before the start (the data
 * file's Remote Config values, files, a returning user's login), points the app's endpoint and
 * sign-in settings at the server, launches the activity the launch intent resolves to through the
 * manifest, runs the steps, and after each step prints the texts on screen (with the toasts,
 * notifications, downloads, cast loads and intents that leave the app) and saves a PNG under
 * target/screens/. Between steps it plays the system: the activity stack with its lifecycle and
 * results, the download manager and broadcasts.
 * Properties: start.data (data file), start.action / start.uri / start.extra.N (launch intent),
 * start.files, start.returning, start.steps ("tap TEXT|@id/NAME; longtap TEXT; type TEXT; enter; back;
 * scroll [TEXT]; swipe TEXT; refresh; home; jobs; notification; cast; uncast; offline; online; later DURATION; wait").
 * The device is German (de-DE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi", shadows = AppStart.DeviceDownloadManager.class)
public class AppStart {
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<String> events = new ArrayList<>();
    private final Set<Notification> notificationsSeen = new HashSet<>();
    private Application app;
    private int shot;
    private int toastsSeen;
    private Object castSession;
    private int castLoadsSeen;
    private int castPausesSeen;
    private EditText typed;
    private final Map<String, Integer> tracksSeen = new HashMap<>();
    private ContentServer server;
    /** The device's network while it is offline (null: online): the active network and the Wi-Fi network as they were. */
    private NetworkInfo[] networkBeforeOffline;

    /** One activity of the task: its controller, the intent that started it and the request code its starter waits on (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean resumed = true;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** The system's download manager as the app sees it: a request is pending from its enqueue on, its size unknown (-1) until fetched. */
    @Implements(DownloadManager.class)
    public static class DeviceDownloadManager extends ShadowDownloadManager {
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            long id = super.enqueue(request);
            ShadowDownloadManager.ShadowRequest queued = Shadow.extract(request);
            queued.setTotalSize(-1);
            queued.setStatus(DownloadManager.STATUS_PENDING);
            return id;
        }
    }

    @Test
    public void run() throws Exception {
        String data = System.getProperty("start.data", "");
        Path dataFile = data.isEmpty() ? ContentServer.SAMPLE_DATA : Paths.get(data);
        server = ContentServer.start(0, dataFile);
        try {
            app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("pref_key_edittext_custom_endpoint", server.baseUrl() + "/graphql")
                    .putString("pref_key_edittext_custom_auth_endpoint", server.baseUrl())
                    .commit();
            beforeTheStart(dataFile, server.baseUrl());
            // Plays the system's part in binding the app's download service, as a device would.
            de.br.mediathek.AppScreensTest.bindDownloadService();
            Intent intent = launchIntent();
            start(intent, -1);
            if (stack.isEmpty()) throw new IllegalArgumentException("no activity of the app opens " + intent + "; " + events);
            settle();
            if (downloads(false)) settle();
            show("start");
            for (String step : System.getProperty("start.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                if (stack.isEmpty()) {
                    System.out.println("=== " + step + " (not run: the app is closed)");
                    continue;
                }
                perform(step);
                settle();
                // A running download is done once the user waits or time passes.
                if (downloads(step.equals("wait") || step.startsWith("later "))) settle();
                show(step);
            }
        } finally {
            server.stop();
        }
    }

    /** What the device holds before the launch: Remote Config values, files of an older version, a returning user's login. */
    @SuppressWarnings("unchecked")
    private void beforeTheStart(Path dataFile, String baseUrl) throws IOException {
        Object remoteConfig = new Gson().fromJson(Files.readString(dataFile), Map.class).get("remoteConfig");
        if (remoteConfig instanceof Map) {
            for (Map.Entry<String, Object> value : ((Map<String, Object>) remoteConfig).entrySet()) {
                FirebaseRemoteConfig.setRemoteValue(value.getKey(), String.valueOf(value.getValue()).replace("${base}", baseUrl));
            }
        }
        String files = System.getProperty("start.files", "");
        if (!files.isEmpty()) {
            Path from = Paths.get(files);
            try (Stream<Path> paths = Files.walk(from)) {
                for (Path path : (Iterable<Path>) paths::iterator) {
                    Path to = app.getFilesDir().toPath().resolve(from.relativize(path).toString());
                    if (Files.isDirectory(path)) Files.createDirectories(to);
                    else Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        String user = System.getProperty("start.returning", "");
        if (!user.isEmpty()) {
            // The login an earlier run left in the app's account storage (LoginGateway's "login"), a day old, with tokens this server never issued.
            String token = "earlier-run-" + Integer.toHexString(user.hashCode());
            long expiresAt = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23);
            app.getSharedPreferences("LoginGateway", Context.MODE_PRIVATE).edit().putString("login", String.format(
                    "{\"access_token\":\"%s\",\"token_type\":\"Bearer\",\"refresh_token\":\"%s-refresh\",\"expires_in\":3600,\"expiresAt\":%d}",
                    token, token, expiresAt)).commit();
            app.getSharedPreferences("AuthUtil", Context.MODE_PRIVATE).edit().putString("EXTRA_KEY_LAST_USERNAME", user).commit();
            // The app's process starts on a device that already holds this login: its start-up reads it.
            app.onCreate();
        }
        // The system's download manager numbers its downloads from 1.
        ReflectionHelpers.setStaticField(ShadowDownloadManager.class, "queueCounter", 0L);
    }

    /** The launcher's intent, or the one given: ACTION with data URI and extras (true/false boolean, digits int, an app enum's Type.CONSTANT, else string). */
    private static Intent launchIntent() {
        String action = System.getProperty("start.action", "");
        String uri = System.getProperty("start.uri", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (!action.isEmpty() || !uri.isEmpty()) intent = new Intent(action.isEmpty() ? Intent.ACTION_VIEW : action);
        if (!uri.isEmpty()) intent.setData(Uri.parse(uri));
        for (String name : System.getProperties().stringPropertyNames()) {
            if (!name.startsWith("start.extra.")) continue;
            String extra = System.getProperty(name);
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else if (enumConstant(value) != null) intent.putExtra(key, enumConstant(value));
            else intent.putExtra(key, value);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Enum<?> enumConstant(String value) {
        try {
            Class<?> type = Class.forName(value.substring(0, value.lastIndexOf('.')));
            return type.isEnum() ? Enum.valueOf((Class) type, value.substring(value.lastIndexOf('.') + 1)) : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Starts the activity the intent resolves to through the manifest, as the system does; one that leaves the app is printed. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || !app.getPackageName().equals(resolved.activityInfo.packageName)) {
            events.add((intent.getComponent() != null ? "-> not in the manifest: " : "-> outside: ") + describe(intent));
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(entry -> entry.activity().getClass() == type)) {
            // The activities above it close; without single top it closes too and is created again.
            while (stack.peek().activity().getClass() != type) destroy(stack.pop());
            if (!singleTop) destroy(stack.pop());
        }
        // A new task replacing the app's (TaskStackBuilder, Up from a link): the activities there close.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) destroy(stack.pop());
        Entry top = stack.peek();
        if (top != null && singleTop && top.activity().getClass() == type) {
            pause(top);
            if (top.stopped) {
                top.controller.restart();
                top.stopped = false;
            }
            top.controller.newIntent(intent);
            resume(top);
            return;
        }
        if (top != null) pause(top);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent(intent).setClassName(info.packageName, info.name));
        Shadows.shadowOf(controller.get()).setIsTaskRoot(top == null);
        stack.push(new Entry(controller, intent, requestCode));
        controller.setup();
        if (top != null) stop(top);
    }

    private static void pause(Entry entry) {
        if (entry.resumed) {
            entry.controller.pause();
            entry.resumed = false;
        }
    }

    private static void stop(Entry entry) {
        pause(entry);
        if (!entry.stopped) {
            entry.controller.stop();
            entry.stopped = true;
        }
    }

    private static void resume(Entry entry) {
        if (entry.stopped) {
            entry.controller.restart();
            entry.stopped = false;
        }
        if (!entry.resumed) {
            entry.controller.resume();
            entry.resumed = true;
        }
    }

    private static void destroy(Entry entry) {
        stop(entry);
        entry.controller.destroy();
    }

    /** Drops finished activities; the one that comes back on top gets the result it waits for and resumes. */
    private void closeFinished() {
        while (!stack.isEmpty() && stack.peek().activity().isFinishing()) {
            Entry top = stack.pop();
            pause(top);
            Entry below = stack.peek();
            if (below != null && !below.activity().isFinishing()) {
                if (below.stopped) {
                    below.controller.restart();
                    below.stopped = false;
                }
                ShadowActivity finished = Shadows.shadowOf(top.activity());
                if (top.requestCode >= 0) Shadows.shadowOf(below.activity()).receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
                resume(below);
            }
            destroy(top);
        }
        stack.removeIf(entry -> {
            if (entry.activity().isFinishing()) destroy(entry);
            return entry.activity().isFinishing();
        });
        if (!stack.isEmpty()) Shadows.shadowOf(stack.peekLast().activity()).setIsTaskRoot(true);
    }

    private Activity current() {
        return stack.peek().activity();
    }

    private void perform(String step) throws Exception {
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
        if (step.startsWith("tap ")) {
            if (!arg.startsWith("@id/") && tapMenuItem(arg)) return;
            View target = arg.startsWith("@id/") ? byId(arg.substring(4)) : find(arg);
            if (target == null && arg.startsWith("@id/")) {
                // An item of the options menu, as the overflow shows it.
                int id = current().getResources().getIdentifier(arg.substring(4), "id", current().getPackageName());
                Menu options = Shadows.shadowOf(current()).getOptionsMenu();
                if (id == 0 || options == null || options.findItem(id) == null) throw new IllegalArgumentException("nothing to tap: " + arg);
                Shadows.shadowOf(current()).clickMenuItem(id);
                return;
            }
            if (target == null && followLink(arg)) return;
            if (target == null) throw new IllegalArgumentException("nothing to tap: " + arg);
            View pressed = pressedAt(target);
            if (pressed != null) target = pressed;
            EditText field = field(target);
            if (field != null) {
                // A finger on a field that has no focus gives it the focus, and the tap ends there (View.onTouchEvent).
                if (field.isFocusableInTouchMode() && !field.isFocused()) {
                    field.requestFocus();
                    return;
                }
                target = field;
            }
            while (!target.isClickable() && target.getParent() instanceof View) {
                if (target.getParent() instanceof AdapterView) {
                    // A row of a list (an AlertDialog's, a bottom sheet's): the list handles the tap.
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    return;
                }
                target = (View) target.getParent();
            }
            target.performClick();
        } else if (step.startsWith("longtap ")) {
            View target = find(arg);
            if (target == null) throw new IllegalArgumentException("nothing to long-tap: " + arg);
            hold(target);
        } else if (step.startsWith("type ")) {
            View window = window();
            View focus = window.findFocus();
            if (!(focus instanceof EditText) || !shown(focus)) focus = firstTextField(window);
            if (focus == null) throw new IllegalStateException("no text field on screen");
            typed = (EditText) focus;
            typed.setText(arg);
        } else if (step.equals("enter")) {
            if (typed == null) throw new IllegalStateException("enter needs a type step before it");
            typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if (step.equals("back")) {
            PopupMenu popup = popupMenu();
            if (popup != null) {
                popup.dismiss();
                return;
            }
            // The Back key through the window on top, as a device sends it.
            View window = window();
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.equals("scroll") || step.startsWith("scroll ")) {
            View list = arg.isEmpty() ? largestList(window()) : listAround(find(arg));
            if (list == null) throw new IllegalArgumentException("nothing to scroll" + (arg.isEmpty() ? "" : " holds " + arg));
            boolean sideways = sideways(list);
            int distance = sideways ? list.getWidth() : list.getHeight();
            if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(distance);
            else list.scrollBy(sideways ? distance : 0, sideways ? 0 : distance);
        } else if (step.startsWith("swipe ")) {
            View row = find(arg);
            while (row != null && !(row.getParent() instanceof RecyclerView)) row = row.getParent() instanceof View ? (View) row.getParent() : null;
            if (row == null) throw new IllegalArgumentException("no list row holds " + arg);
            swipe(row);
        } else if (step.equals("refresh")) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) onScreen(window(), SwipeRefreshLayout.class);
            if (layout == null || !layout.isEnabled()) throw new IllegalStateException("no refresh layout on screen");
            // What a pull past the threshold ends in: the spinner shows and the layout's listener runs.
            layout.setRefreshing(true);
            SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
            if (listener != null) listener.onRefresh();
        } else if (step.equals("home")) {
            // The app goes to the background and the user opens it again.
            stop(stack.peek());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            resume(stack.peek());
        } else if (step.equals("jobs")) {
            runJobs();
        } else if (step.equals("notification")) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] posted = manager.getActiveNotifications();
            if (posted.length == 0) throw new IllegalStateException("no notification posted");
            StatusBarNotification latest = posted[posted.length - 1];
            if (latest.getNotification().contentIntent == null) throw new IllegalStateException("the notification has no tap action");
            quietly(() -> {
                try {
                    latest.getNotification().contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
            });
            if ((latest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(latest.getTag(), latest.getId());
        } else if (step.equals("cast")) {
            CastContext cast = CastContext.getSharedInstance(app);
            cast.addPretendDevice();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            cast.connectPretendDevice();
        } else if (step.equals("uncast")) {
            CastContext.getSharedInstance(app).disconnectPretendDevice();
        } else if (step.equals("offline") || step.equals("online")) {
            network(step.equals("online"));
        } else if (step.startsWith("later ")) {
            Matcher duration = Pattern.compile("(\\d+)([dhm])").matcher(arg);
            if (!duration.matches()) throw new IllegalArgumentException("later takes a duration such as 3d, 2h or 30m: " + arg);
            DeviceClock.moveOn(Duration.of(Long.parseLong(duration.group(1)), duration.group(2).equals("d") ? ChronoUnit.DAYS
                    : duration.group(2).equals("h") ? ChronoUnit.HOURS : ChronoUnit.MINUTES));
        } else if (!step.equals("wait")) {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** The editable field TARGET is, or the one it labels (a text beside the field in its group, not tappable itself). */
    private static EditText field(View target) {
        if (target instanceof EditText) return (EditText) target;
        if (tappable(target) || !(target.getParent() instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) target.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText && shown(group.getChildAt(i))) return (EditText) group.getChildAt(i);
        }
        return null;
    }

    /** A finger held on TARGET's centre past the long-press timeout, then lifted. */
    private static void hold(View target) {
        View window = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** An item of the popup menu on screen with that title. */
    private boolean tapMenuItem(String text) {
        PopupMenu popup = popupMenu();
        if (popup == null) return false;
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && text.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                popup.dismiss();
                PopupMenu.OnMenuItemClickListener listener = Shadow.<ShadowPopupMenu>extract(popup).getOnMenuItemClickListener();
                if (listener != null) listener.onMenuItemClick(menu.getItem(i));
                return true;
            }
        }
        return false;
    }

    /** A link of the web page on screen: the page's client decides, as a WebView does on a tap. */
    private boolean followLink(String text) {
        WebView page = (WebView) onScreen(window(), WebView.class);
        Matcher link = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>\\s*" + Pattern.quote(text) + "\\s*</a>").matcher(page == null ? "" : webPage(page));
        if (!link.find()) return false;
        String url = URI.create(Shadows.shadowOf(page).getLastLoadedUrl()).resolve(link.group(1)).toString();
        WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(page, url)) page.loadUrl(url);
        return true;
    }

    /** The HTML of a page the app bundles (Robolectric's WebView renders nothing, so the command reads it). */
    private static String webPage(WebView page) {
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        if (url == null || !url.startsWith("file:///android_asset/")) return "";
        try (InputStream in = page.getContext().getAssets().open(Uri.decode(url.substring("file:///android_asset/".length())))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private static PopupMenu popupMenu() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup != null && Shadow.<ShadowPopupMenu>extract(popup).isShowing() ? popup : null;
    }

    /** A finger drags the row sideways across the list. */
    private static void swipe(View row) {
        View window = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 4f;
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x + i * row.getWidth() * 0.07f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x + row.getWidth() * 0.7f, y, 0));
    }

    /** Runs the android-job requests that are scheduled, as the system does when they are due. */
    private void runJobs() throws InterruptedException {
        Set<JobRequest> requests;
        try {
            requests = JobManager.instance().getAllJobRequests();
        } catch (IllegalStateException notCreated) {
            requests = Collections.emptySet();
        }
        if (requests.isEmpty()) events.add("-- jobs: none scheduled");
        for (JobRequest scheduled : requests) {
            JobProxy.Common system = new JobProxy.Common(app, new JobCat("AppStart"), scheduled.getJobId());
            JobRequest request = system.getPendingRequest(true, false);
            if (request == null) continue;
            system.markStarting(request);
            Job.Result[] result = new Job.Result[1];
            Thread worker = new Thread(() -> result[0] = system.executeJobRequest(request, new Bundle()));
            worker.start();
            while (worker.isAlive()) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                worker.join(50);
            }
            events.add("-- job " + request.getTag() + ": " + result[0]);
        }
    }

    /**
     * Plays the system's download manager at the end of a step: a pending request starts running; when FINISH,
     * one running since an earlier step is fetched from the server into its destination and the app hears
     * ACTION_DOWNLOAD_COMPLETE. Whether any changed.
     */
    private boolean downloads(boolean finish) throws InterruptedException {
        Map<Long, DownloadManager.Request> queued;
        synchronized (ShadowDownloadManager.class) {
            queued = new TreeMap<>(ReflectionHelpers.<Map<Long, DownloadManager.Request>>getStaticField(ShadowDownloadManager.class, "requestMap"));
        }
        boolean changed = false;
        for (Map.Entry<Long, DownloadManager.Request> download : queued.entrySet()) {
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(download.getValue());
            if (request.getStatus() == DownloadManager.STATUS_PENDING) {
                request.setStatus(DownloadManager.STATUS_RUNNING);
                changed = true;
            } else if (request.getStatus() == DownloadManager.STATUS_RUNNING && finish) {
                changed = true;
                File file = new File(request.getDestination().getPath());
                try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                    file.getParentFile().mkdirs();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    request.setTotalSize(file.length());
                    request.setBytesSoFar(file.length());
                    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (IOException e) {
                    request.setStatus(DownloadManager.STATUS_FAILED);
                }
                events.add("-- download " + download.getKey() + " " + (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL ? "done" : "failed") + ": " + request.getUri());
                // The download provider tells its observers on a binder thread.
                Thread binder = new Thread(() -> app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null));
                binder.start();
                binder.join();
                quietly(() -> app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) download.getKey())));
            }
        }
        return changed;
    }

    /** The device loses or regains its network: the connectivity the app reads says so, and meanwhile the server can't be reached. */
    private void network(boolean online) throws IOException {
        if (online == (networkBeforeOffline == null)) throw new IllegalStateException("the device is " + (online ? "online" : "offline") + " already");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager system = Shadows.shadowOf(connectivity);
        if (online) {
            system.setActiveNetworkInfo(networkBeforeOffline[0]);
            system.setNetworkInfo(ConnectivityManager.TYPE_WIFI, networkBeforeOffline[1]);
            networkBeforeOffline = null;
            server.reachable();
        } else {
            networkBeforeOffline = new NetworkInfo[] {connectivity.getActiveNetworkInfo(), connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)};
            system.setActiveNetworkInfo(null);
            system.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            server.unreachable();
        }
        system.setDefaultNetworkActive(online);
        quietly(() -> app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online)));
    }

    /** Robolectric prints the receivers of each broadcast to stderr; a device shows nothing. */
    private static void quietly(Runnable send) {
        PrintStream err = System.err;
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        try {
            send.run();
        } finally {
            System.setErr(err);
        }
    }

    /** The window on top: the dialog the current activity shows, if any, else the activity's. */
    private View window() {
        View dialog = dialogView();
        return dialog != null ? dialog : current().getWindow().getDecorView();
    }

    /** The window of the dialog the current activity shows on top, if any. */
    private View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        return owner instanceof Activity && owner != current() ? null : dialog.getWindow().getDecorView();
    }

    /** The view showing TEXT: in the dialog on top first, then in the activity. */
    private View find(String text) {
        for (View root : new View[] {dialogView(), current().getWindow().getDecorView()}) {
            // Of several views showing TEXT, the one a tap acts on (a button rather than a title that says the same).
            View target = byText(root, text, true);
            if (target == null) target = byText(root, text, false);
            if (target != null) return target;
        }
        return null;
    }

    private static boolean isList(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof HorizontalScrollView;
    }

    private static boolean sideways(View list) {
        return list instanceof HorizontalScrollView || list instanceof RecyclerView
                && ((RecyclerView) list).getLayoutManager() != null && ((RecyclerView) list).getLayoutManager().canScrollHorizontally();
    }

    private static View listAround(View view) {
        while (view != null && !isList(view)) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    /** The screen's scrolling list: the largest vertical one on screen. */
    private static View largestList(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
        View largest = isList(view) && !sideways(view) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = largestList(((ViewGroup) view).getChildAt(i));
                if (found != null && (largest == null || found.getWidth() * found.getHeight() > largest.getWidth() * largest.getHeight())) largest = found;
            }
        }
        return largest;
    }

    /** The first view of the type that is on screen (Robolectric's WebView stays 0 px high). */
    private static View onScreen(View view, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect())) return null;
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The field a user would tap first when none has the focus. */
    private static View firstTextField(View view) {
        if (!shown(view)) return null;
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstTextField(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private View byId(String name) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    private static View byText(View view, String text, boolean tappable) {
        if (view == null || !shown(view)) return null;
        boolean shows = view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))
                || text.equals(String.valueOf(view.getContentDescription()));
        if (shows && (!tappable || tappable(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text, tappable);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clickable itself, or inside a clickable view or a list row below the window's root. */
    private static boolean tappable(View view) {
        for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) return true;
        }
        return false;
    }

    /** Lets background loads finish, follows activities the app starts, plays the download manager and drops finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ShadowActivity.IntentForResult next = Shadows.shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                continue;
            }
            closeFinished();
            if (!stack.isEmpty()) computeScrolls(window());
            Thread.sleep(150);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** What each frame's drawing does: scrolls in flight (a pager turning to its new page) move on. */
    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Toasts, notifications and what the app sent to the cast device since the last step. */
    private void collectEvents() {
        List<Toast> toasts = Shadows.shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            events.add("-- toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification posted : Shadows.shadowOf(manager).getAllNotifications()) {
            if (!notificationsSeen.add(posted)) continue;
            CharSequence text = posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
            events.add("-- notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + (text != null ? text : posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        v6.e_2 session = CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession();
        if (session != castSession) {
            castSession = session;
            castLoadsSeen = 0;
            castPausesSeen = 0;
            events.add(session != null ? "-- cast: connected to the pretend device" : "-- cast: disconnected");
        }
        if (session == null) return;
        List<w6.h_2.Load> loads = session.p().getLoads();
        for (; castLoadsSeen < loads.size(); castLoadsSeen++) {
            w6.h_2.Load load = loads.get(castLoadsSeen);
            events.add("-- cast: load " + load.mediaInfo.getContentId() + " (" + load.mediaInfo.getEntity() + ", autoplay "
                    + load.options.autoplay + ", at " + load.options.playPosition + " ms)");
        }
        for (; castPausesSeen < session.p().getPauseCount(); castPausesSeen++) events.add("-- cast: pause");
    }

    /** What the analytics and measurement stand-ins recorded since the last step. */
    private void collectTracks() {
        List<String> firebase = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            firebase.add(event.name + (event.params == null ? "" : " " + values(event.params)));
        }
        track("Firebase", firebase);
        track("Nielsen", com.nielsen.app.sdk.AppSdk.calls);
        track("SUI", z3.a_2.requests);
        track("INFOnline", ge.d_2.calls);
        track("AT Internet", p2.w0_2.hits);
        track("Peach", s1.c_2.events);
    }

    private void track(String service, List<?> records) {
        List<?> recorded;
        synchronized (records) {
            recorded = new ArrayList<>(records);
        }
        for (Object record : recorded.subList(tracksSeen.getOrDefault(service, 0), recorded.size())) events.add("-- track: " + service + " " + record);
        tracksSeen.put(service, recorded.size());
    }

    private static String values(Bundle bundle) {
        StringBuilder values = new StringBuilder();
        for (String key : new TreeSet<>(bundle.keySet())) values.append(values.length() > 0 ? ", " : "").append(key).append('=').append(bundle.get(key));
        return "{" + values + "}";
    }

    /** ACTION DATA (extras); a chooser shows its title and the intent it offers. */
    private static String describe(Intent intent) {
        Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && offered != null) {
            return "chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\": " + describe(offered);
        }
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(' ').append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            StringBuilder values = new StringBuilder();
            for (String key : new TreeSet<>(extras.keySet())) values.append(values.length() > 0 ? ", " : "").append(key).append('=').append(extras.get(key));
            text.append(" (").append(values).append(')');
        }
        return text.toString();
    }

    private void show(String label) throws Exception {
        collectEvents();
        collectTracks();
        StringBuilder texts = new StringBuilder();
        for (String event : events) texts.append("\n  ").append(event);
        events.clear();
        if (stack.isEmpty()) {
            System.out.println("=== " + label + " (the app is closed)" + texts);
            return;
        }
        View root = current().getWindow().getDecorView();
        collect(root, texts);
        View dialog = dialogView();
        if (dialog != null) {
            texts.append("\n  -- dialog:");
            collect(dialog, texts);
        }
        PopupMenu popup = popupMenu();
        if (popup != null) {
            texts.append("\n  -- menu:");
            for (int i = 0; i < popup.getMenu().size(); i++) texts.append("\n  ").append(popup.getMenu().getItem(i).getTitle());
        }
        System.out.println("=== " + label + " (" + current().getClass().getSimpleName() + ")" + texts);
        shot++;
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            stopEntryAnimations(root);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null) {
                stopEntryAnimations(dialog);
                // The window manager dims the screen behind a dialog whose window asks for it.
                WindowManager.LayoutParams window = (WindowManager.LayoutParams) dialog.getLayoutParams();
                if ((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * window.dimAmount), 0, 0, 0));
                canvas.translate(0, root.getHeight() - dialog.getHeight());
                dialog.draw(canvas);
            }
            File file = new File("target/screens/" + shot + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    screenshot: " + file);
        } else {
            System.out.println("    (no screenshot: the native graphics runtime is not supported on " + System.getProperty("os.arch") + ")");
        }
    }

    /** A clickable view lying over TARGET's centre (drawn after it), which a finger there would press instead. */
    private static View pressedAt(View target) {
        Rect bounds = new Rect();
        if (!target.getGlobalVisibleRect(bounds)) return null;
        View top = topmostClickable(target.getRootView(), bounds.centerX(), bounds.centerY());
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == top) return null;
        }
        return top instanceof AdapterView ? null : top;
    }

    private static View topmostClickable(View view, int x, int y) {
        Rect bounds = new Rect();
        if (!shown(view) || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = topmostClickable(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Visible and not outside the screen (as the other page of a pager is). */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && (view.getWidth() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    private static void collect(View view, StringBuilder texts) {
        if (!shown(view)) return;
        if (view instanceof WebView) {
            String body = webPage((WebView) view).replaceAll("(?s)<head>.*</head>", "");
            for (String line : Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT).toString().split("\n")) {
                if (!line.isBlank()) texts.append("\n  ").append(line.trim());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.append("\n  ").append(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The PNG is drawn outside the frame clock, so entry animations would stay at their first, invisible frame. */
    private static void stopEntryAnimations(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) stopEntryAnimations(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof TransitionDrawable) {
            // A picture fading in (its fade starts on its first frame) has faded in by the time a user looks.
            ReflectionHelpers.setField(((ImageView) view).getDrawable(), "mAlpha", 255);
            ReflectionHelpers.setField(((ImageView) view).getDrawable(), "mTransitionState", 2);
        } else if (view instanceof TextureView) {
            // A video view shows what lies below it until its first frame (the streams here have none);
            // drawn as an opaque layer on this canvas, its empty content would blank the area instead.
            ((TextureView) view).setOpaque(false);
            view.destroyDrawingCache();
        }
    }
}
