package da;

/**
 * Stand-in: a shrunk utility class; v = Firebase Storage's Slashes.normalizeSlashes; j whether an
 * asset-pack status is final (4 completed, 5 failed, 6 canceled), e whether an update is stale.
 */
public final class x0_2 {
    private x0_2() {
    }

    /** Drops leading, trailing and doubled slashes: "/a//b/" gives "a/b"; null gives "". */
    public static String v(String path) {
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

    public static boolean j(int status) {
        return status >= 4 && status <= 6;
    }

    /** An update is stale when its session already ended or it goes back to an earlier status. */
    public static boolean e(int stored, int incoming) {
        return j(stored) || incoming < stored;
    }
}
