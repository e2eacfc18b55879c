package nc;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

/** Stand-in: Firebase Performance's FlgTransport (shrunk): the transport factory and the log source it sends to; d the default source. */
public final class a_2 {
    public static final String d = "FIREPERF";
    public final Provider<TransportFactory> a;
    public final String b;

    public a_2(Provider<TransportFactory> transportFactory, String logSourceName) {
        a = transportFactory;
        b = logSourceName;
    }
}
