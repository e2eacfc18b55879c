package oa;

/** Stand-in: FirebaseException under its shrunk name; app.media.AppException is the same class. */
public class g_2 extends app.media.AppException {
    @Deprecated
    public g_2() {
    }

    public g_2(String detailMessage) {
        super(detailMessage);
    }
}
