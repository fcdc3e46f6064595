package b.d.b;

import android.content.ComponentName;

/** The custom-tabs client: a the service, b its ComponentName. */
public abstract class b_2 {
	public final a.b.a.b_2 a;
	public final ComponentName b;

	public b_2(a.b.a.b_2 service, ComponentName componentName) {
		this.a = service;
		this.b = componentName;
	}
}
