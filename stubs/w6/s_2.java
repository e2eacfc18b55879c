package w6;

/** Stand-in: ExoPlayer's Clock under its shrunk name; nothing reads the time through it here. */
public interface s_2 {
}
