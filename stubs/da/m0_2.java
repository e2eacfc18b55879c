package da;

/** Stand-in: a Play Core slice chunk (shrunk): a whether it has arrived. */
public final class m0_2 {
    public boolean a;

    public m0_2(boolean arrived) {
        a = arrived;
    }
}
