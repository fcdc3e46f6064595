package b.d.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The session callback that the service is given for a client. */
public class a_2 extends Binder implements IInterface {

	public a_2(b_2 client) {
		attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
