package app.channels;

public final class ChannelOrderKt {

    /**
     * 1 gives ch.id, 2 gives ch.channelName, 3 gives ch.groupTitle. Any other value throws a
     * NullPointerException.
     */
    public static String columnFor(int order) {
        int i = order-1;

        if (i == 0) return "ch.id";
        if (i == 1)  return "ch.channelName";
        if (i == 2)  return "ch.groupTitle";

        throw null;

    }


}
