/*
 * At construction, captures a device memory snapshot through ActivityManager and the name of the
 * current process. It keeps both, along with the context and runtime, in final fields.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import com.google.firebase.perf.logging.AndroidLogger;

public final class MemoryStats {
    public final Context context;
    public final String processName;

    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final Runtime runtime;

    static {
        // Makes sure the shared logger is set up.
        AndroidLogger.getInstance();
    }

    public MemoryStats(Context context) {
        Runtime runtime = Runtime.getRuntime();
        int myPid;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
        ActivityManager.RunningAppProcessInfo info;
        this.runtime = runtime;
        this.context = context;

        this.activityManager = (ActivityManager) this.context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills this MemoryInfo once, here. Nothing in this class refreshes it
        // later.
        this.activityManager.getMemoryInfo(this.memoryInfo);

        myPid = android.os.Process.myPid();
        runningAppProcesses = this.activityManager.getRunningAppProcesses();
        // Looks for the running process whose pid matches this one. The return leaves the
        // constructor once processName has been set from that entry.
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                info = it.next();
                if (info.pid == myPid) {
                    this.processName = info.processName;
                    return;
                }
            }
        }
        // Reached when the process list is null or holds no matching pid, so the package name is
        // used instead.
        this.processName = this.context.getPackageName();
    }

}
