/*
 * Feeds a fixed list of fragments to a ViewPager2. The page count is the list size, and page i is
 * the list's i-th stored instance. The list is held by reference, so later changes to it change
 * what the pager sees.
 */
package app.chat.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentsAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentsAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // This returns the existing instance rather than creating one, so each position must hold
        // a distinct fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
