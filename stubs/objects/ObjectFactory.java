package objects;

/** Stand-in: the factory that CommonUtils.newFactory makes. */
public final class ObjectFactory {
}
