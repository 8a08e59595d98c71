/*
 * Starts MainActivity on a Robolectric device and answers as the Dart side through DartSide. The
 * tests check the device-fact replies and that unknown methods come back not implemented on both
 * channels. They also check that a failing cleanAll returns an error and later calls still get
 * answers.
 */
package com.teltelix.cleanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private MainActivity activity;
    private DartSide dart;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        dart = new DartSide(activity);
    }

    @Test
    public void answersTheDeviceFacts() {
        // The battery is set before the call, so getBatteryLevel must report 57.
        new Device(activity).battery(57);
        assertEquals("com.teltelix.cleanner", activity.getPackageName());
        assertEquals(Build.VERSION.RELEASE, dart.call(DartSide.SYSTEM, "getSystemVersion", null).value);
        assertEquals(Build.BRAND, dart.call(DartSide.SYSTEM, "getDeviceBrand", null).value);
        assertEquals(Build.MODEL, dart.call(DartSide.SYSTEM, "getSystemModel", null).value);
        assertEquals(57, dart.call(DartSide.SYSTEM, "getBatteryLevel", null).value);
    }

    @Test
    public void unknownMethodsAreNotImplementedOnBothChannels() {
        assertTrue(dart.call(DartSide.SYSTEM, "getSomethingElse", null).notImplemented);
        // getSystemVersion is known on the system channel but not on the running one, so each
        // channel has its own set of methods.
        assertTrue(dart.call(DartSide.RUNNING, "getSystemVersion", null).notImplemented);
    }

    @Test
    public void cleanAllWithoutPackageIsAnErrorAndTheAppKeepsAnswering() {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("type", "file");
        DartSide.Reply reply = dart.call(DartSide.SYSTEM, "cleanAll", arguments);
        // Reply.error is "code: message", so this checks that the error code begins with "error".
        // The text is also shown if the check fails.
        assertTrue(reply.error, reply.error.startsWith("error"));
        // A normal call after the failure shows the channel still answers.
        assertEquals(Build.MODEL, dart.call(DartSide.SYSTEM, "getSystemModel", null).value);
    }
}
