// Stand-in for a process-listing library under its obfuscated name: the running processes, read from /proc.
package c;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private f_2() {
    }

    /** Each process under /proc with its name, the first word of its command line, and its pid. */
    public static List<a_2> a() {
        List<a_2> processes = new ArrayList<>();
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return processes;
        }
        for (File entry : entries) {
            int pid;
            try {
                pid = Integer.parseInt(entry.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                String commandLine = new String(Files.readAllBytes(new File(entry, "cmdline").toPath()),
                        StandardCharsets.UTF_8);
                String name = commandLine.split("\0", 2)[0].trim();
                if (!name.isEmpty()) {
                    processes.add(new a_2(name, pid));
                }
            } catch (IOException e) {
                // the process ended while it was read
            }
        }
        return processes;
    }
}
