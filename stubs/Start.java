/*
 * The README's start command: Robolectric launches MainActivity with this folder's stand-ins in
 * place, and the screen's text is printed.
 */
package stubs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsdevproduction.appsdustudio.cleaner.booster.MainActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(Paths.get("stubs/config.json"), "max-age=60");
        CustomTabsService.install(RuntimeEnvironment.getApplication());
        print(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView) System.out.println("[" + ((TextView) view).getText() + "]");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
