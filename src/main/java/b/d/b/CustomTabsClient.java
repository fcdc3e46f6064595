/*
 * Pairs a bound service interface with the ComponentName it came from. Because the class is
 * abstract, CustomTabsServiceConnection subclasses it anonymously and builds sessions from both
 * fields.
 */
package b.d.b;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/** The custom-tabs client: the service and its ComponentName. */
public abstract class CustomTabsClient {
	public final ICustomTabsService service;
	public final ComponentName componentName;

	public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
		this.service = service;
		this.componentName = componentName;
	}
}
