/*
 * Progress callbacks for ScanFragment. onFound shows the found and storage labels with a random
 * percentage and advances the app's scan step, ignoring any exception from it; onOptimize blanks
 * those labels and shows the optimizing status.
 */
package app.booster.scan;

import android.annotation.SuppressLint;

import com.appsdevproduction.appsdustudio.cleaner.booster.R;

import java.util.Random;

import app.booster.progress.ProgressAnimator;

public class FoundListener implements ProgressAnimator.ProgressListener {
    public final ScanFragment host;

    public FoundListener(ScanFragment host) {
        this.host = host;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFound(ProgressAnimator animator) {
        host.foundText.setText(host.getString(R.string.found));
        host.storageText.setText(host.getString(R.string.storage));
        Random rand = new Random();
        // nextInt(40) returns 0 to 39, so the text ranges from 20% to 59%.
        host.percentText.setText((rand.nextInt(40) + 20) + "%");
        try {
            host.app.notifyScanStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onOptimize(ProgressAnimator animator) {
        host.foundText.setText("");
        host.storageText.setText("");
        host.statusText.setText(host.getString(R.string.optimizing));
    }
}
