/*
 * One of three thread bodies started by "getSystemStorageCap". It runs StorageUtil.checkList on
 * the activity, and every report is relayed to Dart through the main looper; the call's Result
 * stays untouched.
 */
package com.teltelix.cleanner;

import f.m.b.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class MainActivity$configureFlutterEngine$1$3 extends g_2 implements Function0 {
   final MainActivity$configureFlutterEngine$1 this$0;

   MainActivity$configureFlutterEngine$1$3(MainActivity$configureFlutterEngine$1 outer) {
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
      storage.checkList(this.this$0.this$0, new MainActivity$configureFlutterEngine$1$3$1(this));
   }
}
