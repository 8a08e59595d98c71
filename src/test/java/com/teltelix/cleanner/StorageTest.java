/*
 * Tests under Robolectric how the activity's system channel reports app storage, cleans files and
 * sums Tencent junk into categories. setUp makes the activity, then a Device to fake packages and
 * a DartSide to make channel calls and collect messages. getSystemStorageCap streams its results,
 * so ends() runs until all four "send" messages arrive before the tests check them. The write and
 * ends helpers are shared with ScanTest.
 */
package com.teltelix.cleanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private MainActivity activity;
    private Device device;
    private DartSide dart;
    private File external;

    @Before
    public void start() throws IOException {
        external = Device.sdcard();
        activity = Robolectric.setupActivity(MainActivity.class);
        device = new Device(activity);
        dart = new DartSide(activity);
        // Gives the app's own package sizes as well.
        device.sizes(activity.getPackageName(), 1, 2, 3);
    }

    /**
     * Creates missing parent folders and fills the file with that many zero bytes, replacing any
     * earlier content; it returns the file so a caller can chain setLastModified.
     */
    static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    private Map<?, ?> queryApps(String packageName) {
        for (DartSide.Message message : dart.all("queryApps")) {
            if (packageName.equals(((Map<?, ?>) message.payload).get("packageName"))) {
                return (Map<?, ?>) message.payload;
            }
        }
        // Fails the test with the package name when no queryApps message carries it.
        throw new AssertionError("no queryApps for " + packageName);
    }

    /** Runs until the four streams of getSystemStorageCap have ended, and gives each one's status by its type. */
    static Map<Object, Object> ends(DartSide dart) {
        // Blocks until exactly four send messages have come, one per stream.
        dart.runUntil(() -> dart.all("send").size() == 4);
        Map<Object, Object> ends = new HashMap<>();
        for (DartSide.Message message : dart.all("send")) {
            // Maps each stream's type to its status; a repeated type keeps the later status.
            ends.put(((Map<?, ?>) message.payload).get("type"), ((Map<?, ?>) message.payload).get("status"));
        }
        return ends;
    }

    @Test
    public void storageCapSendsEveryAppWithItsCache() {
        device.install("com.example.notes", "Notes", false, 100, 200, 300);
        device.install("com.example.game", "Game", false, 1000, 2000, 3000);
        assertEquals("begin", dart.call(DartSide.SYSTEM, "getSystemStorageCap", null).value);
        assertEquals("end", ends(dart).get("package"));
        assertEquals(3, dart.all("queryApps").size());
        // The size is the third figure given to install: 300 for notes, 3000 for game.
        assertEquals(300L, queryApps("com.example.notes").get("size"));
        assertEquals("Game", queryApps("com.example.game").get("name"));
        assertEquals(3000L, queryApps("com.example.game").get("size"));
        assertTrue(((byte[]) queryApps("com.example.game").get("icon")).length > 0);
    }

    @Test
    public void storageCapWithoutUsageAccessFailsAndOpensTheSettings() {
        device.install("com.example.notes", "Notes", false, 100, 200, 300);
        device.usageAccess(false);
        assertEquals("begin", dart.call(DartSide.SYSTEM, "getSystemStorageCap", null).value);
        // Without usage access the package stream ends "failed" and sends no app at all.
        assertEquals("failed", ends(dart).get("package"));
        assertTrue(dart.all("queryApps").isEmpty());
        // It also opens the usage access settings screen.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private DartSide.Reply cleanAll(String target, String type) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("package", target);
        arguments.put("type", type);
        return dart.call(DartSide.SYSTEM, "cleanAll", arguments);
    }

    @Test
    public void cleanAllDeletesTheFileAndTellsWhetherItWasThere() throws IOException {
        File file = write(new File(external, "Download/old.zip"), 10);
        // The "package" argument may be a file path; the first clean finds the file and answers
        // true.
        assertEquals(true, ((Map<?, ?>) cleanAll(file.getPath(), "doc").value).get("result"));
        assertFalse(file.exists());
        // The CleanAll event echoes package, type and result.
        Map<?, ?> event = (Map<?, ?>) dart.await("CleanAll").payload;
        assertEquals(file.getPath(), event.get("package"));
        assertEquals("doc", event.get("type"));
        assertEquals(true, event.get("result"));
        // A second clean of the now-missing path answers false, even with no type.
        assertEquals(false, ((Map<?, ?>) cleanAll(file.getPath(), null).value).get("result"));
    }

    @Test
    public void cleanAllRunningRemovesTheAppsExternalCache() throws IOException {
        File cache = new File(external, "Android/data/com.example.notes/cache");
        write(new File(cache, "images/a.jpg"), 10);
        File kept = write(new File(external, "Android/data/com.example.notes/files/keep.txt"), 5);
        assertEquals(true, ((Map<?, ?>) cleanAll("com.example.notes", "running").value).get("result"));
        // The whole cache folder goes, nested images included, while its sibling files folder
        // stays.
        assertFalse(cache.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void systemSpaceInfoSortsTencentFilesIntoTheirCategories() throws Exception {
        write(new File(external, "Tencent/MicroMsg/xlog/a.xlog"), 100);
        write(new File(external, "Tencent/QWallet/red.png"), 2048);
        // The .nomedia file is not counted: QWallet's red-packet category shows 1 file of 2048
        // bytes, written "2.0 KB".
        write(new File(external, "Tencent/QWallet/.nomedia"), 7);
        write(new File(external, "Tencent/tassistant/pic/p.jpg"), 10);
        SDCardInfo info = new StorageUtil().getSystemSpaceInfo(activity);
        String log = info.getLog();
        assertTrue(log, log.contains("微信的垃圾 日志文件 1 100 B;"));
        assertTrue(log, log.contains("QQ的垃圾 红包图片缓存 1 2.0 KB;"));
        assertTrue(log, log.contains("应用宝的垃圾 图片缓存 1 10 B;"));
        // A category with no files still gets its line, count 0 and "0 B".
        assertTrue(log, log.contains("QQ的垃圾 缓存 0 0 B;"));
        // toString() is JSON whose "log" field is the same text as getLog().
        assertEquals(log, new JSONObject(info.toString()).getString("log"));
    }
}
