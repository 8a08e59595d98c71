package com.teltelix.cleanner;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's part: Robolectric's ActivityManager answers getProcessMemoryInfo with null, so this
 * shadow answers it per pid, with the private dirty memory set for that pid (none: zero).
 */
@Implements(ActivityManager.class)
public class ProcessMemoryShadow extends ShadowActivityManager {
    private static final Map<Integer, Debug.MemoryInfo> MEMORY = new ConcurrentHashMap<>();

    /** Sets the private dirty memory of a process, in KB. */
    public static void setPrivateDirty(int pid, int dalvikKb, int nativeKb, int otherKb) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        info.dalvikPrivateDirty = dalvikKb;
        info.nativePrivateDirty = nativeKb;
        info.otherPrivateDirty = otherKb;
        MEMORY.put(pid, info);
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            // One entry per pid, in the same order. Pids never set get a fresh MemoryInfo whose
            // fields are all zero.
            infos[i] = MEMORY.getOrDefault(pids[i], new Debug.MemoryInfo());
        }
        return infos;
    }

    @Resetter
    public static void reset() {
        // Clears the parent's state as well as the memory map.
        ShadowActivityManager.reset();
        MEMORY.clear();
    }
}
