package c.f;

import android.content.Context;

public class AppContext {

	/** The application context, set by App at start. */
	public static Context context;
}
