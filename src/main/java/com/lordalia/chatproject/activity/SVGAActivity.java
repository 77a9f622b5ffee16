package com.lordalia.chatproject.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lordalia.chatproject.fragment.personal.SVGAFragment;
import com.navigation.androidx.AwesomeActivity;

/**
 * Plays the animation at the address in the "url" extra over the screen that started it, and
 * closes when the animation has played.
 */
public class SVGAActivity extends AwesomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // false: only fragments of this manager are watched, not their children.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                // Any SVGAFragment's destruction closes the screen.
                if (fragment instanceof SVGAFragment) {
                    finish();
                }
            }
        }, false);
        // After recreation, the manager restores the shown fragment, so it is not shown again.
        if (savedInstanceState == null) {
            SVGAFragment.newInstance(getIntent().getStringExtra("url")).show(fm, "svga");
        }
    }
}
