/*
 * Stores the raw text, empty by default, and a font for text widgets; the subclasses override
 * setText to rewrap.
 */
package unnamed;

public abstract class TextComponent extends Component {
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(BitmapFont font) {
        this.font = font;
    }

    private BitmapFont font = null;
    private String text = "";
}
