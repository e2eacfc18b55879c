package l4;

/** Stand-in: Google's TransportFactory (shrunk); no transport can be had here, so nothing of it is called. */
public interface g_2 {
}
