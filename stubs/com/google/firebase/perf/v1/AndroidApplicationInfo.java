package com.google.firebase.perf.v1;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in: Firebase Performance's AndroidApplicationInfo message; its SDK version is this stand-in's, 1. */
public final class AndroidApplicationInfo extends GeneratedMessageLite {
    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static GeneratedMessageLite.Builder<AndroidApplicationInfo> newBuilder() {
        return new GeneratedMessageLite.Builder<>(new AndroidApplicationInfo());
    }

    public static void setPackageName(AndroidApplicationInfo info, String packageName) {
        info.packageName = packageName;
    }

    /**
     * Takes no version argument, unlike the generated protobuf setter, which stores the string it
     * is given.
     */
    public static void setSdkVersion(AndroidApplicationInfo info) {
        info.sdkVersion = "1";
    }

    public static void setVersionName(AndroidApplicationInfo info, String versionName) {
        info.versionName = versionName;
    }
}
