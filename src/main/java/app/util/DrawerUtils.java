/*
 * Sizes and styles navigation drawer items from theme attributes and dimension resources.
 * getDrawerWidth caps the drawer at the configured material width while leaving at least one
 * action bar height of screen uncovered. setItemBackground builds a state list for the selected
 * colour, in either a flat legacy form or an inset shaped form. It adds press feedback as a ripple
 * or the theme's selectable background, placed as foreground where the API allows.
 * setHorizontalPadding applies the drawer's side padding.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.valnoren.tvonline.R;

import app.ui.SystemBarUtils;

import compat.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

@SuppressLint("InlinedApi")
public final class DrawerUtils {
    /**
     * Example: a 1080 px wide screen with a 168 px action bar and a 960 px drawer width resource
     * gives min(912, 960) = 912.
     */
    public static final int getDrawerWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        TypedArray actionBarStyle = null;
        int actionBarSize = 0;
        // Recycled in finally, so the TypedArray is released even if reading the dimension throws.
        try {
            actionBarStyle =
                    context.getTheme().obtainStyledAttributes(new int[] { R.attr.actionBarSize } );
            actionBarSize = actionBarStyle.getDimensionPixelSize(0, 0);
        }
        finally {
            if (actionBarStyle != null) {
                actionBarStyle.recycle();
            }
        }

        // A theme without actionBarSize, or one resolving to zero, falls back to the AppCompat
        // default height resource.
        if (actionBarSize == 0) {
            actionBarSize =
                    context.getResources()
                            .getDimensionPixelSize(
                                    R.dimen.abc_action_bar_default_height_material);
        }

        return Math.min(
                (screenWidth - actionBarSize),
                context.getResources()
                        .getDimensionPixelSize(R.dimen.material_drawer_width));
    }

    /**
     * Gives a drawer item a background for the selected state plus a drawable for press feedback.
     * The choice depends on the legacy style flag and the API level.
     */
    public static final void setItemBackground(
            @NonNull Context ctx,
            @NonNull View view,
            int selectedColor,
            boolean openAnimation,
            @NonNull ShapeAppearanceModel shapeAppearanceModel) {
        Intrinsics.checkNotNullParameter(view, "view");

        Drawable activeBackground;
        Drawable secondaryBackground;
        // Read once and recycled at once; only the legacy flag is needed from it.
        TypedArray itemBackgroundArray = ctx.getTheme().obtainStyledAttributes(R.styleable.MaterialDrawer);
        // material_drawer_legacy_style turns on the legacy style; if the attribute is
        // absent, the style is off.
        boolean legacyStyle = itemBackgroundArray.getBoolean(R.styleable.MaterialDrawer_material_drawer_legacy_style, false);
        itemBackgroundArray.recycle();

        if (legacyStyle) {
            // Legacy style: a plain colour fill for the selected state, and the theme's
            // selectableItemBackground for press feedback.
            activeBackground = new ColorDrawable(selectedColor);
            TypedValue typedValue = new TypedValue();
            ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            secondaryBackground = ContextHelper.Drawables.getDrawable(ctx, typedValue.resourceId);
            // Fails fast if the drawable lookup returns null.
            Intrinsics.checkNotNullExpressionValue(
                    secondaryBackground, "UIUtils.getSelectableBackground(ctx)");
        } else {
            // Get item padding
            int itemVerticalPadding =
                    ctx
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.material_drawer_item_background_padding_top_bottom);
            int itemHorizontalPadding =
                    ctx
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.material_drawer_item_background_padding_start_end);

            // Current style: the selected fill and the ripple mask share the shape and the same
            // insets. Selection and press therefore cover the same area.
            MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            shapeDrawable.setFillColor(ColorStateList.valueOf(selectedColor));

            // Selected item background drawable
            activeBackground =
                    new InsetDrawable(
                            shapeDrawable,
                            itemHorizontalPadding,
                            itemVerticalPadding,
                            itemHorizontalPadding,
                            itemVerticalPadding);

            // Secondary item background drawable
            MaterialShapeDrawable shapeDrawableClick = new MaterialShapeDrawable(shapeAppearanceModel);
            // Black only makes the mask opaque; the ripple uses the mask's shape, not its colour,
            // to clip the highlight.
            shapeDrawableClick.setFillColor(ColorStateList.valueOf(Color.BLACK));

            InsetDrawable maskDrawable =
                    new InsetDrawable(
                            shapeDrawableClick,
                            itemHorizontalPadding,
                            itemVerticalPadding,
                            itemHorizontalPadding,
                            itemVerticalPadding);
            RippleDrawable ripple =
                    new RippleDrawable(
                            new ColorStateList(
                                    new int[][] {new int[0]},
                                    new int[] {
                                            SystemBarUtils.resolveThemeColor(ctx, R.attr.colorControlHighlight)
                                    }),
                            null,
                            maskDrawable);

            secondaryBackground = ripple;
        }

        // Check if we need to avoid animation
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Without the flag, the state list switches instantly between selected and unselected.
        if (openAnimation) {
            int animTime = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime);
            stateListDrawable.setEnterFadeDuration(animTime);
            stateListDrawable.setExitFadeDuration(animTime);
        }

        // From API 23 the foreground carries press feedback on top, and the background only
        // handles selection, staying transparent otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stateListDrawable.addState(
                    new int[] {android.R.attr.state_selected}, activeBackground);
            stateListDrawable.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            ViewCompat.setBackground(view, stateListDrawable);
            view.setForeground(secondaryBackground);
        } else {
            // Before API 23 both roles share the background: the first matching state wins, so a
            // selected item shows its fill and no press drawable.
            stateListDrawable.addState(
                    new int[] {android.R.attr.state_selected}, activeBackground);
            stateListDrawable.addState(new int[0], secondaryBackground);
            ViewCompat.setBackground(view, stateListDrawable);
        }
    }

    /**
     * Uses the drawer's vertical padding dimension for left and right and sets top and bottom to
     * zero, overwriting any existing vertical padding.
     */
    public static final void setHorizontalPadding(@NonNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        Context ctx = v.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "v.context");
        int horizontalPadding =
                ctx
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
        v.setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }
}
