package metrics;

/** Stand-in: Firebase Performance's Utils under an invented name; toInt = saturatedIntCast. */
public final class MetricsUtil {
    private MetricsUtil() {
    }

    public static int toInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
