/*
 * Callback given to ActivityUtil.getRunningApps by "getRunningCap". Each running-app report goes
 * to Dart on "cleaner_system_running" with no hop to the main looper, so the caller must already
 * be on the main thread.
 */
package com.teltelix.cleanner;

import f.m.a.c_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.Unit;

final class MainActivity$configureFlutterEngine$2$b$1 extends g_2 implements c_2 {
   final MainActivity$configureFlutterEngine$2 this$0;

   MainActivity$configureFlutterEngine$2$b$1(MainActivity$configureFlutterEngine$2 outer) {
      super(2);
      this.this$0 = outer;
   }

   @Override
   public Object invoke(Object method, Object o) {
      this.invoke((String) method, o);
      return Unit.INSTANCE;
   }

   public final void invoke(String method, Object o) {
      f_2.b(method, "method");
      f_2.b(o, "o");
      this.this$0.$running.element.invokeMethod(method, o);
   }
}
