package app.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import c.a.b.p;

/** A Volley request whose subclass parses in a(NetworkResponse) and takes the parsed result in a(T). */
public abstract class n<T> extends Request<T> {

	public n(int method, String url, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
	}

	public abstract p<T> a(NetworkResponse networkResponse);

	public abstract void a(T response);

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		p<T> result = a(response);
		if (result.c != null) {
			return Response.error(result.c);
		}
		return Response.success(result.a, result.b);
	}

	@Override
	protected void deliverResponse(T response) {
		a(response);
	}
}
