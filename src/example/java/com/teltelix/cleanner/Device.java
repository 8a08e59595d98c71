package com.teltelix.cleanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Process;
import android.os.storage.StorageManager;

import kotlin.io.FilesKt;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's part, as the example and the tests play it: installed apps with their storage
 * sizes, running processes with their memory, usage events and usage access.
 */
public final class Device {
    private final Activity activity;
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

    public Device(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gives the device a new, empty external storage, as /sdcard is: Robolectric's own lies under a
     * folder named external-cache, which the scans would take for a cache folder.
     */
    public static File sdcard() throws IOException {
        File folder = Files.createTempDirectory("sdcard").toFile();
        // The folder is deleted only when the JVM exits, not after each test. Each call makes a
        // new folder.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> FilesKt.deleteRecursively(folder)));
        // Must come before the app reads external storage, or it sees Robolectric's folder.
        ShadowEnvironment.setExternalStorageDirectory(folder.toPath());
        return folder;
    }

    /** Installs an app, with these sizes in bytes in its storage stats. */
    public void install(String packageName, String label, boolean system, long code, long data, long cache) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        info.applicationInfo.targetSdkVersion = 33;
        // Tests match this exact path in the usage log line.
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        info.applicationInfo.nonLocalizedLabel = label;
        // Flags are replaced outright: only FLAG_SYSTEM or nothing.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(activity.getPackageManager()).installPackage(info);
        sizes(packageName, code, data, cache);
    }

    /** The storage stats of an installed app, in bytes. */
    public void sizes(String packageName, long code, long data, long cache) {
        StorageStats stats = new StorageStats();
        stats.codeBytes = code;
        stats.dataBytes = data;
        stats.cacheBytes = cache;
        // Keyed by UUID_DEFAULT and this process's user, the same key Storage.queryMyApps queries
        // with.
        shadowOf(activity.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    /** A running process of that name, with its private dirty memory in KB. */
    public void run(String processName, int pid, int dalvikKb, int nativeKb, int otherKb) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = processName;
        process.pid = pid;
        // Processes accumulate and the whole list is set again, so earlier runs stay. The same
        // name twice gives two entries.
        processes.add(process);
        // The cast holds only while ProcessMemoryShadow is the shadow in use for ActivityManager.
        ProcessMemoryShadow shadow = Shadow.extract(activity.getSystemService(ActivityManager.class));
        shadow.setProcesses(processes);
        // Memory is keyed by pid in a static map, so pids must differ, and the values outlive this
        // Device until reset.
        ProcessMemoryShadow.setPrivateDirty(pid, dalvikKb, nativeKb, otherKb);
    }

    /** The app came to the foreground just now. */
    public void used(String packageName) {
        shadowOf(activity.getSystemService(UsageStatsManager.class))
                .addEvent(packageName, System.currentTimeMillis() - 1000, UsageEvents.Event.ACTIVITY_RESUMED);
    }

    /** The battery's charge, in percent. */
    public void battery(int percent) {
        shadowOf(activity.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
    }

    /** Grants or denies this app usage access. */
    public void usageAccess(boolean allowed) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), activity.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }
}
