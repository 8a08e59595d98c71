// Stand-in for a process-listing library's app-process record under its obfuscated name.
package c;

public class a_2 extends b_2 {
    a_2(String name, int pid) {
        super(name, pid);
    }
}
