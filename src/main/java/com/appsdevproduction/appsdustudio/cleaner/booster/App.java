/*
 * Sets up the process on start. onCreate publishes the context through AppContext, makes a Volley
 * queue and sends one GET for config_url. ConfigRequest.deliver then fills configValue7 to
 * configValue14 from the body and calls the apply methods, which store each value in the "alexis"
 * preferences under its own number. A failed request only logs, so the fields stay null and
 * nothing is stored. notifyScanStep sends an explicit broadcast to BoosterFlagReceiver.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import app.booster.scan.BoosterFlagReceiver;
import c.a.b.Result;
import c.a.b.v.ConfigRequest;
import c.f.AppContext;

public class App extends Application {

    public String configValue7;
    public String configValue8;
    public String configValue9;
    public String configValue10;
    public String configValue11;
    public String configValue12;
    public String configValue13;
    public String configValue14;
    /**
     * Kept in a field so its cache can be read later, as ConfigTest does.
     */
    public RequestQueue queue;

    /** The config request's listener; ConfigRequest reads the App from it. */
    public static class ConfigListener implements Result.Listener<String> {
        public final App app;

        public ConfigListener(App app) {
            this.app = app;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before any use of AppContext.context, such as CustomTabOpener.open.
        AppContext.context = this;
        queue = Volley.newRequestQueue(this);
        // The config is fetched again at every process start.
        queue.add(new ConfigRequest(Request.Method.GET, getString(R.string.config_url), new ConfigListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("NO INTERNET", "NO INTERNET");
            }
        }));
    }

    /** Each scan step tells BoosterFlagReceiver, which sets "booster" to "1". */
    public void notifyScanStep() {
        // The intent names the receiver class, so only that component receives it.
        sendBroadcast(new Intent(this, BoosterFlagReceiver.class));
    }

    /** Keeps the values that have no apply method of their own. */
    public void applyConfig() {
        // apply writes to disk in the background, but the in-memory values are readable as soon as
        // it returns.
        getSharedPreferences("alexis", MODE_PRIVATE).edit()
                .putString("9", configValue9)
                .putString("12", configValue12)
                .putString("13", configValue13)
                .putString("14", configValue14)
                .apply();
    }

    public void applyConfigValue7(String value) {
        // Each single-value apply method makes its own edit and its own apply.
        getSharedPreferences("alexis", MODE_PRIVATE).edit().putString("7", value).apply();
    }

    public void applyConfigValue8(String value) {
        getSharedPreferences("alexis", MODE_PRIVATE).edit().putString("8", value).apply();
    }

    public void applyConfigValue10(String value) {
        getSharedPreferences("alexis", MODE_PRIVATE).edit().putString("10", value).apply();
    }

    public void applyConfigValue11(String value) {
        getSharedPreferences("alexis", MODE_PRIVATE).edit().putString("11", value).apply();
    }
}
