package banner;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** Stand-in: Google Mobile Ads' AdView under another name (the About screen's banner). */
public class BannerAdView extends AdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
