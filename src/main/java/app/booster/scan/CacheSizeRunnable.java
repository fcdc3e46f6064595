/*
 * Applies one app's size result to the observer's fragment: it adds a row with the app label and
 * the formatted size, queues the package for cleaning, and redraws the running total. It creates
 * and changes views, so it has to run on the main thread.
 */
package app.booster.scan;

import android.content.pm.ApplicationInfo;
import android.text.format.Formatter;
import android.widget.TextView;

import com.appsdevproduction.appsdustudio.cleaner.booster.R;

/** Shows one app's cache size in the cache screen's list and adds it to the total. */
public class CacheSizeRunnable implements Runnable {
    public final CacheCleanerFragment.StatsObserver observer;
    public final ApplicationInfo app;
    public final long cache;

    public CacheSizeRunnable(CacheCleanerFragment.StatsObserver observer, ApplicationInfo app, long cache) {
        this.observer = observer;
        this.app = app;
        this.cache = cache;
    }

    @Override
    public void run() {
        CacheCleanerFragment fragment = observer.fragment;
        TextView row = new TextView(fragment.getContext());
        row.setText(fragment.packageManager.getApplicationLabel(app) + "\t" + Formatter.formatFileSize(fragment.getContext(), cache));
        fragment.cacheList.addView(row);
        // A second result for the same app adds a second row and a second clean entry, and adds
        // its size to the total again.
        fragment.packages.add(app.packageName);
        // For example, sizes 1000000 and 250000 give 1250000, which is shown as "1.25 MB".
        fragment.totalCache += cache;
        fragment.totalText.setText(fragment.getString(R.string.total_cache, Formatter.formatFileSize(fragment.getContext(), fragment.totalCache)));
    }
}
