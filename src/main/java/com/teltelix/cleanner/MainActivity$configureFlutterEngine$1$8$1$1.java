/*
 * Main-thread step for "getAllDy". It invokes the report's method on the "cleaner_system" channel
 * and then replies to the pending call with the same payload.
 */
package com.teltelix.cleanner;

final class MainActivity$configureFlutterEngine$1$8$1$1 implements Runnable {
   final MainActivity$configureFlutterEngine$1$8$1 this$0;
   final String $method;
   final Object $o;

   MainActivity$configureFlutterEngine$1$8$1$1(MainActivity$configureFlutterEngine$1$8$1 outer, String method, Object o) {
      this.this$0 = outer;
      this.$method = method;
      this.$o = o;
   }

   @Override
   public final void run() {
      this.this$0.this$0.this$0.$platform.element.invokeMethod(this.$method, this.$o);
      this.this$0.this$0.$result.success(this.$o);
   }
}
