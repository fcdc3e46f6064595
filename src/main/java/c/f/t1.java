package c.f;

import android.content.Context;

public class t1 {

	/** The application context, set by App at start. */
	public static Context c_4;
}
