package common;

/** Stand-in: the platform's exception for an APK that carries no signature. */
public class PackageNotSignedException extends Exception {
    public PackageNotSignedException(String apkPath) {
        super(apkPath + " is not signed");
    }
}
