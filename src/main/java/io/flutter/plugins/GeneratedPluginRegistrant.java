package io.flutter.plugins;

import io.flutter.embedding.engine.a_2;

/**
 * Generated file: registers the app's Flutter plugins with the engine. The app uses none.
 */
public final class GeneratedPluginRegistrant {
  public static void registerWith(a_2 flutterEngine) {
  }
}
