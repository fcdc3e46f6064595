/*
 * Maps Volley's two hooks onto a Result. parseNetworkResponse turns a Result with an error into
 * Response.error and otherwise wraps result and cacheEntry in Response.success. deliverResponse
 * forwards to deliver. A null cacheEntry makes Volley store nothing in its cache.
 */
package app.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import c.a.b.Result;

/** A Volley request whose subclass parses in parse(NetworkResponse) and takes the parsed result in deliver(T). */
public abstract class ParsingRequest<T> extends Request<T> {

	public ParsingRequest(int method, String url, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
	}

	public abstract Result<T> parse(NetworkResponse networkResponse);

	public abstract void deliver(T response);

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		// parse must not return null, or reading error throws NullPointerException.
		Result<T> parsed = parse(response);
		if (parsed.error != null) {
			return Response.error(parsed.error);
		}
		return Response.success(parsed.result, parsed.cacheEntry);
	}

	@Override
	protected void deliverResponse(T response) {
		deliver(response);
	}
}
