/*
 * Shows a clip's download state as an icon plus label inside a FrameLayout built from a
 * data-binding layout. clipDownloadState reduces a clip holder to a code from 0 to 5, and getState
 * exposes that code. The bindDownloadState binding adapter turns the code into label text, label
 * color and which of the icon, retry, delete and progress views is visible. XML attributes choose
 * the layout mode, which sets the touch ripple, the container width and the binding's loading
 * flag, and the padding attributes are read and applied by hand.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import app.attrs.AttrIds;
import app.databinding.ClipProgressBinding;
import app.loader.PagedDataHolder;

import br.mediathek.R;

import de.br.mediathek.data.model.Clip;

public class DownloadButton extends FrameLayout {

    ClipProgressBinding binding;

    private int layoutMode;

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Codes: 0 means no data, 1 a download with state 2, 3 any other non-zero state, and 2 state
     * 0. Code 4 means no download and not downloadable, and 5 no download but downloadable. The
     * state 2 check must stay before the non-zero check, or state 2 would map to 3. The method is
     * static and synchronized, so calls from all instances are serialized.
     */
    private static synchronized int clipDownloadState(PagedDataHolder<? extends Clip> data) {
        if (data == null || !data.hasData()) {
            return 0;
        } else if (data.getData().getClipDownload() != null && data.getData().getClipDownload().getState() == 2) {
            return 1;
        } else if (data.getData().getClipDownload() != null && data.getData().getClipDownload().getState() != 0) {
            return 3;
        } else if (data.getData().getClipDownload() != null && data.getData().getClipDownload().getState() == 0) {
            return 2;
        } else if (!data.getData().isDownloadable()) {
            return 4;
        } else {
            return 5;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedValue outValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.downloadButton);
        // Layout mode defaults to 1.
        layoutMode = a.getInt(0, 1);
        // Mode 1 on API 21 and later gets the borderless ripple; mode 0, or an older API, gets the
        // bounded selectable background.
        if (layoutMode == 1 && Build.VERSION.SDK_INT >= 21) {
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        } else {
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        }
        setBackgroundResource(outValue.resourceId);

        TypedArray padding = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom
        });
        // -1 marks an unset overall padding; unset sides default to 0.
        int paddingAll = padding.getDimensionPixelOffset(0, -1);
        int paddingLeft = padding.getDimensionPixelOffset(1, 0);
        int paddingTop = padding.getDimensionPixelOffset(2, 0);
        int paddingBottom = padding.getDimensionPixelOffset(4, 0);
        int paddingRight = padding.getDimensionPixelOffset(3, 0);
        padding.recycle();

        // A positive overall padding overrides every side. Otherwise the side values apply, so an
        // overall padding given as 0 also falls back to them.
        if (paddingAll > 0) {
            setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        a.recycle();

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_btn, this, true);
        // Mode 0 shrinks the container to its content and turns on the binding's loading flag;
        // mode 1 keeps the container width from the layout file.
        if (layoutMode == 0) {
            ViewGroup.LayoutParams params = binding.container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.container.setLayoutParams(params);
        }

        binding.setLoading(layoutMode == 0);
    }

    @BindingAdapter(value= {"changes", "drawableLeft"})
    public static void bindDownloadState(LinearLayout v, PagedDataHolder<? extends Clip> data, boolean stacked) {
        TextView tvDownloadState;
        if (stacked) {
            tvDownloadState = v.findViewById(R.id.tv_download_right);
        } else {
            tvDownloadState = v.findViewById(R.id.tv_download_bottom);
        }
        AppCompatImageView iconImage = v.findViewById(R.id.iv_download);
        View iconRetry = v.findViewById(R.id.iv_download_retry);
        View iconDelete = v.findViewById(R.id.iv_download_delete);
        View progress = v.findViewById(R.id.v_download_progress);

        if (data != null && tvDownloadState != null) {
            int state = clipDownloadState(data);
            // Ends up as the text set on the chosen label after the switch.
            String drawable = "";

            switch (state) {
                // Code 1 shows the download progress as a percentage, so 42 becomes "42%", in the
                // accent color with only the progress view visible.
                case 1:
                    drawable = String.valueOf(data.getData().getClipDownload().getProgress()) + "%";
                    tvDownloadState.setTextColor(tvDownloadState.getResources().getColor(R.color.colorAccent));
                    iconImage.setVisibility(INVISIBLE);
                    iconRetry.setVisibility(INVISIBLE);
                    iconDelete.setVisibility(INVISIBLE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 2:
                    drawable = tvDownloadState.getResources().getString(R.string.video_interaction_download_delete);
                    tvDownloadState.setTextColor(tvDownloadState.getResources().getColor(R.color.colorPrimary));
                    iconImage.setVisibility(INVISIBLE);
                    iconRetry.setVisibility(INVISIBLE);
                    iconDelete.setVisibility(VISIBLE);
                    progress.setVisibility(INVISIBLE);
                    break;
                case 3:
                    drawable = tvDownloadState.getResources().getString(R.string.video_interaction_download_retry);
                    tvDownloadState.setTextColor(tvDownloadState.getResources().getColor(R.color.colorPrimary));
                    iconImage.setVisibility(INVISIBLE);
                    iconRetry.setVisibility(VISIBLE);
                    iconDelete.setVisibility(INVISIBLE);
                    progress.setVisibility(INVISIBLE);
                    break;
                // Code 4 shows the download label in the disabled color; codes 0 and 5 fall to the
                // default branch with the primary color.
                case 4:
                    drawable = tvDownloadState.getResources().getString(R.string.video_interaction_download);
                    tvDownloadState.setTextColor(tvDownloadState.getResources().getColor(R.color.colorDisabled));
                    iconImage.setVisibility(VISIBLE);
                    iconRetry.setVisibility(INVISIBLE);
                    iconDelete.setVisibility(INVISIBLE);
                    progress.setVisibility(INVISIBLE);
                    break;
                default:
                    drawable = tvDownloadState.getResources().getString(R.string.video_interaction_download);
                    tvDownloadState.setTextColor(tvDownloadState.getResources().getColor(R.color.colorPrimary));
                    iconImage.setVisibility(VISIBLE);
                    iconRetry.setVisibility(INVISIBLE);
                    iconDelete.setVisibility(INVISIBLE);
                    progress.setVisibility(INVISIBLE);
                    break;
            }

            tvDownloadState.setText(drawable);
        }


    }

    /**
     * The code is recomputed from whichever holder the binding currently holds.
     */
    public int getState() {
        return clipDownloadState(binding.getClipResult());
    }

    public void setClip(PagedDataHolder<Clip> clipResult) {
        binding.setClipResult(clipResult);
    }

    public void setClipDetail(PagedDataHolder<? extends Clip> clipResult) {
        // The raw cast lets a holder of any Clip subtype go into the binding's setter.
        binding.setClipResult((PagedDataHolder) clipResult);
    }

}
