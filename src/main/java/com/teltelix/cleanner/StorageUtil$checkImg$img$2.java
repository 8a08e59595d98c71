/*
 * Accepts a file whose name ends in .png, .jpg, .jpeg, .BMP or .gif, each compared ignoring case,
 * so "Photo.JPG" and "a.bmp" pass; checkImg applies it after the isFile filter, and the Object
 * invoke casts its argument to File first.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.g_2;

import kotlin.text.StringsKt;

import java.io.File;

final class StorageUtil$checkImg$img$2 extends g_2 implements b_2 {
    public static final StorageUtil$checkImg$img$2 INSTANCE = new StorageUtil$checkImg$img$2();

    StorageUtil$checkImg$img$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        boolean endsWith = StringsKt.endsWith(file.getName(), ".png", true) || StringsKt.endsWith(file.getName(), ".jpg", true) || StringsKt.endsWith(file.getName(), ".jpeg", true);
        if (StringsKt.endsWith(file.getName(), ".BMP", true)) {
            endsWith = true;
        }
        if (StringsKt.endsWith(file.getName(), ".gif", true)) {
            return true;
        }
        return endsWith;
    }
}
