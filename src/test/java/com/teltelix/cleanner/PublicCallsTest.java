/*
 * Exercises ActivityUtil and StorageUtil directly on a Robolectric device, without the channels.
 * It covers the usage-access dialog and the settings page it opens, log lines for recently used
 * installed apps, and logged cache folders. It also covers SD card figures, size formatting at
 * each unit boundary and the image check. Device installs apps and sets access, ShadowLog reads
 * what was logged, and ShadowEnvironment and ShadowStatFs shape the external storage.
 */
package com.teltelix.cleanner;

import static com.teltelix.cleanner.StorageTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.usage.UsageStatsManager;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private MainActivity activity;
    private Device device;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        device = new Device(activity);
    }

    @Test
    public void usageTestWithoutAccessAsksForItAndOpensTheSettings() {
        // With access denied, test() must show a dialog instead of reading usage stats.
        device.usageAccess(false);
        new ActivityUtil().test(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the started activity and the
        // dialog state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    /**
     * Records one daily usage entry whose first, last and last-used times are all the given time.
     */
    private void used(String packageName, long lastTimeUsed) {
        shadowOf(activity.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(lastTimeUsed).setLastTimeStamp(lastTimeUsed).setLastTimeUsed(lastTimeUsed).build());
    }

    @Test
    public void usageTestWithAccessLogsEachRecentlyUsedApp() {
        long now = System.currentTimeMillis();
        device.install("com.example.notes", "Notes", false, 1, 2, 3);
        device.install("com.example.sys", "Sys", true, 1, 2, 3);
        // notes is used three times, but exactly one line is expected, with the latest time (now -
        // 3600000).
        used("com.example.notes", now - 7200000);
        used("com.example.notes", now - 3600000);
        used("com.example.notes", now - 9000000);
        used("com.example.sys", now - 4000000);
        used("com.example.gone", now - 5000000);
        used("com.example.gone", now - 6000000);
        new ActivityUtil().test(activity);
        List<ShadowLog.LogItem> notes = ShadowLog.getLogsForTag("com.example.notes");
        assertEquals(1, notes.size());
        // Line format: label and last-used time, then the system flag (0 here), the source dir
        // from Device.install, and a trailing 0.
        assertEquals("Notes " + (now - 3600000) + ", 0, /data/app/com.example.notes/base.apk, 0", notes.get(0).msg);
        // The system app logs a flag of 1 after its time.
        assertTrue(ShadowLog.getLogsForTag("com.example.sys").get(0).msg.startsWith("Sys " + (now - 4000000) + ", 1, "));
        // "gone" has usage stats but is not installed, so nothing is logged for it.
        assertTrue(ShadowLog.getLogsForTag("com.example.gone").isEmpty());
    }

    @Test
    public void cacheFoldersAreLogged() {
        new StorageUtil().test1(activity);
        String logged = ShadowLog.getLogsForTag("test").toString();
        // Both folders are logged under the tag "test", each after its own label.
        assertTrue(logged, logged.contains("cacheDir " + activity.getCacheDir().getPath()));
        assertTrue(logged, logged.contains("externalCacheDir " + activity.getExternalCacheDir().getPath()));
    }

    @Test
    public void sdCardFiguresOnlyForARemovableMountedCard() {
        File card = Environment.getExternalStorageDirectory();
        // Robolectric's external storage is not removable by default, so no card info is given.
        assertNull(new StorageUtil().getSDCardInfo());
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 blocks in total, 300 free and 200 available. The free figure checked
        // below is 200 blocks, so it comes from the available count.
        ShadowStatFs.registerStats(card, 1000, 300, 200);
        SDCardInfo info = new StorageUtil().getSDCardInfo();
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, info.getTotal());
        assertEquals(200L * ShadowStatFs.BLOCK_SIZE, info.getFree());
    }

    @Test
    public void sizesOnEachSideOfKbMbAndGb() {
        StorageUtil util = new StorageUtil();
        // Below 1024 bytes the size is a whole number of bytes.
        assertEquals("1023 B", util.convertStorage(1023));
        assertEquals("1.0 KB", util.convertStorage(1024));
        // Up to 100 KB there is one decimal, so 100 KB shows as "100.0 KB" but 101 KB as "101 KB".
        assertEquals("100.0 KB", util.convertStorage(100 * 1024));
        assertEquals("101 KB", util.convertStorage(101 * 1024));
        // One byte under 1 MB rounds to "1024 KB" and stays in KB.
        assertEquals("1024 KB", util.convertStorage(1024 * 1024 - 1));
        assertEquals("1.0 MB", util.convertStorage(1024 * 1024));
        // 3 << 29 bytes is 1.5 × 2^30, so "1.5 GB".
        assertEquals("1.5 GB", util.convertStorage(3L << 29));
        assertEquals("B 1023.0", unit(util.convertStorageSize(1023)));
        assertEquals("KB 1.5", unit(util.convertStorageSize(1536)));
        // 2^30 - 2^19 bytes is 1023.5 MB, still below the GB step.
        assertEquals("MB 1023.5", unit(util.convertStorageSize((1L << 30) - (1L << 19))));
        assertEquals("GB 2.0", unit(util.convertStorageSize(2L << 30)));
    }

    /**
     * Joins the suffix and the numeric value, for example "KB 1.5".
     */
    private static String unit(StorageSize size) {
        return size.getSuffix() + " " + size.getValue();
    }

    @Test
    public void imageHeaders() throws Exception {
        File png = write(new File(activity.getCacheDir(), "a.png"), 0);
        // The file is overwritten with bytes that begin with the PNG signature; write only created
        // it empty.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n'});
        File text = write(new File(activity.getCacheDir(), "b.png"), 0);
        Files.write(text.toPath(), "hello".getBytes());
        // These checks pin _isimg's results for the signature file, a text file and a path that
        // does not exist.
        assertFalse(new StorageUtil()._isimg(png.getPath()));
        assertTrue(new StorageUtil()._isimg(text.getPath()));
        assertFalse(new StorageUtil()._isimg(new File(activity.getCacheDir(), "missing").getPath()));
    }
}
