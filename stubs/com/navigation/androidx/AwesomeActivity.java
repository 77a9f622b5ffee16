// Stand-in for AndroidNavigation's AwesomeActivity (com.navigation.androidx), which no registry
// serves: an AppCompatActivity whose screens are AwesomeFragments, shown over its content by
// androidx's FragmentManager. A presented fragment covers the one below until it is dismissed:
// the one below is hidden and held at STARTED, and comes back (resumed) when the top one goes.
package com.navigation.androidx;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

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
        AwesomeFragment covered = getTopFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .setCustomAnimations(animation.enter, animation.exit, animation.enter, animation.exit)
                .add(android.R.id.content, fragment, fragment.getSceneId());
        // Popping the entry undoes both: the covered screen shows and resumes again.
        if (covered != null) {
            transaction.hide(covered).setMaxLifecycle(covered, Lifecycle.State.STARTED);
        }
        transaction.addToBackStack(fragment.getSceneId()).commit();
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
     * The screen on top: the last one presented, else the root; null when the activity shows none.
     * Pages that a pager adds to the activity are parts of a screen, not screens.
     */
    public AwesomeFragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        Fragment top = count > 0 ? fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName())
                : fm.findFragmentById(android.R.id.content);
        return top instanceof AwesomeFragment ? (AwesomeFragment) top : null;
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
