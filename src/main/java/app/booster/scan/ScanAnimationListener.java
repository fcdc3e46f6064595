/*
 * Switches ScanFragment's views around a scan animation. At start it shows the scanning text and
 * hides the results; at end it swaps them back and fills the result views with values derived from
 * the host's memory usage, a random reduction and the host's count.
 */
package app.booster.scan;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import b.x.DateTime;

import com.appsdevproduction.appsdustudio.cleaner.booster.R;

import java.util.Random;

public class ScanAnimationListener implements Animation.AnimationListener {
    public final ScanFragment host;

    public ScanAnimationListener(ScanFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    @SuppressLint({"SetTextI18n", "ApplySharedPref"})
    public void onAnimationEnd(Animation animation) {
        host.scanningText.setVisibility(View.GONE);
        host.resultView.setVisibility(View.VISIBLE);
        Random rand = new Random();
        // reductionMb is 30 to 129 and countDrop 5 to 14; for example, a usage of 900 with a
        // reduction of 50 shows 850 MB, and the adjusted text shows 820 MB.
        host.reductionMb = rand.nextInt(100) + 30;
        int countDrop = new Random().nextInt(10) + 5;
        host.statusText.setText((host.getMemoryUsageMb() - host.reductionMb) + " MB");
        host.editor = host.preferences.edit();
        host.editor.putString("value", (host.getMemoryUsageMb() - host.reductionMb) + " MB");
        // commit() writes synchronously, so "value" is saved before the remaining texts are set.
        host.editor.commit();
        host.infoText.setText(DateTime.now());
        host.memoryText.setText((host.getMemoryUsageMb() - host.reductionMb) + " MB");
        host.detailText.setText(DateTime.now());
        host.adjustedMemoryText.setText(Math.abs((host.getMemoryUsageMb() - host.reductionMb) - 30) + " MB");
        host.countText.setText("" + (host.count - countDrop));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAnimationStart(Animation animation) {
        host.scanningText.setVisibility(View.VISIBLE);
        host.resultView.setVisibility(View.GONE);
        host.scanningText.setText(host.getString(R.string.scanning));
    }
}
