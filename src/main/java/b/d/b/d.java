package b.d.b;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;
import android.util.Log;

import c.f.i2;
import c.f.t1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class d implements ServiceConnection {
	@Override
	public final void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
		b_2 config = new b_2(ICustomTabsService.Stub.asInterface(iBinder),
		                                componentName) {};
		i2.a_2 connection = (i2.a_2) this;
		// failures of this service call are ignored
		try {
			config.a.warmup(0L);
		} catch (RemoteException ex) {
		}
		a_2 callback = new a_2(config);
		e session;
		try {
			// A session exists only if the service accepts the callback. A refusal or a
			// RemoteException leaves it null, and then nothing more is done.
			if (config.a.newSession(callback)) {
				session = new e(config.a, callback, config.b);
			} else {
				session = null;
			}
		} catch (RemoteException ex) {
			session = null;
		}
		if (session != null) {
			Uri uri = Uri.parse(connection.b);
			// failures of this service call are ignored
			try {
				session.a.mayLaunchUrl(session.b, uri, null, null);
			} catch (RemoteException ex) {
			}
			// The view intent is launched only when connection.c is set. Otherwise the session
			// only receives the parsed URI.
			if (connection.c) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setPackage(session.c.getPackageName());
				Bundle bundle = new Bundle();
				IBinder sessionBinder = session.b.asBinder();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
				} else {
					// older platforms only offer the hidden putIBinder method
					if (!a.b.b.b.a_2.l_2) {
						try {
							a.b.b.b.a_2.k = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
							a.b.b.b.a_2.k.setAccessible(true);
						} catch (NoSuchMethodException ex) {
							Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", ex);
						}
						// The flag is set even when the lookup failed, so the reflective lookup
						// runs at most once.
						a.b.b.b.a_2.l_2 = true;
					}
					Method putIBinder = a.b.b.b.a_2.k;
					if (putIBinder != null) {
						try {
							putIBinder.invoke(bundle, "android.support.customtabs.extra.SESSION", sessionBinder);
						} catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException ex) {
							Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", ex);
							// Clearing the cached method makes every later call skip the
							// reflective put after its first failure.
							a.b.b.b.a_2.k = null;
						}
					}
				}
				// If neither put succeeded, the intent is still sent, just without the session
				// extra.
				intent.putExtras(bundle);
				intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
				intent.setData(uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				t1.c_4.startActivity(intent, null);
			}
		}
	}
}
