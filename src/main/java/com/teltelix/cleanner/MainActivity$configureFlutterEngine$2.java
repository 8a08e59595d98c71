/*
 * Dispatches calls on the second channel. "getPackageList" builds a PackageUtil, passes the call's
 * Result as the second init argument, and replies with serialize(). "getRunningCap" announces
 * "queryRunningBegin", wires two direct relay callbacks and replies "begin". A null or unknown
 * method name falls through to notImplemented.
 */
package com.teltelix.cleanner;

import f.m.b.f_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Ref;

/**
 * Handles calls on "cleaner_system_running": "getRunningCap" and "getPackageList".
 */
final class MainActivity$configureFlutterEngine$2 implements MethodChannel.MethodCallHandler {
   final MainActivity this$0;
   final Ref.ObjectRef<MethodChannel> $running;

   MainActivity$configureFlutterEngine$2(MainActivity activity, Ref.ObjectRef<MethodChannel> running) {
      this.this$0 = activity;
      this.$running = running;
   }

   @Override
   public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
      f_2.b(call, "call");
      f_2.b(result, "result");
      String method = call.method;
      if (method != null) {
         switch (method) {
            case "getPackageList":
               PackageUtil packages = new PackageUtil();
               packages.init(this.this$0, result);
               result.success(packages.serialize());
               return;
            case "getRunningCap":
               // This is sent before the relays are registered, so Dart is told first even if
               // PackageUtil or ActivityUtil report synchronously.
               this.$running.element.invokeMethod("queryRunningBegin", null);
               PackageUtil packageUtil = new PackageUtil();
               packageUtil.init(this.this$0, new MainActivity$configureFlutterEngine$2$1(this));
               ActivityUtil activityUtil = new ActivityUtil();
               activityUtil.getRunningApps(this.this$0, new MainActivity$configureFlutterEngine$2$b$1(this));
               // The reply is the fixed string "begin"; the data itself reaches Dart only through
               // the two relay callbacks.
               result.success("begin");
               return;
            default:
               break;
         }
      }

      result.notImplemented();
   }
}
