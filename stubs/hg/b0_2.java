package hg;

import okhttp3.Response;

/** Stand-in: OkHttp's Response under its shrunk name, holding the real one. */
public final class b0_2 {
    public final Response response;

    public b0_2(Response response) {
        this.response = response;
    }
}
