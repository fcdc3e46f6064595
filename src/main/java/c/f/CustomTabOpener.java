package c.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import b.d.b.CustomTabsServiceConnection;

public class CustomTabOpener {

	/** The connection to the browser's custom-tabs service, with the URL and whether to show it. */
	public static class Connection extends CustomTabsServiceConnection {
		public final String url;
		public final boolean show;

		public Connection(String url, boolean show) {
			this.url = url;
			this.show = show;
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
		}
	}

	/**
	 * Binds the browser's custom-tabs service, which is then told the URL and, when show is set,
	 * shows it.
	 */
	public static boolean open(String url, boolean show) {
		Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
		intent.setPackage("com.android.chrome");
		return AppContext.context.bindService(intent, new Connection(url, show), Context.BIND_AUTO_CREATE);
	}
}
