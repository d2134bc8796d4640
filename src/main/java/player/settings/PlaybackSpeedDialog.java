/*
 * Offers a single-choice list of playback speeds read from a string-array resource and reports the
 * one picked. populateRadioGroup reads the current speed that newInstance stored in the arguments.
 * It builds one button per array entry while filling speedsByButtonId, and only then attaches the
 * check listener. A check change looks up the speed by button id, passes it to the optional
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

public class PlaybackSpeedDialog extends RadioGroupDialog {
    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }

    /**
     * Maps each button id to its speed and is rebuilt on every population; ids 0, 1, 2 and so on
     * follow the array order.
     */
    private SparseArray<Float> speedsByButtonId;
    private OnSpeedSelectedListener speedListener;

    private void addSpeedButton(RadioGroup radioGroup, boolean isChecked, int id, float speed) {
        final RadioButton button = (AppCompatRadioButton) View.inflate(getContext(), R.layout.player_settings_radio_button, null);
        // Float concatenation gives Java's float text, so 1.5 shows as "1.5x" and 1 as "1.0x".
        button.setText(speed + "x");
        button.setChecked(isChecked);
        button.setId(id);

        radioGroup.addView(button, createItemLayoutParams());

        speedsByButtonId.put(id, speed);
    }

    private void addSpeedButtons(RadioGroup radioGroup, float currentSpeed) {
        speedsByButtonId = new SparseArray<>();

        int id = 0;
        String[] speeds = getResources().getStringArray(R.array.video_playback_speed_values);
        for (String speedString : speeds) {
            final float speed = Float.parseFloat(speedString);
            // This is an exact float comparison, so if the current speed matches no entry, no
            // button starts checked.
            final boolean isChecked = currentSpeed == speed;
            addSpeedButton(radioGroup, isChecked, id++, speed);
        }
    }

    private void onSpeedChecked(RadioGroup radioGroup, int checkedId) {
        final float speed = speedsByButtonId.get(checkedId);

        if (speedListener != null) {
            speedListener.onSpeedSelected(speed);
        }

        dismiss();
    }

    public static PlaybackSpeedDialog newInstance(float currentSpeed) {
        PlaybackSpeedDialog speedDialog = new PlaybackSpeedDialog();

        Bundle arguments = new Bundle();
        arguments.putFloat("EXTRA_KEY_CURRENT_PLAYBACK_SPEED", currentSpeed);
        speedDialog.setArguments(arguments);

        return speedDialog;
    }

    private void setCheckListener(RadioGroup radioGroup) {
        // The listener is attached after all buttons exist, so the pre-checked current button does
        // not trigger a selection. Tapping the already checked button changes nothing and fires no
        // callback.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> onSpeedChecked(radioGroup1, i));
    }

    public void setSpeedListener(OnSpeedSelectedListener speedListener) {
        this.speedListener = speedListener;
    }

    @Override
    void populateRadioGroup(RadioGroup radioGroup) {
        if (getArguments() == null) {
            return;
        }

        final float currentSpeed = getArguments().getFloat("EXTRA_KEY_CURRENT_PLAYBACK_SPEED");

        addSpeedButtons(radioGroup, currentSpeed);

        setCheckListener(radioGroup);
    }
}
