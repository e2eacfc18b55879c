package hg;

/** Stand-in: OkHttp's Call under its shrunk name (lg.e_2 wraps a real okhttp3.Call). */
public interface d_2 {
}
