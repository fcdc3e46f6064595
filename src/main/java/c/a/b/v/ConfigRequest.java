/*
 * Decodes a response body to a string and builds a Volley cache entry from the HTTP caching
 * headers. On delivery, it parses the body as JSON into eight configuration fields of the App and
 * applies them. parse runs first and yields a Result holding the string and an optional cache
 * entry. deliver later receives the string and reaches the App through the stored listener.
 */
package c.a.b.v;

import android.util.Log;

import app.net.ParsingRequest;
import c.a.b.Result;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.appsdevproduction.appsdustudio.cleaner.booster.App;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends ParsingRequest<String>
{

    /**
     * Monitor that deliver holds while it reads listener.
     */
    public final Object lock = new Object();
    /**
     * Set by the constructor. deliver does nothing when it is null and otherwise requires it to be
     * an App.ConfigListener.
     */
    public Result.Listener<String> listener;
    @Override
    public Result<String> parse(NetworkResponse networkResponse)
    {
        String parsed;
        try
        {
            // The body is decoded with the charset that HttpHeaderParser.parseCharset picks from the
            // headers. If that name is unsupported, the platform default charset is used.
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        }
        catch(UnsupportedEncodingException ex)
        {
            parsed = new String(networkResponse.data);
        }
        long now = System.currentTimeMillis();
        Map<String,String> headers = networkResponse.headers;
        long serverDate = 0L;
        long lastModified = 0L;
        long serverExpires = 0L;
        long softExpire = 0L;
        long finalExpire = 0L;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String etag = null;
        String headerValue = headers.get("Date");
        if(headerValue != null)
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        headerValue = headers.get("Cache-Control");
        if(headerValue != null)
        {
            hasCacheControl = true;
            // Directives are split on commas and trimmed, so "max-age=60, must-revalidate" yields
            // max-age=60 and must-revalidate.
            String directives[] = headerValue.split(",", 0);
            int count = directives.length;
            int index = 0;
            do
            {
                if(index >= count)
                    break;
                String token = directives[index];
                token = token.trim();
                // A no-cache or no-store directive anywhere returns the string with a null entry
                // and skips the Expires, Last-Modified and ETag handling.
                if(token.equals("no-cache") || token.equals("no-store"))
                    return new Result<>(parsed, null);
                if(token.startsWith("max-age="))
                    try
                    {
                        // Offset 8 is the length of "max-age=". A malformed number is ignored and
                        // leaves maxAge unchanged.
                        maxAge = Long.parseLong(token.substring(8));
                    }
                    catch(Exception exception) { }
                else
                if(token.startsWith("stale-while-revalidate="))
                    try
                    {
                        // Offset 23 is the length of "stale-while-revalidate=".
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    }
                    catch(Exception exception1) { }
                else
                if(token.equals("must-revalidate") || token.equals("proxy-revalidate"))
                    mustRevalidate = true;
                index++;
            } while(true);
        }
        headerValue = headers.get("Expires");
        if(headerValue != null)
            serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
        headerValue = headers.get("Last-Modified");
        if(headerValue != null)
            lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        etag = headers.get("ETag");
        if(hasCacheControl)
        {
            // With Cache-Control, the TTLs count in seconds from local time. For example,
            // max-age=60 with stale-while-revalidate=30 gives a softTtl of now+60000 and a ttl of
            // now+90000, or now+60000 under must-revalidate. Without max-age, softTtl is now.
            softExpire = now + maxAge * 1000L;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000L;
        } else
        {
            // Without Cache-Control, the server's gap between Expires and Date is added to local
            // time, so a five-minute gap gives a softTtl of now+300000. A missing Date, or an
            // Expires before Date, leaves both TTLs at 0.
            if(serverDate > 0L && serverExpires >= serverDate)
                softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = networkResponse.data;
        entry.etag = etag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = networkResponse.allHeaders;
        return new Result<>(parsed, entry);
    }

    @Override
    public void deliver(String response) {
        Result.Listener<String> listener;
        // The listener is read under the lock, and the callback then runs without holding it.
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            // The cast ties this request to App.ConfigListener, whose App receives the parsed
            // values.
            App app = ((App.ConfigListener) listener).app;
            try {
                // getString throws JSONException for a missing key, so keys "7" to "14" must all
                // exist. Fields assigned before the missing key keep their new values, and no
                // apply call runs.
                JSONObject object = new JSONObject(response);
                app.configValue7 = object.getString("7");
                app.configValue8 = object.getString("8");
                app.configValue9 = object.getString("9");
                app.configValue10 = object.getString("10");
                app.configValue11 = object.getString("11");
                app.configValue12 = object.getString("12");
                app.configValue13 = object.getString("13");
                app.configValue14 = object.getString("14");
                Log.d("variable", app.configValue7);
                Log.d("variable", app.configValue8);
                Log.d("variable", app.configValue9);
                Log.d("variable", app.configValue10);
                Log.d("variable", app.configValue11);
                Log.d("variable", app.configValue12);
                Log.d("variable", app.configValue13);
                Log.d("variable", app.configValue14);
                // The apply calls run only after all eight fields are set: first the general
                // config, then values 8, 11, 7 and 10 in that order.
                app.applyConfig();
                app.applyConfigValue8(app.configValue8);
                app.applyConfigValue11(app.configValue11);
                app.applyConfigValue7(app.configValue7);
                app.applyConfigValue10(app.configValue10);
            } catch (JSONException e) {
                Log.d("NO INTERNET", "NO INTERNET");
                e.printStackTrace();
            }
        }
    }

    /**
     * The error listener goes to ParsingRequest, and the success listener is kept here for
     * deliver.
     */
    public ConfigRequest(int method, String url, Result.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }
}
