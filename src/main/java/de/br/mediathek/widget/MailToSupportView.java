/*
 * Text view that always shows one fixed string resource and makes any links inside it respond to
 * taps.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import br.mediathek.R;

public class MailToSupportView extends AppCompatTextView {

    public MailToSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupText();
    }

    private void setupText() {
        setText(R.string.text_mailto_support);
        // Without LinkMovementMethod, links in the text would render but not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
