/*
 * Shows a millisecond value as a clock string, and redraws only when setTime receives a different
 * value.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class TimeView extends AppCompatTextView {

    private int time = 0;

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateText();
    }

    private void updateText() {
        // Splits the value into hours, minutes and seconds: 65000 gives "1:05" and 3725000 gives
        // "1:02:05", hours appear only when non-zero, and negative input clamps each part to 0.
        int t = time;
        long ms = t;

        long h = Math.max(0, ms / (1000 * 60 * 60));
        ms -= h * 1000 * 60 * 60;
        long m = Math.max(0, ms / (1000 * 60));
        ms -= m * 1000 * 60;
        long s = Math.max(0, ms / 1000);
        String timeString;
        if (h == 0) {
            timeString = String.format(Locale.GERMAN, "%d:%02d", m, s);
        } else {
            timeString = String.format(Locale.GERMAN, "%d:%02d:%02d", h, m, s);
        }
        setText(timeString);
    }

    public void setTime(int time) {
        if (this.time != time) {
            this.time = time;
            updateText();
        }
    }
}
