package app.media;

/** Stand-in: the shrunk payload type of app.model.Descriptor (no members are read). */
public class g_2 {
}
