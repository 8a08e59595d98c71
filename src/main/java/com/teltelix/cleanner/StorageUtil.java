/*
 * Scans external storage for files a cleaner can report, and measures storage space. Each check
 * method walks one or more folders top-down with file-tree sequences, filters the entries through
 * the singleton predicates defined alongside it, and gathers absolute paths and sizes. It then
 * hands the result to the notify callback as an event name plus a hash map. checkList and
 * checkUselessApk instead call back once per file and finish with a "send" end event.
 * getSystemSpaceInfo, getSDCardInfo and the two convert methods return values directly, and most
 * checks build their paths from pathDownload, which the constructor fills once.
 */
package com.teltelix.cleanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import androidx.core.content.ContextCompat;

import f.m.a.c_2;
import f.m.b.f_2;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StorageUtil {
    /**
     * The external storage root path, read once in the constructor. checkWx, checkQq, checkDy,
     * checkDoc, checkUselessApk and every adlist entry are built on it, so none of them follow a
     * later change of that root.
     */
    private final String pathDownload;
    /**
     * A fixed list of six folders under pathDownload that checkList walks, each walked to any
     * depth; it is built from an array in the constructor.
     */
    private final List<String> adlist;

    public StorageUtil() {
        // This must be set before adlist, because each adlist entry joins it with File.separator
        // and a folder name, for example the root, then "/", then ".DataStorage".
        pathDownload = Environment.getExternalStorageDirectory().getPath();
        adlist = ArraysKt.asList(new String[]{
                pathDownload + File.separator + ".BD_SAPI_CACHE",
                pathDownload + File.separator + "baidu" + File.separator + "tempdata",
                pathDownload + File.separator + "baidu" + File.separator + "pushservice" + File.separator + "files",
                pathDownload + File.separator + ".DataStorage",
                pathDownload + File.separator + ".UTSystemConfig",
                pathDownload + File.separator + ".com.taobao.dp"
        });
    }

    public final List<String> getAdlist() {
        return adlist;
    }

    public final String getPathDownload() {
        return pathDownload;
    }

    /**
     * Writes the paths of the app's external cache, cache, files and code cache directories to the
     * log under the tag "test" and returns nothing; all four directories come from the given
     * context.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void test1(Context context) {
        //sd卡
        File externalCacheDir = context.getExternalCacheDir();
        Log.i("test", "externalCacheDir " + externalCacheDir.getPath());

        //应用内部存储
        File cacheDir = context.getCacheDir();
        Log.i("test", "cacheDir " + cacheDir.getPath());

        File filesDir = context.getFilesDir();
        Log.i("test", "filesDir " + filesDir.getPath());

        File codeCacheDir = context.getCodeCacheDir();
        Log.i("test", "codeCacheDir " + codeCacheDir.getPath());
    }

    /**
     * 检测系统存储情况信息
     */
    public final SDCardInfo getSystemSpaceInfo(Context context) {
        // The space figures come from the external storage root, and the scan below walks each
        // clean-list folder under that same root.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // getTotalBytes and getFreeBytes already return bytes, so unlike getSDCardInfo no
        // block-size multiplication is needed; free here counts all free bytes, not only those
        // available to the app.
        long total = stat.getTotalBytes();
        long free = stat.getFreeBytes();
        SDCardInfo info = new SDCardInfo();
        info.setTotal(total);
        info.setFree(free);

        System.out.println(123);
        for (cleanItem cdir : StorageUtilKt.getCleanListSys().getInfo()) {
            // The folder path is a plain string join of the root and the item's path with no
            // separator added, so each item's path has to carry its own leading separator.
            String t = path.getPath() + cdir.getPath();
            // Walks every entry below the folder, keeps regular files, then drops names that the
            // ".nomedia" regex matches. A missing folder adds nothing, because the isFile filter
            // rejects it.
            for (Iterator iterator = SequencesKt.filter(SequencesKt.filter(FilesKt.walkTopDown(new File(t)),
                    StorageUtil$getSystemSpaceInfo$t$1.INSTANCE), StorageUtil$getSystemSpaceInfo$t$2.INSTANCE)
                    .iterator(); iterator.hasNext();) {
                File file = (File) iterator.next();
                // each file goes to the first category whose filter accepts it
                for (cleanFile child : cdir.getChild()) {
                    // The filter returns a boxed Boolean that is unboxed here. A file that no
                    // category accepts is neither listed nor counted.
                    if ((Boolean) child.getFilter().invoke(file)) {
                        child.getChild().add(file);
                        // Each category's size grows by the file's byte length; for example, two
                        // files of 300 and 700 bytes add 1000.
                        child.setSize(child.getSize() + file.length());
                        break;
                    }
                }
            }
        }
        // The log string is taken only after every folder is scanned, so it reflects the filled
        // categories.
        info.setLog(StorageUtilKt.getCleanListSys().serializ());
        System.out.println(123);
        return info;
    }

    /**
     * 获取SD卡的完整空间大小
     */
    public final SDCardInfo getSDCardInfo() {
        // Returns a result only when external storage is removable and mounted; built-in storage
        // or any other state yields null.
        if (Environment.isExternalStorageRemovable()
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File pathFile = Environment.getExternalStorageDirectory();
            try {
                // StatFs throws IllegalArgumentException for a path it cannot stat, and the catch
                // below turns that into null.
                StatFs statFs = new StatFs(pathFile.getPath());
                // Sizes are block counts times block size, so 1,000,000 blocks of 4096 bytes give
                // 4,096,000,000 bytes. Free space uses available blocks, so blocks reserved from
                // apps are left out.
                long blockCount = statFs.getBlockCountLong();
                long blockSize = statFs.getBlockSizeLong();
                long availableCount = statFs.getAvailableBlocksLong();
                long freeCount = statFs.getFreeBlocksLong();
                SDCardInfo info = new SDCardInfo();
                info.setTotal(blockCount * blockSize); //sd卡总空间
                info.setFree(availableCount * blockSize); //sd卡可用空间
                return info;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Formats a byte count in the largest unit it reaches, dividing as float. For example, 1536
     * gives "1.5 KB", 153600 gives "150 KB" because values above 100 drop the decimal, and 512
     * gives "512 B". The decimal separator follows String.format's default locale.
     */
    public final String convertStorage(long size) {
        int kb = 1024;
        long mb = kb * 1024L;
        // kb is an int, but multiplying it by the long mb yields a long, so gb is 1073741824 with
        // no int overflow.
        long gb = kb * mb;
        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            // %d formats the long directly; negative sizes also land here, since they are below
            // every threshold.
            return String.format("%d B", size);
        }
    }

    /**
     * Uses the same thresholds as convertStorage but returns the unit and the unrounded float
     * separately, so 1536 gives the suffix "KB" with the value 1.5.
     */
    public final StorageSize convertStorageSize(long size) {
        int kb = 1024;
        long mb = kb * 1024L;
        long gb = kb * mb;
        StorageSize r = new StorageSize();
        if (size >= gb) {
            r.setSuffix("GB");
            r.setValue((float) size / gb);
        } else if (size >= mb) {
            r.setSuffix("MB");
            r.setValue((float) size / mb);
        } else if (size < kb) {
            r.setSuffix("B");
            r.setValue((float) size);
        } else {
            r.setSuffix("KB");
            r.setValue((float) size / kb);
        }

        return r;
    }

    /**
     * 查询微信缓存信息
     */
    public final void checkWx(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // All twelve results start empty or at zero, so a missing folder reports an empty list and
        // a 0.0 length instead of being left out of the map. Each length is a running double sum
        // of file.length().
        String path = pathDownload + File.separator + "Tencent" + File.separator + "MicroMsg";
        List<String> down = new ArrayList<>();
        List<String> pic = new ArrayList<>();
        List<String> log = new ArrayList<>();
        List<String> cache = new ArrayList<>();
        List<String> miniProgram = new ArrayList<>();
        List<String> ad = new ArrayList<>();
        double downlength = 0.0;
        double piclength = 0.0;
        double loglength = 0.0;
        double cachelength = 0.0;
        double miniProgramlength = 0.0;
        double adlength = 0.0;

        //下载目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "Download")).maxDepth(1),
                StorageUtil$checkWx$f$1.INSTANCE).iterator(); iterator.hasNext();) {
            // The walk feeding this loop is limited by maxDepth(1) to the folder and its direct
            // children, so files in subfolders of Download are not counted.
            File file = (File) iterator.next();
            down.add(file.getAbsolutePath());
            downlength += file.length();
        }
        //图片目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "WeiXin")).maxDepth(1),
                StorageUtil$checkWx$1.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            pic.add(file.getAbsolutePath());
            piclength += file.length();
        }

        //log目录
        for (Iterator iterator = SequencesKt.filter(SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "xlog")),
                StorageUtil$checkWx$2.INSTANCE), StorageUtil$checkWx$3.INSTANCE).iterator(); iterator.hasNext();) {
            // The log walk has no depth limit and passes two filters in turn: first regular files,
            // then names ending in ".xlog" with exact case.
            File file = (File) iterator.next();
            log.add(file.getAbsolutePath());
            loglength += file.length();
        }
        //cache目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "wxacache")),
                StorageUtil$checkWx$4.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }

        //小程序目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "wxafiles")),
                StorageUtil$checkWx$5.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            miniProgram.add(file.getAbsolutePath());
            miniProgramlength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "wxanewfiles")),
                StorageUtil$checkWx$6.INSTANCE).iterator(); iterator.hasNext();) {
            // The second mini program folder appends to the same list and total as the first, so
            // the "miniprogram" key reports both folders combined.
            File file = (File) iterator.next();
            miniProgram.add(file.getAbsolutePath());
            miniProgramlength += file.length();
        }

        //广告目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "wxagamefiles")),
                StorageUtil$checkWx$7.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            ad.add(file.getAbsolutePath());
            adlength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "sns_ad_landingpages")),
                StorageUtil$checkWx$8.INSTANCE).iterator(); iterator.hasNext();) {
            // The second ad folder shares the ad list and adlength with the first one.
            File file = (File) iterator.next();
            ad.add(file.getAbsolutePath());
            adlength += file.length();
        }

        // A single callback with the event "checkwx" carries every list next to its byte total;
        // list and length keys pair by name, for example "pic" with "piclength".
        notify.invoke(
            "checkwx",
            MapsKt.hashMapOf(
                TuplesKt.to("down", down),
                TuplesKt.to("downlength", Double.valueOf(downlength)),
                TuplesKt.to("pic", pic),
                TuplesKt.to("piclength", Double.valueOf(piclength)),
                TuplesKt.to("log", log),
                TuplesKt.to("loglength", Double.valueOf(loglength)),
                TuplesKt.to("cache", cache),
                TuplesKt.to("cachelength", Double.valueOf(cachelength)),
                TuplesKt.to("miniprogram", miniProgram),
                TuplesKt.to("miniprogramlength", Double.valueOf(miniProgramlength)),
                TuplesKt.to("ad", ad),
                TuplesKt.to("adlength", Double.valueOf(adlength))
            )
        );
    }

    /**
     * 查询qq缓存信息
     */
    public final void checkQq(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // This has the same shape as checkWx and the map has the same twelve keys, but miniprogram
        // and ad are never filled here, so they are sent as empty lists with 0.0 lengths.
        String path = pathDownload + File.separator + "Tencent" + File.separator + "MobileQQ";
        List<String> down = new ArrayList<>();
        List<String> pic = new ArrayList<>();
        List<String> log = new ArrayList<>();
        List<String> cache = new ArrayList<>();
        List<String> miniProgram = new ArrayList<>();
        List<String> ad = new ArrayList<>();
        double downlength = 0.0;
        double piclength = 0.0;
        double loglength = 0.0;
        double cachelength = 0.0;
        double miniProgramlength = 0.0;
        double adlength = 0.0;

        //下载目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "QQfile_recv")).maxDepth(1),
                StorageUtil$checkQq$f$1.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            down.add(file.getAbsolutePath());
            downlength += file.length();
        }
        //头像目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "head")).maxDepth(1),
                StorageUtil$checkQq$1.INSTANCE).iterator(); iterator.hasNext();) {
            // Three folders, each walked only to depth 1, all feed the pic list and piclength.
            File file = (File) iterator.next();
            pic.add(file.getAbsolutePath());
            piclength += file.length();
        }
        //图标目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "appicon")).maxDepth(1),
                StorageUtil$checkQq$2.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            pic.add(file.getAbsolutePath());
            piclength += file.length();
        }
        //diskcache目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "diskcache")).maxDepth(1),
                StorageUtil$checkQq$3.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            pic.add(file.getAbsolutePath());
            piclength += file.length();
        }

        //小视频目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "shortvideo")),
                StorageUtil$checkQq$4.INSTANCE).iterator(); iterator.hasNext();) {
            // Files from this walk, which has no depth limit, go to the log list and loglength.
            File file = (File) iterator.next();
            log.add(file.getAbsolutePath());
            loglength += file.length();
        }

        //ar_model 目录
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "ar_model")),
                StorageUtil$checkQq$5.INSTANCE).iterator(); iterator.hasNext();) {
            // This walk and the ten that follow all feed cache and cachelength, each with no depth
            // limit.
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "newpoke")),
                StorageUtil$checkQq$6.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "emoji")),
                StorageUtil$checkQq$7.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "dov_doodle_music")),
                StorageUtil$checkQq$8.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "poke")),
                StorageUtil$checkQq$9.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "dov_doodle_template")),
                StorageUtil$checkQq$10.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "dov_doodle_sticker")),
                StorageUtil$checkQq$11.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "pddata")),
                StorageUtil$checkQq$12.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "sv_config_resource")),
                StorageUtil$checkQq$13.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "DoutuRes")),
                StorageUtil$checkQq$14.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path + File.separator + "doodle_template")),
                StorageUtil$checkQq$15.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            cachelength += file.length();
        }
        // Reported under the event name "checkqq" with the same key set as "checkwx".
        notify.invoke(
            "checkqq",
            MapsKt.hashMapOf(
                TuplesKt.to("down", down),
                TuplesKt.to("downlength", Double.valueOf(downlength)),
                TuplesKt.to("pic", pic),
                TuplesKt.to("piclength", Double.valueOf(piclength)),
                TuplesKt.to("log", log),
                TuplesKt.to("loglength", Double.valueOf(loglength)),
                TuplesKt.to("cache", cache),
                TuplesKt.to("cachelength", Double.valueOf(cachelength)),
                TuplesKt.to("miniprogram", miniProgram),
                TuplesKt.to("miniprogramlength", Double.valueOf(miniProgramlength)),
                TuplesKt.to("ad", ad),
                TuplesKt.to("adlength", Double.valueOf(adlength))
            )
        );
    }

    /**
     * 查询抖音短视频的缓存
     */
    public final void checkDy(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // A fixed path inside another app's data directory under the storage root, walked with no
        // depth limit.
        String path = pathDownload + File.separator + "Android" + File.separator + "data" + File.separator
                + "com.ss.android.ugc.aweme" + File.separator + "cache" + File.separator + "video" + File.separator
                + "cache";
        // count holds how many files were found, not their bytes, and it is sent under the key
        // "length".
        int count = 0;

        List<String> cache = new ArrayList<>();

        //视频缓存
        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path)),
                StorageUtil$checkDy$f$1.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            count++;
        }

        // The callback map has exactly two entries: the path list and the file count as an
        // Integer.
        notify.invoke("checkdy", MapsKt.hashMapOf(TuplesKt.to("cache", cache), TuplesKt.to("length", Integer.valueOf(count))));
    }

    /**
     * Lists every file under the Download folder with its size and modification time.
     */
    public final void checkDoc(Context context, c_2<? super String, Object, ? extends Object> notify) {
        String path = pathDownload + File.separator + "Download";
        // The three lists stay index-aligned, so entry i of cache, length and time all describe
        // the same file.
        List<String> cache = new ArrayList<>();
        List<Long> length = new ArrayList<>();
        List<String> time = new ArrayList<>();
        // The pattern gives zero-padded fields on a 24-hour clock, so 2 pm prints its hour as 14;
        // formatting uses the device's default time zone.
        SimpleDateFormat template = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(path)),
                StorageUtil$checkDoc$f$1.INSTANCE).iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            cache.add(file.getAbsolutePath());
            length.add(Long.valueOf(file.length()));
            // A new Calendar for each file converts the lastModified milliseconds into a Date for
            // formatting. A file whose time cannot be read reports 0 milliseconds, which formats
            // as the epoch.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(file.lastModified());
            time.add(template.format(c.getTime()));
        }

        // Sent as one "checkdoc" event after the whole walk finishes.
        notify.invoke("checkdoc", MapsKt.hashMapOf(TuplesKt.to("cache", cache), TuplesKt.to("length", length), TuplesKt.to("time", time)));
    }

    /**
     * Reports every file found in the known ad SDK folders.
     */
    public final void checkList(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // The same default app icon is converted to bytes once and attached to every reported
        // file.
        Drawable drawable = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
        // The null branch ends in a throw, so no folder is walked when the icon cannot be loaded.
        if (drawable == null) {
            f_2.a();
            throw null;
        }
        byte[] iconb = IconConvert.Companion.convertIcon2Bytes(drawable);

        // Each adlist folder is walked to any depth, and every regular file in it gets its own
        // "adlist" callback with its name, size in bytes, absolute path and icon bytes.
        for (String dir : adlist) {
            for (Iterator iterator = SequencesKt.filter(FilesKt.walkTopDown(new File(dir)), StorageUtil$checkList$f$1.INSTANCE)
                    .iterator(); iterator.hasNext();) {
                File file = (File) iterator.next();
                notify.invoke(
                    "adlist",
                    MapsKt.hashMapOf(TuplesKt.to("name", file.getName()), TuplesKt.to("size", Long.valueOf(file.length())),
                    TuplesKt.to("path", file.getAbsolutePath()), TuplesKt.to("icon", iconb)));
            }
        }

        // The "send" event with type "list" and status "end" comes only after all six folders are
        // done, marking the end of this run's adlist events.
        notify.invoke("send", MapsKt.hashMapOf(TuplesKt.to("type", "list"), TuplesKt.to("status", "end")));
    }

    /**
     * Sorts the images on external storage into cached, screenshot and tiny ones.
     */
    public final void checkImg(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // Walks the whole external storage tree and keeps regular files whose names end in one of
        // the image extensions; the sequence is lazy, so the walk actually runs inside the loop
        // below.
        Sequence img = SequencesKt.filter(SequencesKt.filter(FilesKt.walkTopDown(Environment.getExternalStorageDirectory()),
                StorageUtil$checkImg$img$1.INSTANCE), StorageUtil$checkImg$img$2.INSTANCE);
        List<String> acache = new ArrayList<>();
        List<String> bcache = new ArrayList<>();
        List<String> ccache = new ArrayList<>();
        int total = 0;
        int a = 0; //  缓存图片
        int b = 0; //  屏幕截图
        int c = 0; //  无效图片

        for (Iterator iterator = img.iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            total++;
            // The tests run in order and ignore case on the full path, so a path holding both
            // "cache" and "Screenshots" counts as cache only. Only files that match neither can be
            // counted as small images.
            if (StringsKt.contains(file.getAbsolutePath(), "cache", true)) {
                a++;
                acache.add(file.getAbsolutePath());
            } else if (StringsKt.contains(file.getAbsolutePath(), "Screenshots", true)) {
                b++;
                bcache.add(file.getAbsolutePath());
            } else {
                // Small means under 1000 bytes: a 999-byte file counts, but a 1000-byte one does
                // not.
                if (file.length() < 1000) {
                    c++;
                    ccache.add(file.getAbsolutePath());
                }
            }
        }

        // total counts every image seen, so it is at least a + b + c; images that are large and
        // outside both groups add only to total.
        Log.d("checkimg", "i: " + total + ", a: " + a + ", b: " + b + ", c: " + c);
        // The callback reports the cache and screenshot lists with their counts; the small-image
        // count c appears only in the log line above.
        notify.invoke(
            "checkimg",
            MapsKt.hashMapOf(
                TuplesKt.to("cache", acache), TuplesKt.to("shots", bcache),
                TuplesKt.to("cache_size", Integer.valueOf(a)), TuplesKt.to("shots_size", Integer.valueOf(b))
            )
        );
    }

    /**
     * Sorts the videos on external storage into cached ones and those under DCIM.
     */
    public final void checkVideo(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // The same whole-storage walk as checkImg, filtered by video extensions instead of image
        // ones.
        Sequence img = SequencesKt.filter(SequencesKt.filter(FilesKt.walkTopDown(Environment.getExternalStorageDirectory()),
                StorageUtil$checkVideo$img$1.INSTANCE), StorageUtil$checkVideo$img$2.INSTANCE);
        List<String> acache = new ArrayList<>();
        List<String> bcache = new ArrayList<>();
        int total = 0;
        int a = 0; //  缓存视频
        int b = 0;

        for (Iterator iterator = img.iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            total++;
            // A path containing "cache" wins over one containing "DCIM", with both tests ignoring
            // case; videos matching neither add only to total.
            if (StringsKt.contains(file.getAbsolutePath(), "cache", true)) {
                a++;
                acache.add(file.getAbsolutePath());
            } else if (StringsKt.contains(file.getAbsolutePath(), "DCIM", true)) {
                b++;
                bcache.add(file.getAbsolutePath());
            }
        }

        // c is printed as a constant 0, since this method has no third category.
        Log.d("checkvideo", "i: " + total + ", a: " + a + ", b: " + b + ", c: 0");
        // Uses the same keys as checkimg, with DCIM videos under "shots" and "shots_size".
        notify.invoke(
            "checkvideo",
            MapsKt.hashMapOf(
                TuplesKt.to("cache", acache), TuplesKt.to("shots", bcache),
                TuplesKt.to("cache_size", Integer.valueOf(a)), TuplesKt.to("shots_size", Integer.valueOf(b))
            )
        );
    }

    /**
     * Reports every .apk file on external storage.
     */
    public final void checkUselessApk(Context context, c_2<? super String, Object, ? extends Object> notify) {
        // Starts at pathDownload, the storage root, and keeps regular files whose name ends in
        // ".apk" with exact case, so "app.APK" is skipped.
        Sequence t = SequencesKt.filter(SequencesKt.filter(FilesKt.walkTopDown(new File(pathDownload)),
                StorageUtil$checkUselessApk$t$1.INSTANCE), StorageUtil$checkUselessApk$t$2.INSTANCE);
        // The icon conversion and null handling match checkList; the throw happens before the lazy
        // walk runs.
        Drawable drawable = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
        if (drawable == null) {
            f_2.a();
            throw null;
        }
        byte[] iconb = IconConvert.Companion.convertIcon2Bytes(drawable);

        // Sends one "downApks" callback per file, then a single "send" event with type "apk" and
        // status "end" after the last one.
        for (Iterator iterator = t.iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            notify.invoke(
                "downApks",
                MapsKt.hashMapOf(TuplesKt.to("name", file.getName()), TuplesKt.to("size", Long.valueOf(file.length())),
                TuplesKt.to("path", file.getAbsolutePath()), TuplesKt.to("icon", iconb)));
        }

        notify.invoke("send", MapsKt.hashMapOf(TuplesKt.to("type", "apk"), TuplesKt.to("status", "end")));
    }

    /**
     * Reads the first three bytes of the file and looks them up among known image headers;
     * returns true when the header is not among them.
     */
    public final boolean _isimg(String path) {
        // Keys are uppercase hex strings of three bytes, matching what bytesToHexString produces;
        // only the presence of a key is checked, and the values are never read.
        Map map = MapsKt.hashMapOf(new Pair[]{
                TuplesKt.to("FFD8FF", "jpg"),
                TuplesKt.to("89504E", "png"),
                TuplesKt.to("89504E", "png"),
                TuplesKt.to("524946", "webp"),
                TuplesKt.to("000001", "ico"),
                TuplesKt.to("424D36", "bmp"),
                TuplesKt.to("00000A", "tga"),
                TuplesKt.to("49492A", "tif")
        });
        // unknown starts false, so a file that cannot be opened or read returns false, the same as
        // a file with a listed header.
        boolean unknown = false;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(path);
            byte[] header = new byte[3];
            // A file shorter than three bytes leaves the unread header bytes at 0, so an empty
            // file is looked up as "000000".
            stream.read(header, 0, header.length);
            if (map.get(bytesToHexString(header)) == null) {
                unknown = true;
            }
        } catch (Exception e) {
            Log.e("checkImg", "\u83b7\u53d6\u6587\u4ef6\u683c\u5f0f\u5f02\u5e38");
        } finally {
            // The stream is closed whether or not the read succeeded, and a failure on close is
            // only printed.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return unknown;
    }

    /**
     * Turns each byte into two uppercase hex digits: -1 masks to 255 and gives "FF", while 10
     * gives "A", which is padded to "0A". Null or empty input returns null.
     */
    private final String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (byte b : bytes) {
                // Masking with 0xFF keeps negative bytes from sign-extending into eight-digit hex
                // strings such as "FFFFFFFF".
                String hex = Integer.toHexString(b & 0xFF).toUpperCase();
                if (hex.length() < 2) {
                    builder.append(0);
                }
                builder.append(hex);
            }
            return builder.toString();
        }
        return null;
    }
}
