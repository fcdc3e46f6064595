/*
 * Finds and removes empty directories under external storage when the user taps the scan button.
 * The click handler checks read permission, then startScan runs scanDirectory on a new background
 * thread from the storage root. scanDirectory recurses depth-first and posts a task to the UI
 * thread for each directory that tries to delete it and records the path if it is gone. The
 * scanning flag blocks a second scan until the final UI post clears it.
 */
package app.booster.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.appsdevproduction.appsdustudio.cleaner.booster.App;
import com.appsdevproduction.appsdustudio.cleaner.booster.R;

import java.io.File;
import java.util.ArrayList;

public class EmptyFolderFragment extends Fragment {

    /**
     * Static, so it is shared by every instance; it is replaced on each view creation and cleared
     * on each accepted tap, and is read and written only in UI-thread code.
     */
    public static ArrayList<String> emptyFolders;
    public static final String external_storage_dir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public App app;
    public View rootView;
    public TextView messageText;
    public TextView showText;
    /**
     * Set when a scan starts and cleared by the last UI task of that scan; taps in between are
     * ignored.
     */
    public boolean scanning;

    /**
     * Children get their delete tasks posted before their parent, and UI tasks run in posting
     * order, so a parent left empty by those deletions can be removed in the same pass: for a/b
     * with b empty, b is deleted first, then a.
     */
    public void scanDirectory(final File scanDirectory) {
        final Activity activity = getActivity();
        if (scanDirectory != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    showText.setText(activity.getString(R.string.scanning_for_empty_folder) + "\n" + scanDirectory.getAbsolutePath());
                }
            });
            // Recursion happens only when the listing is not null (as for an unreadable path) and
            // ScanFilter accepts at least one entry; only subdirectories are descended into.
            if (scanDirectory.listFiles() != null && scanDirectory.listFiles(ScanFilter.INSTANCE).length > 0) {
                for (File file : scanDirectory.listFiles()) {
                    if (file.isDirectory()) {
                        scanDirectory(file);
                    }
                }
            }
            // Deletion runs in the posted UI task, not on the scanning thread.
            if (scanDirectory.isDirectory()) {
                activity.runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        String abs = scanDirectory.getAbsolutePath();
                        showText.setText(activity.getString(R.string.deleted) + "\n" + abs);
                        try {
                            app.notifyScanStep();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The count shown here is read before this directory's own result is added
                        // below.
                        if (emptyFolders.size() == 0) {
                            showText.setText(activity.getString(R.string.no_empty_folder));
                        } else {
                            messageText.setText(activity.getString(R.string.found_empty_folder));
                            showText.setText(activity.getString(R.string.total_empty_folder) + "\t:\t" + emptyFolders.size());
                        }
                        // delete() only succeeds on empty directories, so a folder that is gone was empty
                        scanDirectory.delete();
                        // A path is recorded only if it no longer exists after delete(), so a
                        // non-empty directory that stays is never counted.
                        if (!new File(abs).exists()) emptyFolders.add(abs);
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the application object to be App.
        app = (App) getActivity().getApplicationContext();
        rootView = inflater.inflate(R.layout.activity_empty_folder, container, false);
        messageText = rootView.findViewById(R.id.MessageEmptyFolder);
        showText = rootView.findViewById(R.id.ShowEmptyFolder);
        emptyFolders = new ArrayList<>();
        rootView.findViewById(R.id.ButtonEmptyFolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanning) return;
                emptyFolders.clear();
                if (getContext() != null) {
                    // With read permission the scan starts at once; otherwise, on API 23 and up,
                    // read and write are requested with code 100, and because the result handler
                    // only shows a toast, the user must tap again to scan.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startScan();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }

                }
            }
        });
        return rootView;
    }

    public void startScan() {
        scanning = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @SuppressLint({"WrongConstant", "SetTextI18n"})
                        @Override
                        public void run() {
                            messageText.setText(activity.getString(R.string.scanning_for_empty_folder));
                        }
                    });
                    // Runs synchronously on this thread, so the finishing UI task below is posted
                    // after every delete task and reports the final count.
                    scanDirectory(new File(external_storage_dir));
                    activity.runOnUiThread(new Runnable() {
                        @SuppressLint({"WrongConstant", "SetTextI18n"})
                        @Override
                        public void run() {
                            scanning = false;
                            if (emptyFolders.size() == 0) {
                                messageText.setText(activity.getString(R.string.finished));
                                showText.setText(activity.getString(R.string.no_empty_folder));
                            } else {
                                messageText.setText(activity.getString(R.string.found_empty_folder));
                                showText.setText(activity.getString(R.string.total_empty_folder) + "\t:\t" + emptyFolders.size());
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 100 is handled; grantResults[0] refers to the read permission, the first one
        // requested.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "Permission GRANTED", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Permission DENIED", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
