/*
 * Reads phone storage figures from StatFs, reads every installed app's storage stats into
 * AppDetail objects, and deletes single files or per-app external cache folders. queryMyApps
 * checks usage access before reading any stats, and calls the callback once per call, either with
 * an error code or with the full list. It can also stream each app as a "queryApps" message while
 * the scan runs. The clean actions report each path or package with a success flag through
 * CleanCallback.
 */
package com.teltelix.cleanner

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings

import java.io.File

/**
 * Phone storage, the size of every installed app, and the clean actions that the channels call.
 */
object Storage {
    interface Callback {
        fun onSuccess(apps: List<AppDetail>)

        fun onError(apps: List<AppDetail>, code: Int, reason: String)
    }

    interface CleanCallback {
        fun callback(packageName: String, bool: Boolean)
    }

    /**
     * Delegates to StorageUtil.convertStorage, so 1023 gives "1023 B" and 1024 gives "1.0 KB".
     */
    fun getUnit(size: Long): String = StorageUtil().convertStorage(size)

    // 内部存储的总量、已用、可用，以及系统分区的大小，单位字节
    fun queryMyPhone(context: Context): HashMap<String, Long> {
        // "used" is derived rather than read: a 64 GB data partition with 20 GB available reports
        // used as 44 GB. "system" comes from a separate StatFs on the root directory.
        val data = StatFs(Environment.getDataDirectory().path)
        return hashMapOf(
            "total" to data.totalBytes,
            "used" to data.totalBytes - data.availableBytes,
            "available" to data.availableBytes,
            "system" to StatFs(Environment.getRootDirectory().path).totalBytes
        )
    }

    /**
     * Same scan with no notify function, so no per-app messages are sent.
     */
    fun queryMyApps(context: Context, callback: Callback) = queryMyApps(context, null, callback)

    /**
     * Reads every installed app's sizes and calls back before it returns: code 0 without usage
     * access, code 1 with the apps read so far when anything else fails. With notify, each app is
     * also sent as "queryApps".
     */
    fun queryMyApps(context: Context, notify: ((method: String, params: Any?) -> Any?)?, callback: Callback) {
        // Both error paths hand over this same list: it is empty without usage access, and after a
        // failure it holds the apps read before the exception.
        val apps = ArrayList<AppDetail>()
        if (!ActivityUtil().checkForPermission(context)) {
            callback.onError(apps, 0, "no usage access")
            return
        }
        // An exception from any one package ends the whole scan, so later apps are not read.
        try {
            val stats = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val packageManager = context.packageManager
            for (info in packageManager.getInstalledApplications(0)) {
                // Reads stats for the current user on the default volume. If a package has no
                // stats, the exception this throws leads to error code 1.
                val size = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle())
                val detail = AppDetail(
                    info.packageName, info.loadLabel(packageManager).toString(),
                    info.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                    size.appBytes, size.dataBytes, size.cacheBytes, info.loadIcon(packageManager)
                )
                apps.add(detail)
                // The app is sent after it is added, so messages come in list order. The value
                // notify returns is ignored.
                notify?.invoke("queryApps", detail.serialize())
            }
        } catch (e: Exception) {
            callback.onError(apps, 1, e.toString())
            return
        }
        callback.onSuccess(apps)
    }

    // 打开“有权查看使用情况的应用”设置页
    fun requestPermission(context: Context) {
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    fun deletaFile(context: Context, path: String, callback: CleanCallback) {
        // The flag is File.delete's result, which is false for a missing file or a non-empty
        // folder. The path goes in the packageName slot.
        callback.callback(path, File(path).delete())
    }

    // 删除每个应用在外部存储上的缓存目录 Android/data/<包名>/cache
    fun cleanAppCache(context: Context, packages: Array<String>, callback: CleanCallback) {
        for (packageName in packages) {
            val cache = File(Environment.getExternalStorageDirectory(), "Android/data/$packageName/cache")
            cache.deleteRecursively()
            // Success means the folder is gone afterwards, not the result of deleteRecursively. A
            // package with no cache folder therefore reports true.
            callback.callback(packageName, !cache.exists())
        }
    }
}
