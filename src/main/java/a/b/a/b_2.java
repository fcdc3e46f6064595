package a.b.a;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The browser's custom-tabs service, reached through binder calls.
 */
public interface b_2 extends IInterface {

	String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

	class a_2 {

		public static b_2 a(IBinder binder) {
			return new a_3(binder);
		}

		/** The proxy: each call is a binder transaction that returns the service's answer. */
		public static class a_3 implements b_2 {
			public final IBinder a;

			public a_3(IBinder remote) {
				this.a = remote;
			}

			@Override
			public IBinder asBinder() {
				return a;
			}

			/** warmup */
			public boolean a(long flags) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(flags);
				return call(2, data);
			}

			/** newSession */
			public boolean a(IInterface callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback.asBinder());
				return call(3, data);
			}

			/** mayLaunchUrl */
			public boolean a(IInterface callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback.asBinder());
				data.writeTypedObject(url, 0);
				data.writeTypedObject(extras, 0);
				data.writeTypedList(otherLikelyBundles);
				return call(4, data);
			}

			private boolean call(int code, Parcel data) throws RemoteException {
				Parcel reply = Parcel.obtain();
				try {
					a.transact(code, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
