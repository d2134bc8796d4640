/*
 * Connects content teasers to the bottom interaction menu through local broadcasts. A teaser click
 * on an item of type 1 broadcasts the item. Once registered, the receiver owned by each instance
 * finds or creates the menu fragment in its activity and adds it if it is not yet added. After
 * each bookmark result a separate bookmark-update action is broadcast, and the static register and
 * unregister helpers let other receivers listen for it. OfflineDownloader results are posted to
 * the main looper before their toasts are shown.
 */
package app.ui.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ContentItem;

import toast.Toaster;

import java.lang.ref.WeakReference;

import app.loader.OfflineDownloader;

public class InteractionMenuHelper implements ReceiverRegistrar {
    /**
     * Handles the menu-open action, but only between register and unregister.
     */
    private final BroadcastReceiver receiver;

    /**
     * Held weakly so a registered receiver does not keep the activity alive; once the reference is
     * cleared, broadcasts are ignored.
     */
    private WeakReference<FragmentActivity> fragmentRef;


    public InteractionMenuHelper(FragmentActivity paramFragmentActivity) {
        this.fragmentRef = new WeakReference<>(paramFragmentActivity);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context paramContext, Intent paramIntent) {
                Clip clip = paramIntent.getParcelableExtra("de.br.mediathek.widget.menu.EXTRA_CLIP");
                FragmentActivity activity = fragmentRef.get();
                if (activity != null && clip != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // Looked up by the same tag used when adding, so repeated broadcasts reuse
                        // one menu.
                        BottomInteractionMenu menu = (BottomInteractionMenu) fragmentManager.findFragmentByTag("BottomInteractionMenu");
                        if (menu == null) {
                            menu = BottomInteractionMenu.newInstance(clip);
                        } else {
                            menu.setClip(clip);
                        }
                        // A menu already shown only takes the new clip.
                        if (!menu.isAdded()) {
                            fragmentManager.beginTransaction().add(menu, "BottomInteractionMenu").commit();
                        }
                    }
                }
            }
        };
    }

    public static OfflineDownloader.Listener createBookmarkCallback(final Context paramContext) {
        return new OfflineDownloader.Listener() {
            private static void notifyBookmarkChanged(boolean paramBoolean, Context paramContext) {
                Toaster.makeText(paramContext,
                        paramBoolean ? paramContext.getString(R.string.message_video_is_bookmarked) :
                                paramContext.getString(R.string.message_video_is_unbookmarked),
                        0).show();
                // Then broadcasts the bookmark-update action for receivers added through
                // registerReceiver.
                InteractionMenuHelper.sendBookmarkUpdate(paramContext);
            }

            private static void showError(Context paramContext, Exception paramException) {
                Toaster.makeText(paramContext, paramException.getLocalizedMessage(), 0).show();
            }

            @Override
            public void onError(final Exception paramException) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        showError(paramContext, paramException);
                    }
                });
            }

            @Override
            public void onDone(final boolean paramBoolean) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        notifyBookmarkChanged(paramBoolean, paramContext);
                    }
                });
            }
        };
    }

    public static TeaserClickListener interactionListener() {
        return (view, item) -> openInteractionMenu(view, item);
    }


    private static void openInteractionMenu(View paramView, ContentItem paramContentItem) {
        // Items of any other type are ignored. The item itself goes into the extra, which the
        // receiver reads back as a Clip.
        if (paramContentItem.getType() == 1) {
            Intent intent = new Intent("de.br.mediathek.widget.menu.ACTION_OPEN_INTERACTIONS_MENU");
            Bundle bundle = new Bundle();
            bundle.putParcelable("de.br.mediathek.widget.menu.EXTRA_CLIP", paramContentItem);
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(paramView.getContext()).sendBroadcast(intent);
        }
    }
    /**
     * Static helpers for the bookmark-update action, separate from this instance's menu-open
     * receiver.
     */
    public static void registerReceiver(BroadcastReceiver paramBroadcastReceiver, Context paramContext) {
        LocalBroadcastManager.getInstance(paramContext).registerReceiver(paramBroadcastReceiver, new IntentFilter("de.br.mediathek.widget.menu.ACTION_BOOKMARK_UPDATE"));
    }

    private static void sendBookmarkUpdate(Context paramContext) {
        Intent intent = new Intent("de.br.mediathek.widget.menu.ACTION_BOOKMARK_UPDATE");
        LocalBroadcastManager.getInstance(paramContext).sendBroadcast(intent);
    }

    public static void unregisterReceiver(BroadcastReceiver paramBroadcastReceiver, Context paramContext) {
        LocalBroadcastManager.getInstance(paramContext).unregisterReceiver(paramBroadcastReceiver);
    }

    @Override
    public void unregister(Context paramContext) {
        LocalBroadcastManager.getInstance(paramContext).unregisterReceiver(this.receiver);
    }

    @Override
    public void register(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this.receiver, new IntentFilter("de.br.mediathek.widget.menu.ACTION_OPEN_INTERACTIONS_MENU"));
    }
}
