package com.teltelix.cleanner;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Starts MainActivity on a Robolectric device and plays the Dart side, as
 * {@code mvn -q test -Dtest=StartApp -Dcalls="..." [-Dstorage=DIR] [-Dapps="..."] [-Dusage=off] [-Dbattery=PERCENT]}.
 *
 * <ul>
 *   <li>calls: each {@code [running:]method[?key=value&...]}, on cleaner_system, or on
 *       cleaner_system_running with {@code running:}; a value {@code ~/path} is that path in the
 *       device's external storage.</li>
 *   <li>storage: a folder copied into the device's external storage first.</li>
 *   <li>apps: each {@code package[:system]}, installed, running and used just now; code 1 MB, data and
 *       cache as large as its Android/data/package folder and the cache folder in it.</li>
 *   <li>usage=off: the app has no usage access.</li>
 *   <li>battery: the battery's charge in percent, 80 unless given.</li>
 * </ul>
 * Each reply and each message is printed, in the order they come.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws IOException {
        // Runs before the activity starts, so the app finds the new external storage from its
        // first read.
        File external = Device.sdcard();
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            copy(new File(storage).toPath(), external.toPath());
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Device device = new Device(activity);
        // A non-numeric value throws NumberFormatException.
        device.battery(Integer.parseInt(System.getProperty("battery", "80")));
        device.usageAccess(!"off".equals(System.getProperty("usage")));
        // The app's own package gets zero sizes, so scans over installed apps also find stats for
        // it.
        device.sizes(activity.getPackageName(), 0, 0, 0);
        // The app's own process: 4096 + 1024 + 512 = 5632 KB of private dirty memory.
        ProcessMemoryShadow.setPrivateDirty(Process.myPid(), 4096, 1024, 512);
        // With no apps given, split yields one empty string, which the loop skips.
        String[] apps = System.getProperty("apps", "").trim().split("\\s+");
        for (int i = 0; i < apps.length; i++) {
            if (apps[i].isEmpty()) {
                continue;
            }
            String name = apps[i].split(":")[0];
            File data = new File(external, "Android/data/" + name);
            // Code is 1 << 20 = 1048576 bytes. Data includes the cache folder inside it, so a 3 KB
            // data folder holding 1 KB of cache gives data 3 KB and cache 1 KB.
            device.install(name, name, apps[i].endsWith(":system"), 1 << 20, size(data), size(new File(data, "cache")));
            // i counts skipped empties too. For the third word (i = 2): pid 2002 and 3072 KB
            // dalvik.
            device.run(name, 2000 + i, 1024 * (i + 1), 512, 256);
            device.used(name);
        }
        DartSide dart = new DartSide(activity);
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            String channel = DartSide.SYSTEM;
            if (call.startsWith("running:")) {
                channel = DartSide.RUNNING;
                call = call.substring("running:".length());
            }
            // Limit 2 keeps any later "?" inside the query.
            String[] parts = call.split("\\?", 2);
            Map<String, Object> arguments = new HashMap<>();
            if (parts.length > 1) {
                for (String pair : parts[1].split("&")) {
                    // A key without "=" maps to "". There is no decoding, so keys cannot hold "&"
                    // or "=". For a repeated key, the last value wins.
                    String[] keyValue = pair.split("=", 2);
                    String value = keyValue.length > 1 ? keyValue[1] : "";
                    arguments.put(keyValue[0], value.startsWith("~/") ? new File(external, value.substring(2)).getPath() : value);
                }
            }
            // Messages build up over calls, so this call's messages start here.
            int first = dart.messages.size();
            System.out.println("call " + channel + " " + call);
            DartSide.Reply reply = dart.call(channel, parts[0], arguments);
            // Catches messages the app sends after the reply.
            dart.runQuiet(1000);
            List<DartSide.Message> messages = dart.messages;
            for (int i = first; i < messages.size(); i++) {
                if (i == reply.after) {
                    System.out.println("reply " + parts[0] + ": " + reply);
                }
                System.out.println(messages.get(i));
            }
            // After at or past the end means no message came after the reply, so it is printed
            // last.
            if (reply.after >= messages.size()) {
                System.out.println("reply " + parts[0] + ": " + reply);
            }
        }
    }

    private static long size(File folder) throws IOException {
        if (!folder.exists()) {
            return 0;
        }
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            // Sums regular files at every depth. A missing folder counts 0.
            return paths.map(Path::toFile).filter(File::isFile).mapToLong(File::length).sum();
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Files.walk goes top-down, so each directory is created before the files in it.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
