package tasks;

import java.util.LinkedHashMap;

import holders.ValueHolder;

/** Stand-in: an (unidentified) queue: each resolved task waits with the holder of its callbacks. */
public final class TaskQueue extends LinkedHashMap<Object, ValueHolder> {
    public void enqueue(Object task, ValueHolder holder) {
        put(task, holder);
    }
}
