/*
 * Compound view that inflates its own layout into itself and forwards setText to the inner label
 * it finds by id.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.mediathek.R;

public class DownloadFilterButton extends RelativeLayout {

    private TextView filterText;

    public DownloadFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.download_filter_button, this);
        filterText = (TextView) findViewById(R.id.tvFilter);
    }

    public void setText(String text) {
        // The label is looked up once at construction, so each call just sets its text.
        filterText.setText(text);
    }

}
