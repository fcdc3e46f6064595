/*
 * Stand-in for the browser's custom-tabs service, which can't be had here: a Binder that answers
 * warmup, newSession and mayLaunchUrl and keeps what it was told. install() binds it to the
 * browser's custom-tabs intent through Robolectric's ShadowApplication.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

public class CustomTabsService extends Binder {
    public boolean warmedUp;
    public int sessions;
    public Uri url;

    public static CustomTabsService install(Application application) {
        CustomTabsService service = new CustomTabsService();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome"),
                new ComponentName("com.android.chrome", "CustomTabsService"), service);
        return service;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < 2 || code > 4) return false;
        data.enforceInterface("android.support.customtabs.ICustomTabsService");
        if (code == 2) {
            warmedUp = true;
        } else if (data.readStrongBinder() != null && code == 3) {
            sessions++;
        } else if (code == 4 && data.readInt() != 0) {
            url = Uri.CREATOR.createFromParcel(data);
        }
        reply.writeNoException();
        reply.writeInt(1);
        return true;
    }
}
