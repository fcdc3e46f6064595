/*
 * Checks that CustomTabOpener.open talks to the browser's custom-tabs service. It starts a view
 * intent only when its second argument is true. The CustomTabsService stub records the warmup, the
 * session count and the prefetched URL. The main looper is idled before each check because
 * Robolectric delivers the service connection there.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c.f.CustomTabOpener;
import stubs.CustomTabsService;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {

    @Test
    public void opensLinkInBrowserTabOnlyWhenAsked() {
        Application app = RuntimeEnvironment.getApplication();
        CustomTabsService browser = CustomTabsService.install(app);
        assertTrue(CustomTabOpener.open("https://example.org/a", true));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(browser.warmedUp);
        assertEquals(1, browser.sessions);
        assertEquals(Uri.parse("https://example.org/a"), browser.url);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.android.chrome", view.getPackage());
        assertEquals(Uri.parse("https://example.org/a"), view.getData());
        // The tab intent must carry a session binder in its extras under the support library's
        // session key.
        assertNotNull(view.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
        // The activity is started from the application rather than an activity, so the new-task
        // flag is required.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A fresh stub is installed so its fields start empty. With false the service must still
        // receive the URL, but no activity may be started.
        browser = CustomTabsService.install(app);
        assertTrue(CustomTabOpener.open("https://example.org/b", false));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("https://example.org/b"), browser.url);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
