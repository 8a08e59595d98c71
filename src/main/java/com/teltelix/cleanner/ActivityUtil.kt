/*
 * Gathers information about running third-party apps and reports it through logs and a notify
 * callback supplied by the caller. The entry point handleRunningAppList calls
 * getRunningProcessList, which picks one of four collectors by SDK level. Each collector resolves
 * ApplicationInfo, drops this app's own package and any package with the system flag, and builds
 * an AppInfo through getAppInfo with a memory figure from ActivityManager. getRunningApps instead
 * matches installed packages to running processes by name. The usage-stats paths need the usage
 * access op, which checkForPermission reads and requestForPermission asks the user to grant.
 */
package com.teltelix.cleanner

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog

import com.jaredrummler.android.processes.AndroidProcesses
import com.jaredrummler.android.processes.models.AndroidAppProcess
import com.jaredrummler.android.processes.models.AndroidProcess

import java.io.File
import java.util.Calendar

class ActivityUtil {
    // 检查app是否有权访问使用记录（Settings.ACTION_USAGE_ACCESS_SETTINGS）
    fun checkForPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED counts as
        // granted, so MODE_DEFAULT and MODE_IGNORED both give false.
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    // 根据应用信息获取app图标，应用名，目标SDK版本，占有内存
    private fun getAppInfo(
        info: ApplicationInfo,
        packageManager: PackageManager,
        pid: Int,
        activityManager: ActivityManager
    ): AppInfo {
        val icon: Drawable = info.loadIcon(packageManager)
        val name = info.loadLabel(packageManager).toString()
        val packageName: String = info.packageName
        val sdkVersion = info.targetSdkVersion.toString()
        // The size starts at 0 and is set once the memory query below returns.
        val memory = AppInfo(icon, name, packageName, sdkVersion, 0L)
        val pids = IntArray(1)
        pids[0] = pid
        // The query takes an array of pids and returns one entry per pid, so index 0 below is the
        // single requested process.
        val memoryInfo = activityManager.getProcessMemoryInfo(pids)
        // 内存信息 dalvikPrivateDirty以KB为单位，换算为字节后乘以2
        memory.size = memoryInfo[0].dalvikPrivateDirty * 1024L * 2
        return memory
    }

    /**
     * Builds the list from apps that raised usage events in the last hour, so its results depend
     * on the usage access op being granted.
     */
    private fun getRunningProcessOreo(context: Context): List<AppInfo> {
        val runnings: MutableList<AppInfo> =
            ArrayList<AppInfo>()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am != null) {
            val packageManager = context.packageManager
            val usageStatsManager =
                context
                    .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            if (usageStatsManager != null) {
                try {
                    // last one hour
                    val current = System.currentTimeMillis()
                    // The window is the last hour: 1000 * 60 * 60 = 3,600,000 ms, computed in Int
                    // without overflow and widened when subtracted from the Long time.
                    val usageEvents =
                        usageStatsManager.queryEvents(current - (1000 * 60 * 60), current)
                    // One Event object is reused, and each getNextEvent call overwrites its fields
                    // before they are read.
                    val event: UsageEvents.Event =
                        UsageEvents.Event()
                    // The running-process list is read once and reused for every event's pid
                    // lookup.
                    val processes = am.runningAppProcesses
                    while (usageEvents.hasNextEvent()) {
                        usageEvents.getNextEvent(event)
                        // A package uninstalled since its event has no info and is skipped.
                        val info: ApplicationInfo? = try {
                            packageManager.getApplicationInfo(
                                event.packageName,
                                PackageManager.GET_META_DATA
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                        if (info == null
                            || context.packageName == info.packageName
                        ) continue
                        // Kotlin's infix and binds tighter than <=, so this reads (flags and
                        // FLAG_SYSTEM) <= 0, which is true only when the system bit is clear.
                        if (info.flags and ApplicationInfo.FLAG_SYSTEM <= 0) {
                            // The memory of the app's own running process; none seen, pid 0.
                            val pid = processes
                                ?.firstOrNull { it.processName == info.processName }?.pid ?: 0
                            val app = getAppInfo(
                                info,
                                packageManager, pid, am
                            )
                            // One package usually has many events within the hour, and whether
                            // repeats are dropped depends on how AppInfo defines equality.
                            if (!runnings.contains(app)) runnings.add(app)
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        return runnings
    }

    /**
     * Serves SDK 21 to 23, reading the process list through the AndroidProcesses library rather
     * than ActivityManager.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getRunningProcessLollipop(context: Context): List<AppInfo> {
        val runnings: MutableList<AppInfo> =
            ArrayList<AppInfo>()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am != null) {
            val packageManager = context.packageManager
            val util = ProgrameUtils(packageManager)
            val processes: List<AndroidAppProcess> =
                AndroidProcesses.getRunningAppProcesses()
            // An empty listing returns the empty result at once.
            if (processes == null || processes.size == 0) return runnings
            for (process: AndroidProcess? in processes) {
                if (process == null) continue
                // A process whose name ProgrameUtils cannot resolve is skipped by the elvis
                // continue.
                val info: ApplicationInfo =
                    util.getApplicationInfo(process.name) ?:
                    continue
                if (context.packageName == info.packageName) continue
                if (info.flags and ApplicationInfo.FLAG_SYSTEM <= 0) {
                    val app = getAppInfo(
                        info,
                        packageManager, process.pid, am
                    )
                    // There is no duplicate check here, unlike the Oreo and Nougat paths, so each
                    // matching process adds its own entry.
                    runnings.add(app)
                }
            }
        }
        return runnings
    }

    // android 5.0以下 从系统中获取app信息
    private fun getRunningProcessKitkat(context: Context): List<AppInfo> {
        val runnings: MutableList<AppInfo> =
            ArrayList<AppInfo>()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am != null) {
            val packageManager = context.packageManager
            val util = ProgrameUtils(packageManager)
            // Below Lollipop, runningAppProcesses is the source, and each process is resolved by
            // its process name.
            val processes = am.runningAppProcesses
            if (processes != null && processes.size != 0) {
                for (process in processes) {
                    if (process == null) continue
                    val processName = process.processName
                    val info: ApplicationInfo? = util.getApplicationInfo(processName)
                    if (info == null) continue
                    if (context.packageName == info.packageName) continue
                    if (info.flags and ApplicationInfo.FLAG_SYSTEM <= 0) {
                        val app = getAppInfo(
                            info,
                            packageManager, process.pid, am
                        )
                        runnings.add(app)
                    }
                }
            }
        }
        return runnings
    }

    /**
     * Serves SDK 24 and 25 by deriving apps from running services, so an app with no running
     * service is not listed.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun getRunningProcessNougat(context: Context): List<AppInfo> {
        val runnings: MutableList<AppInfo> =
            ArrayList<AppInfo>()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am != null) {
            val packageManager = context.packageManager
            val util = ProgrameUtils(packageManager)
            // Int.MAX_VALUE asks for every running service with no cap on the count.
            val serviceInfoList = am.getRunningServices(Int.MAX_VALUE)
            if (serviceInfoList == null) return runnings
            if (serviceInfoList != null && serviceInfoList.size != 0) {
                for (serviceinfo in serviceInfoList) {
                    if (serviceinfo == null) continue
                    val processName = serviceinfo.process
                    val info: ApplicationInfo? =
                        util.getApplicationInfo(processName)
                    if (info == null) continue
                    if (context.packageName == info.packageName) continue
                    if (info.flags and ApplicationInfo.FLAG_SYSTEM <= 0) {
                        val app = getAppInfo(
                            info,
                            packageManager,
                            serviceinfo.pid,
                            am
                        )
                        // Several services can run in one process, so repeats are filtered through
                        // contains, which relies on AppInfo's equality.
                        if (!runnings.contains(app)) runnings.add(app)
                    }
                }
            }
        }
        return runnings
    }

    // 未得到授权，需要请求授权PACKAGE_USAGE_STATS
    private fun requestForPermission(context: Context) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
        dialog.setTitle("警告")
        dialog.setMessage("缺少权限：permission.PACKAGE_USAGE_STATS\n需要在\"设置>安全\"中给应用提供权限")
        // The positive button opens the system usage access settings screen, where the user grants
        // the op, and then closes the dialog.
        dialog.setPositiveButton("设置") { di, _ ->
            val intent =
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            context.startActivity(intent)
            di.dismiss()
        }
        // Declining only closes the dialog, and the caller gets no signal either way.
        dialog.setNegativeButton("拒绝") { di, _ -> di.dismiss() }
        val d: AlertDialog = dialog.create()
        d.show()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getAppUsageStats(context: Context): List<UsageStats?> {
        val cal = Calendar.getInstance()
        // The query window starts one year before now with daily buckets, so one package can
        // appear in many UsageStats entries, which test merges below.
        cal.add(Calendar.YEAR, -1)
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        return usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, cal.timeInMillis,
            System.currentTimeMillis()
        )
    }

    /**
     * Dispatch by SDK: 26 and up use usage events, 24–25 use running services, below 21 use
     * runningAppProcesses, and 21–23 use the process listing from AndroidProcesses.
     */
    private fun getRunningProcessList(context: Context): List<AppInfo> {
        val runnings: List<AppInfo>
        val sdk = Build.VERSION.SDK_INT
        // Checks run from newest to oldest, so SDK 21 to 23 pass none of the three tests and fall
        // to the last branch.
        if (sdk >= Build.VERSION_CODES.O) {
            runnings = getRunningProcessOreo(context)
        } else if (sdk >= Build.VERSION_CODES.N) {
            runnings = getRunningProcessNougat(context)
        } else if (sdk < Build.VERSION_CODES.LOLLIPOP) {
            runnings = getRunningProcessKitkat(context)
        } else {
            runnings = getRunningProcessLollipop(context)
        }
        return runnings
    }

    /**
     * Logs each recently used package's last-used time, system flag, APK path and APK size; it
     * returns at once below Lollipop because the usage stats calls need API 21.
     */
    fun test(context: Context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.i("test", "sdk version low: " + Build.VERSION.SDK_INT)
            return
        }
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageManager = context.packageManager
        // Without usage access only the dialog is shown, and nothing is logged.
        if (!checkForPermission(context)) {
            requestForPermission(context)
        } else {
            val lastList: List<UsageStats?> = getAppUsageStats(context)
            // 创建应用的映射表
            val t = mutableMapOf<String, Long>()
            Log.i("test", "lastList.size: " + lastList.size)
            // With five or fewer entries the map stays empty, so the per-package loop below logs
            // nothing.
            if (lastList.size > 5) {
                for (us in lastList) {
                    us as UsageStats
                    if (t.containsKey(us.packageName)) {
                        val value: Long? = t[us.packageName]
                        // Elvis binds tighter than <, so this compares (stored value or this
                        // entry's time) with this entry's time and keeps the later one: stored 100
                        // and entry 200 gives 200, while stored 300 and entry 200 leaves 300.
                        if (value?:us.lastTimeUsed < us.lastTimeUsed) {
                            t[us.packageName] = us.lastTimeUsed

                        }
                        continue
                    }
                    // The first entry seen for a package seeds its time.
                    t.put(us.packageName, us.lastTimeUsed)
                }
            }
            // 获取全部的应用
            val installedPackages = packageManager.getInstalledPackages(
                0

            )
            Log.i("test", "t.size: " + t.size)
            // The process list and the launcher query are redone for every package in the map.
            for (t_it in t) {
                // 检查应用的状态
                val processes = am.runningAppProcesses
                // 是否通过MAIN和LAUNCHER启动
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                val infos =
                    packageManager.queryIntentActivities(intent, 0)
                // 把可启动的app包名添加到列表中
                val installedPkes: ArrayList<String> =  ArrayList<String>()
                // A null launcher list skips this package entirely, so its details are not logged.
                if (null == infos) {
                    Log.i("test", "queryIntentActivities return null")
                    continue
                } else {
                    for (retInfo in infos) {
                        // retinfo.activityinfo.applicationinfo可能为null
                        val pkn = retInfo.activityInfo?.applicationInfo?.packageName
                        if (pkn != null) {
                            if (!installedPkes.contains(pkn)) {
                                installedPkes.add(pkn)
                            }
                        }
                    }
                }
                // 列表的最后一项不是该应用时视为非系统
                var isSystem = true
                var isTpd = false
                // isSystem turns false only when the last launcher package differs from this key:
                // with list [a, b], key b stays true, while key a sees b at index 1 = size - 1 and
                // sets false; an empty list stays true.
                for ((position, pke) in installedPkes.withIndex()) {
                    if (pke == t_it.key) {
                        continue
                    }
                    if (position >= installedPkes.size - 1)
                        isSystem = false
                }
                // Running processes are scanned only when isSystem stayed true, looking for a
                // process name equal to the package name.
                if (isSystem) {
                    for (pke in processes) {
                        if (pke.processName == t_it.key) {
                            isTpd = true
                            break
                        }
                    }
                }

                // Only the installed package matching this key is logged.
                for (pinfo in installedPackages) {
                    if (t_it.key != pinfo.packageName) continue
                    // This is nonzero when the system flag is set and zero otherwise.
                    val sflag = pinfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM
                    val prd = pinfo.applicationInfo.sourceDir
                    val pfile = File(prd)
                    // File.length returns 0 when the APK path does not exist or cannot be read.
                    val psp = pfile.length()
                    Log.i(
                        t_it.key, packageManager.getApplicationLabel(
                            pinfo.applicationInfo
                        ).toString() + " " + t_it.value
                                + ", " + sflag + ", " + pinfo.applicationInfo.sourceDir
                                + ", " + psp
                    )
                }
            }
        }
    }

    /**
     * Public entry to the SDK dispatch in getRunningProcessList.
     */
    fun getRunningAppList(context: Context): List<AppInfo> {
        return getRunningProcessList(context)
    }

    // 获取全部运行的应用的信息
    fun getRunningApps(context: Context, notify:(method: String, params: Any?) -> Any?): List<AppMemoryStatus> {
        // 正在运行的全部应用
        val runnings: MutableList<AppMemoryStatus> =
            ArrayList<AppMemoryStatus>()
        // 初始化活动管理器
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取正在运行的应用
        val runningAppProcessesList = am.runningAppProcesses
        // 获取安装的应用
        val installedPackages = context.packageManager.getInstalledPackages(
            0

        )
        // Only processes whose name equals a package name match, so an app's secondary processes
        // with suffixed names are not reported.
        for (installedP in installedPackages) {
            for (runningP in runningAppProcessesList) {
                if (installedP.packageName == runningP.processName) {
                    // 获取应用的内存状态
                    val memInformation = am.getProcessMemoryInfo(intArrayOf(runningP.pid))
                    // totalPrivateDirty is in kilobytes, and each match is added, logged and sent
                    // through notify as "queryRunning" with "package,sharedUserLabel,memory".
                    runnings.add(
                        AppMemoryStatus(
                            installedP.packageName,
                            runningP.pid,
                            memInformation[0].totalPrivateDirty
                        )
                    )
                    Log.i(
                        "正在运行的app = ",
                        installedP.packageName + "," + installedP.sharedUserLabel + "," + memInformation[0].totalPrivateDirty.toString())
                    notify("queryRunning",installedP.packageName + "," + installedP.sharedUserLabel + "," + memInformation[0].totalPrivateDirty.toString())
                }

            }

        }
        return runnings
    }


    // 提取正在运行的app详情
    fun handleRunningAppList(context: Context, notify:(method: String, params: Any?) -> Any?) {
        // 获取全部的运行app
        val runningApps = getRunningAppList(context)
        // 通知进程数量进行显示
        notify("queryRunnings", runningApps.size.toString())
        // Notifications go in a fixed order: the count first, then one "runningApps" call per
        // serialized app, then a "send" map marking the running list as ended.
        runningApps.forEach { app -> notify("runningApps", app.serialize()) }
        // 处理结束
        notify("send", hashMapOf("type" to "running", "status" to "end"))
    }

}
