/*
 * Thread body started by "getSystemStorageCap". It asks ActivityUtil.handleRunningAppList to walk
 * the activity's running apps and passes a callback that relays each report to Dart on the main
 * thread; the call's Result is never touched here.
 */
package com.teltelix.cleanner;

import f.m.b.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class MainActivity$configureFlutterEngine$1$1 extends g_2 implements Function0 {
   final MainActivity$configureFlutterEngine$1 this$0;

   MainActivity$configureFlutterEngine$1$1(MainActivity$configureFlutterEngine$1 outer) {
      super(0);
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      this.invokeImpl();
      return Unit.INSTANCE;
   }

   public final void invokeImpl() {
      ActivityUtil activityUtil = new ActivityUtil();
      activityUtil.handleRunningAppList(this.this$0.this$0, new MainActivity$configureFlutterEngine$1$1$1(this));
   }
}
