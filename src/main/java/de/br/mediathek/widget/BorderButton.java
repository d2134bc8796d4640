/*
 * Button with a fixed border background, blue text and 25dp horizontal padding with no vertical
 * padding. These are set after the superclass constructor, so they replace any background, padding
 * or text color given in XML.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import br.mediathek.R;

import resources.DrawableLoader;

import tracking.DensityUtils;

public class BorderButton extends AppCompatButton {

    public BorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(DrawableLoader.getDrawable(getContext(), R.drawable.border_button));
        int pad = Math.round(DensityUtils.dpToPx(getContext(), 25));
        setPadding(pad,0,pad,0);
        setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
    }

}
