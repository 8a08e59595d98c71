// Stand-in for Kotlin's file-tree walk and file-name helpers under their obfuscated name; hands on to kotlin-stdlib.
package f.l;

import f.o.b_2;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

public final class h_2 {
    private h_2() {
    }

    /** A walk of the tree under root; a set bit 1 of mask leaves the direction at its default, top-down. */
    public static Walk a(File root, FileWalkDirection direction, int mask, Object marker) {
        if ((mask & 1) != 0) {
            direction = FileWalkDirection.TOP_DOWN;
        }
        return new Walk(root, direction, Integer.MAX_VALUE);
    }

    /** Whether the file's name ends with the text. */
    public static boolean a(File file, String text) {
        return file.getName().endsWith(text);
    }

    public static final class Walk implements b_2<File> {
        private final File root;
        private final FileWalkDirection direction;
        private final int depth;

        Walk(File root, FileWalkDirection direction, int depth) {
            this.root = root;
            this.direction = direction;
            this.depth = depth;
        }

        /** The same walk, going at most depth levels below root. */
        public Walk a(int depth) {
            return new Walk(root, direction, depth);
        }

        @Override
        public Iterator<File> iterator() {
            return FilesKt.walk(root, direction).maxDepth(depth).iterator();
        }
    }
}
