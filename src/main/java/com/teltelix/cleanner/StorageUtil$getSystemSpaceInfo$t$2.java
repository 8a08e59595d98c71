/*
 * Rejects any file whose name the regex ".nomedia" matches anywhere in it; because it is a regex,
 * the dot matches any character. getSystemSpaceInfo applies it after the isFile filter.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtil$getSystemSpaceInfo$t$2 extends g_2 implements b_2 {
    public static final StorageUtil$getSystemSpaceInfo$t$2 INSTANCE = new StorageUtil$getSystemSpaceInfo$t$2();

    StorageUtil$getSystemSpaceInfo$t$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        return !new Regex(".nomedia").containsMatchIn(file.getName());
    }
}
