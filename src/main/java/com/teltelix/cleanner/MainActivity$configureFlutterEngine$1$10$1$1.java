/*
 * Runs on the main thread and completes the pending "getAllWq1" call with the scan's payload; no
 * channel call is sent to Dart.
 */
package com.teltelix.cleanner;

final class MainActivity$configureFlutterEngine$1$10$1$1 implements Runnable {
   final MainActivity$configureFlutterEngine$1$10$1 this$0;
   final Object $o;

   MainActivity$configureFlutterEngine$1$10$1$1(MainActivity$configureFlutterEngine$1$10$1 outer, Object o) {
      this.this$0 = outer;
      this.$o = o;
   }

   @Override
   public final void run() {
      this.this$0.this$0.$result.success(this.$o);
   }
}
