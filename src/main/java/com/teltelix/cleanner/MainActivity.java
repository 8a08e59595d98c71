package com.teltelix.cleanner;

import e.a.b.a.d_2;
import e.a.c.a.c_2;
import e.a.c.a.k;

import f.m.b.f_2;
import f.m.b.i;

import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Activity that registers the generated plugins and opens two method channels, "cleaner_system"
 * and "cleaner_system_running", each with its own handler.
 */
public final class MainActivity extends d_2 {
  @Override
  public void configureFlutterEngine(io.flutter.embedding.engine.a_2 flutterEngine) {
    f_2.b(flutterEngine, "flutterEngine");
    GeneratedPluginRegistrant.registerWith(flutterEngine);
    // The channel sits in a holder so handlers created before assignment can still reach it later;
    // it must be set before any call arrives.
    final i platform = new i();
    c_2 messenger = flutterEngine.d().a();
    platform.a = new k(messenger, "cleaner_system");
    ((k) platform.a).a(new MainActivity$configureFlutterEngine$1(this, platform));

    final i running = new i();
    c_2 msng = flutterEngine.d().a();
    running.a = new k(msng, "cleaner_system_running");
    ((k) running.a).a(new MainActivity$configureFlutterEngine$2(this, running));
  }
}
