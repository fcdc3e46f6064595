/*
 * Stand-in for the device's package manager service, as a Robolectric shadow: Robolectric's own
 * deleteApplicationCacheFiles does nothing. This one clears the package's cache size, as given to
 * addPackage, and calls the observer back on the main looper.
 */
package stubs;

import android.app.ApplicationPackageManager;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageStats;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class CacheClearingPackageManager extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected void deleteApplicationCacheFiles(String packageName, IPackageDataObserver observer) {
        try {
            Field sizes = ShadowPackageManager.class.getDeclaredField("packageStatsMap");
            sizes.setAccessible(true);
            PackageStats stats = ((Map<String, PackageStats>) sizes.get(null)).get(packageName);
            if (stats != null) stats.cacheSize = 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                observer.onRemoveCompleted(packageName, true);
            } catch (RemoteException e) {
                throw e.rethrowFromSystemServer();
            }
        });
    }
}
