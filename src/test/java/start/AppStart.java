package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.ContentServer;

/**
 * The start command (see README): plays a device's part for the app under Robolectric. Starts the
 * content server replacement, points the app's endpoint and sign-in settings at it, launches
 * MainActivity (or the intent given), runs the steps, and after each step prints the texts on
 * screen and saves a PNG under target/screens/.
 * Properties: start.data (data file), start.action / start.uri (launch intent), start.steps
 * ("tap TEXT|@id/NAME; type TEXT; enter; back; wait").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;
    private EditText typed;

    @Test
    public void run() throws Exception {
        String data = System.getProperty("start.data", "");
        ContentServer server = ContentServer.start(0, data.isEmpty() ? ContentServer.SAMPLE_DATA : Paths.get(data));
        try {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("pref_key_edittext_custom_endpoint", server.baseUrl() + "/graphql")
                    .putString("pref_key_edittext_custom_auth_endpoint", server.baseUrl())
                    .commit();
            // Plays the system's part in binding the app's download service, as a device would.
            de.br.mediathek.AppScreensTest.bindDownloadService();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            String action = System.getProperty("start.action", "");
            String uri = System.getProperty("start.uri", "");
            if (!action.isEmpty()) intent.setAction(action);
            if (!uri.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
            intent.setClassName(app, "de.br.mediathek.MainActivity");
            launch(intent);
            settle();
            show("start");
            for (String step : System.getProperty("start.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                perform(step);
                settle();
                show(step);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void perform(String step) throws Exception {
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
        if (step.startsWith("tap ")) {
            View target = arg.startsWith("@id/") ? byId(arg.substring(4)) : byText(dialogView(), arg);
            if (target == null && !arg.startsWith("@id/")) target = byText(current().getWindow().getDecorView(), arg);
            if (target == null && arg.startsWith("@id/")) {
                // An item of the options menu, as the overflow shows it.
                Shadows.shadowOf(current()).clickMenuItem(current().getResources().getIdentifier(arg.substring(4), "id", current().getPackageName()));
                return;
            }
            if (target == null) throw new IllegalArgumentException("nothing to tap: " + arg);
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
        } else if (step.startsWith("type ")) {
            View focus = current().getCurrentFocus();
            if (!(focus instanceof EditText)) focus = firstTextField(current().getWindow().getDecorView());
            if (focus == null) throw new IllegalStateException("no text field on screen");
            typed = (EditText) focus;
            typed.setText(arg);
        } else if (step.equals("enter")) {
            if (typed == null) throw new IllegalStateException("enter needs a type step before it");
            typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if (step.equals("back")) {
            current().onBackPressed();
        } else if (!step.equals("wait")) {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** The window of the dialog the app shows on top, if any. */
    private static View dialogView() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The field a user would tap first when none has the focus. */
    private static View firstTextField(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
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

    private static View byText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (text.equals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets background loads finish, follows activities the app starts and drops finished ones. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                continue;
            }
            while (stack.size() > 1 && current().isFinishing()) stack.pop().pause().stop().destroy();
            Thread.sleep(150);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String label) throws Exception {
        View root = current().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        View dialog = dialogView();
        if (dialog != null) {
            texts.append("\n  -- dialog:");
            collect(dialog, texts);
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

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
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
        }
    }
}
