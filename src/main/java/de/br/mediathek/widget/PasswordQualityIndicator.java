/*
 * Shows one of three background drawables for a password quality value, starting at 0.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import br.mediathek.R;

public class PasswordQualityIndicator extends AppCompatImageView {

    public PasswordQualityIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initQuality(context, attrs);
    }

    private void initQuality(Context context, AttributeSet attrs) {
        setQuality(0.0f);
    }

    public void setQuality(float quality) {
        // Exactly 0 gives the bad drawable, anything below 1 (including negatives) the middle one,
        // and 1 or more the good one; e.g. 0.5 shows the middle drawable.
        if (quality == 0)
            setBackgroundResource(R.drawable.quality_bad);
        else if (quality < 1)
            setBackgroundResource(R.drawable.quality_not_bad);
        else
            setBackgroundResource(R.drawable.quality_gut);
    }
}
