package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Generated file: registers the app's Flutter plugins with the engine. The app uses none.
 */
public final class GeneratedPluginRegistrant {
  /**
   * Does nothing. Any plugin would be registered with flutterEngine here.
   */
  public static void registerWith(FlutterEngine flutterEngine) {
  }
}
