/*
 * Immutable pair of text and color, built only through the nested builder, which rejects a null or
 * empty color. Text may be null, and equality and hashing use both fields.
 */
package text;

import android.text.TextUtils;

public class TextModel {
    private final String text;
    private final String color;

    public static Builder builder() {
        return new Builder();
    }

    public String getColor() {
        return this.color;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextModel)) {
            return false;
        }
        TextModel that = (TextModel) obj;
        // Unequal hashes mean unequal models, so most mismatches are rejected before any string
        // comparison.
        if (hashCode() != that.hashCode()) {
            return false;
        }
        String str = this.text;
        if (str == null && that.text != null) {
            return false;
        }
        if (this.text != null && !str.equals(that.text)) {
            return false;
        }
        // Color is never null here, because build rejects a null or empty color.
        if (this.color.equals(that.color)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        // Null text adds nothing, so a model with null text hashes to its color's hash alone.
        return str != null ? str.hashCode() + this.color.hashCode() : this.color.hashCode();
    }

    private TextModel(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public static class Builder {
        private String color;
        private String text;

        public TextModel build() {
            // Each call returns a new model from the current fields; a builder whose color was
            // never set throws here.
            if (!TextUtils.isEmpty(this.color)) {
                return new TextModel(this.text, this.color);
            }
            throw new IllegalArgumentException("Text model must have a color");
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
