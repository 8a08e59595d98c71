/*
 * Thread body for "getAllWq1". It runs StorageUtil.checkQq on the activity and keeps the call's
 * Result in a field, so the nested callback can reply to Dart from the main thread when the scan
 * reports.
 */
package com.teltelix.cleanner;

import f.m.b.g_2;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class MainActivity$configureFlutterEngine$1$10 extends g_2 implements Function0 {
   final MainActivity$configureFlutterEngine$1 this$0;
   /**
    * Reached by the Runnable two levels down, through this$0 links, when it completes the call.
    */
   final MethodChannel.Result $result;

   MainActivity$configureFlutterEngine$1$10(MainActivity$configureFlutterEngine$1 outer, MethodChannel.Result result) {
      super(0);
      this.this$0 = outer;
      this.$result = result;
   }

   @Override
   public Object invoke() {
      this.invokeImpl();
      return Unit.INSTANCE;
   }

   public final void invokeImpl() {
      StorageUtil storage = new StorageUtil();
      storage.checkQq(this.this$0.this$0, new MainActivity$configureFlutterEngine$1$10$1(this));
   }
}
