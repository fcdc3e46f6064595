/*
 * Implements the receiving side of a package-data observer callback. The stub registers itself
 * under the IPackageDataObserver descriptor and answers interface queries. For the first call
 * transaction, it reads a package name and a success flag from the incoming parcel and prints
 * whether clearing that package's cache succeeded.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageDataObserver extends IInterface {

	abstract class PackageDataObserverStub extends Binder implements PackageDataObserver {

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel parcel1, Parcel parcel2, int flag) throws RemoteException {
			switch (code) {
				default:
					return super.onTransact(code, parcel1, parcel2, flag);

				case INTERFACE_TRANSACTION:
					parcel2.writeString("android.content.pm.IPackageDataObserver");
					return true;

				case FIRST_CALL_TRANSACTION:
					parcel1.enforceInterface("android.content.pm.IPackageDataObserver");
					break;
			}
			String packageName;
			boolean success;
			packageName = parcel1.readString();
			// Any nonzero int counts as success, and zero prints the failure message.
			success = parcel1.readInt() != 0;
			System.out.println(packageName + (success ? " Cache clear successfully" : " Cache Clear Fails"));
			return true;
		}

		public PackageDataObserverStub() {
			attachInterface(this, "android.content.pm.IPackageDataObserver");
		}
	}

}
