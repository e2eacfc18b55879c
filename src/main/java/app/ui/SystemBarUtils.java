/*
 * Helpers for window chrome: converting dp to pixels, choosing a top inset, resolving theme colors
 * with a resource fallback, and toggling window flags.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.valnoren.tvonline.R;

import rescompat.ResourcesCompat;

@SuppressLint("InlinedApi")
public final class SystemBarUtils {

    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, so on a 480 dpi screen 16 dp gives 16 × 3 = 48 px.
        return dp * ((float) metrics.densityDpi / 160.0F);
    }

    // Prefers the status bar height, falling back to the toolbar top padding
    public static int getTopInset(Context context, boolean statusBar) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = 0;
        }
        int toolbarPadding = context.getResources().getDimensionPixelSize(R.dimen.tool_bar_top_padding);
        // With no toolbar padding and statusBar false, the inset is 0 even when a status bar
        // height exists. Otherwise a nonzero status bar height wins, e.g. 24 px over 56 px of
        // padding.
        if (toolbarPadding == 0 && !statusBar) {
            return 0;
        }
        return statusBarHeight == 0 ? toolbarPadding : statusBarHeight;
    }

    public static int resolveThemeColor(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean resolved = theme.resolveAttribute(attrId, typedValue, true);

        int value;
        if (resolved) {
            // A nonzero resourceId means the attribute points at a color resource, which is
            // resolved through the context. Otherwise data holds the literal color value.
            value = typedValue.resourceId;
            if (value != 0) {
                return compat.ContextHelper.getColor(context, value);
            } else {
                return typedValue.data;
            }
        } else {
            // An unresolved attribute yields 0, which resolveColorOr treats as missing. A theme
            // color that is literally 0 also takes the fallback.
            value = 0;
        }
        return value;
    }

    public static int resolveColorOr(Context context, int attrId, int fallbackColorId) {
        int color;
        if ((color = resolveThemeColor(context, attrId)) == 0) {
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            // Before API 23 the fallback color is read without the theme.
            color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ResourcesCompat.Api23Impl.getColor(resources, fallbackColorId, theme) : resources.getColor(fallbackColorId);
        }
        return color;
    }

    public static void setWindowFlag(Activity activity, int mask, boolean enable) {
        final Window activityWindow = activity.getWindow();

        final WindowManager.LayoutParams layoutParams = activityWindow.getAttributes();
        // Sets or clears only the mask bits. For example, flags 0b0101 with mask 0b0100 and enable
        // false gives 0b0001. setAttributes then applies the change to the window.
        layoutParams.flags = enable ? layoutParams.flags | mask : layoutParams.flags & ~mask;
        activityWindow.setAttributes(layoutParams);
    }
}
