package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerUtilsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void imageLoaderHandsHttpAndHttpsToItsDelegate() {
        List<Object> shown = new ArrayList<>();
        Drawable placeholder = new ColorDrawable();
        ImageLoader loader = new ImageLoader(new ImageLoader.ImageLoaderDelegate() {
            public void displayImage(ImageView view, Uri uri, Drawable drawable) { shown.add(uri); shown.add(drawable); }
            public Drawable createPlaceholder(Context context) { return placeholder; }
            public void showPlaceholder(ImageView view) { }
        });
        ImageView view = new ImageView(context);
        assertTrue(loader.loadImage(view, Uri.parse("https://127.0.0.1/logo.png")));
        assertTrue(loader.loadImage(view, Uri.parse("http://127.0.0.1/logo.png")));
        assertFalse(loader.loadImage(view, Uri.parse("content://logos/1")));
        assertEquals(List.of(Uri.parse("https://127.0.0.1/logo.png"), placeholder, Uri.parse("http://127.0.0.1/logo.png"), placeholder), shown);
        assertTrue(new ImageLoader(null).loadImage(view, Uri.parse("https://127.0.0.1/logo.png")));
    }
}
