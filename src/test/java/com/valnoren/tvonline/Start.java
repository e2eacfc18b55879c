/*
 * Runs as a JUnit test but works as a launcher: it reads the start system property, resolves an
 * activity class, builds it under Robolectric with string extras and runs the main looper
 * alongside real time for about three seconds. It then prints the window's visible texts and
 * writes a PNG of it. Standard output is muted while the screen starts and restored before
 * printing, so only the heading, the texts and the PNG path reach the console, which StartTest
 * parses.
 */
package com.valnoren.tvonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * The start command (README, "Start"): starts the real App and MainActivity, or the activity that
 * -Dstart names (full name, or the part after com.valnoren.tvonline.) with key=value extras,
 * prints the texts the screen shows and writes a PNG of it. Surefire runs it only when -Dtest=Start
 * names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("start", "").trim().split("\\s+");
        // The first word names the class unless it is missing or is itself a key=value word; in
        // those cases MainActivity starts.
        String name = args[0].isEmpty() || args[0].contains("=") ? "ui.main.MainActivity" : args[0];
        Class<?> type;
        // A full name loads as given; otherwise the package prefix is added, so
        // ui.main.MainActivity becomes com.valnoren.tvonline.ui.main.MainActivity. A name found in
        // neither form throws from the second lookup.
        try {
            type = Class.forName(name);
        } catch (ClassNotFoundException e) {
            type = Class.forName("com.valnoren.tvonline." + name);
        }
        Intent intent = new Intent();
        for (String arg : args) {
            if (arg.contains("=")) {
                // Split at the first '=', so a value may itself contain '=': a=b=c gives key a and
                // value b=c.
                intent.putExtra(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        // What the libraries print (Paging's JVM logger) stays out of the screen's texts.
        PrintStream console = System.out;
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        // 30 rounds of 100 ms looper time plus a 100 ms real sleep, about 3 s in all, let
        // background work post its results before the screen is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.setOut(console);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + type.getName() + ":");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; 360 dp at xhdpi's factor of 2 gives 720
        // pixels of width.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
    }

    /**
     * Depth-first walk that prints each non-empty TextView's text indented by two spaces; a view
     * that is not shown or has no visible area is skipped with all its children.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
