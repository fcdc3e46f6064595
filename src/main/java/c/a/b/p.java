package c.a.b;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

public class p<T> {
	public final Cache.Entry b;
	public final VolleyError c;
	public boolean d;
	public final T a;

	public interface b_2<T> {
	}

	public p(T result, Cache.Entry entry) {
		this.d = false;
		this.a = result;
		this.b = entry;
		this.c = null;
	}

	/**
	 * This is the error form: a and b stay null and c holds the error.
	 */
	public p(VolleyError error) {
		this.d = false;
		this.a = null;
		this.b = null;
		this.c = error;
	}
}
