// Stand-in for AndroidNavigation's AwesomeActivity (com.navigation.androidx), which no registry
// serves: an AppCompatActivity whose screens are AwesomeFragments, shown over its content by
// androidx's FragmentManager. A presented fragment covers the one below until it is dismissed.
package com.navigation.androidx;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class AwesomeActivity extends AppCompatActivity {

    /**
     * Shows the fragment as the first screen, dropping every screen that was shown before.
     */
    public void setActivityRootFragment(AwesomeFragment root) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fm.beginTransaction().setReorderingAllowed(true)
                .replace(android.R.id.content, root, root.getSceneId()).commitNow();
    }

    /**
     * Shows the fragment over the current screen.
     */
    public void presentFragment(AwesomeFragment fragment) {
        TransitionAnimation animation = fragment.getAnimation();
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .setCustomAnimations(animation.enter, animation.exit, animation.enter, animation.exit)
                .add(android.R.id.content, fragment, fragment.getSceneId())
                .addToBackStack(fragment.getSceneId()).commit();
    }

    /**
     * Removes the fragment and every one presented after it.
     */
    public void dismissFragment(AwesomeFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(fragment.getSceneId()) != null && !fm.isStateSaved()) {
            fm.popBackStack(fragment.getSceneId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The fragment on top, or null when the activity shows none.
     */
    public AwesomeFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof AwesomeFragment) {
                return (AwesomeFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        AwesomeFragment top = getTopFragment();
        if (top != null && top.onBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (top != null) {
                top.dismissFragment();
                return;
            }
        }
        super.onBackPressed();
    }
}
