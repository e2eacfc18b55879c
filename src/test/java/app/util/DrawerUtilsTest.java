package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.*;
import android.net.Uri;
import android.widget.ImageView;

import java.util.*;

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
        Uri https = Uri.parse("https://127.0.0.1/logo.png"), http = Uri.parse("http://127.0.0.1/logo.png");
        assertTrue(loader.loadImage(view, https) && loader.loadImage(view, http));
        assertFalse(loader.loadImage(view, Uri.parse("content://logos/1")));
        assertEquals(List.of(https, placeholder, http, placeholder), shown);
    }
}
