package settings;

/** Stand-in: the interface through which CommonUtils makes a new factory. */
public interface ServiceMarker {
    Object newFactory();
}
