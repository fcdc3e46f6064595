/*
 * Records a flag whenever this receiver gets any broadcast, whatever its action or extras.
 */
package app.booster.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class BoosterFlagReceiver extends BroadcastReceiver {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("alexis", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("booster", "1");
        // apply() writes to disk asynchronously, so onReceive returns without waiting for the
        // save.
        editor.apply();
    }
}
