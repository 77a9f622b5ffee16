/*
 * Shows one team member's avatar, nickname and user id, and nests under them a member list scoped
 * to that member. onCreateViewBinding inflates fm_team_details and builds the binding only if
 * every required child is present. initView then fills the header from the data handed to the
 * constructor and adds the nested TeamBaseListFragment to the child fragment manager once.
 */
package com.lordalia.chatproject.TfFragment.Team;

import androidx.lifecycle.viewmodel.CreationExtras;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.TeamListItemBean;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.TfNickName;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ui.binding.NicknameHeaderBinding;

import viewutil.BindingUtils;

public class TeamDetails extends LazyLoadViewBindingFragment<NicknameHeaderBinding> {
    /**
     * Set only by the one-argument constructor; when it is null, initView fills nothing and adds
     * no list.
     */
    TeamListItemBean.Data data;

    public TeamDetails() {
    }

    public TeamDetails(TeamListItemBean.Data data) {
        this.data = data;
    }

    @Override
    public void initView(View view) {
        if (data == null) {
            return;
        }
        // A fixed resize query is appended to the avatar URL, and the image is centre-cropped with
        // a 500-pixel corner radius.
        Glide.with(binding.iconImage).load(data.getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").transform(new CenterCrop(), new RoundedCorners(500)).into(binding.iconImage);

        binding.nickNameView.setText(data.getNickname());
        binding.titleView.setText(data.getUserId());
        binding.navigationBar.setTitle(data.getNickname());
        // The nested list is added only while the fragment is attached to an activity.
        if (getActivity() != null) {
            FragmentContainerView frameLayout = getView().findViewById(R.id.common_viewpager_container);
            FragmentManager supportFragmentManager = getChildFragmentManager();
            // A list fragment that the child manager already holds is kept instead of adding another.
            if (supportFragmentManager.findFragmentById(frameLayout.getId()) == null) {
                // Team "1" with the member's non-zero id makes the nested list send that id and
                // omit its header.
                TeamBaseListFragment teamBaseListFragment = new TeamBaseListFragment("1", data.getId());

                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(frameLayout.getId(), teamBaseListFragment, null);
                transaction.commit();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public NicknameHeaderBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fm_team_details, viewGroup, false);
        // missingId always names the view being checked, so if head_img is absent the exception
        // reports head_img's resource name.
        int missingId = R.id.common_viewpager_container;
        if ((FragmentContainerView) BindingUtils.findChildViewById(R.id.common_viewpager_container, view) != null) {
            missingId = R.id.head_img;
            ImageView headImage = (ImageView) BindingUtils.findChildViewById(R.id.head_img, view);
            if (headImage != null) {
                missingId = com.rich.oauth.R.id.navigation_bar;
                // This id comes from a different R class than the other views.
                NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view);
                if (navigationBar != null) {
                    missingId = R.id.nickname;
                    TfNickName nickname = (TfNickName) BindingUtils.findChildViewById(R.id.nickname, view);
                    if (nickname != null) {
                        missingId = R.id.userid;
                        TextView userIdView = (TextView) BindingUtils.findChildViewById(R.id.userid, view);
                        if (userIdView != null) {
                            // Built only when all five views were found; any gap falls through to
                            // the exception.
                            return new NicknameHeaderBinding((LinearLayout) view, headImage, navigationBar, nickname, userIdView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
