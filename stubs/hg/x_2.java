package hg;

import okhttp3.Request;

/** Stand-in: OkHttp's Request under its shrunk name; b = url, c = method. */
public final class x_2 {
    public final r_2 b;
    public final String c;

    public x_2(Request request) {
        this.b = new r_2(request.url());
        this.c = request.method();
    }
}
