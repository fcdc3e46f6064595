package app.net;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import c.a.b.b_2;
import c.a.b.p;
import c.a.b.t;

/** A Volley request whose subclass parses in a(l) and takes the parsed result in a(T). */
public abstract class n<T> extends Request<T> {

	public n(int method, String url, final p.a_2 errorListener) {
		super(method, url, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				errorListener.a(new t(error));
			}
		});
	}

	public abstract p<T> a(l networkResponse);

	public abstract void a(T response);

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		p<T> result = a(new l(response.data, response.headers, response.allHeaders));
		if (result.c != null) {
			return Response.error(result.c);
		}
		b_2.a_2 entry = result.b;
		Cache.Entry cacheEntry = null;
		if (entry != null) {
			cacheEntry = new Cache.Entry();
			cacheEntry.data = entry.a;
			cacheEntry.etag = entry.b;
			cacheEntry.serverDate = entry.c;
			cacheEntry.lastModified = entry.d;
			cacheEntry.ttl = entry.e;
			cacheEntry.softTtl = entry.f;
			cacheEntry.responseHeaders = entry.g;
			cacheEntry.allResponseHeaders = entry.h;
		}
		return Response.success(result.a, cacheEntry);
	}

	@Override
	protected void deliverResponse(T response) {
		a(response);
	}
}
