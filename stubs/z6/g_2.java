package z6;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** Stand-in: Google Mobile Ads' AdView under its shrunk name (the player's banner). */
public class g_2 extends AdView {
    public g_2(Context context) {
        super(context);
    }
}
