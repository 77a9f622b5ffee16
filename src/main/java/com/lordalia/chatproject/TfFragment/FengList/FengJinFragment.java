/*
 * Shows a rich-text notice above a ban list. initView asks the server for the article under key
 * "fjlb" and renders its content into the title view; only after that success does it add the list
 * fragment into the container. Tapping items in the rich text opens a shared picker dialog at the
 * tapped position. A failed request only shows a toast, so neither the notice nor the list
 * appears. The view binding is built by hand and fails fast when the layout lacks any of four
 * views.
 */
package com.lordalia.chatproject.TfFragment.FengList;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.ArticleBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;
import java.util.regex.Pattern;

import viewutil.BindingUtils;

import EventReporter.ToastUtils;

import app.net.ChatApi;
import app.net.ResultCallback;

import picker.PickerDialog;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import ui.binding.FragmentContainerBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class FengJinFragment extends LazyLoadViewBindingFragment<FragmentContainerBinding> {
    private        boolean daodile = false;

    @Override
    public void initView(View view) {
        initFuWenBen();
    }

    @Override
    public void initData() {
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Runs from the success callback, and the activity check skips the transaction when the
     * fragment has no activity. Each call adds another list fragment to the container and does not
     * replace one already there.
     */
    final void initFragment() {
        if(getActivity() != null){
            FragmentManager fragmentManager = getChildFragmentManager();
            int containerResId = binding.fragmentContainer.getId();
            FengJinListFragment storeHomeFrag = new FengJinListFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerResId, storeHomeFrag, null);
            transaction.commit();
        }
    }

    private void initFuWenBen(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "fjlb");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi.getInstance(getContext()).getArticle(jsonObject, new ResultCallback<BasicResponse<ArticleBean>>() {
            @Override
            public void onSucceed(BasicResponse<ArticleBean> result, String serviceResult) {
                // The builder renders the returned content into the title view, and its callback
                // receives a list and the tapped index.
                String content = result.getData().getContent();
                Pattern pattern = RichTextConfig.LINK_PATTERN;
                RichTextBuilder.Builder builder = new RichTextBuilder.Builder(content);
                builder.setTarget(binding.titleView);
                // Opens the items handed over by the rich text at the tapped position
                builder.callback = (index, list) -> openArticleList(list, index);
                builder.into(binding.titleView);
                // Adding the list here ties it to the notice request, so the list is created only
                // once the article has loaded.
                initFragment();
            }
            /**
             * service请求失败时调用
             */

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            // The picker is a shared instance, so each open overwrites the previous selection and
            // data. It is attached to the current activity before its fields are set, and it is
            // shown as single-select.
            private void openArticleList(List list, int index) {
                PickerDialog articleDialog = PickerDialog.Holder.INSTANCE;
                articleDialog.attach(getActivity());
                articleDialog.selectedIndex = index;
                articleDialog.setData(list);
                articleDialog.multiSelect = false;
                articleDialog.show();
            }
        });
    }
    @Override
    public FragmentContainerBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fm_feng_list, container, false);
        // Bind the layout's views, failing on the first missing required one
        int id = R.id.common_viewpager_container;
        // id always holds the view being checked, so the exception below names the first missing
        // one. For example, a layout without the rich-text view reports the resource name of
        // R.id.fuwenben. The navigation bar and the scroll view are only checked for presence and
        // are not kept.
        FragmentContainerView fragmentContainer = (FragmentContainerView) BindingUtils.findChildViewById(R.id.common_viewpager_container, view);
        if (fragmentContainer != null) {
            id = R.id.fuwenben;
            TextView titleView = (TextView) BindingUtils.findChildViewById(R.id.fuwenben, view);
            if (titleView != null) {
                id = com.rich.oauth.R.id.navigation_bar;
                if (BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
                    id = R.id.scrool_view;
                    if (BindingUtils.findChildViewById(R.id.scrool_view, view) != null) {
                        // The cast assumes the layout's root is a LinearLayout; any other root
                        // type throws ClassCastException here.
                        LinearLayout rootLayout = (LinearLayout) view;
                        return new FragmentContainerBinding(rootLayout, fragmentContainer, titleView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
