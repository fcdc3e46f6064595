package a.b.b.b;

import java.lang.reflect.Method;

public class BundleCompatBaseImpl {

	/** Bundle's hidden putIBinder, looked up once on platforms before 18. */
	public static Method putIBinderMethod;
	public static boolean putIBinderMethodFetched;
}
