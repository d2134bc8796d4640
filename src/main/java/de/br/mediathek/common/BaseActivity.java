/*
 * Common base for the app's activities. It wraps the base context, gives CastManager the first
 * chance at key events, and sets up crash collection, Cast and the date locale on creation. It
 * also adds the base menu with a Cast button. A ReceiverRegistrar is registered in onResume and
 * unregistered in onPause, so it only holds while the activity is in the foreground. Subclasses
 * get helpers for the Cast mini controller, toolbar typeface and up navigation.
 */
package de.br.mediathek.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import br.mediathek.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.resources.BaseContextWrapper;

import app.ui.menu.InteractionMenuHelper;
import app.ui.menu.ReceiverRegistrar;

import de.br.mediathek.cast.CastManager;

import tracking.FontCache;

import util.DateUtils2;

import com.google.android.gms.cast.framework.CastButtonFactory;

public class BaseActivity extends AppCompatActivity {

    static {
        // Runs once when the class is loaded, before any activity instance, so vector drawables
        // from resources work in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Typed as ReceiverRegistrar but holds an InteractionMenuHelper; onResume and onPause rely on
     * onCreate having created it.
     */
    private ReceiverRegistrar lifecycleHelper;

    @Override
    protected void attachBaseContext(final Context newBase) {
        // attachBaseContext runs before onCreate, so every resource lookup of the activity goes
        // through the wrapped context.
        super.attachBaseContext(BaseContextWrapper.wrap(newBase));
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // When CastManager consumes the event, super is skipped; when Cast is unavailable
        // dispatchKey returns false and normal handling runs.
        return CastManager.getInstance().dispatchKey(event, this)
                || super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super, so the slide animation applies to the closing activity.
        overridePendingTransition(R.anim.slide_right_min, R.anim.slide_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        lifecycleHelper = new InteractionMenuHelper(this);

        CastManager.initialize(getApplicationContext());

        DateUtils2.setLocale(getApplicationContext());

        onCreateSetup();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.base_menu, menu);
        // The Cast button is wired only when Play services are available, and a failure is
        // ignored, so the rest of the base menu still shows.
        if (CastManager.isCastAvailable(this)) {
            try {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

            } catch (Exception ignore) {
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it gets the same slide animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHelper.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        onStopCleanup();
    }

    private void onStopCleanup() {
    }

    private void onCreateSetup() {
    }

    protected void inflateMiniController() {
        // Only a still-uninflated ViewStub is inflated; after the first call the id no longer
        // finds a stub, so later calls do nothing.
        if (CastManager.isCastAvailable(this)) {

            final View v = findViewById(R.id.cast_mini_controller);
            if (v != null && v instanceof ViewStub) {
                ((ViewStub) v).inflate();
            }
        }
    }

    public void applyToolbarTypeface(CollapsingToolbarLayout collapsingToolbarLayout) {
        if (collapsingToolbarLayout != null) {
            Typeface tf = FontCache.loadMontserratRegular(this);
            collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
            collapsingToolbarLayout.setExpandedTitleTypeface(tf);
        }
    }

    protected void navigateUp() {
        // With no declared parent nothing happens. If the up target needs a new task, or this
        // activity is the task root, the parent stack is rebuilt; otherwise the activity navigates
        // up within its own task.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
    }
}
