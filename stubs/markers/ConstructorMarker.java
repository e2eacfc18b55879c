package markers;

/** Stand-in: Kotlin's DefaultConstructorMarker under another name. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
