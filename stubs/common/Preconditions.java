package common;

/** Stand-in: Play services' Preconditions under another package. */
public final class Preconditions {
    private Preconditions() {
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(string, errorMessage);
    }
}
