/*
 * Handles the connection to a Custom Tabs service. Once bound, it wraps the binder in a client,
 * warms up the service, opens a session with a new callback and hints the target URL. When asked
 * to, it launches a VIEW intent aimed at the service's package that carries the session binder.
 * The reflective putIBinder lookup is cached in static fields of BundleCompatBaseImpl, so all
 * connections share it.
 */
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

import a.b.b.b.BundleCompatBaseImpl;
import c.f.AppContext;
import c.f.CustomTabOpener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
	@Override
	public final void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
		CustomTabsClient client = new CustomTabsClient(ICustomTabsService.Stub.asInterface(iBinder),
		                                componentName) {};
		// The cast requires the concrete subclass to be CustomTabOpener.Connection, which supplies
		// url and show.
		CustomTabOpener.Connection connection = (CustomTabOpener.Connection) this;
		// failures of this service call are ignored
		try {
			client.service.warmup(0L);
		} catch (RemoteException ex) {
		}
		CustomTabsCallback callback = new CustomTabsCallback(client);
		CustomTabsSession session;
		try {
			// A false reply or a RemoteException from newSession leaves session null, so no URL
			// hint or launch follows.
			if (client.service.newSession(callback)) {
				session = new CustomTabsSession(client.service, callback, client.componentName);
			} else {
				session = null;
			}
		} catch (RemoteException ex) {
			session = null;
		}
		if (session != null) {
			Uri uri = Uri.parse(connection.url);
			// failures of this service call are ignored
			try {
				session.service.mayLaunchUrl(session.callback, uri, null, null);
			} catch (RemoteException ex) {
			}
			// The view intent is launched only when connection.show is set. Otherwise the session
			// only receives the parsed URI.
			if (connection.show) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setPackage(session.componentName.getPackageName());
				Bundle bundle = new Bundle();
				IBinder sessionBinder = session.callback.asBinder();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
				} else {
					// older platforms only offer the hidden putIBinder method
					if (!BundleCompatBaseImpl.putIBinderMethodFetched) {
						try {
							BundleCompatBaseImpl.putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
							BundleCompatBaseImpl.putIBinderMethod.setAccessible(true);
						} catch (NoSuchMethodException ex) {
							Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", ex);
						}
						// The fetched flag is set even when the lookup fails, so the method is
						// looked up at most once and putIBinder stays null after a failure.
						BundleCompatBaseImpl.putIBinderMethodFetched = true;
					}
					Method putIBinder = BundleCompatBaseImpl.putIBinderMethod;
					if (putIBinder != null) {
						try {
							putIBinder.invoke(bundle, "android.support.customtabs.extra.SESSION", sessionBinder);
						} catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException ex) {
							Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", ex);
							// Clearing the cached method after a failed invoke stops later calls
							// from retrying it. The fetched flag stays true, so the method is not
							// fetched again either.
							BundleCompatBaseImpl.putIBinderMethod = null;
						}
					}
				}
				intent.putExtras(bundle);
				intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
				intent.setData(uri);
				// NEW_TASK lets the start succeed when AppContext.context is not an Activity
				// context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContext.context.startActivity(intent, null);
			}
		}
	}
}
