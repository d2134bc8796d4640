/*
 * Pairs a text string with a style; both are set once by the constructor and only read afterwards.
 */
package text;

public class StyledText {
    private TextStyle style;
    private String text;

    public StyledText(TextStyle style, String text) {
        this.style = style;
        this.text = text;
    }

    public TextStyle getStyle() {
        return this.style;
    }

    public String getText() {
        return this.text;
    }
}
