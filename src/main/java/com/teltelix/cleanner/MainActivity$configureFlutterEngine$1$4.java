/*
 * Callback given to PackageUtil.init by "getSystemStorageCap". Each (method, payload) report is
 * posted to the main looper and then invoked on the "cleaner_system" channel, which keeps channel
 * calls on the main thread whatever thread PackageUtil reports from.
 */
package com.teltelix.cleanner;

import android.os.Handler;
import android.os.Looper;

import f.m.a.c_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.Unit;

final class MainActivity$configureFlutterEngine$1$4 extends g_2 implements c_2 {
   final MainActivity$configureFlutterEngine$1 this$0;

   MainActivity$configureFlutterEngine$1$4(MainActivity$configureFlutterEngine$1 outer) {
      super(2);
      this.this$0 = outer;
   }

   @Override
   public Object invoke(Object method, Object o) {
      // A method name that is not a String fails this cast with ClassCastException.
      this.invoke((String) method, o);
      return Unit.INSTANCE;
   }

   public final void invoke(final String method, final Object o) {
      f_2.b(method, "method");
      f_2.b(o, "o");
      Handler handler = new Handler(Looper.getMainLooper());
      // The parameters are final so that this anonymous Runnable can capture them.
      handler.post(new Runnable() {
         @Override
         public final void run() {
            MainActivity$configureFlutterEngine$1$4.this.this$0.$platform.element.invokeMethod(method, o);
         }
      });
   }
}
