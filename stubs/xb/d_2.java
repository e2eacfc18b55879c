package xb;

/**
 * Stand-in: Firebase Installations' PersistedInstallationEntry under its shrunk name: c() = the
 * installation id, f() = the registration status, j() = unregistered, h() = errored.
 */
public final class d_2 {
    public static final int UNREGISTERED = 2;
    public static final int REGISTERED = 3;
    public static final int REGISTER_ERROR = 4;

    private final String fid;
    private final int status;

    public d_2(String fid, int status) {
        this.fid = fid;
        this.status = status;
    }

    public String c() {
        return fid;
    }

    public int f() {
        return status;
    }

    public boolean j() {
        return status == UNREGISTERED;
    }

    public boolean h() {
        return status == REGISTER_ERROR;
    }
}
