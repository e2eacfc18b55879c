package com.google.firebase.perf.v1;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in: Firebase Performance's ApplicationInfo message: the Google app id and the Android app info. */
public final class ApplicationInfo extends GeneratedMessageLite {
    public String googleAppId;
    public AndroidApplicationInfo androidAppInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setGoogleAppId(ApplicationInfo info, String appId) {
        info.googleAppId = appId;
    }

    public static void setAndroidAppInfo(ApplicationInfo info, AndroidApplicationInfo androidInfo) {
        info.androidAppInfo = androidInfo;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ApplicationInfo> {
        Builder() {
            super(new ApplicationInfo());
        }
    }
}
