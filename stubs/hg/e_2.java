package hg;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in: OkHttp's Callback under its shrunk name; a = onFailure, b = onResponse. It is an
 * okhttp3.Callback, so OkHttp's enqueue takes it and its calls reach a and b.
 */
public interface e_2 extends Callback {
    void a(d_2 call, IOException exception);

    void b(d_2 call, b0_2 response);

    @Override
    default void onFailure(Call call, IOException exception) {
        a(new lg.e_2(call), exception);
    }

    @Override
    default void onResponse(Call call, Response response) {
        b(new lg.e_2(call), new b0_2(response));
    }
}
