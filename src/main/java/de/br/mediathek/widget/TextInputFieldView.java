/*
 * Wraps an inflated input layout (edit text, error label, helper label) in a frame and drives it
 * from XML attributes and setters. The constructor inflates the binding, reads the styled
 * attributes and the platform inputType, then applies font, initial text, enabled state, error
 * text and helper text in that order. Error changes are posted to the view's message queue:
 * setErrorText posts showErrorText, which in turn posts the background swap through setError. The
 * error label therefore updates first, and the field background one queue pass later.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.attrs.AttrIds;

import resources.DrawableLoader;

import tracking.FontCache;

import app.databinding.PasswordFieldBinding;

public class TextInputFieldView extends FrameLayout {

    private int errorTextResId;
    private int helperTextResId;
    private String text;
    private boolean enabledState;
    PasswordFieldBinding binding;

    public TextInputFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.text_input_field, this, true);

        // Styleable indices: 0 is enabled (default true), 1 the error text resource, 2 the helper
        // text resource, 3 the initial text; a missing resource reads as 0, which the checks below
        // treat as unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.TextInputFieldView);
        errorTextResId = typedArray.getResourceId(1, 0);
        helperTextResId = typedArray.getResourceId(2, 0);
        text = typedArray.getString(3);
        enabledState = typedArray.getBoolean(0, true);
        typedArray.recycle();

        // Read as raw text from the platform namespace; Integer.decode accepts decimal or
        // 0x-prefixed hex, and the edit text keeps its layout input type when the attribute is
        // absent.
        String inputType = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType");
        if (inputType != null) binding.editText.setInputType(Integer.decode(inputType));

        Typeface typeface = FontCache.loadTypeface("fonts/Montserrat-Regular.otf", context);
        binding.editText.setTypeface(typeface);

        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }

        setEnabled(enabledState);

        // Without an error resource the error label is still cleared explicitly, which hides it
        // and posts the normal background.
        if (errorTextResId != 0) {
            setErrorText(errorTextResId);
        } else {
            setErrorText(null);
        }

        if (helperTextResId != 0) {
            binding.hintText.setText(helperTextResId);
        }
    }

    private void updateBackground(boolean error) {
        int resId = R.drawable.text_input_field;
        if (error) resId = R.drawable.text_input_field_error;
        Drawable drawable = DrawableLoader.getDrawable(getContext(), resId);
        binding.editText.setBackground(drawable);
    }

    private void showErrorText(String text) {
        // Null or empty text hides the label with GONE, so it takes no space, and restores the
        // normal background.
        if (TextUtils.isEmpty(text)) {
            binding.errorText.setText(text);
            binding.errorText.setVisibility(GONE);
            setError(false);
        } else {
            // A trailing space is appended so the icon span replaces exactly the last character:
            // "Wrong" becomes "Wrong " and the span covers index 5 to 6.
            text = text + " ";
            SpannableString spannableString = new SpannableString(text);
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.error_text_ic_close, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.errorText.setText(spannableString);
            binding.errorText.setVisibility(VISIBLE);
            setError(true);
        }
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        if (binding != null) binding.editText.addTextChangedListener(textWatcher);
    }

    public void removeTextWatcher(TextWatcher textWatcher) {
        if (binding != null) binding.editText.removeTextChangedListener(textWatcher);
    }

    public String getText() {
        String result = "";
        if (binding != null) result = binding.editText.getText().toString();
        return result;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (binding != null) {
            binding.editText.setFocusableInTouchMode(enabled);
            binding.editText.setFocusable(enabled);
            binding.editText.setEnabled(enabled);
        }
    }

    public void setError(boolean error) {
        post(() -> updateBackground(error));
    }

    public void setErrorText(int res) {
        setErrorText(getResources().getString(res));
    }

    public void setText(String text) {
        if (binding != null) {
            binding.editText.setText(text);
            // The cursor goes to the end of the new text; null text puts it at 0.
            binding.editText.setSelection(text == null ? 0 : text.length());
        }
    }

    public void setErrorText(String text) {
        post(() -> showErrorText(text));
    }
}
