/*
 * Runs on the main thread and forwards one report from checkList, its method name and payload, to
 * Dart as a call on the "cleaner_system" channel.
 */
package com.teltelix.cleanner;

final class MainActivity$configureFlutterEngine$1$3$1$1 implements Runnable {
   final MainActivity$configureFlutterEngine$1$3$1 this$0;
   final String $method;
   final Object $o;

   MainActivity$configureFlutterEngine$1$3$1$1(MainActivity$configureFlutterEngine$1$3$1 outer, String method, Object o) {
      this.this$0 = outer;
      this.$method = method;
      this.$o = o;
   }

   @Override
   public final void run() {
      this.this$0.this$0.this$0.$platform.element.invokeMethod(this.$method, this.$o);
   }
}
