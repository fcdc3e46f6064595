package b.x;

import java.text.DateFormat;
import java.util.Date;

public class DateTime {

	/** The date and time now. */
	public static String now() {
		return DateFormat.getDateTimeInstance().format(new Date());
	}
}
