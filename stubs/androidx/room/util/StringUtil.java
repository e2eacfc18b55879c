package androidx.room.util;

/** Stand-in: Room's StringUtil; appendPlaceholders appends count comma-separated "?" placeholders. */
public final class StringUtil {
    private StringUtil() {
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
