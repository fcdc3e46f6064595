/*
 * Progress callbacks for ScanFragment that act only on the optimize phase: onFound does nothing,
 * and onOptimize blanks the found and storage labels and shows the optimizing status, as
 * FoundListener does.
 */
package app.booster.scan;

import android.annotation.SuppressLint;

import com.appsdevproduction.appsdustudio.cleaner.booster.R;

import app.booster.progress.ProgressAnimator;

public class OptimizeListener implements ProgressAnimator.ProgressListener {
    public final ScanFragment host;

    public OptimizeListener(ScanFragment host) {
        this.host = host;
    }

    @Override
    public void onFound(ProgressAnimator animator) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onOptimize(ProgressAnimator animator) {
       host.foundText.setText("");
       host.storageText.setText("");
       host.statusText.setText(host.getString(R.string.optimizing));
    }
}
