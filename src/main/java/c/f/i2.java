package c.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import b.d.b.d;

public class i2 {

	/** The connection to the browser's custom-tabs service: b the URL, c whether to open it. */
	public static class a_2 extends d {
		public final String b;
		public final boolean c;

		public a_2(String url, boolean open) {
			this.b = url;
			this.c = open;
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
		}
	}

	/**
	 * Binds the browser's custom-tabs service, which is then told the URL and, when open is set,
	 * shows it.
	 */
	public static boolean a(String url, boolean open) {
		Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
		intent.setPackage("com.android.chrome");
		return t1.c_4.bindService(intent, new a_2(url, open), Context.BIND_AUTO_CREATE);
	}
}
