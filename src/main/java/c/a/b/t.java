package c.a.b;

import com.android.volley.VolleyError;

/** The error that a request's error listener gets: Volley's error as it arrived. */
public class t extends VolleyError {

	public t(Throwable cause) {
		super(cause);
	}
}
