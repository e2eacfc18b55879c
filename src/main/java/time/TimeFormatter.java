package time;

import java.util.Locale;

/** Formats playback times. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A time in milliseconds as mm:ss, or h:mm:ss from one hour on; a negative time counts as 0. */
    public static String format(long millis) {
        long seconds = Math.max(0L, millis) / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
