package metrics;

/** Stand-in: Firebase Performance's Timer under an invented name; startMicros = D, elapsedMicros() = a(). */
public class MemorySample extends oc.g_2 {
    public final long startMicros = D;

    public long elapsedMicros() {
        return a();
    }
}
