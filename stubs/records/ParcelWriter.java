package records;

/** Stand-in: a marker interface that CommonUtils implements. */
public interface ParcelWriter {
}
