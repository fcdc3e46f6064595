package b.d.b;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

/** The session callback that the service is given for a client; it ignores what the service reports. */
public class CustomTabsCallback extends ICustomTabsCallback.Stub {

	public CustomTabsCallback(CustomTabsClient client) {
	}

	@Override
	public void onNavigationEvent(int navigationEvent, Bundle extras) {
	}

	@Override
	public void extraCallback(String callbackName, Bundle args) {
	}

	@Override
	public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
		return null;
	}

	@Override
	public void onMessageChannelReady(Bundle extras) {
	}

	@Override
	public void onPostMessage(String message, Bundle extras) {
	}

	@Override
	public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
	}
}
