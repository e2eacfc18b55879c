/*
 * Decides whether an image URI is loaded over the network and, if so, passes it with a placeholder
 * to a pluggable delegate. Only http and https schemes are claimed; other URIs are reported as
 * unhandled so the caller can deal with them.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    public List<String> schemes;

    public ImageLoaderDelegate delegate;

    public static ImageLoader instance;

    public interface ImageLoaderDelegate {
        void displayImage(@NonNull ImageView imageView, @NonNull Uri uri, @Nullable Drawable drawable);
        @Nullable
        Drawable createPlaceholder(@NonNull Context context);
        void showPlaceholder(@NonNull ImageView imageView);
    }

    public ImageLoader(ImageLoaderDelegate delegate) {
        this.delegate = delegate;
        this.schemes = CollectionsKt.listOf(new String[]{"http", "https"});
    }

    public final boolean loadImage(@NonNull ImageView imageView, @NonNull Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        boolean handled;
        // Matching is exact against lower-case strings, so a scheme such as "HTTP", or a null
        // scheme, returns false.
        if (schemes.contains(uri.getScheme())) {
            ImageLoaderDelegate loaderDelegate = delegate;
            // With no delegate, a web URI still counts as handled even though nothing is
            // displayed.
            if (loaderDelegate == null) {
                handled = true;
            } else {
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
                // The placeholder is built from the view's context on every call and may be null.
                Drawable placeholder  = loaderDelegate.createPlaceholder(context);
                loaderDelegate.displayImage(imageView, uri, placeholder);
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }
}
