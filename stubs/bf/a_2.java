package bf;

/** Stand-in: Hilt's GeneratedComponent under its shrunk name (the mark of a component). */
public interface a_2 {
}
