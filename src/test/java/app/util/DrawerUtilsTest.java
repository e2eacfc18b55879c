/*
 * Checks ImageLoader's scheme routing and the sizing, padding, colour and window-flag helpers of
 * DrawerUtils and SystemBarUtils. The drawer test runs at xhdpi, where 1 dp is 2 px, so each pixel
 * figure is twice its dp value.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.net.Uri;
import android.view.*;
import android.widget.ImageView;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.SystemBarUtils;
import com.valnoren.tvonline.R;
import com.google.android.material.shape.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerUtilsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void imageLoaderHandsHttpAndHttpsToItsDelegate() {
        List<Object> shown = new ArrayList<>();
        Drawable placeholder = new ColorDrawable();
        ImageLoader loader = new ImageLoader(new ImageLoader.ImageLoaderDelegate() {
            // Each delegate call records the URI and then the placeholder from createPlaceholder,
            // so the list shows both order and pairing.
            public void displayImage(ImageView view, Uri uri, Drawable drawable) { shown.add(uri); shown.add(drawable); }
            public Drawable createPlaceholder(Context context) { return placeholder; }
            public void showPlaceholder(ImageView view) { }
        });
        ImageView view = new ImageView(context);
        Uri https = Uri.parse("https://127.0.0.1/logo.png"), http = Uri.parse("http://127.0.0.1/logo.png");
        assertTrue(loader.loadImage(view, https) && loader.loadImage(view, http));
        // A content URI is refused with false and never reaches the delegate.
        assertFalse(loader.loadImage(view, Uri.parse("content://logos/1")));
        assertEquals(List.of(https, placeholder, http, placeholder), shown);
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void drawerSizesItemsAndSystemBarsFromTheTheme() {
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        // 640 px at xhdpi is 320 dp.
        assertEquals(640, DrawerUtils.getDrawerWidth(themed));
        View item = new View(themed);
        DrawerUtils.setItemBackground(themed, item, Color.RED, true, new ShapeAppearanceModel());
        item.setSelected(true);
        // With the item selected, the current state of the background is an InsetDrawable, and the
        // ripple sits in the foreground.
        assertTrue(item.getBackground().getCurrent() instanceof InsetDrawable);
        assertTrue(item.getForeground() instanceof RippleDrawable);
        DrawerUtils.setHorizontalPadding(item);
        // 32 px is 16 dp on the left and right, and the top padding stays 0.
        assertEquals(List.of(32, 0, 32), List.of(item.getPaddingLeft(), item.getPaddingTop(), item.getPaddingRight()));

        // 10 dp × 2 = 20 px.
        assertEquals(20f, SystemBarUtils.dpToPx(10, themed), 0f);
        assertEquals(48, SystemBarUtils.getTopInset(themed, false));
        assertNotEquals(0, SystemBarUtils.resolveThemeColor(themed, R.attr.colorControlHighlight));
        // The fallback colour resource, white, is what comes back for this attribute.
        assertEquals(Color.WHITE, SystemBarUtils.resolveColorOr(themed, R.attr.material_drawer_legacy_style, android.R.color.white));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SystemBarUtils.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN | 1, true);
        SystemBarUtils.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN, false);
        // Setting FULLSCREEN | 1 and then clearing FULLSCREEN leaves only bit 1, so clearing
        // touches just the flags passed.
        assertEquals(1, activity.getWindow().getAttributes().flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | 1));
    }
}
