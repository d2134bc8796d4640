/*
 * Abstract binding base for a download row. It holds fourteen final view references, each set once
 * by the constructor, and five bindable variables, and it leaves every setter to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.ClipDetailClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.mine.downloads.DownloadListAdapter;
import de.br.mediathek.widget.UrlImageView;

public abstract class DownloadItemBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView downloadIcon;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final View divider;
    public final UrlImageView thumbnail;
    public final RelativeLayout thumbnailContainer;
    public final View overlay;
    public final ImageView badge;
    public final LinearLayout statusIcon;
    public final ProgressBar statusProgress;
    public final TextView title;
    public final TextView subtitle;
    public final TextView info;
    // variables
    @Bindable
    protected boolean mDownloading;
    @Bindable
    protected TeaserClickListener itemClickListener;
    @Bindable
    protected DownloadListAdapter.ClipClickListener mDownloadState;
    @Bindable
    protected ClipDetailClickListener mDownloadActions;
    @Bindable
    protected ClipDetail mClipDetail;

    /**
     * The view arguments come in a fixed order that a subclass must match when it passes views out
     * of its mapped bindings array; each one is stored in the field of the same name, and the
     * fields are public so callers can reach the views directly.
     */
    protected DownloadItemBinding2(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox, ImageView downloadIcon, LinearLayout progressContainer,
            ProgressBar progressBar, View divider, UrlImageView thumbnail,
            RelativeLayout thumbnailContainer, View overlay, ImageView badge,
            LinearLayout statusIcon, ProgressBar statusProgress, TextView title,
            TextView subtitle, TextView info) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.downloadIcon = downloadIcon;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.divider = divider;
        this.thumbnail = thumbnail;
        this.thumbnailContainer = thumbnailContainer;
        this.overlay = overlay;
        this.badge = badge;
        this.statusIcon = statusIcon;
        this.statusProgress = statusProgress;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
    }

    /**
     * None of the five setters has a body here, and their names do not match the fields
     * (mDownloading, itemClickListener, mDownloadState, mDownloadActions, mClipDetail), so which
     * setter writes which field is decided in the subclass.
     */
    public abstract void setDownloadActive(boolean DownloadActive);
    public abstract void setClickListener(TeaserClickListener ClickListener);
    public abstract void setDownloadState(DownloadListAdapter.ClipClickListener DownloadState);
    public abstract void setActions(ClipDetailClickListener Actions);
    public abstract void setClip(ClipDetail Clip);
}
