package a.b.b.b;

import java.lang.reflect.Method;

public class a_2 {

	/** Bundle's hidden putIBinder, looked up once (l_2) on platforms before 18. */
	public static Method k;
	public static boolean l_2;
}
