package xe;

/** Stand-in: Hilt's ActivityRetainedComponent under its shrunk name. */
public interface a_2 {
}
