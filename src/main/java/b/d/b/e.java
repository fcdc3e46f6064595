package b.d.b;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/** A custom-tabs session: a the service, b the callback, c the service's ComponentName. */
public class e {
	public final ICustomTabsService a;
	public final a_2 b;
	public final ComponentName c;

	public e(ICustomTabsService service, a_2 callback, ComponentName componentName) {
		this.a = service;
		this.b = callback;
		this.c = componentName;
	}
}
