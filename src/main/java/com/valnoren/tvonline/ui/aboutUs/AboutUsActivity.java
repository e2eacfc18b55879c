/*
 * About screen that sets up its toolbar with an up arrow and places a banner ad in a placeholder
 * container. It links the terms-of-service and consent entries to their click listeners, and hides
 * the consent card when ConsentHelper says no consent is needed. Pressing up behaves like back.
 */
package com.valnoren.tvonline.ui.aboutUs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.ads.consent.ConsentForm;
import com.valnoren.tvonline.R;

import base.BaseActivity;
import base.ConsentClickListener;
import base.TosClickListener;

import consent.ConsentHelper;

import com.google.android.gms.ads.AdView;

public final class AboutUsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public ConsentForm consentForm;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar((Toolbar) findViewById(R.id.about_us_toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ViewGroup bannerAdContainer = findViewById(R.id.adView);
        // The AdView is created in code and added to the adView container before it is handed to
        // ConsentHelper.loadBanner().
        final AdView adView = new AdView(this);
        bannerAdContainer.addView(adView);
        ConsentHelper.loadBanner(this, adView);
        final TextView tosTitle = findViewById(R.id.tos_title);
        tosTitle.setOnClickListener(new TosClickListener(this, DEFAULT_MODE));
        final TextView consentTitle = findViewById(R.id.consent_title);
        // When consent is not required, the whole consent card is hidden rather than leaving a
        // title that does nothing.
        if (ConsentHelper.consentRequired) {
            consentTitle.setOnClickListener(new ConsentClickListener(this));
        } else {
            final CardView cvConsent = findViewById(R.id.cv_consent);
            cvConsent.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up reuses the back handling, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
