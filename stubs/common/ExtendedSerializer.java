package common;

/** Stand-in: the second serializer that CommonUtils.createSerializers lists. */
public final class ExtendedSerializer implements Serializer {
}
