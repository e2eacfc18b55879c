package common;

/** Stand-in: the flags that CommonUtils.createSerializers reads. */
public final class SerializerConstants {
    public static final int DEFAULT_FLAGS = 0;

    private SerializerConstants() {
    }
}
