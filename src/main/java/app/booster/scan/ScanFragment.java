/*
 * Runs the boost screen. onCreateView binds the views, counts the installed apps and starts a
 * ProgressAnimator. Its listener is OptimizeListener or FoundListener, depending on the "booster"
 * value in the "alexis" preferences, the same file App writes its config into. The optimize button
 * sends onOptimize to that chosen listener and spins the button through ScanAnimationListener.
 * Both listeners and ScanAnimationListener are handed the fragment itself, so its public views and
 * fields are open to them. getMemoryUsageMb reports used RAM for whoever needs it.
 */
package app.booster.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appsdevproduction.appsdustudio.cleaner.booster.App;
import com.appsdevproduction.appsdustudio.cleaner.booster.R;

import app.booster.progress.ProgressAnimator;

/** The boost screen: a progress run that finds what to free, then the boost. */
public class ScanFragment extends Fragment {

    public TextView foundText;
    public TextView storageText;
    public TextView percentText;
    public TextView statusText;
    public TextView scanningText;
    public TextView infoText;
    public TextView memoryText;
    public TextView detailText;
    public TextView adjustedMemoryText;
    public TextView countText;
    public View resultView;
    public App app;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public long reductionMb;
    public int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scan, container, false);
        // The cast only works when the manifest's application class is App. Otherwise it throws
        // ClassCastException.
        app = (App) getActivity().getApplicationContext();
        preferences = app.getSharedPreferences("alexis", Context.MODE_PRIVATE);
        // Installed apps counted once, when the screen is created.
        count = app.getPackageManager().getInstalledApplications(0).size();
        foundText = rootView.findViewById(R.id.foundText);
        storageText = rootView.findViewById(R.id.storageText);
        percentText = rootView.findViewById(R.id.percentText);
        statusText = rootView.findViewById(R.id.statusText);
        scanningText = rootView.findViewById(R.id.scanningText);
        infoText = rootView.findViewById(R.id.infoText);
        memoryText = rootView.findViewById(R.id.memoryText);
        detailText = rootView.findViewById(R.id.detailText);
        adjustedMemoryText = rootView.findViewById(R.id.adjustedMemoryText);
        countText = rootView.findViewById(R.id.countText);
        resultView = rootView.findViewById(R.id.resultView);
        // Once a scan step has set "booster", the screen opens already found.
        final ProgressAnimator animator = new ProgressAnimator((ProgressBar) rootView.findViewById(R.id.progressBar),
                "1".equals(preferences.getString("booster", "")) ? new OptimizeListener(this) : new FoundListener(this));
        animator.start();
        final View boostButton = rootView.findViewById(R.id.optimizeButton);
        boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing checks that the progress run has finished, so a tap during the two
                // seconds also calls onOptimize.
                animator.listener.onOptimize(animator);
                // The pivots are absolute pixels at the button's centre. For example, a 200x100
                // button turns about (100, 50).
                Animation boost = new RotateAnimation(0f, 360f, boostButton.getWidth() / 2f, boostButton.getHeight() / 2f);
                boost.setDuration(1500);
                boost.setAnimationListener(new ScanAnimationListener(ScanFragment.this));
                boostButton.startAnimation(boost);
            }
        });
        return rootView;
    }

    /** The RAM in use now, in MB. */
    public long getMemoryUsageMb() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // For example, totalMem 4294967296 and availMem 1073741824 leave 3221225472 bytes in use,
        // and dividing by 1048576 gives 3072 MB.
        return (memoryInfo.totalMem - memoryInfo.availMem) / 1048576L;
    }
}
