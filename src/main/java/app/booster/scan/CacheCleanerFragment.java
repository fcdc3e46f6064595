/*
 * Lists the installed apps' cache sizes and clears those caches. onCreateView asks PackageManager
 * for the size of every installed app, and all the requests share one StatsObserver that points
 * back to this fragment. CacheSizeRunnable, which holds that observer, fills the public cacheList,
 * totalText, packages and totalCache fields, so those fields are the state the two classes share.
 * The clean button only clears the packages already in packages. It does not redraw the list
 * afterwards.
 */
package app.booster.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appsdevproduction.appsdustudio.cleaner.booster.R;

import java.util.ArrayList;

import app.ipc.PackageDataObserver;
import app.ipc.PackageStatsObserver;

/**
 * The app-cache screen: lists each installed app's cache size with their total, and cleans them.
 */
public class CacheCleanerFragment extends Fragment {

    public PackageManager packageManager;
    public LinearLayout cacheList;
    public TextView totalText;
    /**
     * Running sum in bytes. A new fragment instance starts at 0.
     */
    public long totalCache;
    /**
     * Package names in the order their rows were added. The clean button reads only this list, so
     * a tap before any row exists clears nothing.
     */
    public final ArrayList<String> packages = new ArrayList<>();

    public static class StatsObserver extends PackageStatsObserver.PackageStatsObserverStub {
        public final CacheCleanerFragment fragment;

        public StatsObserver(CacheCleanerFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static class ClearCacheObserver extends PackageDataObserver.PackageDataObserverStub {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cache_cleaner, container, false);
        cacheList = rootView.findViewById(R.id.cacheList);
        totalText = rootView.findViewById(R.id.totalText);
        packageManager = getContext().getPackageManager();
        StatsObserver observer = new StatsObserver(this);
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Sizes come back through the observer's callback, not as return values, so rows can
            // arrive after this loop ends.
            packageManager.getPackageSizeInfo(info.packageName, IPackageStatsObserver.Stub.asInterface(observer));
        }
        rootView.findViewById(R.id.cleanButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String packageName : packages) {
                    // Each package gets its own fresh ClearCacheObserver.
                    packageManager.deleteApplicationCacheFiles(packageName, IPackageDataObserver.Stub.asInterface(new ClearCacheObserver()));
                }
            }
        });
        return rootView;
    }
}
