/*
 * Shows one screen at a time. Each click builds a new fragment and replaces whatever is in
 * R.id.container, so a screen that is reopened starts over, with totalCache back at 0.
 */
package com.appsdevproduction.appsdustudio.cleaner.booster;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.booster.scan.CacheCleanerFragment;
import app.booster.scan.EmptyFolderFragment;
import app.booster.scan.ScanFragment;

/** The launcher: one button per screen, the chosen screen shown below them. */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.boostButton).setOnClickListener(this);
        findViewById(R.id.cacheButton).setOnClickListener(this);
        findViewById(R.id.emptyFolderButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        if (v.getId() == R.id.boostButton) {
            fragment = new ScanFragment();
        } else if (v.getId() == R.id.cacheButton) {
            fragment = new CacheCleanerFragment();
        } else {
            fragment = new EmptyFolderFragment();
        }
        // commit is asynchronous. The fragment appears only after the main looper runs it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
