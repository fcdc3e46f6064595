package b.x;

import java.text.DateFormat;
import java.util.Date;

public class c0 {

	/** The date and time now. */
	public static String e() {
		return DateFormat.getDateTimeInstance().format(new Date());
	}
}
