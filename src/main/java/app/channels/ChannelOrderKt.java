/*
 * Maps order 1, 2, 3 to the id, name and group columns; others throw NullPointerException.
 */
package app.channels;

public final class ChannelOrderKt {

    public static String columnFor(int order) {
        int index = order-1;

        if (index == 0) return "ch.id";
        if (index == 1)  return "ch.channelName";
        if (index == 2)  return "ch.groupTitle";

        throw null;

    }


}
