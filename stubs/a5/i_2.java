package a5;

/** Stand-in: ExoPlayer's DefaultLoadControl under its shrunk name; the stand-in buffers nothing. */
public final class i_2 {
}
