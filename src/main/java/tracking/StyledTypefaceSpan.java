/*
 * A TypefaceSpan that applies a given Typeface object rather than just a family name, both when
 * drawing and when measuring. If the paint's current style asks for bold or italic and the new
 * typeface lacks it, the style is faked on the paint.
 */
package tracking;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {

        final Typeface old = paint.getTypeface();
        final int oldStyle = old == null ? 0 : old.getStyle();

        // Example: old style BOLD_ITALIC (3) with an ITALIC (2) typeface gives missing = 3 & ~2 =
        // 1, so only bold is faked.
        final int missingStyle = oldStyle & ~tf.getStyle();

        if ((missingStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((missingStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants the text to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // The same change applies during measurement, so measured widths match the drawn text.
        applyTypeface(paint, typeface);
    }
}
