/*
 * Keeps one shared set of drawing resources (bitmap font, icon sheet, checked and unchecked
 * images) in a single instance. Each resource starts null until its setter runs, so setters must
 * be called before readers such as the book's font lookup.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class AppContext {
    private AppContext() {}

    public static AppContext getInstance() {
        return instance;
    }

    public BitmapFont getFont() {
        return font;
    }

    public void setFont(BitmapFont font) {
        this.font = font;
    }

    public SpriteSheet getIcons() {
        return icons;
    }

    public void setIcons(SpriteSheet icons) {
        this.icons = icons;
    }

    public Image getCheckedImage() {
        return checkedImage;
    }

    public void setCheckedImage(Image image) {
        this.checkedImage = image;
    }

    public Image getUncheckedImage() {
        return uncheckedImage;
    }

    public void setUncheckedImage(Image image) {
        this.uncheckedImage = image;
    }

    /**
     * The colours are fixed 0xRRGGBB constants and, unlike the resources, cannot be set.
     */
    public int getHighlightColor() {
        return 0xc8dcff;
    }

    public int getBackgroundColor() {
        return 0xffffff;
    }

    public int getScrollBarColor() {
        return 0xd0d0d0;
    }

    public int getScrollThumbColor() {
        return 0x606060;
    }

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppContext instance = new AppContext();
    private BitmapFont font;
    private SpriteSheet icons;
    private Image checkedImage;
    private Image uncheckedImage;
}
