/*
 * Base for the single-choice bottom sheets. onCreateView inflates a layout holding one RadioGroup
 * and hands it to the subclass's populateRadioGroup before returning the root view. Subclasses
 * call createItemLayoutParams for each button they add.
 */
package player.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.RadioGroupBinding;

import br.mediathek.R;

import tracking.DensityUtils;

public abstract class RadioGroupDialog extends PlayerBottomSheet {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.player_settings_radio_group, container, false);

        populateRadioGroup(binding.radioGroup);

        return binding.getRoot();
    }

    /**
     * Applies the RadioButtons into the given RadioGroup.
     *
     * @param radioGroup RadioGroup that needs to be populated.
     */
    abstract void populateRadioGroup(RadioGroup radioGroup);

    /**
     * Returns a new params object per call: full width, wrapped height, 10dp above and below, and
     * start and end margins from dimension resources. At a density of 2.0 the vertical margin is
     * 20px; the int casts truncate fractional pixels.
     */
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        RadioGroup.LayoutParams itemParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int verticalPadding = (int) DensityUtils.dpToPx(getContext(), 10.0f);
        int startPadding = (int) getResources().getDimension(R.dimen.bottom_interaction_menu_padding_start);
        int endPadding = (int) getResources().getDimension(R.dimen.bottom_interaction_menu_padding_end);
        itemParams.setMargins(startPadding, verticalPadding, endPadding, verticalPadding);
        return itemParams;
    }

}
