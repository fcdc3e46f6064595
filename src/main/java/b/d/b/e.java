package b.d.b;

import android.content.ComponentName;

/** A custom-tabs session: a the service, b the callback, c the service's ComponentName. */
public class e {
	public final a.b.a.b_2 a;
	public final a_2 b;
	public final ComponentName c;

	public e(a.b.a.b_2 service, a_2 callback, ComponentName componentName) {
		this.a = service;
		this.b = callback;
		this.c = componentName;
	}
}
