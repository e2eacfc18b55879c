package lg;

import okhttp3.Call;

import hg.d_2;
import hg.x_2;

/** Stand-in: OkHttp's RealCall under its shrunk name, holding the real call; T = originalRequest. */
public final class e_2 implements d_2 {
    public final Call call;
    public final x_2 T;

    public e_2(Call call) {
        this.call = call;
        this.T = new x_2(call.request());
    }
}
