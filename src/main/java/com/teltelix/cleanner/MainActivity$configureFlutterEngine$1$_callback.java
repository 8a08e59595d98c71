/*
 * Completion callback for "cleanAll", shared by the file-deletion path and the cache-cleaning
 * path. For each report it logs the package and outcome under the tag "CleanAll". It then posts a
 * "CleanAll" channel call to Dart carrying the package, the type and the boolean result, and
 * answers the pending call with a map that holds only the boolean.
 */
package com.teltelix.cleanner;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import f.m.b.f_2;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

public final class MainActivity$configureFlutterEngine$1$_callback implements Storage.CleanCallback {
   final MainActivity$configureFlutterEngine$1 this$0;
   /**
    * This is a shared Ref, so the type is read when the posted Runnable runs, not when callback
    * fires.
    */
   final Ref.ObjectRef<String> $type;
   final MethodChannel.Result $result;

   public MainActivity$configureFlutterEngine$1$_callback(MainActivity$configureFlutterEngine$1 outer, Ref.ObjectRef<String> type, MethodChannel.Result result) {
      this.this$0 = outer;
      this.$type = type;
      this.$result = result;
   }

   @Override
   public void callback(final String packageName, final boolean bool) {
      f_2.b(packageName, "packageName");
      Log.i("CleanAll", packageName + " , " + bool);
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new Runnable() {
         @Override
         public final void run() {
            MainActivity$configureFlutterEngine$1$_callback.this.this$0.$platform.element.invokeMethod("CleanAll", MapsKt.hashMapOf(TuplesKt.to("package", packageName),
                  TuplesKt.to("type", MainActivity$configureFlutterEngine$1$_callback.this.$type.element),
                  TuplesKt.to("result", Boolean.valueOf(bool))));
         }
      });
      // The reply is not posted, so it goes out on whichever thread Storage calls back from, and
      // it may reach Dart before the posted notification.
      $result.success(MapsKt.hashMapOf(new Pair[]{TuplesKt.to("result", Boolean.valueOf(bool))}));
   }
}
