package a5;

/** Stand-in: ExoPlayer's ExoPlayerLibraryInfo under its shrunk name: a version, c modules. */
public final class a0_2 {
    public static final String a = "2.12.0";
    public static String c = "core";

    private a0_2() {
    }
}
