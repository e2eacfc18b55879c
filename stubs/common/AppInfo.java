package common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in: the application info (package and version) that a library reads from a context. */
public final class AppInfo {
    public final String packageName;
    public final String versionName;

    private AppInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public static AppInfo fromContext(Context context) {
        String versionName = "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                versionName = name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No package info: the version stays empty.
        }
        return new AppInfo(context.getPackageName(), versionName);
    }
}
