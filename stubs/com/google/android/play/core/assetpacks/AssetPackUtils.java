package com.google.android.play.core.assetpacks;

/**
 * Stand-in: a utility class that the shrinker merged: normalizeSlashes = Firebase Storage's
 * Slashes.normalizeSlashes; isFinalStatus whether an asset-pack status is final (4 completed, 5
 * failed, 6 canceled), isStaleUpdate whether an update is stale.
 */
public final class AssetPackUtils {
    private AssetPackUtils() {
    }

    /** Drops leading, trailing and doubled slashes: "/a//b/" gives "a/b"; null gives "". */
    public static String normalizeSlashes(String path) {
        StringBuilder result = new StringBuilder();
        if (path != null) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    result.append(result.length() > 0 ? "/" : "").append(segment);
                }
            }
        }
        return result.toString();
    }

    public static boolean isFinalStatus(int status) {
        return status >= 4 && status <= 6;
    }

    /** An update is stale when its session already ended or it goes back to an earlier status. */
    public static boolean isStaleUpdate(int stored, int incoming) {
        return isFinalStatus(stored) || incoming < stored;
    }
}
