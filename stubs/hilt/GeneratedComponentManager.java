package hilt;

/** Stand-in: Hilt's GeneratedComponentManager (an object that hands out its component). */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
