package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in: Google Mobile Ads' rewarded ad. No ad service here: load never delivers one. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
