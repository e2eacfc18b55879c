package hg;

import java.net.URL;

import okhttp3.HttpUrl;

/** Stand-in: OkHttp's HttpUrl under its shrunk name; j() = url(). */
public final class r_2 {
    private final HttpUrl url;

    public r_2(HttpUrl url) {
        this.url = url;
    }

    public URL j() {
        return url.url();
    }
}
