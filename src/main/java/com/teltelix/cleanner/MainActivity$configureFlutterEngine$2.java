package com.teltelix.cleanner;

import e.a.c.a.j;
import e.a.c.a.k;

import f.m.b.f_2;
import f.m.b.i;

/**
 * Handles calls on "cleaner_system_running": "getRunningCap" and "getPackageList".
 */
final class MainActivity$configureFlutterEngine$2 implements k.c_2 {
   final MainActivity this$0;
   final i $running;

   MainActivity$configureFlutterEngine$2(MainActivity activity, i running) {
      this.this$0 = activity;
      this.$running = running;
   }

   @Override
   public final void onMethodCall(j call, k.d_2 result) {
      f_2.b(call, "call");
      f_2.b(result, "result");
      String method = call.a;
      if (method != null) {
         switch (method) {
            case "getPackageList":
               PackageUtil packages = new PackageUtil();
               packages.init(this.this$0, result);
               result.a(packages.serialize());
               return;
            case "getRunningCap":
               ((k) this.$running.a).a("queryRunningBegin", null);
               PackageUtil packageUtil = new PackageUtil();
               packageUtil.init(this.this$0, new MainActivity$configureFlutterEngine$2$1(this));
               ActivityUtil activityUtil = new ActivityUtil();
               activityUtil.getRunningApps(this.this$0, new MainActivity$configureFlutterEngine$2$b$1(this));
               // The reply comes before the listings finish; their data arrives as channel
               // messages.
               result.a("begin");
               return;
            default:
               break;
         }
      }

      // Reached for a null method name and for any name not matched above.
      result.a();
   }
}
