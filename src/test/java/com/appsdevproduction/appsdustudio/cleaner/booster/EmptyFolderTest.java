/*
 * Drives MainActivity's empty-folder screen end to end. It covers a denied storage request, then a
 * scan that deletes nested empty folders but keeps one holding a file. A later scan finds nothing,
 * and the test leaves the screen while a scan is running. Files live under Robolectric's external
 * storage directory. Results arrive asynchronously, so each check waits with Device.idleUntil.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmptyFolderTest {

    @Test
    public void asksForStorageThenDeletesEveryEmptyFolder() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.emptyFolderButton).performClick();
        // The button exists only once the screen's view is in place, so its appearance marks the
        // screen as shown.
        Device.idleUntil(() -> activity.findViewById(R.id.ButtonEmptyFolder) != null);
        TextView message = activity.findViewById(R.id.MessageEmptyFolder);
        TextView show = activity.findViewById(R.id.ShowEmptyFolder);

        activity.findViewById(R.id.ButtonEmptyFolder).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering -1 (PERMISSION_DENIED) for both requested permissions must produce the denial
        // toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());

        File storage = Environment.getExternalStorageDirectory();
        File kept = new File(storage, "kept/f.txt");
        // a/b/c makes three empty folders. Deleting c leaves b empty and then a, so together with
        // d the expected total is 4. The kept folder holds a file and must survive.
        assertTrue(new File(storage, "a/b/c").mkdirs() && new File(storage, "d").mkdir());
        assertTrue(kept.getParentFile().mkdir() && kept.createNewFile());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ButtonEmptyFolder).performClick();
        activity.findViewById(R.id.ButtonEmptyFolder).performClick();
        Thread.sleep(200);
        Device.idleUntil(() -> message.getText().toString().equals("Found empty folders"));
        assertEquals("Total empty folders deleted\t:\t4", show.getText().toString());
        assertFalse(new File(storage, "a").exists() || new File(storage, "d").exists());
        assertTrue(kept.exists());

        activity.findViewById(R.id.ButtonEmptyFolder).performClick();
        Device.idleUntil(() -> message.getText().toString().equals("Finished"));
        assertEquals("No empty folder", show.getText().toString());

        // Starts another scan and waits until it has posted work to the main looper. Then it
        // switches to the boost screen mid-scan. The test passes only if nothing throws.
        activity.findViewById(R.id.ButtonEmptyFolder).performClick();
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(1);
        activity.findViewById(R.id.boostButton).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
