/*
 * Collects device storage figures and a per-app size list, then renders that list as JSON. Each
 * init overload first copies total, used, available and system from Storage.queryMyPhone into
 * fields, then asks Storage.queryMyApps for app details. The callback replaces the shared data
 * list, and only on success it recomputes totalApp and totalCache. serialize reads that list and
 * totalCache, so it reflects whichever callback ran last. The Function2 overload also reports the
 * outcome through notify with a "send" message.
 */
package com.teltelix.cleanner;

import android.content.Context;
import android.widget.Toast;

import f.m.b.Guard;

import io.flutter.plugin.common.MethodChannel.Result;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PackageUtil {
    /**
     * The same list instance is kept for the object's lifetime. Callbacks clear and refill it in
     * place, so a reference taken from getData sees later results.
     */
    private final List<AppDetail> data = new ArrayList<>();
    /**
     * available, system, total and used start at 1, and totalApp and totalCache start at 0, until
     * init or a setter replaces them.
     */
    private long available = 1;
    private long system = 1;
    private long total = 1;
    private long totalApp;
    private long totalCache;
    private long used = 1;

    public final long getAvailable() {
        return this.available;
    }

    public final List<AppDetail> getData() {
        return this.data;
    }

    public final long getSystem() {
        return this.system;
    }

    public final long getTotal() {
        return this.total;
    }

    public final long getTotalApp() {
        return this.totalApp;
    }

    public final long getTotalCache() {
        return this.totalCache;
    }

    public final long getUsed() {
        return this.used;
    }

    public final void init(final Context context, Result notify) {
        Guard.checkParameterIsNotNull(context, "context");
        Guard.checkParameterIsNotNull(notify, "notify");
        HashMap<String, Long> phone = Storage.INSTANCE.queryMyPhone(context);
        Long l = phone.get("total");
        // Each missing key gets its own fallback: 1 for total, 0 for used and available, and -1
        // for system.
        this.total = l != null ? l.longValue() : 1;
        l = phone.get("used");
        this.used = l != null ? l.longValue() : 0;
        l = phone.get("available");
        this.available = l != null ? l.longValue() : 0;
        l = phone.get("system");
        this.system = l != null ? l.longValue() : -1;
        // The four phone figures are already stored when either callback runs.
        Storage.INSTANCE.queryMyApps(context, new Storage.Callback() {
            @Override
            public void onError(List<AppDetail> apps, int code, String reason) {
                Guard.checkParameterIsNotNull(apps, "data");
                Guard.checkParameterIsNotNull(reason, "reason");
                List<AppDetail> current = PackageUtil.this.getData();
                // On error the partial list still replaces data, but totalApp and totalCache keep
                // their earlier values and may no longer match the list.
                current.clear();
                current.addAll(apps);
                // Code 0 means the storage permission is missing.
                if (code == 0) {
                    Storage.INSTANCE.requestPermission(context);
                }
            }

            @Override
            public void onSuccess(List<AppDetail> apps) {
                Guard.checkParameterIsNotNull(apps, "data");
                List<AppDetail> current = PackageUtil.this.getData();
                current.clear();
                current.addAll(apps);
                long codeTotal = 0;
                long cacheTotal = 0;
                // The sums cover every app, including system apps and those serialize skips. For
                // code sizes 100 and 200 with caches 10 and 0, totalApp becomes 300 and totalCache
                // becomes 10.
                for (AppDetail detail : apps) {
                    codeTotal += detail.getCode();
                    cacheTotal += detail.getCache();
                }
                PackageUtil.this.setTotalApp(codeTotal);
                PackageUtil.this.setTotalCache(cacheTotal);
            }
        });
    }

    public final void init(final Context context, final Function2<? super String, Object, ? extends Object> notify) {
        Guard.checkParameterIsNotNull(context, "context");
        Guard.checkParameterIsNotNull(notify, "notify");
        HashMap<String, Long> phone = Storage.INSTANCE.queryMyPhone(context);
        Long l = phone.get("total");
        this.total = l != null ? l.longValue() : 1;
        l = phone.get("used");
        this.used = l != null ? l.longValue() : 0;
        l = phone.get("available");
        this.available = l != null ? l.longValue() : 0;
        l = phone.get("system");
        this.system = l != null ? l.longValue() : -1;
        Storage.INSTANCE.queryMyApps(context, notify, new Storage.Callback() {
            @Override
            public void onSuccess(List<AppDetail> apps) {
                Guard.checkParameterIsNotNull(apps, "data");
                List<AppDetail> current = PackageUtil.this.getData();
                current.clear();
                current.addAll(apps);
                long codeTotal = 0;
                long cacheTotal = 0;
                for (AppDetail detail : apps) {
                    codeTotal += detail.getCode();
                    cacheTotal += detail.getCache();
                }
                PackageUtil.this.setTotalApp(codeTotal);
                PackageUtil.this.setTotalCache(cacheTotal);
                // This is sent only after data and both totals are updated, so a listener reacting
                // to "end" reads the new values.
                notify.invoke("send", MapsKt.hashMapOf(TuplesKt.to("type", "package"), TuplesKt.to("status", "end")));
            }

            @Override
            public void onError(List<AppDetail> apps, int code, String reason) {
                Guard.checkParameterIsNotNull(apps, "data");
                Guard.checkParameterIsNotNull(reason, "reason");
                List<AppDetail> current = PackageUtil.this.getData();
                current.clear();
                current.addAll(apps);
                // Code 0 means the storage permission is missing.
                if (code == 0) {
                    Storage.INSTANCE.requestPermission(context);
                    Toast.makeText(context, "no permission", Toast.LENGTH_SHORT).show();
                }
                // This is sent for every error code, after data is replaced and after any
                // permission request and toast.
                notify.invoke("send", MapsKt.hashMapOf(TuplesKt.to("type", "package"), TuplesKt.to("status", "failed")));
            }
        });
    }

    /**
     * Builds JSON by hand; app names are quoted and escaped as JSON strings.
     * totalCache is written raw, while the system entry goes through getUnit.
     */
    public final String serialize() {
        // totalCache is joined into the format string, but as a long it cannot add a % directive.
        // App names enter through the %s argument, so a % in a name is copied literally.
        String str = "{\"totalCache\":\"" + this.totalCache + "\",\"data\":[%s]}";
        Iterator<AppDetail> it = this.data.iterator();
        String items = "";
        long systemCache = 0;
        while (it.hasNext()) {
            AppDetail appDetail = it.next();
            // Apps with a cache of 1 or less are dropped before the system check, so such system
            // apps add nothing to the system total either.
            if (appDetail.getCache() <= 1) {
                continue;
            }
            // System apps are reported together as a single entry.
            if (appDetail.isSys()) {
                systemCache += appDetail.getCache();
                continue;
            }
            // Each entry ends with a comma, and the system entry added after the loop closes the
            // list, so the array is never empty and has no trailing comma. Example: non-system
            // apps A (cache 5) and B (cache 10) plus a system app S (cache 3) give entries for A
            // and B, then the system entry holding getUnit(3).
            items = items + "{\"name\":" + JSONObject.quote(appDetail.getAppName()) + ",\"size\":\"" + appDetail.getCache() + "\"},";
        }
        // The system entry is written even when systemCache is 0.
        String allItems = items + "{\"name\":\"\u7cfb\u7edf\u7f13\u5b58\",\"size\":\"" + Storage.INSTANCE.getUnit(systemCache) + "\"}";
        Object[] objArr = new Object[]{allItems};
        String format = String.format(str, Arrays.copyOf(objArr, objArr.length));
        Guard.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final void setAvailable(long available) {
        this.available = available;
    }

    public final void setSystem(long system) {
        this.system = system;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void setTotalApp(long totalApp) {
        this.totalApp = totalApp;
    }

    public final void setTotalCache(long totalCache) {
        this.totalCache = totalCache;
    }

    public final void setUsed(long used) {
        this.used = used;
    }
}
