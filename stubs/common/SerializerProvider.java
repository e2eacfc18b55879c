package common;

/** Stand-in: the interface through which CommonUtils lists its serializers. */
public interface SerializerProvider {
    Serializer[] createSerializers();
}
