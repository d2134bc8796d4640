/*
 * Turns clicks on a download button into download actions, picking the action from the button's
 * numeric state. States 1 and 2 confirm and then delete, 3 downloads directly, 4 explains that the
 * video cannot be downloaded, and 5 runs a guarded start. The host supplies the clip, download
 * service, fragment manager and activity, and is told when the clip or chosen file changes. A
 * guarded start runs startDownloadIfAllowed, then an optional Wi-Fi confirmation, then
 * downloadWithSelectedQuality, which either uses the saved quality preference or opens a quality
 * picker. release detaches the click listener and drops both references.
 */
package app.ui.videointeraction;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import br.mediathek.R;

import app.analytics2.AnalyticsEvent;
import app.dialogs.ConfirmDialogFragment;
import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.download.service.DownloadService;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.widget.DownloadButton;

import tracking.AnalyticsTracker;

import ui.dialog.VideoQualityDialog;

public class DownloadButtonPresenter {

    /**
     * Key in the default shared preferences that records that the first-download info dialog has
     * been passed once.
     */
    private static final String KEY_IS_INFO_SHOWN = "KEY_IS_INFO_SHOWN";

    /**
     * Set to null by release; the methods below dereference it, so they are only meant to run
     * before release.
     */
    private DownloadHost host;
    private DownloadButton downloadButton;

    /**
     * Registers the click handler at once, so the button is live as soon as the presenter exists.
     */
    public DownloadButtonPresenter(DownloadButton downloadButton, DownloadHost host) {
        this.host = host;
        this.downloadButton = downloadButton;
        downloadButton.setOnClickListener(this::onDownloadClicked);
    }

    /**
     * Positive action for both the cancel and the delete confirmation, so a running and a finished
     * download are removed the same way. Nothing happens when the service or the clip is missing;
     * after deleting, updateClipDetail lets the host react to the changed clip.
     */
    private void deleteDownload() {
        ClipDetail clipDetail = host.getClipDetail();
        if (host.getDownloadService() != null && clipDetail != null) {
            host.getDownloadService().deleteClips(clipDetail);
            host.updateClipDetail(clipDetail);
        }
    }

    /**
     * Returns the position of the first video file whose quality label contains the saved setting,
     * or -1 when the setting is null, empty or matches nothing. Example: setting "720" with labels
     * "360p", "720p", "1080p" returns 1; since it is a substring test, the first of several
     * matches wins.
     */
    private static int findQualityIndex(Page<VideoFile> videoFiles, String settingsQuality) {
        if (settingsQuality != null && !settingsQuality.isEmpty()) {
            for (int i = 0; i < videoFiles.size(); i++) {
                if (videoFiles.getItem(i).getQuality().contains(settingsQuality)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Positive action of the Wi-Fi-only dialog: the user accepts a download without Wi-Fi, so the
     * quality step runs as if connected.
     */
    private void onWifiConfirmed(ClipDetail clip) {
        downloadWithSelectedQuality(clip);
    }

    /**
     * The click is logged before the state is checked, so every click with a clip present is
     * tracked, whatever the state.
     */
    private void onDownloadClicked(View view) {
        if (host.getClipDetail() != null) {
            AnalyticsTracker.logEvent(AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_DOWNLOAD, host.getClipDetail().getTitle(), host.getClipDetail().getCanonicalUrl(), null);
        }

        FragmentManager fragmentManager = host.getFragmentManager();

        // Values other than 1 to 5 match no case and the click does nothing further.
        switch (downloadButton.getState()) {
            case 1:
                // ask before cancelling the running download
                if (fragmentManager != null) {
                    ConfirmDialogFragment.newInstanceWithNegativeButton(
                            R.string.title_cancel_download_confirm_dialog,
                            R.string.message_cancel_download_confirm_dialog,
                            R.string.btn_positive_cancel_download_confirm_dialog,
                            this::deleteDownload,
                            R.string.btn_negative_cancel_download_confirm_dialog
                    ).show(fragmentManager, "ConfirmDialog");
                }
                break;
            case 2:
                // ask before deleting the finished download
                if (fragmentManager != null) {
                    ConfirmDialogFragment.newInstanceWithNegativeButton(
                            R.string.title_delete_download_confirm_dialog,
                            R.string.message_delete_download_confirm_dialog,
                            R.string.btn_positive_delete_download_confirm_dialog,
                            this::deleteDownload,
                            R.string.btn_negative_delete_download_confirm_dialog
                    ).show(fragmentManager, "ConfirmDialog");
                }
                break;
            // Starts immediately with no dialog and no quality choice, handing the whole clip to
            // the service.
            case 3: {
                if (host.getDownloadService() != null && host.getClipDetail() != null) {
                    final ClipDetail clip = host.getClipDetail();
                    host.getDownloadService().downloadClip(clip);
                }
                break;
            }
            // The first button's callback is an empty method; the second opens the help page
            // through openDownloadSettings.
            case 4: {
                if (fragmentManager != null) {
                    ConfirmDialogFragment.newInstanceWithListeners(
                            R.string.download_video_not_available_title,
                            R.string.download_video_not_available_message,
                            R.string.download_video_not_available_ok,
                            this::onDetached,
                            R.string.download_video_not_available_warum,
                            this::openDownloadSettings
                    ).show(fragmentManager, "ConfirmDialog");

                }
                break;
            }
            case 5: {
                // the info dialog is shown until the first download was started
                if (!PreferenceManager.getDefaultSharedPreferences(host.getActivity()).getBoolean(KEY_IS_INFO_SHOWN, false)
                        && fragmentManager != null) {
                    ConfirmDialogFragment.newInstanceWithNegativeButton(
                            R.string.title_download_confirm_dialog,
                            R.string.message_download_confirm_dialog,
                            R.string.btn_positive_download_confirm_dialog,
                            this::startDownloadIfAllowed,
                            R.string.btn_negative_download_confirm_dialog
                    ).show(fragmentManager, "ConfirmDialog");
                } else {
                    // Reached when the flag is already set or when there is no fragment manager;
                    // in the second case the start runs without the info dialog.
                    startDownloadIfAllowed();
                }
                break;
            }
        }
    }

    private void onDetached() {
    }

    /**
     * Called by the quality dialog with the chosen file; starts that file's download and lets the
     * host update the clip with it.
     */
    private void onVideoFileSelected(VideoFile videoFile) {
        if (host.getClipDetail() != null) {
            final ClipDetail clip = host.getClipDetail();
            host.getDownloadService().downloadClipToFile(clip, videoFile);
            host.updateVideoFile(clip, videoFile);
        }
    }

    /**
     * The start event is logged before the checks, so it is sent even when nothing is downloaded
     * because the clip, its video files or the fragment manager are missing.
     */
    private void startDownloadIfAllowed() {
        final ClipDetail clip = host.getClipDetail();

        AnalyticsTracker.logClipEvent(AnalyticsEvent.FIREBASE_DOWNLOAD_STARTED, clip);

        if (clip != null && clip.getVideoFiles() != null && clip.getVideoFiles().size() > 0
                && host.getFragmentManager() != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(host.getActivity());

            // The flag is written before the Wi-Fi check, so later clicks in state 5 skip the info
            // dialog even if the user then declines the Wi-Fi dialog.
            if(host.getActivity() != null){
                //show info dialog only once
                sharedPreferences.edit().putBoolean(KEY_IS_INFO_SHOWN, true).apply();
            }

            // Defaults to false, so without a stored preference downloads run on any network.
            boolean onlyWifi = sharedPreferences.getBoolean(host.getActivity().getString(R.string
                    .pref_key_download_wlan_only), false);
            ConnectivityManager connectivityManager = (ConnectivityManager) host.getActivity().getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            // Without a ConnectivityManager the Wi-Fi restriction is skipped and the download
            // proceeds.
            if (onlyWifi && connectivityManager != null) {
                NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A missing Wi-Fi NetworkInfo counts as not connected.
                if (netInfo == null || !netInfo.isConnected()) {
                    confirmWifiOnlyDownload(clip);
                } else {
                    downloadWithSelectedQuality(clip);
                }
            } else {
                downloadWithSelectedQuality(clip);
            }
        }
    }

    private void openDownloadSettings() {
        if(host.getActivity() != null){
            AppNavigator.openHelpFaq(host.getActivity());
        }
    }

    /**
     * Uses the activity's support fragment manager rather than the host's. The lambda holds this
     * clip, so confirming downloads the same clip even if the host's clip has changed meanwhile.
     */
    private void confirmWifiOnlyDownload(final ClipDetail clip) {
        FragmentManager ft = host.getActivity().getSupportFragmentManager();
        ConfirmDialogFragment.newInstanceWithNegativeButton(
                R.string.title_download_wifi_only_dialog,
                R.string.message_only_in_wifi,
                R.string.btn_positive_download_wifi_only_dialog,
                () -> this.onWifiConfirmed(clip),
                R.string.btn_negative_download_wifi_only_dialog
        ).show(ft, "ConfirmDialog");
    }

    /**
     * Three outcomes: the preference equals the ask value, which is also the default when unset,
     * so the picker opens; a saved quality matches a file, which downloads directly; a saved
     * quality matches none, so the picker opens.
     */
    private void downloadWithSelectedQuality(ClipDetail clip) {
        Page<VideoFile> videoFiles = clip.getVideoFiles();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(host.getActivity());
        String askString = host.getActivity().getString(R.string.download_quality_ask_value);
        String settingsQuality = sharedPreferences.getString(host.getActivity().getString(R.string
                .pref_key_download_video_quality), askString);
        if (askString.equals(settingsQuality)) {
            showQualitySelector(clip);
        } else {
            int index = findQualityIndex(videoFiles, settingsQuality);
            if (index < 0) {
                showQualitySelector(clip);
            } else {
                host.getDownloadService().downloadClipToFile(clip, videoFiles.getItem(index));
            }
        }
    }

    /**
     * The chosen file comes back through onVideoFileSelected.
     */
    private void showQualitySelector(Clip clip) {
        VideoQualityDialog dialog = VideoQualityDialog.newInstance(clip, this::onVideoFileSelected);
        dialog.show(host.getFragmentManager(), "VideoQualitySelectorDialog");
    }

    /**
     * Clearing the listener and both references cuts the link between button, presenter and host;
     * the fragment calls this in onDestroyView.
     */
    public void release() {
        if (downloadButton != null) {
            downloadButton.setOnClickListener(null);
        }
        host = null;
        downloadButton = null;
    }


    /**
     * What the presenter needs from its surroundings. The click paths check clip detail, download
     * service and fragment manager for null before they act.
     */
    public interface DownloadHost {

        ClipDetail getClipDetail();

        void updateClipDetail(ClipDetail result);

        void updateVideoFile(ClipDetail clipDetail, VideoFile videoFile);

        DownloadService getDownloadService();

        FragmentManager getFragmentManager();

        FragmentActivity getActivity();
    }

}
