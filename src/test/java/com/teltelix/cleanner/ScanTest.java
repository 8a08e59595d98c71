/*
 * Tests the scans the activity answers on its system channel, run under Robolectric. Each test
 * writes files of chosen sizes under the sdcard root with StorageTest.write, calls one scan method
 * through DartSide and compares the reply map's lists, as sets of absolute paths, and its counts
 * or byte totals. Where the scan also sends the same map to Dart as a message, scan() checks that
 * too. The storage test sets up installed, used and running apps on a Device, then checks the
 * streamed per-item messages and the four end statuses.
 */
package com.teltelix.cleanner;

import static com.teltelix.cleanner.StorageTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private MainActivity activity;
    private DartSide dart;
    /**
     * Root that every test writes under and that every expected path is built from.
     */
    private File sd;

    @Before
    public void start() throws IOException {
        sd = Device.sdcard();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Made after the activity, since the calls it makes reach that activity's channels.
        dart = new DartSide(activity);
    }

    private String path(String relative) {
        return new File(sd, relative).getPath();
    }

    /**
     * Gives a Set<Object> so it compares equal to set(...), because set equality looks only at
     * elements; for example "DCIM/a" becomes sd's path followed by "/DCIM/a".
     */
    private Set<Object> paths(String... relative) {
        return Arrays.stream(relative).map(this::path).collect(Collectors.toSet());
    }

    /**
     * Ignores list order and collapses duplicate paths, and throws ClassCastException if the reply
     * entry is not a list.
     */
    private static Set<Object> set(Object list) {
        return new HashSet<>((List<?>) list);
    }

    /** The reply of a scan, which is also its message where the scan sends one. */
    private Map<?, ?> scan(String method, String message) {
        // The call's immediate value is the scan's result; the scans tested here reply with a map.
        Map<?, ?> reply = (Map<?, ?>) dart.call(DartSide.SYSTEM, method, null).value;
        if (message != null) {
            // A scan that also sends a message must send a map equal to its reply, key for key.
            assertEquals(reply, dart.await(message).payload);
        }
        return reply;
    }

    @Test
    public void pictures() throws IOException {
        write(new File(sd, "Android/data/com.example.notes/cache/img.jpg"), 2000);
        write(new File(sd, "Pictures/Screenshots/shot.PNG"), 2000);
        // The 10-byte gif in DCIM and the text file in Download appear in neither list.
        write(new File(sd, "DCIM/tiny.gif"), 10);
        write(new File(sd, "Download/notes.txt"), 10);
        Map<?, ?> reply = scan("getAllPic", "checkimg");
        assertEquals(paths("Android/data/com.example.notes/cache/img.jpg"), set(reply.get("cache")));
        assertEquals(paths("Pictures/Screenshots/shot.PNG"), set(reply.get("shots")));
        // These are file counts, not bytes: one file of 2000 bytes gives 1.
        assertEquals(1, reply.get("cache_size"));
        assertEquals(1, reply.get("shots_size"));
    }

    @Test
    public void videos() throws IOException {
        write(new File(sd, "Android/data/com.example.player/cache/v.mp4"), 100);
        write(new File(sd, "DCIM/Camera/clip.mkv"), 100);
        // The avi under Movies is in neither list, so only app caches and DCIM/Camera are picked
        // up here.
        write(new File(sd, "Movies/film.avi"), 100);
        Map<?, ?> reply = scan("getAllVideo", "checkvideo");
        assertEquals(paths("Android/data/com.example.player/cache/v.mp4"), set(reply.get("cache")));
        assertEquals(paths("DCIM/Camera/clip.mkv"), set(reply.get("shots")));
        assertEquals(1, reply.get("cache_size"));
        assertEquals(1, reply.get("shots_size"));
    }

    @Test
    public void documentsInDownloadAndItsSubfolders() throws IOException {
        // Both files get the same size and time, so the order-sensitive list checks below pass
        // whatever order the scan finds them in.
        write(new File(sd, "Download/report.pdf"), 13).setLastModified(1600000000000L);
        write(new File(sd, "Download/sub/notes.txt"), 13).setLastModified(1600000000000L);
        write(new File(sd, "Documents/other.txt"), 3);
        Map<?, ?> reply = scan("getAllDoc", "checkdoc");
        assertEquals(paths("Download/report.pdf", "Download/sub/notes.txt"), set(reply.get("cache")));
        assertEquals(Arrays.asList(13L, 13L), reply.get("length"));
        // Formatted in the JVM's default time zone, as the scan's time strings are expected to be.
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(1600000000000L));
        assertEquals(Arrays.asList(time, time), reply.get("time"));
    }

    @Test
    public void shortVideoCache() throws IOException {
        String cache = "Android/data/com.ss.android.ugc.aweme/cache/video/cache/";
        write(new File(sd, cache + "a"), 10);
        write(new File(sd, cache + "b/c"), 10);
        Map<?, ?> reply = scan("getAllDy", "checkdy");
        assertEquals(paths(cache + "a", cache + "b/c"), set(reply.get("cache")));
        // A count again: two files of 10 bytes give 2, not 20, and the file in subfolder b is
        // found too.
        assertEquals(2, reply.get("length"));
    }

    @Test
    public void weChatCache() throws IOException {
        String wx = "Tencent/MicroMsg/";
        write(new File(sd, wx + "Download/f.doc"), 5);
        write(new File(sd, wx + "Download/deep/g.doc"), 5);
        write(new File(sd, wx + "WeiXin/p.jpg"), 7);
        write(new File(sd, wx + "xlog/a/b.xlog"), 11);
        write(new File(sd, wx + "xlog/c.txt"), 11);
        write(new File(sd, wx + "wxafiles/m1"), 2);
        write(new File(sd, wx + "wxanewfiles/m2"), 3);
        write(new File(sd, wx + "wxagamefiles/g"), 4);
        // No message name is passed, so only the reply is checked.
        Map<?, ?> reply = scan("getAllWq0", null);
        assertEquals(paths(wx + "Download/f.doc"), set(reply.get("down")));
        // Byte totals come back as Double, so the expected values must be written 5.0, not 5;
        // g.doc one folder deeper is left out, so its 5 bytes are not counted.
        assertEquals(5.0, reply.get("downlength"));
        assertEquals(paths(wx + "WeiXin/p.jpg"), set(reply.get("pic")));
        // Only b.xlog counts; c.txt lying directly in xlog is not listed.
        assertEquals(paths(wx + "xlog/a/b.xlog"), set(reply.get("log")));
        assertEquals(11.0, reply.get("loglength"));
        assertEquals(0, ((List<?>) reply.get("cache")).size());
        assertEquals(paths(wx + "wxafiles/m1", wx + "wxanewfiles/m2"), set(reply.get("miniprogram")));
        // 2 bytes of m1 plus 3 of m2 give 5.0.
        assertEquals(5.0, reply.get("miniprogramlength"));
        assertEquals(paths(wx + "wxagamefiles/g"), set(reply.get("ad")));
        assertEquals(4.0, reply.get("adlength"));
    }

    @Test
    public void qqCache() throws IOException {
        String qq = "Tencent/MobileQQ/";
        write(new File(sd, qq + "QQfile_recv/f.zip"), 5);
        write(new File(sd, qq + "head/h.png"), 1);
        write(new File(sd, qq + "appicon/i.png"), 2);
        write(new File(sd, qq + "diskcache/d"), 3);
        write(new File(sd, qq + "shortvideo/x/s.mp4"), 8);
        write(new File(sd, qq + "emoji/e.gif"), 9);
        write(new File(sd, qq + "poke/p"), 1);
        Map<?, ?> reply = scan("getAllWq1", null);
        assertEquals(paths(qq + "QQfile_recv/f.zip"), set(reply.get("down")));
        assertEquals(paths(qq + "head/h.png", qq + "appicon/i.png", qq + "diskcache/d"), set(reply.get("pic")));
        // 1 + 2 + 3 bytes from head, appicon and diskcache give 6.0.
        assertEquals(6.0, reply.get("piclength"));
        // The "log" key here holds the short video found one folder down.
        assertEquals(paths(qq + "shortvideo/x/s.mp4"), set(reply.get("log")));
        assertEquals(paths(qq + "emoji/e.gif", qq + "poke/p"), set(reply.get("cache")));
        // 9 bytes of the emoji plus 1 of the poke file give 10.0.
        assertEquals(10.0, reply.get("cachelength"));
        assertEquals(0, ((List<?>) reply.get("miniprogram")).size());
        // A category with no files still reports a total, 0.0.
        assertEquals(0.0, reply.get("adlength"));
    }

    /** Each message of that method as its fields joined by spaces; every one carries an icon. */
    private Set<Object> fields(String method, String... keys) {
        Set<Object> found = new HashSet<>();
        for (DartSide.Message message : dart.all(method)) {
            Map<?, ?> payload = (Map<?, ?>) message.payload;
            // Fails the test if any message has an empty icon, and throws if the icon is missing
            // or not a byte array.
            assertTrue(((byte[]) payload.get("icon")).length > 0);
            // String.valueOf turns a missing key into "null", so a missing field shows up as a
            // mismatch rather than an exception.
            found.add(Arrays.stream(keys).map(key -> String.valueOf(payload.get(key))).collect(Collectors.joining(" ")));
        }
        return found;
    }

    @Test
    public void storageCapStreamsRunningAppsApksAndAdFolders() throws IOException {
        Device device = new Device(activity);
        // The app's own package gets all-zero sizes.
        device.sizes(activity.getPackageName(), 0, 0, 0);
        device.install("com.example.notes", "Notes", false, 1, 2, 3);
        device.install("com.example.game", "Game", false, 1, 2, 3);
        device.install("com.example.system", "System", true, 1, 2, 3);
        // A used package that is not installed.
        device.used("com.example.uninstalled");
        device.used("com.example.notes");
        device.used("com.example.game");
        device.used("com.example.system");
        device.used(activity.getPackageName());
        // Only these two are running; 300 and 100 come back as sizes 614400 and 204800, that is
        // 300 × 2048 and 100 × 2048.
        device.run("com.example.notes", 2001, 300, 0, 0);
        device.run("com.example.game", 2002, 100, 0, 0);
        write(new File(sd, "Download/old.apk"), 50);
        write(new File(sd, "a/b/other.apk"), 60);
        write(new File(sd, ".BD_SAPI_CACHE/x"), 7);
        write(new File(sd, "baidu/tempdata/y"), 8);

        // The call answers "begin" at once, and its results arrive later as messages.
        assertEquals("begin", dart.call(DartSide.SYSTEM, "getSystemStorageCap", null).value);
        assertEquals("queryAppsBegin", dart.messages.get(0).method);
        Map<Object, Object> ends = StorageTest.ends(dart);
        assertEquals("end", ends.get("running"));
        assertEquals("end", ends.get("apk"));
        assertEquals("end", ends.get("list"));
        assertEquals("end", ends.get("package"));

        // The number of running apps, sent as the string "2".
        assertEquals("2", dart.await("queryRunnings").payload);
        assertEquals(new HashSet<>(Arrays.asList("com.example.notes Notes 614400 33", "com.example.game Game 204800 33")),
                fields("runningApps", "packageName", "name", "size", "version"));
        // Apks are found in Download and two folders deep elsewhere, each with its file name and
        // byte size.
        assertEquals(new HashSet<>(Arrays.asList(path("Download/old.apk") + " old.apk 50",
                path("a/b/other.apk") + " other.apk 60")), fields("downApks", "path", "name", "size"));
        assertEquals(new HashSet<>(Arrays.asList(path(".BD_SAPI_CACHE/x") + " 7", path("baidu/tempdata/y") + " 8")),
                fields("adlist", "path", "size"));
        // Four queryApps messages for the three installed packages plus one more.
        assertEquals(4, dart.all("queryApps").size());
    }

    @Test
    public void runningAppsOfOnePackageAreOneSetEntry() {
        // The two differ only in the last argument, yet the set keeps one, so AppInfo's equality
        // leaves that argument out.
        Set<AppInfo> apps = new HashSet<>(Arrays.asList(new AppInfo(new ColorDrawable(), "Notes", "com.example.notes", "33", 1),
                new AppInfo(new ColorDrawable(), "Notes", "com.example.notes", "33", 2)));
        assertEquals(1, apps.size());
    }
}
