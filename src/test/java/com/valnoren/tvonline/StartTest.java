/*
 * Calls Start.start directly with System.out redirected into a buffer, then checks the printed
 * heading, texts and PNG path, once with no start property and once naming PlayerActivity with
 * extras.
 */
package com.valnoren.tvonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

/** The start command, as the README runs it: with no arguments, then naming an activity and extras. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @After
    public void tearDown() {
        // start is a JVM-wide property, so clearing it keeps a named activity from reaching the
        // next test.
        System.clearProperty("start");
    }

    private static String run() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflushing, so every println reaches the buffer; finally puts the console back even
        // when start throws.
        System.setOut(new PrintStream(out, true));
        try {
            new Start().start();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void startPrintsTheMainScreensTextsAndWritesItsPng() throws Exception {
        String printed = run();
        assertTrue(printed, printed.startsWith("Screen of com.valnoren.tvonline.ui.main.MainActivity:"));
        assertTrue(printed, printed.contains("  TV Online\n") && printed.contains("  Favourites\n"));
        // The path is whatever follows "PNG: "; a width of 720 comes from 360 dp at xhdpi.
        File png = new File(printed.substring(printed.indexOf("PNG: ") + 5).trim());
        assertEquals(720, ImageIO.read(png).getWidth());
    }

    @Test
    public void startOpensTheNamedActivityWithTheGivenExtras() throws Exception {
        // The class is given without its package, and both key=value words become extras; the
        // title extra then appears among the printed texts.
        System.setProperty("start", "ui.player.PlayerActivity videoUrl=http://127.0.0.1:9/live.m3u8 videoTitle=News");
        String printed = run();
        assertTrue(printed, printed.startsWith("Screen of com.valnoren.tvonline.ui.player.PlayerActivity:"));
        assertTrue(printed, printed.contains("  News\n"));
    }
}
