/*
 * Holds one app's icon, label, package name, version and size. serialize turns an entry into a
 * string-keyed map for passing elsewhere, and the icon is encoded through IconConvert as part of
 * that. The constructor and every setter except setSize reject null, so each reference field stays
 * non-null.
 */
package com.teltelix.cleanner;

import android.graphics.drawable.Drawable;

import f.m.b.Guard;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class AppInfo {
    private Drawable icon;
    private String name;
    private String packageName;
    private long size;
    private String version;

    public AppInfo(Drawable icon, String name, String packageName, String version, long size) {
        Guard.checkParameterIsNotNull(icon, "icon");
        Guard.checkParameterIsNotNull(name, "name");
        Guard.checkParameterIsNotNull(packageName, "packageName");
        Guard.checkParameterIsNotNull(version, "version");
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
        this.version = version;
        this.size = size;
    }

    // Two entries are the same app when their package names match.
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The exact runtime class must match, so an object of any other type never compares equal,
        // even if it has the same package name.
        if (!Guard.areEqual(AppInfo.class, obj.getClass())) {
            return false;
        }
        AppInfo other = (AppInfo) obj;
        if (this.packageName == null) {
            if (other.packageName != null) {
                return false;
            }
        } else if (!Guard.areEqual((Object) this.packageName, (Object) other.packageName)) {
            return false;
        }
        return true;
    }

    // Equal entries share a package name, so they hash alike.
    public int hashCode() {
        // For entries built through the constructor or setPackageName this cannot hit a null
        // package name, since both reject null.
        return this.packageName.hashCode();
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getVersion() {
        return this.version;
    }

    public final HashMap<String, Object> serialize() {
        // Size is boxed as a Long and the icon becomes a PNG byte array, so the map holds mixed
        // value types. The icon is rendered and encoded again on every call.
        return MapsKt.hashMapOf(TuplesKt.to("name", this.name), TuplesKt.to("packageName", this.packageName),
                TuplesKt.to("size", Long.valueOf(this.size)), TuplesKt.to("version", this.version),
                TuplesKt.to("icon", IconConvert.Companion.convertIcon2Bytes(this.icon)));
    }

    public final void setIcon(Drawable icon) {
        Guard.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setName(String name) {
        Guard.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    /**
     * Changing the package name changes equals and hashCode, so an entry already stored in a
     * hash-based set or map must be removed before this call and re-added after it.
     */
    public final void setPackageName(String packageName) {
        Guard.checkParameterIsNotNull(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setVersion(String version) {
        Guard.checkParameterIsNotNull(version, "<set-?>");
        this.version = version;
    }

    public String toString() {
        // The icon is left out, so two entries can print alike while their icons differ.
        return "AppInfo [name=" + this.name + ", packageName=" + this.packageName + ", size=" + this.size
                + ", version=" + this.version + "]";
    }
}
