/*
 * Holds one app's storage sizes and icon, and converts them for display and for transport as a
 * map.
 */
package com.teltelix.cleanner

import android.graphics.drawable.Drawable

data class AppDetail(
        val packageName: String,
        val appName: String,
        val isSys: Boolean,
        var code:Long,
        var data:Long,
        var cache:Long,
        val icon:Drawable
){
    /**
     * The total is recomputed on each read, since the three sizes are mutable.
     */
    val app:Long
        get() = code + data + cache

    val appString:String
    get() = "Name:$appName Code:${Storage.getUnit(code)} Data:${Storage.getUnit(data)} Cache:${Storage.getUnit(cache)}"

    /**
     * Only cache is sent as "size", and the icon goes out as bytes from IconConvert.
     */
    fun serialize(): HashMap<String, Any?> {
        return hashMapOf(
            "name" to appName,
            "packageName" to packageName,
            "size" to  cache,
            "icon" to IconConvert.convertIcon2Bytes(icon)
        )
    }
}
