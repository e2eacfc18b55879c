package va;

/** Stand-in: Firebase App Check's InteropAppCheckTokenProvider under its shrunk name. */
public interface a_2 {
}
