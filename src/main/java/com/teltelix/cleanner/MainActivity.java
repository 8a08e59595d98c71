/*
 * Flutter host activity that registers the generated plugins. It then opens two method channels on
 * the engine's binary messenger, "cleaner_system" and "cleaner_system_running", each with its own
 * call handler.
 */
package com.teltelix.cleanner;

import f.m.b.f_2;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import kotlin.jvm.internal.Ref;

public final class MainActivity extends FlutterActivity {
  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    f_2.b(flutterEngine, "flutterEngine");
    GeneratedPluginRegistrant.registerWith(flutterEngine);
    // The channel is held in a Ref so the handler and every nested callback share one reference
    // for calling back into Dart.
    final Ref.ObjectRef<MethodChannel> platform = new Ref.ObjectRef<>();
    platform.element = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "cleaner_system");
    // The handler is attached only after the Ref is filled, so it never sees an empty Ref.
    platform.element.setMethodCallHandler(new MainActivity$configureFlutterEngine$1(this, platform));

    final Ref.ObjectRef<MethodChannel> running = new Ref.ObjectRef<>();
    running.element = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "cleaner_system_running");
    running.element.setMethodCallHandler(new MainActivity$configureFlutterEngine$2(this, running));
  }
}
