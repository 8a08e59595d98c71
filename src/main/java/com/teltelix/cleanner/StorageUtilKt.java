/*
 * Keeps two rule tables, built when the class loads, that pair labelled storage areas with the
 * File predicates defined alongside. Each cleanList wraps cleanItem entries that hold a label, a
 * path string, an array of cleanFile rules and an empty string. Each cleanFile pairs a label with
 * 0L, an empty ArrayList of File and one predicate singleton. The getters hand back the stored
 * table itself and the setters swap it, so all callers share whichever table was set last.
 */
package com.teltelix.cleanner;

import f.m.b.f_2;

import java.io.File;
import java.util.ArrayList;

public final class StorageUtilKt {

    /**
     * The first item holds seven rules, running from the image2 path match through the
     * document-suffix rule; the second item's rule array is empty.
     */
    private static cleanList CleanList = new cleanList(new cleanItem[]{new cleanItem("微信清理", "/Tencent/MicroMsg", new cleanFile[]{new cleanFile("缓存图片", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$1.INSTANCE), new cleanFile("下载文件", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$2.INSTANCE), new cleanFile("表情包", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$3.INSTANCE), new cleanFile("日志文件", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$4.INSTANCE), new cleanFile("垃圾文件", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$5.INSTANCE), new cleanFile("图片", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$6.INSTANCE), new cleanFile("文档", 0L, new ArrayList<File>(), StorageUtilKt$CleanList$7.INSTANCE)}, ""), new cleanItem("QQ清理", "/Tencent/MobileQQ", new cleanFile[0], "")});
    /**
     * Three items with one, twelve and five rules: the second uses / as its path and takes
     * predicates 2 to 13, while the third takes 14 to 18.
     */
    private static cleanList CleanListSys = new cleanList(new cleanItem[]{new cleanItem("微信的垃圾", "/Tencent/MicroMsg", new cleanFile[]{new cleanFile("日志文件", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$1.INSTANCE)}, ""), new cleanItem("QQ的垃圾", "/", new cleanFile[]{new cleanFile("红包图片缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$2.INSTANCE), new cleanFile("图标图片", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$3.INSTANCE), new cleanFile("网页缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$4.INSTANCE), new cleanFile("日志文件", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$5.INSTANCE), new cleanFile("缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$6.INSTANCE), new cleanFile("下载的安装包", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$7.INSTANCE), new cleanFile("图片缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$8.INSTANCE), new cleanFile("页面缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$9.INSTANCE), new cleanFile("AR特征缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$10.INSTANCE), new cleanFile("头像缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$11.INSTANCE), new cleanFile("发送的缩略图片", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$12.INSTANCE), new cleanFile("压缩包缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$13.INSTANCE)}, ""), new cleanItem("应用宝的垃圾", "/Tencent/tassistant", new cleanFile[]{new cleanFile("图片缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$14.INSTANCE), new cleanFile("媒体缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$15.INSTANCE), new cleanFile("下载的安装包", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$16.INSTANCE), new cleanFile("日志文件", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$17.INSTANCE), new cleanFile("缓存", 0L, new ArrayList<File>(), StorageUtilKt$CleanListSys$18.INSTANCE)}, "")});

    public static final cleanList getCleanList() {
        // Returns the field directly, not a copy, so changes made through the returned object are
        // seen by all later callers.
        return CleanList;
    }

    public static final void setCleanList(cleanList cleanlist) {
        f_2.b(cleanlist, "<set-?>");
        CleanList = cleanlist;
    }

    public static final cleanList getCleanListSys() {
        return CleanListSys;
    }

    public static final void setCleanListSys(cleanList cleanlist) {
        f_2.b(cleanlist, "<set-?>");
        CleanListSys = cleanlist;
    }

}
