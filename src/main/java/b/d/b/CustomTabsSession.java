package b.d.b;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/** A custom-tabs session: the service, the callback and the service's ComponentName. */
public class CustomTabsSession {
	public final ICustomTabsService service;
	public final CustomTabsCallback callback;
	public final ComponentName componentName;

	public CustomTabsSession(ICustomTabsService service, CustomTabsCallback callback, ComponentName componentName) {
		this.service = service;
		this.callback = callback;
		this.componentName = componentName;
	}
}
