package app.net;

import com.android.volley.Header;

import java.util.List;
import java.util.Map;

/** A network response: a data, b headers, c all headers. */
public class l {
	public final byte[] a;
	public final Map<String, String> b;
	public final List<Header> c;

	public l(byte[] data, Map<String, String> headers, List<Header> allHeaders) {
		this.a = data;
		this.b = headers;
		this.c = allHeaders;
	}
}
