package da;

/** Stand-in: a shrunk utility class; v = Firebase Storage's Slashes.normalizeSlashes. */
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
}
