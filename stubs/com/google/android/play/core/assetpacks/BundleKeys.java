package com.google.android.play.core.assetpacks;

/** Stand-in: Play Core's bundle-key helpers: a key for a pack, or for a pack's slice. */
public final class BundleKeys {
    public static String packKey(String key, String pack) {
        return key + "." + pack;
    }

    public static String sliceKey(String key, String pack, String slice) {
        return packKey(key, pack) + "." + slice;
    }
}
