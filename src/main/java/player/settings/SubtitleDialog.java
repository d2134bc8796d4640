/*
 * Lets the user choose a subtitle language or turn subtitles off, and reports the choice as a
 * string. populateRadioGroup first adds an off button with id 5 mapped to null. It then adds one
 * button per language with ids from 6 upward, recording each in subtitleButtonsById, and attaches
 * the check listener last. A check change passes the mapped string, or null for off, to the
 * optional listener and dismisses the dialog.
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

import tracking.SubtitleLabels;

public class SubtitleDialog extends RadioGroupDialog {
    public interface OnSubtitleSelectedListener {
        void onSubtitleSelected(String selectedSubtitle);
    }

    private SparseArray<String> subtitleButtonsById;

    private OnSubtitleSelectedListener subtitleListener;

    private void addSubtitleButton(RadioGroup radioGroup, boolean isChecked, int id, String subtitle) {
        final RadioButton button = (AppCompatRadioButton) View.inflate(getContext(),
                R.layout.player_settings_radio_button, null);

        // A null subtitle stands for the off entry: its label uses the off text, while the map
        // stores null, so selecting it reports null.
        String localizedSubtitle = subtitle == null ? getString(R.string.text_subtitle_off) : subtitle;
        button.setText(SubtitleLabels.localizeSubtitleLanguage(localizedSubtitle, getContext()));
        button.setChecked(isChecked);
        button.setId(id);

        radioGroup.addView(button, createItemLayoutParams());

        subtitleButtonsById.put(id, subtitle);
    }

    private void onSubtitleChecked(RadioGroup radioGroup, int checkedId) {
        final String selectedSubtitle = subtitleButtonsById.get(checkedId);

        if (subtitleListener != null) {
            subtitleListener.onSubtitleSelected(selectedSubtitle);
        }

        dismiss();
    }

    public static SubtitleDialog newInstance(Page<String> subtitleLanguages, String subtitle) {
        SubtitleDialog subtitleDialog = new SubtitleDialog();

        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_KEY_SUBTITLES", subtitleLanguages);
        arguments.putString("EXTRA_KEY_CURRENT_LANGUAGE", subtitle);
        subtitleDialog.setArguments(arguments);

        return subtitleDialog;
    }

    @Override
    void populateRadioGroup(RadioGroup radioGroup) {
        if (getArguments() == null) {
            return;
        }

        Page<String> subtitleLanguages = getArguments().getParcelable("EXTRA_KEY_SUBTITLES");
        final String currentLanguage = getArguments().getString("EXTRA_KEY_CURRENT_LANGUAGE");

        subtitleButtonsById = new SparseArray<>();
        int id = 5;

        // Turn subtitles off
        boolean isChecked = currentLanguage == null || subtitleLanguages == null || subtitleLanguages.isEmpty();
        // The off button starts checked when there is no current language, no language list or an
        // empty one.
        addSubtitleButton(radioGroup, isChecked, id, null);

        if (subtitleLanguages != null) {
            for (String language : subtitleLanguages) {
                // Pre-increment gives the first language id 6, so the languages "de" and "en" get
                // 6 and 7 after the off button's 5. A current language missing from a non-empty
                // list leaves no button checked.
                addSubtitleButton(radioGroup, currentLanguage != null && currentLanguage.equals(language), ++id, language);
            }
        }

        // The listener is set after the buttons exist, so the pre-checked entry does not fire a
        // selection.
        radioGroup.setOnCheckedChangeListener(
                (radioGroupParam, checkedId) -> onSubtitleChecked(radioGroupParam, checkedId));
    }

    public void setSubtitleListener(OnSubtitleSelectedListener subtitleListener) {
        this.subtitleListener = subtitleListener;
    }
}
