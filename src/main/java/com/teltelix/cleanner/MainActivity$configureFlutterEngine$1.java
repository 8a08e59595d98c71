/*
 * Dispatches every call on the "cleaner_system" channel. Device queries (battery, version, brand,
 * model) answer at once. Each media or app scan starts a thread whose StorageUtil callback reports
 * through the main looper, either answering the call or also invoking a method back on the
 * channel. "getSystemStorageCap" fans out three threads plus a PackageUtil callback and replies
 * "begin" without waiting. "cleanAll" picks deletion or cache cleaning by its "type" argument. A
 * null or unknown method name ends in notImplemented.
 */
package com.teltelix.cleanner;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import f.m.b.f_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;

final class MainActivity$configureFlutterEngine$1 implements MethodChannel.MethodCallHandler {
   final MainActivity this$0;
   /**
    * The Ref is shared with every nested callback, which reaches the channel through it to call
    * back into Dart.
    */
   final Ref.ObjectRef<MethodChannel> $platform;

   MainActivity$configureFlutterEngine$1(MainActivity activity, Ref.ObjectRef<MethodChannel> platform) {
      this.this$0 = activity;
      this.$platform = platform;
   }

   @Override
   public final void onMethodCall(MethodCall call, final MethodChannel.Result result) {
      f_2.b(call, "call");
      f_2.b(result, "result");
      String method = call.method;
      if (method != null) {
         // each scan runs on its own background thread
         switch (method) {
            case "getAllVideo":
               // The arguments are start=true, not a daemon, default class loader, no name, and
               // priority -1, which leaves the default priority; the thread starts at once.
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$6(this, result));
               return;
            case "getBatteryLevel":
               BatteryManager battery = (BatteryManager) this.this$0.getSystemService(Context.BATTERY_SERVICE);
               // This is the charge level as a percentage; when the property is unsupported,
               // Android returns 0 or Integer.MIN_VALUE instead, depending on the target SDK.
               result.success(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
               return;
            case "getAllDoc":
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$7(this, result));
               return;
            case "getAllPic":
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$5(this, result));
               return;
            case "getAllWq0":
               // "getAllWq0" maps to checkWx and "getAllWq1" maps to checkQq; both only reply,
               // without a channel call.
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$9(this, result));
               return;
            case "getAllWq1":
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$10(this, result));
               return;
            case "getSystemStorageCap":
               Log.i("test", String.valueOf((new StorageUtil()).getPathDownload()));
               // This is sent synchronously on the main thread before any worker starts. Every
               // report is posted to the main looper, so none can reach Dart ahead of it.
               this.$platform.element.invokeMethod("queryAppsBegin", null);
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$1(this));
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$2(this));
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$3(this));
               PackageUtil packageUtil = new PackageUtil();
               // Here PackageUtil is given a callback that forwards its reports on the same
               // channel.
               packageUtil.init(this.this$0, new MainActivity$configureFlutterEngine$1$4(this));
               // The reply comes before any scan finishes; results arrive later as separate
               // channel calls.
               result.success("begin");
               return;
            case "cleanAll":
               String packName = call.argument("package");
               // A missing "package" argument ends the call in an exception instead of a reply.
               if (packName == null) {
                  f_2.a();
                  throw null;
               }
               final String target = packName;
               // The type is kept in a Ref so the callback reads the same holder.
               final Ref.ObjectRef<String> typeRef = new Ref.ObjectRef<>();
               typeRef.element = call.argument("type");
               String type = typeRef.element;
               // A null type or any type other than "running" takes deletaFile. For example, type
               // "running" with package "x" calls cleanAppCache(activity, ["x"], callback)
               // instead.
               if (type == null || !type.equals("running")) {
                  Storage.INSTANCE.deletaFile(this.this$0, target,
                        new MainActivity$configureFlutterEngine$1$_callback(this, typeRef, result));
                  return;
               }
               // cleanAppCache takes an array, so the single package is wrapped in a one-element
               // list.
               String[] list = new String[]{target};
               Storage.INSTANCE.cleanAppCache(this.this$0, list,
                     new MainActivity$configureFlutterEngine$1$_callback(this, typeRef, result));
               return;
            case "getSystemVersion":
               result.success(Build.VERSION.RELEASE);
               return;
            case "getAllDy":
               ThreadsKt.thread(true, false, null, null, -1, new MainActivity$configureFlutterEngine$1$8(this, result));
               return;
            case "getDeviceBrand":
               result.success(Build.BRAND);
               return;
            case "getSystemModel":
               result.success(Build.MODEL);
               return;
            default:
               break;
         }
      }

      // This is reached when the method name is null or matches no case.
      result.notImplemented();
   }
}
