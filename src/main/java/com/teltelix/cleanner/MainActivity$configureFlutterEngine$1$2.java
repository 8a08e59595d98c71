/*
 * One of three thread bodies started by "getSystemStorageCap". It runs StorageUtil.checkUselessApk
 * on the activity with a callback that relays every report to Dart on the main thread; no Result
 * is kept.
 */
package com.teltelix.cleanner;

import f.m.b.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class MainActivity$configureFlutterEngine$1$2 extends g_2 implements Function0 {
   final MainActivity$configureFlutterEngine$1 this$0;

   MainActivity$configureFlutterEngine$1$2(MainActivity$configureFlutterEngine$1 outer) {
      super(0);
      this.this$0 = outer;
   }

   @Override
   public Object invoke() {
      this.invokeImpl();
      return Unit.INSTANCE;
   }

   public final void invokeImpl() {
      StorageUtil storage = new StorageUtil();
      storage.checkUselessApk(this.this$0.this$0, new MainActivity$configureFlutterEngine$1$2$1(this));
   }
}
