/*
 * Accepts names ending in .avi, .wmv, .mp4, .mkv or .rmvb, all ignoring case, so "clip.MP4" passes
 * and "clip.mov" does not; checkVideo runs it after the isFile filter on its whole-storage walk.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.g_2;

import kotlin.text.StringsKt;

import java.io.File;

final class StorageUtil$checkVideo$img$2 extends g_2 implements b_2 {
    public static final StorageUtil$checkVideo$img$2 INSTANCE = new StorageUtil$checkVideo$img$2();

    StorageUtil$checkVideo$img$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        boolean endsWith = StringsKt.endsWith(file.getName(), ".avi", true) || StringsKt.endsWith(file.getName(), ".wmv", true) || StringsKt.endsWith(file.getName(), ".mp4", true) || StringsKt.endsWith(file.getName(), ".mkv", true);
        if (StringsKt.endsWith(file.getName(), ".rmvb", true)) {
            return true;
        }
        return endsWith;
    }
}
