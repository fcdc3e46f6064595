/*
 * Receives package-size results over binder. After the descriptor check on the first call
 * transaction, it reads a PackageStats record and a result int. It looks up the package's
 * ApplicationInfo through the owning fragment's PackageManager. It then posts a CacheSizeRunnable
 * with that info and the cache size to the fragment's activity on the UI thread.
 */
package app.ipc;

import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.booster.scan.CacheCleanerFragment;
import app.booster.scan.CacheSizeRunnable;

public interface PackageStatsObserver extends IInterface {

	abstract class PackageStatsObserverStub extends Binder implements PackageStatsObserver {

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel parcel1, Parcel parcel2, int flag) throws RemoteException {
			switch (code) {
				default:
					return super.onTransact(code, parcel1, parcel2, flag);

				case INTERFACE_TRANSACTION:
					parcel2.writeString("android.content.pm.IPackageStatsObserver");
					return true;

				case FIRST_CALL_TRANSACTION:
					parcel1.enforceInterface("android.content.pm.IPackageStatsObserver");
					break;
			}
			// A leading nonzero int marks a PackageStats record in the parcel, and zero leaves
			// packageStats null.
			PackageStats packageStats = parcel1.readInt() != 0 ? android.content.pm.PackageStats.CREATOR.createFromParcel(parcel1) : null;
			int succeeded = parcel1.readInt();
			// The cast needs this stub to be a CacheCleanerFragment.StatsObserver, which gives
			// access to the fragment, its PackageManager and its activity.
			CacheCleanerFragment.StatsObserver observer = (CacheCleanerFragment.StatsObserver) this;
			try {
				long cache = packageStats.cacheSize;
				android.content.pm.ApplicationInfo app = observer.fragment.packageManager.getApplicationInfo(packageStats.packageName, 0);
				observer.fragment.getActivity().runOnUiThread(new CacheSizeRunnable(observer, app, cache));
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		}

		public PackageStatsObserverStub() {
			attachInterface(this, "android.content.pm.IPackageStatsObserver");
		}
	}

}
