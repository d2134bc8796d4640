/*
 * Shows text either cut to a prefix that fits the view width together with a "... " suffix and a
 * tappable "more" label, or in full with a tappable "less" label, and switches between the two
 * when a label is tapped. The trim length comes from a styled attribute or, when that is -1, is
 * measured on the first draw once the width is known. Both variants are then built from the stored
 * text, and the expanded flag picks which one setExpanded hands to the base TextView. An optional
 * listener is told on every draw which variant is showing.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.mediathek.R;

import app.attrs.AttrIds;

public class ExpandableTextView extends AppCompatTextView {
    private OnExpandCollapseListener listener;
    /**
     * Kept across setText calls so new content reappears in the same expanded or collapsed state.
     */
    private boolean expanded = false;

    /**
     * -1 means no length yet: onDraw then measures one, and both text builders return null.
     */
    private int trimLength;

    /**
     * Raw content; trimmedText and expandedText are both derived from it and rebuilt whenever it
     * changes.
     */
    private CharSequence text;
    private CharSequence trimmedText;
    private CharSequence expandedText;

    private BufferType bufferType;

    public interface OnExpandCollapseListener {
        void onExpanded(View view);

        void onCollapsed(View view);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.EXPANDABLE_TEXT_VIEW);
        trimLength = a.getInt(0, -1);
        a.recycle();
    }

    /**
     * Works in two passes. The first halves the length until a clipped prefix fits, then doubles
     * it back; e.g. for 100 chars, 50 fails, 25 fits and size becomes 50. The second steps down
     * one at a time (49, 48, ...) until the prefix of size - 1 characters fits. If either pass
     * reaches 0, the full length is used.
     */
    private int computeTrimLength() {
        String data = text.toString();
        int size = data.length();

        // halve the length until the clipped text fits, then double it once
        do {
            // half the current length
            size = size / 2;
            if (size == 0) {
                size = data.length();
            } else {
                // Measures size - 1 characters, matching the trimLength - 1 characters that
                // getClickableTrimmedText keeps.
                String clipped = data.substring(0, size - 1);

                if (fitsWidth(clipped)) {
                    size = size * 2;
                    break;
                }
            }
        } while (size != data.length());

        // then shorten it one character at a time until it fits
        do {
            int k = --size;
            if (k == 0) {
                size = data.length();
                break;
            }
            String clipped = data.substring(0, size - 1);

            if (fitsWidth(clipped)) break;

        } while (size != data.length());

        return size;
    }

    private CharSequence getClickableTrimmedText() {
        if (trimLength == -1) return null;
        String moreText = getResources().getString(R.string.link_more_text);

        // Text already within the limit is returned as is, with no link.
        if (text.length() <= trimLength) return text;
        else {
            // Keeps the first trimLength - 1 characters, e.g. 49 for a limit of 50, followed by
            // the same "... " suffix that fitsWidth measured.
            SpannableStringBuilder newText = new SpannableStringBuilder(text, 0, trimLength -1).append("...").append(" ").append(moreText);
            return makeClickable(moreText, newText, true);
        }
    }

    private boolean fitsWidth(String text) {
        float textMeasure;
        float measureWidth = getMeasuredWidth();

        textMeasure = getPaint().measureText(text);
        String moreText = getResources().getString(R.string.link_more_text);

        // Strict comparison against the last measured width; before the first measure pass that
        // width is 0, so nothing fits.
        return textMeasure + getPaint().measureText("... " + moreText) < measureWidth;
    }

    /**
     * Spans the last moreText.length() characters, i.e. the appended label; tapping it shows the
     * variant selected by expand.
     */
    private CharSequence makeClickable(String moreText, SpannableStringBuilder newText, final boolean expand) {
        newText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setExpanded(expand);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link colour without underline, so the label reads as a coloured word.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, newText.length() - moreText.length(), newText.length(), 17);

        return newText;
    }

    private void setExpanded(boolean isExpanded) {
        // Uses the base setText; the override here would recurse, because it ends by calling
        // setExpanded.
        super.setText(isExpanded ? expandedText : trimmedText, bufferType);
        // LinkMovementMethod is what delivers taps to the ClickableSpan on the label.
        setMovementMethod(LinkMovementMethod.getInstance());
        expanded = isExpanded;

        // Loesche den Hintergrund bei einem Klick auf den Text
        setHighlightColor(Color.TRANSPARENT);
    }

    public CharSequence getClickableOriginalText() {
        if (trimLength == -1) return null;
        String moreText = getResources().getString(R.string.link_less_text);

        SpannableStringBuilder newText = new SpannableStringBuilder(text).append(" ").append(moreText);
        return makeClickable(moreText, newText, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs only on the first draw with text, when the width is known. Both variants are built
        // from it, then the current state is shown.
        if (trimLength == -1 && !TextUtils.isEmpty(text)) {
            trimLength = computeTrimLength();
            trimmedText = getClickableTrimmedText();
            expandedText = getClickableOriginalText();
            setExpanded(expanded);
        }

        // Runs on each draw, not only on changes; any text other than the trimmed variant counts
        // as expanded.
        if (listener != null && getText() != null) {
            if (getText().equals(trimmedText)) {
                listener.onCollapsed(this);
            } else {
                listener.onExpanded(this);
            }
        }
    }

    public void setOnExpandedCollapsedListener(OnExpandCollapseListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The current state is saved first and reapplied at the end, so every branch finishes by
        // showing a variant via setExpanded.
        boolean temp = expanded;
        // Text equal to an existing variant is passed through without replacing the stored
        // content.
        if (text != null && expandedText != null && expandedText.toString().equals(text.toString())) {
            super.setText(text, type);
        } else if (text != null && trimmedText != null && trimmedText.toString().equals(text.toString())) {
            // Standard SetText Funktion verwenden
            super.setText(text, type);
        } else if (!TextUtils.isEmpty(text) && trimLength > 0) {
            // New content with a known trim length: both variants are rebuilt at once and shown
            // only through setExpanded below.
            this.text = text;
            bufferType = type;
            trimmedText = getClickableTrimmedText();
            expandedText = getClickableOriginalText();
        } else {
            // With no usable trim length, the raw text is shown and the variants are cleared;
            // onDraw rebuilds them when trimLength is -1.
            super.setText(text, type);
            // Wenn trimLength == -1 ist soll kein link mehr angezeigt werden.
            this.text = text;
            bufferType = type;
            trimmedText = null;
            expandedText = null;
        }
        setExpanded(temp);
    }

    public void setTrimLength(int trim) {
        // Shows the trimmed form directly; trimmedText, expandedText and the expanded flag are
        // left unchanged, and -1 yields null.
        trimLength = trim;
        CharSequence temp;
        temp = getClickableTrimmedText();
        super.setText(temp, bufferType);
    }
}
