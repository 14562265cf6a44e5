package CMF;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import fbook.CompletionListener;
import unnamed.AnimatedImageView;
import unnamed.AppContext;
import unnamed.Binding;
import unnamed.BitmapFont;
import unnamed.Book;
import unnamed.CheckBox;
import unnamed.Component;
import unnamed.FarsiKeyMap;
import unnamed.FunctionCall;
import unnamed.ListView;
import unnamed.MultiTapInput;
import unnamed.Page;
import unnamed.ResourcePack;
import unnamed.SpriteSheet;
import unnamed.TextField;
import unnamed.TextLabel;
import unnamed.WindowFrame;

/**
 * The MIDlet of the book reader: shows the splash, then the book, and opens
 * the screen that the command of a selected page names.
 */
public class Main extends MIDlet implements CompletionListener {


    /**
     * Receives the requests of the toolkit to show its changes.
     */
    public interface AppCallback {
        void refresh();
    }


    /**
     * The screens of the program.
     */
    private static final int SPLASH = 0, BOOK = 1, TEXT = 2, INPUT = 3, CHECK = 4;

    /**
     * The resources of the program.
     */
    private ResourcePack pack;

    /**
     * The frame around every screen.
     */
    private WindowFrame frame;

    /**
     * The canvas that shows the screens.
     */
    private View view;

    /**
     * Repaints the canvas, so that animations and the cursor move on.
     */
    private Timer timer;

    /**
     * The current screen, and the components it shows.
     */
    private int screen = SPLASH;
    private Component[] parts = {};

    /**
     * The book, its title, and the components of the screens its pages open.
     */
    private Book book;
    private TextLabel title;
    private ListView list;
    private MultiTapInput input;
    private CheckBox checkBox;


    /**
     * Loads the resources and shows the splash.
     */
    protected void startApp() {
        // startApp runs again when the MIDlet resumes after pauseApp. This guard keeps a second
        // call from reloading the pack, stacking a second canvas and starting a second timer.
        if (this.view != null) {
            return;
        }
        this.pack = ResourcePack.load("/app.pack", true);

        AppContext context = AppContext.getInstance();
        context.setFont(BitmapFont.load(this.pack.getBytes("font")));
        context.setIcons(SpriteSheet.load(this.pack.getBytes("icons")));
        context.setCheckedImage(this.image("checked"));
        context.setUncheckedImage(this.image("unchecked"));

        this.view = new View();
        // In MIDP, full screen mode changes the canvas size, so it is set before getWidth and
        // getHeight size the frame on the next lines.
        this.view.setFullScreenMode(true);
        this.frame = WindowFrame.load(this.pack.getBytes("frame"));
        this.frame.setSize(this.view.getWidth(), this.view.getHeight());

        AnimatedImageView splash = new AnimatedImageView(this.image("splash"));
        // Components are painted offset by the frame's insets, so the splash fills the inside of
        // the frame, not the whole canvas.
        splash.setBounds(0, 0, this.frame.getInnerWidth(), this.frame.getInnerHeight());
        // The no-argument onComplete is called when the animation ends, and that shows the book.
        splash.setCallback(this);
        this.show(SPLASH, new Component[] { splash });

        Display.getDisplay(this).setCurrent(this.view);
        this.timer = new Timer();
        // The first repaint comes after 50 ms, then one every 50 ms. Canvas.repaint only queues a
        // paint request, so the timer thread never draws.
        this.timer.schedule(new TimerTask() {
            public void run() {
                view.refresh();
            }
        }, 50L, 50L);
    }


    /**
     * Nothing is held while paused.
     */
    protected void pauseApp() {
    }


    /**
     * Stops the timer.
     */
    protected void destroyApp(boolean unconditional) {
        // Null when the MIDlet is destroyed before startApp got as far as creating the timer.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }


    /**
     * The splash has ended: shows the book.
     */
    public void onComplete() {
        // The book is built only once. Going back to it with Left shows the same instance, which
        // keeps its current page.
        if (this.book == null) {
            int width = this.frame.getInnerWidth();

            this.title = new TextLabel();
            this.title.setHighlightIndex(0);
            this.title.setWidth(width);
            this.book = new Book();
            this.book.setWidth(width);
            this.book.load(this.pack.getBytes("book"));
            this.book.setListener(this);
            this.title.setText(this.book.getTitle());
            // Placed after setText, because the title's height depends on its text.
            this.book.setY(this.title.getHeight());
        }
        this.show(BOOK, new Component[] { this.title, this.book });
    }


    /**
     * A page was selected: runs its command.
     */
    public void onComplete(Binding binding) {
        // Only the first argument is used, so every command needs at least one. For
        // input(name,long), arg is "name".
        FunctionCall command = ((Page) binding.getValue()).getCommand();
        String arg = command.getArgs()[0];
        int width = this.frame.getInnerWidth();

        // A command of any other name leaves the current screen as it is.
        if (command.getName().equals("text")) {
            this.list = new ListView();
            this.list.setBounds(0, 0, width, this.frame.getInnerHeight());
            this.list.setText(text(this.pack.getBytes(arg)));
            this.show(TEXT, new Component[] { this.list });
        } else if (command.getName().equals("input")) {
            TextLabel label = new TextLabel();
            label.setWidth(width);
            label.setText(arg);

            TextField field = new TextField();
            this.input = new MultiTapInput();
            field.setInputHandler(this.input);
            field.setBounds(0, label.getHeight(), width, 0);
            this.input.addLayout(new FarsiKeyMap());
            this.input.setHost(this.view);
            // Uses the field's height as it stands after setBounds, so the keypad sits directly
            // under the field.
            this.input.setBounds(0, field.getY() + field.getHeight(), width, 0);
            field.setFocused(true);
            this.show(INPUT, new Component[] { label, field, this.input });
        } else if (command.getName().equals("check")) {
            this.checkBox = new CheckBox();
            this.checkBox.setWidth(width);
            this.checkBox.setText(arg);
            this.show(CHECK, new Component[] { this.checkBox });
        }
    }


    /**
     * Hands a key to the current screen; Left goes back to the book.
     */
    private void onKey(int keyCode) {
        // On any screen but the book and the splash, key -3 goes back before the screen sees it,
        // so the list and the input never get that key. The splash ignores every key, and the
        // check box only reacts to -5.
        if (this.screen == BOOK) {
            this.book.onKey(keyCode);
        } else if (this.screen != SPLASH && keyCode == -3) {
            this.onComplete();
        } else if (this.screen == TEXT) {
            this.list.onKey(keyCode);
        } else if (this.screen == INPUT) {
            this.input.onKey(keyCode);
        } else if (this.screen == CHECK && keyCode == -5) {
            this.checkBox.setChecked(!this.checkBox.isChecked());
        }
        this.view.refresh();
    }


    /**
     * Makes the given components the current screen.
     */
    private void show(int which, Component[] shown) {
        this.screen = which;
        // The array is replaced, never changed in place, so a painter holding the old array sees
        // one whole screen.
        this.parts = shown;
    }


    /**
     * Creates the image stored in the pack under the given name.
     */
    private Image image(String name) {
        byte[] data = this.pack.getBytes(name);
        return Image.createImage(data, 0, data.length);
    }


    /**
     * Makes a string of single-byte text, a character a byte.
     */
    private static String text(byte[] data) {
        char[] chars = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            chars[i] = (char) (data[i] & 0xff);
        }
        return new String(chars);
    }


    /**
     * The canvas: draws the frame and the current screen, and hands on the
     * keys. A class cannot implement its own member interface, so the
     * canvas is the program's AppCallback.
     */
    private final class View extends Canvas implements AppCallback {

        protected void paint(Graphics g) {
            g.setColor(AppContext.getInstance().getBackgroundColor());
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            // The frame is drawn at the origin, and the components inside it at its insets.
            // Component coordinates are therefore relative to the frame's inside.
            frame.paint(g, 0, 0);

            // Read once, so the loop keeps to one array even if show replaces it during painting.
            Component[] shown = parts;
            for (int i = 0; i < shown.length; i++) {
                shown[i].paint(g, frame.getLeftInset(), frame.getTopInset());
            }
        }

        protected void keyPressed(int keyCode) {
            onKey(keyCode);
        }

        public void refresh() {
            this.repaint();
        }
    }


} //end class Main
