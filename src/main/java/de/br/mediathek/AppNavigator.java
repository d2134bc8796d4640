/*
 * Static helpers turn navigation requests into Android intents for the app's own screens, the
 * system browser, a mail app and the app store. Most methods skip work on a null context, build an
 * explicit intent, often with FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it,
 * attach a transition bundle, call startActivity and then AnalyticsTracker.trackNavigation.
 * openItem, openBoard, openLink and openUrl choose a destination from the content type or from
 * substrings of the URL, then hand off to startUriActivity, openRubrics or the detail-screen
 * methods. makeTransitionOptions supplies the shared reveal-or-fade animation. Failure handling
 * differs by method: some show a toast, some drop the error silently, and the rest let exceptions
 * reach the caller.
 */
package de.br.mediathek;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import br.mediathek.R;

import app.analytics2.AnalyticsEvent;

import tracking.AnalyticsTracker;

import de.br.mediathek.authentication.AuthActivity;
import de.br.mediathek.board.BoardDetailActivity;
import de.br.mediathek.cast.ExpandedControlsActivity;
import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ContentTeaser;
import de.br.mediathek.data.model.BaseContentItem;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.search.SearchActivity;
import de.br.mediathek.series.SeriesDetailActivity;
import de.br.mediathek.seriesgroup.SeriesListActivity;
import de.br.mediathek.settings.SettingsActivity;
import de.br.mediathek.video.VideoClipActivity;

/**
 * Has no fields and only static methods, so every call stands alone and shares no state with other
 * calls.
 */
public class AppNavigator {

    /**
     * On API 23 and above with a view given, the new activity is revealed from the view's centre,
     * starting from a 0x0 clip: a 200x80 view gives cx=100, cy=40. With a null view or an older
     * API, the new activity fades in and the outgoing one uses no_anim.
     */
    private static ActivityOptions makeTransitionOptions(Context context, View sharedElementView) {
        ActivityOptions options;
        final int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (sharedElementView != null && currentApiVersion >= android.os.Build.VERSION_CODES.M) {
            int cx = sharedElementView.getWidth() / 2;
            int cy = sharedElementView.getHeight() / 2;
            options = ActivityOptions.makeClipRevealAnimation(sharedElementView, cx, cy, 0, 0);
        } else {
            options = ActivityOptions.makeCustomAnimation(context, R.anim.activity_fade_in, R.anim.no_anim);
        }
        return options;
    }

    /**
     * The help_device_info resource must accept four format arguments in this order: the fixed
     * "4.1-end" string, then manufacturer, model and Android release name.
     */
    private static String buildDeviceInfo(Resources res) {
        return res.getString(R.string.help_device_info, "4.1-end", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }

    /**
     * Only the encoded path is compared, so scheme, host and query are ignored. Both the form with
     * a trailing slash and the form without it match, but deeper paths such as
     * "/mediathek/rubriken/x" do not. A null URI gives false.
     */
    public static boolean isRubricsUri(Uri uri) {
        return uri != null && ("/mediathek/rubriken/".equals(uri.getEncodedPath()) || "/mediathek/rubriken".equals(uri.getEncodedPath()));
    }

    /**
     * The implicit intent carries only a custom-scheme URI, so an activity that handles that
     * scheme must exist. There is no catch here, and an ActivityNotFoundException reaches the
     * caller, with tracking skipped.
     */
    public static void openHelpFaq(Context context) {
        Intent helpFaqIntent = new Intent();
        helpFaqIntent.setData(Uri.parse("br.mediathek://Hilfe und FAQ/help_faq.html"));
        helpFaqIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(helpFaqIntent);

        AnalyticsTracker.trackNavigation();
    }

    /**
     * Does nothing when the context is null. Each part of the mailto URI is passed through
     * Uri.encode, so spaces and the newlines in the body survive inside the query. ACTION_SENDTO
     * with a mailto URI limits the chooser to mail handlers. Any exception while building or
     * starting the intent ends in a toast instead of a crash.
     */
    static void sendFeedback(Context context) {
        final Resources res = context != null ? context.getResources() : null;
        if (res != null) {
            final String feedbackTo = context.getString(R.string.help_feedback_to);
            final String subject = context.getString(R.string.help_feedback_subject_rating_dialog);

            final String directive = "mailto:";
            final String subjectCode = "?subject=";
            final String bodyCode = "&body=";

            // The body holds the device info line, a blank line, then the help text and a trailing
            // newline, leaving room for the user's own message.
            StringBuilder body = new StringBuilder();
            body.append(buildDeviceInfo(res));
            body.append("\n\n").append(res.getString(R.string.help_feedback_text)).append("\n");

            final String chooserTitle = context.getString(R.string.help_feedback);

            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(directive + Uri.encode(feedbackTo) + subjectCode
                        + Uri.encode(subject) + bodyCode + Uri.encode(body.toString())));
                context.startActivity(Intent.createChooser(intent, chooserTitle));
            } catch (Exception ignore) {
                Toast.makeText(context, R.string.help_feedback_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The market: scheme is tried first. Only ActivityNotFoundException, meaning no store app is
     * installed, triggers the fallback to the store's https page in a browser. A second failure of
     * any kind shows a toast. Exceptions other than ActivityNotFoundException from the first
     * attempt reach the caller.
     */
    static void openStore(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + "br.mediathek");
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(appStoreIntent, null);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "br.mediathek");
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(appStoreIntent, null);
            } catch (Exception ignore) {
                Toast.makeText(context, R.string.help_store_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The target activity gets the URL as intent data and parses it itself. A null context or an
     * empty URL does nothing. Any exception is dropped silently, and tracking runs only after
     * startActivity has returned, so a failed start is not counted.
     */
    public static void startUriActivity(Context context, String url, Class activityClass) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(context, activityClass);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                AnalyticsTracker.trackNavigation();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * AuthActivity builds its own argument bundle from isTokenExpired, so the login screen can
     * tell an expired session from a first login. The animation comes from makeTransitionOptions,
     * so sharedElementView may be null.
     */
    public static void openAuthentication(boolean isTokenExpired, final Context context, View sharedElementView) {
        if (context != null) {
            Bundle arguments = AuthActivity.createSelectLoginBundle(isTokenExpired);
            Intent intent = new Intent(context, AuthActivity.class);
            intent.putExtras(arguments);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityOptions activityOptions = makeTransitionOptions(context, sharedElementView);
            context.startActivity(intent, activityOptions.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    /**
     * Teasers are routed through openLink with their canonical URL, so they can land on a clip, a
     * series, a board or the browser. Other items open BoardDetailActivity only when they have a
     * URI; otherwise nothing happens and nothing is tracked.
     */
    public static void openBoard(Context context, BaseContentItem item) {
        if (context != null) {
            if (item instanceof ContentTeaser) {
                openLink(context, item.getCanonicalUrl());

            } else if (item.getUri() != null) {
                // The value returned by BoardDetailActivity.createIntent is used as the extras
                // bundle of the intent built below.
                Bundle arguments = BoardDetailActivity.createIntent(new Board(item));

                Intent intent = new Intent(context, BoardDetailActivity.class);
                ActivityOptions transitionOptions = ActivityOptions.makeCustomAnimation(context,
                        R.anim.slide_left, R.anim.slide_left_min);
                intent.putExtras(arguments);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent, transitionOptions.toBundle());

                AnalyticsTracker.trackNavigation();
            }
        }
    }

    /**
     * The intent and the animation are built from the application context, but the activity starts
     * them. finishAfterTransition then closes the calling activity, so Back does not return to the
     * screen whose content was missing. No tracking is done here.
     */
    public static void showContentNotFound(final Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity.getApplicationContext(), ContentNotFoundActivity.class);
            ActivityOptions transitionOptions = ActivityOptions.makeCustomAnimation(activity
                    .getApplicationContext(), R.anim.activity_fade_in, R.anim.no_anim);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent, transitionOptions.toBundle());
            activity.finishAfterTransition();
        }
    }

    /**
     * CLEAR_TOP brings an existing MainActivity to the front and removes the activities stacked
     * above it. The calling activity is finished first, so it does not stay on the back stack
     * either.
     */
    public static void openMainActivity(final Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
            activity.startActivity(intent);

            AnalyticsTracker.trackNavigation();
        }
    }

    /**
     * Rubrics URLs stay inside the app. Any other non-null url goes to the system as ACTION_VIEW
     * with no failure handling here.
     */
    public static void openUrl(Context context, String url) {
        // A null URL does nothing. Rubrics paths go to openRubrics without NEW_TASK, so
        // MainActivity stays in the caller's task. Unlike openLink, other URLs are passed to
        // ACTION_VIEW without any app-path matching and without a catch.
        if (url != null && isRubricsUri(Uri.parse(url))) {
            openRubrics(context, false);
        } else if (url != null) {
            final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(url));
            context.startActivity(viewIntent);
        }
    }

    public static void openItem(Context context, ContentItem item) {
        // type 1 marks a clip
        if (item.getType() == 1) {
            // The cast depends on every item whose type is 1 being a Clip instance; any other
            // class would throw ClassCastException here.
            openClipWithTracking(context, (Clip) item);
        } else if (item instanceof BaseContentItem) {
            // Items that are not clips and not BaseContentItem instances are ignored.
            openBoard(context, (BaseContentItem) item);
        }
    }

    public static void openLink(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                if (url.contains("br.de/mediathek/video/")) {
                    AppNavigator.startUriActivity(context, url, VideoClipActivity.class);
                } else if (url.contains("br.de/mediathek/sendung/")) {
                    AppNavigator.startUriActivity(context, url, SeriesDetailActivity.class);
                } else if (url.contains("br.de/mediathek/rubriken/") || url.contains("br.de/mediathek/boards/") || url.contains("br.de/mediathek/entdecken/")) {
                    AppNavigator.startUriActivity(context, url, BoardDetailActivity.class);
                } else {
                    // The click is recorded before the browser is started, so it is counted even
                    // if no app can handle the URL.
                    AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_WEBSITE, null, url, null);
                    final Intent viewIntent=new Intent(Intent.ACTION_VIEW);
                    viewIntent.setData(Uri.parse(url));
                    context.startActivity(viewIntent);
                }
            } catch (Exception e) {
                Toast.makeText(context, R.string.invalid_external_link, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void openRubrics(Context context, boolean launchNewTask) {
        if (context != null) {
            // MainActivity tells its tab apart by the action string. CLEAR_TOP reuses an existing
            // MainActivity instead of stacking a new one.
            Intent activityStartIntent = new Intent(context, MainActivity.class);
            activityStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (launchNewTask) {
                activityStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activityStartIntent.setAction("ACTION_OPEN_RUBRICS");
            // A null view always gives the fade animation.
            ActivityOptions options = makeTransitionOptions(context, null);

            context.startActivity(activityStartIntent, options.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openMyDownloads(Context context, boolean launchNewTask, View sharedElementView) {
       // A null filter means no filter extra is added, so MainActivity receives only the action.
       openMyDownloadsWithFilter(context, launchNewTask, sharedElementView, null);
    }

    public static void openMyDownloadsWithFilter(Context context, boolean launchNewTask, View sharedElementView, SortOrder filter) {
        if (context != null) {
            Intent activityStartIntent = new Intent(context, MainActivity.class);
            activityStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (launchNewTask) {
                activityStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activityStartIntent.setAction("ACTION_OPEN_MY_DOWNLOADS");
            // The filter extra is set only when a filter is given, so a receiver that finds no
            // EXTRA_KEY_FILTER must treat it as unfiltered.
            if (filter != null) {
                activityStartIntent.putExtra("EXTRA_KEY_FILTER", filter);
            }
            ActivityOptions options = makeTransitionOptions(context, sharedElementView);

            context.startActivity(activityStartIntent, options.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openSearch(Context context, View sharedElementView) {
        if (context != null) {
            Intent searchIntent = new Intent(context, SearchActivity.class);
            ActivityOptions options = makeTransitionOptions(context, sharedElementView);

            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(searchIntent, options.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openSeries(Context context, Series series) {
        // Both a null context and a null series do nothing. The series is passed as an argument
        // bundle, which the activity unpacks through its own createArguments format.
        if (context != null && series != null) {
            Bundle arguments = SeriesDetailActivity.createArguments(series);

            Intent intent = new Intent(context, SeriesDetailActivity.class);
            ActivityOptions transitionOptions = ActivityOptions.makeCustomAnimation(context,
                    R.anim.slide_left, R.anim.slide_left_min);
            intent.putExtras(arguments);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, transitionOptions.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openSeriesUri(Context context, String seriesId) {
        if (context != null && !TextUtils.isEmpty(seriesId)) {
            // Only the id travels, wrapped in a URI that SeriesDetailActivity builds itself, so
            // the activity receives data rather than a series object.
            Uri uri = SeriesDetailActivity.buildSeriesUri(seriesId);
            Intent intent = new Intent(context, SeriesDetailActivity.class);
            intent.setData(uri);
            ActivityOptions transitionOptions = ActivityOptions.makeCustomAnimation(
                    context, R.anim.slide_left, R.anim.slide_left_min);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, transitionOptions.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openSeriesList(Context context) {
        if (context != null) {
            Intent seriesListIntent = new Intent(context, SeriesListActivity.class);
            // No flags and no options are set, so the default system animation is used and the
            // context must be able to start an activity without NEW_TASK.
            context.startActivity(seriesListIntent);

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openSettings(Context context, String section, View sharedElementView) {
        if (context != null) {
            ActivityOptions options;
            Intent settingsIntent;
            settingsIntent = new Intent(context, SettingsActivity.class);

            // The section name is sent as the intent action; with a null section the action stays
            // unset.
            if (section != null) {
                settingsIntent.setAction(section);
            }
            options = makeTransitionOptions(context, sharedElementView);
            context.startActivity(settingsIntent, options.toBundle());

            AnalyticsTracker.trackNavigation();
        }
    }

    public static void openClipWithTracking(Context context, Clip clip) {
        if (context != null && clip != null) {
            Intent intent = new Intent(context, VideoClipActivity.class);
            Bundle arguments = VideoClipActivity.createArguments(clip);
            ActivityOptions transitionOptions = ActivityOptions.makeCustomAnimation(context,
                    R.anim.slide_left, R.anim.slide_left_min);
            intent.putExtras(arguments);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, transitionOptions.toBundle());

            // Tracks the opened clip through trackClip rather than the generic trackNavigation.
            AnalyticsTracker.trackClip(clip);
        }
    }

    public static void openVideoClip(Context context, Clip clip) {
        if (context != null && clip != null) {
            Intent videoClipIntent = new Intent(context, VideoClipActivity.class);
            // The second argument is always Boolean.TRUE here, and no analytics call follows,
            // unlike openClipWithTracking.
            Bundle arguments = VideoClipActivity.createArgumentsWithLive(clip, Boolean.TRUE);
            ActivityOptions transitionOptions = ActivityOptions.makeCustomAnimation(context,
                    R.anim.slide_left, R.anim.slide_left_min);
            videoClipIntent.putExtras(arguments);
            videoClipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(videoClipIntent, transitionOptions.toBundle());
        }
    }

    public static void openCast(Context context) {
        try {
            // A null context throws inside the try and is caught as well. Any failure skips
            // tracking and shows nothing to the user.
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));

            AnalyticsTracker.trackNavigation();
        } catch (Exception ignore) {
            // don't care
        }
    }


}
