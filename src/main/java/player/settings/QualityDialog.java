/*
 * Lets the user pick one video file from a page of available qualities and reports the chosen
 * file. populateRadioGroup reads the page and the current file from the arguments and sorts the
 * items. It then adds one button per file while recording each in qualityButtonsById, and attaches
 * the check listener last. A check change resolves the file by id, hands it to the optional
 * listener and dismisses the dialog.
 */
package player.settings;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import br.mediathek.R;

import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;

import java.util.Collections;

public class QualityDialog extends RadioGroupDialog {
    public interface OnQualitySelectedListener {
        void onQualitySelected(VideoFile videoFile);
    }

    private SparseArray<VideoFile> qualityButtonsById;

    private OnQualitySelectedListener qualityListener;

    private void onQualityChecked(RadioGroup radioGroup, int checkedId) {
        final VideoFile quality = qualityButtonsById.get(checkedId);

        // An id with no entry gives null and skips the callback, but dismiss() still runs.
        if (quality != null && qualityListener != null) {
            qualityListener.onQualitySelected(quality);
        }

        dismiss();
    }

    public static QualityDialog newInstance(Page<VideoFile> videoFiles, VideoFile currentQuality) {
        QualityDialog qualityDialog = new QualityDialog();

        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_KEY_VIDEO_FILES", videoFiles);
        arguments.putParcelable("EXTRA_KEY_CURRENT_VIDEO_FILE", currentQuality);
        qualityDialog.setArguments(arguments);

        return qualityDialog;
    }

    @Override
    void populateRadioGroup(RadioGroup radioGroup) {
        if (getArguments() == null) {
            return;
        }

        Page<VideoFile> qualities = getArguments().getParcelable("EXTRA_KEY_VIDEO_FILES");
        final VideoFile currentQuality = getArguments().getParcelable("EXTRA_KEY_CURRENT_VIDEO_FILE");

        qualityButtonsById = new SparseArray<>();
        // Ids count up from here, so three files get the ids 5, 6 and 7.
        int id = 5;
        if (qualities != null) {
            // Sorts the list returned by getItems in place, using VideoFile's natural ordering.
            Collections.sort(qualities.getItems());

            for (VideoFile quality : qualities) {
                final RadioButton button = (AppCompatRadioButton) View.inflate(getContext(),
                        R.layout.player_settings_radio_button, null);
                // The literal "Auto" is shown with the localized auto text; other values appear as
                // given.
                if ("Auto".equals(quality.getQuality())) {
                    button.setText(R.string.text_quality_auto);
                } else {
                    button.setText(quality.getQuality());
                }
                // A button is checked only when equals matches the current file, so a null current
                // file leaves every button unchecked.
                button.setChecked(quality.equals(currentQuality));
                button.setId(id);

                radioGroup.addView(button, createItemLayoutParams());

                qualityButtonsById.put(id, quality);

                id++;
            }
        }

        // The listener is attached after the buttons are added, so the pre-checked button does not
        // fire a selection.
        radioGroup.setOnCheckedChangeListener(
                (radioGroupParam, checkedId) -> onQualityChecked(radioGroupParam, checkedId));
    }

    public void setQualityListener(OnQualitySelectedListener qualityListener) {
        this.qualityListener = qualityListener;
    }
}
