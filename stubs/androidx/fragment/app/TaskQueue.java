package androidx.fragment.app;

import java.util.LinkedHashMap;

/** Stand-in: an (unidentified) queue under an invented name: each resolved task waits with the node of its callbacks. */
public final class TaskQueue extends LinkedHashMap<Object, androidx.appcompat.widget.Node> {
    public void enqueue(Object task, androidx.appcompat.widget.Node node) {
        put(task, node);
    }
}
