/*
 * Runs the boost flow. The scan screen first reports storage to free, and optimizing then shows
 * freed memory, an app count and details. Boosting again afterwards leaves the found text empty. A
 * second test checks that BoosterFlagReceiver sets the same booster flag. Results are read from
 * TextViews and from the "alexis" shared preferences, which hold the shown memory value and the
 * booster flag.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.booster.scan.BoosterFlagReceiver;
import app.booster.scan.ScanFragment;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("alexis", 0);
    private MainActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by 3 seconds, so posts delayed up to that time run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void findsThenBoostsThenOpensOptimized() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 MB total with 1024 MB available leaves 3072 MB in use, the figure the result checks
        // start from.
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // Twenty installed packages with no cache give the scan apps to count.
        for (int i = 0; i < 20; i++) Device.install("com.example.app" + i, "App", 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.boostButton).performClick();
        idle();
        assertEquals("Found Storage to free", text(R.id.foundText) + " " + text(R.id.storageText));
        assertTrue(text(R.id.percentText).matches("[2-5][0-9]%"));

        activity.findViewById(R.id.optimizeButton).performClick();
        // Checked right after the click, before any idling. Found and storage are empty and the
        // status reads Optimizing…, so the joined text is " Optimizing…".
        assertEquals(" Optimizing…", text(R.id.foundText) + text(R.id.storageText) + " " + text(R.id.statusText));
        idle();
        assertEquals("Scanning…", text(R.id.scanningText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultView).getVisibility());
        // reductionMb must lie in [30, 130). For example, 80 gives 2992, shown and stored as "2992
        // MB", with "2962 MB" as the adjusted value.
        long reduced = 3072 - ((ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).reductionMb;
        assertTrue(reduced > 3072 - 130 && reduced <= 3072 - 30);
        assertEquals(reduced + " MB", text(R.id.memoryText));
        assertEquals(reduced + " MB", preferences.getString("value", null));
        assertEquals((reduced - 30) + " MB", text(R.id.adjustedMemoryText));
        int count = Integer.parseInt(text(R.id.countText));
        // With the twenty installed apps, the shown count must lie between 7 and 16.
        assertTrue(count >= 21 - 14 && count <= 21 - 5);
        assertEquals(text(R.id.infoText), text(R.id.detailText));
        assertEquals("1", preferences.getString("booster", null));

        // A second boost after optimizing leaves the found text empty.
        activity.findViewById(R.id.boostButton).performClick();
        idle();
        assertEquals("", text(R.id.foundText));
    }

    @Test
    public void receiverSetsBoosterFlag() {
        app.sendBroadcast(new Intent(app, BoosterFlagReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", preferences.getString("booster", null));
    }
}
