package c.a.b;

import com.android.volley.Header;

import java.util.List;
import java.util.Map;

public interface b_2 {

	/** A cache entry: a data, b etag, c server date, d last-modified, e ttl, f soft ttl, g headers, h all headers. */
	class a_2 {
		public byte[] a;
		public String b;
		public long c;
		public long d;
		public long e;
		public long f;
		public Map<String, String> g;
		public List<Header> h;
	}
}
