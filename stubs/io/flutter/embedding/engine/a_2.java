// Stand-in for Flutter's FlutterEngine: d() is its Dart executor, whose a() is the messenger that the channels use.
package io.flutter.embedding.engine;

import e.a.c.a.c_2;

public class a_2 {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor d() {
        return dartExecutor;
    }

    public static final class DartExecutor {
        private final c_2 messenger = new c_2();

        public c_2 a() {
            return messenger;
        }
    }
}
