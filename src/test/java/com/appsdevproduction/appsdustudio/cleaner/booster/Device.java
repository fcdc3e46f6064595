/*
 * Helpers shared by the tests. idleUntil polls a condition while running what other threads posted
 * to the main looper. install registers a package with Robolectric's package manager shadow
 * together with a cache size.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The device state that the tests set up, and a wait for what other threads post. */
final class Device {

    /**
     * Waits up to about 10 seconds (400 rounds of 25 ms). Each round sleeps so background work can
     * proceed, then idles the main looper to run what it posted. The test fails if the condition
     * is still false afterwards.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) fail("timed out");
    }

    static void install(PackageInfo info, String label, long cacheSize) {
        // Marks the package installed and gives it a fixed label. The stats carry the cache size,
        // which the CacheClearingPackageManager stub sets to 0 when that package's cache is
        // cleared.
        info.applicationInfo.flags |= ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.nonLocalizedLabel = label;
        PackageStats stats = new PackageStats(info.packageName);
        stats.cacheSize = cacheSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    /**
     * Builds a minimal PackageInfo whose ApplicationInfo repeats the package name.
     */
    static void install(String packageName, String label, long cacheSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        install(info, label, cacheSize);
    }
}
