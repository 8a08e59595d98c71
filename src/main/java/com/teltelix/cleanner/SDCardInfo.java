/*
 * Holds total and free storage counts plus a log text, and renders them as a small JSON object in
 * toString. The counts are turned into text by StorageUtil.convertStorage and written as JSON
 * strings.
 */
package com.teltelix.cleanner;

import f.m.b.Guard;

import org.json.JSONObject;

import java.util.Arrays;

public final class SDCardInfo {
    private long free;
    /**
     * This starts non-null and setLog rejects null, so toString always has a string to quote.
     */
    private String log = "";
    private long total;

    public final long getFree() {
        return this.free;
    }

    public final String getLog() {
        return this.log;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setFree(long free) {
        this.free = free;
    }

    public final void setLog(String log) {
        Guard.checkParameterIsNotNull(log, "<set-?>");
        this.log = log;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    /**
     * Emits JSON by hand; log is quoted and escaped as a JSON string.
     */
    public String toString() {
        StorageUtil storageUtil = new StorageUtil();
        String format = "{\"total\":\"%s\",\"free\":\"%s\",\"log\":%s}";
        // All three values go in as format arguments, so a % inside the log or the converted sizes
        // is copied literally.
        Object[] objArr = new Object[]{storageUtil.convertStorage(this.total), storageUtil.convertStorage(this.free), JSONObject.quote(this.log)};
        Object format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Guard.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
        return (String) format2;
    }
}
