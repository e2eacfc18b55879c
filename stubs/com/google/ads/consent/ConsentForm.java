package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;

import java.net.URL;

/**
 * Stand-in: Google's consent SDK form. The form's page comes from Google, so here it is a plain
 * dialog that loads at once and reports no choice.
 */
public final class ConsentForm {
    private final Dialog dialog;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        dialog = new Dialog(builder.context);
        listener = builder.listener;
    }

    public void load() {
        listener.onConsentFormLoaded();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static final class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
