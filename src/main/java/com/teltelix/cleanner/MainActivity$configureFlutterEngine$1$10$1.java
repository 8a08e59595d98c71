/*
 * Callback given to StorageUtil.checkQq. Each report is moved onto the main looper, and there it
 * answers the original Dart call rather than invoking a method back on the channel.
 */
package com.teltelix.cleanner;

import android.os.Handler;
import android.os.Looper;

import f.m.a.c_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.Unit;

final class MainActivity$configureFlutterEngine$1$10$1 extends g_2 implements c_2 {
   final MainActivity$configureFlutterEngine$1$10 this$0;

   MainActivity$configureFlutterEngine$1$10$1(MainActivity$configureFlutterEngine$1$10 outer) {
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
      Handler handler = new Handler(Looper.getMainLooper());
      // Only the payload is captured; the method name goes no further, since a reply carries no
      // method name.
      handler.post(new MainActivity$configureFlutterEngine$1$10$1$1(this, o));
   }
}
