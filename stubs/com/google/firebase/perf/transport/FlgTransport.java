package com.google.firebase.perf.transport;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.logging.AndroidLogger;

/** Stand-in: Firebase Performance's FlgTransport: the transport factory and the log source it sends to. */
public final class FlgTransport {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public final Provider<TransportFactory> flgTransportFactoryProvider;
    public final String logSourceName;

    public FlgTransport(Provider<TransportFactory> flgTransportFactoryProvider, String logSourceName) {
        this.flgTransportFactoryProvider = flgTransportFactoryProvider;
        this.logSourceName = logSourceName;
    }
}
