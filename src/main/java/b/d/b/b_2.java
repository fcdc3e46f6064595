package b.d.b;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/** The custom-tabs client: a the service, b its ComponentName. */
public abstract class b_2 {
	public final ICustomTabsService a;
	public final ComponentName b;

	public b_2(ICustomTabsService service, ComponentName componentName) {
		this.a = service;
		this.b = componentName;
	}
}
