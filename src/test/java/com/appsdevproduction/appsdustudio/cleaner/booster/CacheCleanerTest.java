/*
 * Checks the cache screen from start to finish under Robolectric. The test installs three packages
 * through Device: this app with 0 bytes of cache, Maps with 1000000 and Notes with 250000. It
 * opens the screen and compares the total and the rows, joined with '|'. It then taps clean,
 * captures System.out to see one success line per package in list order, and reopens the screen to
 * find every size at 0 B.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {
    private MainActivity activity;

    private String openScreen() {
        activity.findViewById(R.id.cacheButton).performClick();
        // Runs the queued main-thread work, including the fragment commit.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = activity.findViewById(R.id.cacheList);
        StringBuilder shown = new StringBuilder(((TextView) activity.findViewById(R.id.totalText)).getText());
        for (int i = 0; i < list.getChildCount(); i++) shown.append('|').append(((TextView) list.getChildAt(i)).getText());
        return shown.toString();
    }

    @Test
    public void listsCachesThenCleansThem() throws Exception {
        String self = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The test app's own package is installed too, so it appears as the "Cleaner" row.
        Device.install(packageManager.getPackageInfo(self, PackageManager.GET_ACTIVITIES), "Cleaner", 0);
        Device.install("com.example.maps", "Maps", 1000000);
        Device.install("com.example.notes", "Notes", 250000);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Total cache: 1.25 MB|Cleaner\t0 B|Maps\t1.00 MB|Notes\t250 kB", openScreen());

        // System.out is swapped only around the click and restored before the asserts, so failure
        // output prints normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        activity.findViewById(R.id.cleanButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.setOut(out);
        assertEquals(self + " Cache clear successfully\ncom.example.maps Cache clear successfully\n"
                + "com.example.notes Cache clear successfully\n", printed.toString());
        // The click builds a new fragment, so the total starts from 0 again, and every row now
        // reads 0 B.
        assertEquals("Total cache: 0 B|Cleaner\t0 B|Maps\t0 B|Notes\t0 B", openScreen());
    }
}
