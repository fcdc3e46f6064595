/*
 * Tests the config fetch and ConfigRequest's cache rules. Because the application is loaded
 * lazily, App.onCreate sends its request only at the first getApplication, after ConfigServer has
 * started. The first two tests serve a body and wait for its effects. A full body fills and stores
 * all eight values and is cached under max-age. A body without key "12" stops at that key, stores
 * nothing, and no-store keeps it out of the cache. The other two call parse directly and check the
 * expiry times against a window of wall-clock time.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import static org.junit.Assert.*;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.content.SharedPreferences;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import c.a.b.Result;
import c.a.b.v.ConfigRequest;
import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ConfigTest {
    /**
     * Set when JUnit creates the test instance, before any parse call, so it is a lower bound for
     * the now that parse reads.
     */
    private final long before = System.currentTimeMillis();

    @Test
    public void startAppliesAndCachesServedConfig() throws Exception {
        ConfigServer server = new ConfigServer(Paths.get("stubs/config.json"), "max-age=60");
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = app.getSharedPreferences("alexis", 0);
        // Key "14" is stored by applyConfig during the same deliver call that stores the other
        // keys.
        Device.idleUntil(() -> preferences.contains("14"));
        server.stop();
        assertEquals("1 2 3 4 5 6 7 8", String.join(" ", app.configValue7, app.configValue8, app.configValue9,
                app.configValue10, app.configValue11, app.configValue12, app.configValue13, app.configValue14));
        for (int key = 7; key <= 14; key++) {
            assertEquals(String.valueOf(key - 6), preferences.getString(String.valueOf(key), null));
        }
        // Volley cached the max-age=60 response under its URL.
        assertNotNull(app.queue.getCache().get(ConfigServer.URL));
    }

    @Test
    public void bodyWithoutKey12AppliesNothingAndNoStoreCachesNothing() throws Exception {
        Path json = Files.createTempFile("config", ".json");
        // Key "12" is missing, so deliver's getString throws after keys 7 to 11 are assigned.
        Files.writeString(json, "{\"7\":\"a\",\"8\":\"b\",\"9\":\"c\",\"10\":\"d\",\"11\":\"e\",\"13\":\"g\",\"14\":\"h\"}");
        ConfigServer server = new ConfigServer(json, "no-store");
        App app = (App) RuntimeEnvironment.getApplication();
        // Network errors log under this same tag, so the assertions that follow show that the JSON
        // failure is what happened.
        Device.idleUntil(() -> !ShadowLog.getLogsForTag("NO INTERNET").isEmpty());
        server.stop();
        // configValue12 stays null because its getString threw before the assignment.
        assertEquals("a b c d e null", String.join(" ", app.configValue7, app.configValue8, app.configValue9,
                app.configValue10, app.configValue11, app.configValue12));
        // Empty, because the exception skipped applyConfig and every single-value apply method.
        assertTrue(app.getSharedPreferences("alexis", 0).getAll().isEmpty());
        assertNull(app.queue.getCache().get(ConfigServer.URL));
    }

    private static Result<String> parse(String... headerPairs) {
        Map<String, String> headers = new HashMap<>();
        for (int k = 0; k < headerPairs.length; k += 2) headers.put(headerPairs[k], headerPairs[k + 1]);
        // Null listeners are fine because parse touches neither of them. The body is always "{}".
        return new ConfigRequest(0, "http://localhost/", null, null).parse(new NetworkResponse("{}".getBytes(), headers));
    }

    private void assertFromNow(long millis, long expiry) {
        // For example, with millis 60000 the expiry has to fall between before+60000 and the
        // current time plus 60000.
        assertTrue(expiry >= before + millis && expiry <= System.currentTimeMillis() + millis);
    }

    @Test
    public void cacheControlRules() {
        Cache.Entry entry = parse("Cache-Control", "max-age=60, stale-while-revalidate=30").cacheEntry;
        assertFromNow(60000, entry.softTtl);
        assertFromNow(90000, entry.ttl);
        entry = parse("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate").cacheEntry;
        assertFromNow(60000, entry.ttl);
        // no-cache returns before Expires is read, so the far-off Expires makes no difference.
        Result<String> response = parse("Cache-Control", "no-cache", "Expires", "Thu, 01 Jan 2099 00:00:00 GMT");
        assertEquals("{}", response.result);
        assertNull(response.cacheEntry);
    }

    @Test
    public void expiresCountsFromServerDate() {
        // Only the gap between the two dates counts: one hour later gives now+3600000, even though
        // both dates are long past.
        Cache.Entry entry = parse("Date", "Mon, 01 Jan 2001 00:00:00 GMT", "Expires", "Mon, 01 Jan 2001 01:00:00 GMT").cacheEntry;
        assertFromNow(3600000, entry.softTtl);
        assertEquals(entry.softTtl, entry.ttl);
        entry = parse("Date", "Mon, 01 Jan 2001 01:00:00 GMT", "Expires", "Mon, 01 Jan 2001 00:00:00 GMT").cacheEntry;
        // When Expires comes before Date, both stay 0, so their sum is 0.
        assertEquals(0, entry.softTtl + entry.ttl);
    }
}
