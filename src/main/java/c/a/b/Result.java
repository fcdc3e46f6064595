package c.a.b;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

public class Result<T> {
	public final Cache.Entry cacheEntry;
	public final VolleyError error;
	public boolean d;
	public final T result;

	public interface Listener<T> {
	}

	public Result(T result, Cache.Entry entry) {
		this.d = false;
		this.result = result;
		this.cacheEntry = entry;
		this.error = null;
	}

	/**
	 * This is the error form: result and cacheEntry stay null and error holds it.
	 */
	public Result(VolleyError error) {
		this.d = false;
		this.result = null;
		this.cacheEntry = null;
		this.error = error;
	}
}
