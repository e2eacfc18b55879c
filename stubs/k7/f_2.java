package k7;

/** Stand-in: Room's StringUtil; a() appends count comma-separated "?" placeholders. */
public final class f_2 {
    private f_2() {
    }

    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
