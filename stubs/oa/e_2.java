package oa;

import android.content.Context;

/** Stand-in: FirebaseApp under its shrunk name, over app.media.AppInstance: a() checks it is not deleted (it never is here), a its context, c its options (c.b the application id). */
public class e_2 extends app.media.AppInstance {
    public final Context a;
    public final Options c;

    public e_2(Context context, String name, String applicationId) {
        super(context, name);
        a = context;
        c = new Options(applicationId);
    }

    public void a() {
    }

    public static final class Options {
        public final String b;

        Options(String applicationId) {
            b = applicationId;
        }
    }
}
