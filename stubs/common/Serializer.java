package common;

/** Stand-in: the serializer type that a SerializerProvider lists. */
public interface Serializer {
}
