// Stand-in for a process-listing library's process record under its obfuscated name: the name and the pid.
package c;

public class b_2 {
    public final String a;
    public final int b;

    b_2(String name, int pid) {
        this.a = name;
        this.b = pid;
    }
}
