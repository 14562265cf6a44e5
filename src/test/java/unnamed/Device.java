package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * MicroEmulator's headless device, for the tests that draw; and reading back what was drawn.
 */
final class Device implements EmulatorContext {
    /**
     * Shared by every test in the run; theme() calls start() with no name and so reuses it.
     */
    private static Common common;

    private final DisplayComponent displayComponent = new NoUiDisplayComponent();
    private final InputMethod inputMethod = new J2SEInputMethod();
    private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
    private final FontManager fontManager = new J2SEFontManager();

    /** Starts the device once; with a MIDlet's class name, anew for that MIDlet, which initMIDlet starts. */
    static synchronized Common start(String... midlet) {
        // With no arguments an existing device is reused. A MIDlet name always builds a new
        // Common, replacing the shared one.
        if (common == null || midlet.length > 0) {
            common = new Common(new Device());
            common.initParams(new ArrayList<>(Arrays.asList(midlet)), new DeviceEntry("Default device", null,
                    "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        }
        return common;
    }

    /**
     * Starts the device and sets the theme the tests draw with: a font whose glyph i is a
     * black box 3 + i % 3 wide, a line 10 high and 1 apart, and icons of two frames, red then green.
     */
    static BitmapFont theme() throws IOException {
        start();
        int[] widths = new int[256];
        int total = 0;
        for (int i = 0; i < 256; i++) {
            // Widths run 3, 4, 5 and repeat. The 256 glyphs total 85 * 12 + 3 = 1023, which is the
            // width of the strip.
            widths[i] = 3 + i % 3;
            total += widths[i];
        }
        // Fill and border are both black, so every glyph, the space included, draws as a solid
        // black box with 1 pixel of spacing after it.
        BitmapFont font = BitmapFont.load(PackWriter.font(10, widths, 1, PackWriter.png(total, 10, 0xff000000, 0xff000000)));
        AppContext.getInstance().setFont(font);
        AppContext.getInstance().setIcons(SpriteSheet.load(PackWriter.sheet(10, 10, strip(0xffff0000, 0xff00ff00))));
        // Cleared so that images set by an earlier test in the same run do not carry over into
        // this one.
        AppContext.getInstance().setCheckedImage(null);
        AppContext.getInstance().setUncheckedImage(null);
        return font;
    }

    /** A PNG of 10x10 frames side by side, one a colour. */
    static byte[] strip(int... colours) throws IOException {
        BufferedImage image = new BufferedImage(10 * colours.length, 10, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < colours.length; i++) {
            for (int x = 0; x < 10; x++) {
                for (int y = 0; y < 10; y++) {
                    image.setRGB(10 * i + x, y, colours[i]);
                }
            }
        }
        return PackWriter.png(image);
    }

    /** Whether any pixel of the image has the colour. */
    static boolean shows(Image image, int colour) {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < rgb.length; i++) {
            // Alpha is masked off, so only the RGB value is compared.
            if ((rgb[i] & 0xffffff) == colour) {
                return true;
            }
        }
        return false;
    }

    /** The colour of a pixel, without alpha. */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        // A 1x1 region with a scan length of 1 reads exactly the one pixel.
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    public DisplayComponent getDisplayComponent() {
        return displayComponent;
    }

    public InputMethod getDeviceInputMethod() {
        return inputMethod;
    }

    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }

    public FontManager getDeviceFontManager() {
        return fontManager;
    }

    public InputStream getResourceAsStream(String name) {
        // Relative names resolve against this class's package; names starting with '/' resolve
        // from the classpath root.
        return Device.class.getResourceAsStream(name);
    }

    public boolean platformRequest(String url) {
        return false;
    }
}
