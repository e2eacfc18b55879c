package common;

/** Stand-in: the first serializer that CommonUtils.createSerializers lists. */
public final class DefaultSerializer implements Serializer {
}
