/*
 * Animates the bar's progress property over two seconds with an ObjectAnimator and, when the run
 * ends, passes itself to the listener, so the listener can reach progressBar and listener through
 * it. onOptimize belongs to the same contract but is not called here; ScanFragment's button calls
 * it.
 */
package app.booster.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

/** Runs a progress bar from 0 to 100, then calls its listener's onFound. */
public class ProgressAnimator {

    public interface ProgressListener {
        void onFound(ProgressAnimator animator);

        void onOptimize(ProgressAnimator animator);
    }

    public final ProgressBar progressBar;
    public final ProgressListener listener;

    public ProgressAnimator(ProgressBar progressBar, ProgressListener listener) {
        this.progressBar = progressBar;
        this.listener = listener;
    }

    public void start() {
        // ofInt finds setProgress through the "progress" property name, so that string must match
        // a setter on ProgressBar.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animator.setDuration(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ProgressAnimator.this is needed because a plain this here would be the anonymous
                // adapter.
                listener.onFound(ProgressAnimator.this);
            }
        });
        animator.start();
    }
}
