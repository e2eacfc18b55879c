package we;

/** Stand-in: Hilt's ActivityRetainedLifecycle under its shrunk name. */
public interface a_2 {
}
