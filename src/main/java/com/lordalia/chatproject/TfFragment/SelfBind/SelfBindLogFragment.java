/*
 * Hosts the bound-entries list inside a panel that has a navigation bar. The panel layout is
 * checked and bound by hand, and the list fragment is placed in the panel's container through the
 * child fragment manager. The panel loads no data of its own and wires no events.
 */
package com.lordalia.chatproject.TfFragment.SelfBind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import viewutil.BindingUtils;

import ui.binding.FragmentPanelBinding;

public class SelfBindLogFragment extends LazyLoadViewBindingFragment<FragmentPanelBinding> {

    @Override
    public void initData() {

    }
    @Override
    public void initEvent() {

    }

    @Override
    public void initView(View view) {

        // This is skipped when the fragment is detached. A recreated view keeps the list
        // fragment already held by the child fragment manager.
        if (getActivity() != null) {
            View fragment_container = binding.fragmentContainer;

            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentById(fragment_container.getId()) == null) {
                SelfBindListFragment selfBindListFragment = new SelfBindListFragment();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(fragment_container.getId(),selfBindListFragment);
                // The commit is scheduled rather than run at once, so the list fragment attaches
                // after initView returns.
                fragmentTransaction.commit();
            }
        }
    }


    @Override
    public FragmentPanelBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The required views are checked in turn, and id tracks the one being checked, so the
        // exception names the first missing view. Example: if the container exists but the bar
        // does not, id holds the navigation bar's id when the exception is built. The bar only has
        // to exist; it is not kept in the binding.
        View view = layoutInflater.inflate(R.layout.fm_self_bind_list, viewGroup, false);
        int id = R.id.common_viewpager_container;
        FragmentContainerView fragmentContainer = (FragmentContainerView) BindingUtils.findChildViewById(R.id.common_viewpager_container,
                view);
        if (fragmentContainer != null) {
            id = com.rich.oauth.R.id.navigation_bar;
            if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
                return new FragmentPanelBinding((LinearLayout) view, fragmentContainer);
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
