/*
 * Shows a three-row bottom sheet for playback speed, video quality and subtitles, each labelled
 * with its current value from the arguments that newInstance stores. onCreateView inflates the
 * binding and fills the rows in the order quality, subtitle, speed. buildLabel styles the fixed
 * title and the appended value in two fonts. A row tap runs the matching stored listener and then
 * dismisses the sheet. That dismissal runs PlayerBottomSheet.onDismiss, which pauses the player
 * when the host is a VideoClipActivity. The three setters may be called before or after the view
 * exists.
 */
package player.settings;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.data.model.VideoFile;

import tracking.StyledTypefaceSpan;
import tracking.FontCache;
import tracking.SubtitleLabels;

import app.databinding.ThreeButtonBinding;

public class PlayerSettingsMenu extends PlayerBottomSheet {
    /**
     * Stays null until onCreateView inflates the layout; the setters check it to decide whether to
     * rebind the rows directly.
     */
    private ThreeButtonBinding binding;

    private View.OnClickListener qualityClickListener;
    private View.OnClickListener speedClickListener;
    private View.OnClickListener subtitleClickListener;

    private void bindSpeedButton() {
        Spannable speedButtonLabel = buildLabel(getString(R.string.btn_playback_speed_text),
                "  -  " + getArguments().getFloat("EXTRA_KEY_PLAYBACK_SPEED", 1.0f) + "x");
        binding.firstButton.setText(speedButtonLabel);
        binding.firstButton.setOnClickListener(view -> onSpeedClick(view));
    }

    private void bindQualityButton(VideoFile videoFile) {
        String quality;
        // A missing video file, an empty quality or the literal "unknown" all leave the value part
        // empty, so only the title shows.
        if (videoFile == null || TextUtils.isEmpty(videoFile.getQuality()) || "unknown".equals(videoFile.getQuality())) {
            quality = "";
        } else {
            if ("Auto".equals(videoFile.getQuality())) {
                quality = "  -  " + getString(R.string.text_quality_auto);
            } else {
                quality = "  -  " + videoFile.getQuality();
            }
        }

        Spannable label = buildLabel(getString(R.string.btn_quality_text), quality);
        binding.secondButton.setText(label);

        // The row stays enabled when the flag is absent, but is disabled when there are no
        // arguments at all.
        binding.secondButton
                .setEnabled(getArguments() != null && getArguments().getBoolean("EXTRA_KEY_IS_QUALITY_ENABLED", true));

        binding.secondButton.setOnClickListener(view -> onQualityClick(view));
    }

    private void bindSubtitleButton(final VideoFile videoFile) {
        String subtitleLanguage = null;
        if (getArguments() != null) {
            subtitleLanguage = getArguments().getString("EXTRA_KEY_CURRENT_LANGUAGE");
        }

        // Gives -1 when the value is absent, which reaches the default branch below and throws,
        // provided a video file was passed.
        final int subtitleAvailability = getArguments().getInt("EXTRA_KEY_SUBTITLE_AVAILABILITY", -1);

        String itemText = getString(R.string.btn_subtitle_text);
        // Without a video file, the third row keeps the text and enabled state from the layout.
        if (videoFile != null && getArguments() != null) {
            String info;
            // 0 means unavailable, 1 available and 2 loading; any other value throws.
            switch (subtitleAvailability) {
                case 0:
                    info = "  -  " + getString(R.string.text_subtitle_unavailable);
                    break;
                case 1:
                    binding.thirdButton.setEnabled(true);
                    binding.thirdButton.setOnClickListener(view -> onSubtitleClick(view));

                    // An empty or missing language is shown as subtitles off; otherwise the
                    // localized language name is followed by the "on" text.
                    if (TextUtils.isEmpty(subtitleLanguage)) {
                        info = "  -  " + getString(R.string.text_subtitle_off);
                    } else {
                        info = "  -  " + SubtitleLabels.localizeSubtitleLanguage(subtitleLanguage, getContext()) + " " + getString(R.string.text_subtitle_on);
                    }
                    break;
                case 2:
                    info = "  -  " + getString(R.string.text_subtitle_loading);
                    break;
                default:
                    throw new IllegalArgumentException("Subtitle state was not provided in arguments");
            }

            Spannable label = buildLabel(itemText, info);
            binding.thirdButton.setText(label);
            // Only the available state leaves the row clickable; the unavailable and loading
            // states show their text on a disabled row.
            binding.thirdButton.setEnabled(subtitleAvailability == 1);
        }
    }

    /**
     * Two spans cover the whole text. For a 5-character main and the 9-character info "  -  1.5x",
     * they are [0,5) in the regular font and [5,14) in the light font. An empty info gives a
     * zero-length second span.
     */
    private Spannable buildLabel(String main, String info) {
        Spannable label = new SpannableString(main + info);
        label.setSpan(new StyledTypefaceSpan("Montserrat", FontCache.loadMontserratRegular(getContext())), 0, main.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        label.setSpan(new StyledTypefaceSpan("Montserrat", FontCache.loadMontserratLight(getContext())), main.length(), main.length() + info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return label;
    }

    /**
     * The listener runs before dismiss(). The speed and subtitle handlers use the same order.
     */
    private void onQualityClick(View view) {
        if (qualityClickListener != null) {
            qualityClickListener.onClick(view);
        }

        dismiss();
    }

    private void onSpeedClick(View view) {
        if (speedClickListener != null) {
            speedClickListener.onClick(view);
        }

        dismiss();
    }

    private void onSubtitleClick(View view) {
        if (subtitleClickListener != null) {
            subtitleClickListener.onClick(view);
        }

        dismiss();
    }

    public static PlayerSettingsMenu newInstance(int subtitleAvailability, boolean isQualityEnabled,
                                                 VideoFile videoFile, String subtitleLanguage, float currentSpeed) {
        PlayerSettingsMenu menu = new PlayerSettingsMenu();

        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_KEY_CURRENT_VIDEO_FILE", videoFile);
        arguments.putString("EXTRA_KEY_CURRENT_LANGUAGE", subtitleLanguage);
        arguments.putBoolean("EXTRA_KEY_IS_QUALITY_ENABLED", isQualityEnabled);
        arguments.putInt("EXTRA_KEY_SUBTITLE_AVAILABILITY", subtitleAvailability);
        arguments.putFloat("EXTRA_KEY_PLAYBACK_SPEED", currentSpeed);
        menu.setArguments(arguments);

        return menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoFile videoFile = null;
        if (getArguments() != null) {
            videoFile = getArguments().getParcelable("EXTRA_KEY_CURRENT_VIDEO_FILE");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.player_settings_menu, container, false);
        // A null binding makes the method return no view and leaves every row unbound.
        if (binding == null) {
            return null;
        }

        bindQualityButton(videoFile);
        bindSubtitleButton(videoFile);
        bindSpeedButton();

        return binding.getRoot();
    }

    /**
     * If the view already exists, this listener replaces the row's handler directly, so
     * onSpeedClick and its dismiss() call no longer run for that row. Before that, it is only stored
     * and reached through onSpeedClick. The two setters below behave the same way.
     */
    public void setSpeedClickListener(View.OnClickListener speedClickListener) {
        this.speedClickListener = speedClickListener;

        if (binding != null) {
            binding.firstButton.setOnClickListener(speedClickListener);
        }
    }

    public void setQualityClickListener(View.OnClickListener qualityClickListener) {
        this.qualityClickListener = qualityClickListener;

        if (binding != null) {
            binding.secondButton.setOnClickListener(qualityClickListener);
        }
    }

    public void setSubtitleClickListener(View.OnClickListener subtitleClickListener) {
        this.subtitleClickListener = subtitleClickListener;

        if (binding != null) {
            binding.thirdButton.setOnClickListener(subtitleClickListener);
        }
    }
}
