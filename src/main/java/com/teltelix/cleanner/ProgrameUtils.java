/*
 * Takes one snapshot of the device's application list at construction and looks entries up by
 * process name. A null PackageManager, or any exception while listing, leaves the list empty, so
 * every lookup then returns null.
 */
package com.teltelix.cleanner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import f.m.b.Guard;

import java.util.ArrayList;
import java.util.List;

public final class ProgrameUtils {
    private List<? extends ApplicationInfo> list = new ArrayList<>();

    public ProgrameUtils(PackageManager packageManager) {
        if (packageManager != null) {
            try {
                // Uninstalled packages that still have data are included.
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
                Guard.checkExpressionValueIsNotNull(installedApplications, "pm.getInstalledApplicati…GET_UNINSTALLED_PACKAGES)");
                this.list = installedApplications;
            } catch (Exception e) {
                // The failure is only logged, and the object stays usable with its empty list.
                e.printStackTrace();
            }
        }
    }

    // Looks an application up by its process name.
    public final ApplicationInfo getApplicationInfo(String name) {
        Guard.checkParameterIsNotNull(name, "name");
        List<? extends ApplicationInfo> collection = this.list;
        if (collection == null) {
            return null;
        }
        // A linear scan returns the first non-null entry whose processName equals name, or null if
        // none match. Packages installed or removed after construction are not seen.
        for (ApplicationInfo applicationInfo : collection) {
            if (applicationInfo != null && Guard.areEqual((Object) name, (Object) applicationInfo.processName)) {
                return applicationInfo;
            }
        }
        return null;
    }
}
