/*
 * Tests the running channel on a Robolectric device, using Device for installed apps, processes
 * and sizes, and DartSide for calls. getRunningCap replies "begin" and then sends sizes, an end
 * status and each running installed app. getPackageList replies with JSON of the total cache and a
 * per-app list in which system caches are grouped.
 */
package com.teltelix.cleanner;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RunningTest {
    private MainActivity activity;
    private Device device;
    private DartSide dart;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        device = new Device(activity);
        dart = new DartSide(activity);
        // The app's own package is among the installed apps, so it is given zero stats to read
        // too.
        device.sizes(activity.getPackageName(), 0, 0, 0);
    }

    @Test
    public void runningCapSendsSizesThenEachRunningInstalledApp() {
        device.install("com.example.notes", "Notes", false, 1, 2, 300);
        device.install("com.example.game", "Game", false, 1, 2, 400);
        device.install("com.example.idle", "Idle", false, 1, 2, 500);
        device.run("com.example.notes", 2001, 100, 20, 3);
        device.run("com.example.game", 2002, 200, 0, 0);
        device.run("com.example.notes:remote", 2003, 9, 9, 9);
        DartSide.Reply reply = dart.call(DartSide.RUNNING, "getRunningCap", null);
        assertEquals("begin", reply.value);
        List<String> methods = new ArrayList<>();
        List<Object> running = new ArrayList<>();
        for (DartSide.Message message : dart.messages) {
            assertEquals(DartSide.RUNNING, message.channel);
            methods.add(message.method);
            if (message.method.equals("queryRunning")) {
                running.add(message.payload);
            }
        }
        // Four "queryApps" messages: the three installed apps plus the app itself. "idle" is
        // installed but not running, so it has no "queryRunning".
        assertEquals(Arrays.asList("queryRunningBegin", "queryApps", "queryApps", "queryApps", "queryApps", "send",
                "queryRunning", "queryRunning"), methods);
        // reply.after equals the message count, so the reply arrives after every message.
        assertEquals(methods.size(), reply.after);
        assertEquals("end", ((Map<?, ?>) dart.all("send").get(0).payload).get("status"));
        // The payload is package, 0 and the summed private dirty KB: notes gives 100 + 20 + 3 =
        // 123. The ":remote" process's 27 KB is not added. A set is compared, so the order of
        // these two messages is free.
        assertEquals(new HashSet<>(Arrays.asList("com.example.notes,0,123", "com.example.game,0,200")),
                new HashSet<>(running));
    }

    @Test
    public void packageListGroupsSystemCachesAndLeavesOutTinyOnes() throws Exception {
        device.install("com.example.notes", "Notes", false, 1, 2, 300);
        device.install("com.example.game", "Game", false, 1, 2, 1);
        device.install("com.example.sys1", "Sys1", true, 1, 2, 2048);
        device.install("com.example.sys2", "Sys2", true, 1, 2, 1024);
        device.install("com.example.sys3", "Sys3", true, 1, 2, 1);
        JSONObject list = new JSONObject((String) dart.call(DartSide.RUNNING, "getPackageList", null).value);
        // totalCache counts every cache, tiny ones included: 300 + 1 + 2048 + 1024 + 1 + 0 = 3374.
        assertEquals("3374", list.getString("totalCache"));
        JSONArray data = list.getJSONArray("data");
        // Only two entries remain: Game's 1-byte cache is left out, and the system apps form one
        // entry.
        assertEquals(2, data.length());
        assertEquals("Notes", data.getJSONObject(0).getString("name"));
        // A single user app's size is the raw byte count as text.
        assertEquals("300", data.getJSONObject(0).getString("size"));
        assertEquals("系统缓存", data.getJSONObject(1).getString("name"));
        // The system entry holds at least 2048 + 1024 bytes and is shown formatted as "3.0 KB".
        assertEquals("3.0 KB", data.getJSONObject(1).getString("size"));
    }
}
