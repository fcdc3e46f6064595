package b.x;

import com.android.volley.toolbox.HttpHeaderParser;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

public class c0 {

	/** The charset that the headers name, else Volley's default. */
	public static String a(Map<String, String> headers) {
		return HttpHeaderParser.parseCharset(headers);
	}

	/** An HTTP date as epoch milliseconds, 0 when it can't be read. */
	public static long g(String date) {
		return HttpHeaderParser.parseDateAsEpoch(date);
	}

	/** The date and time now. */
	public static String e() {
		return DateFormat.getDateTimeInstance().format(new Date());
	}
}
