/*
 * Passes an avatar click on a detailed recommendation row to the RecommendListAdapter head-click
 * callback, together with the row's head view and its HomeListItemBean.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import com.lordalia.chatproject.entity.HomeListItemBean;
import com.lordalia.chatproject.view.OnViewClickListener;

import ui.holder.RecommendItemHolder;

/**
 * 头像点击事件监听器
 * 
 * 当用户点击推荐列表中的用户头像时，触发此监听器，
 * 调用适配器中设置的回调函数
 */
public final class HeadClickListener implements View.OnClickListener {
    // 推荐列表适配器实例引用
    public final RecommendListAdapter adapter;
    // 当前列表项的视图持有者引用
    public final RecommendItemHolder imageHolder;
    // 当前列表项的数据对象
    public final HomeListItemBean bean;

    @Override
    public final void onClick(View view) {
        // 获取适配器中注册的头像点击回调
        OnViewClickListener<HomeListItemBean> headClickListener = this.adapter.headClickListener;
        // 如果回调不为空，则调用回调方法，传递头像视图和用户数据
        if (headClickListener != null) {
            // The callback is looked up on each click, so no call is made while none is
            // registered; the head view comes from the holder and is cast to ImageView rather than
            // using the clicked view.
            headClickListener.onClick((ImageView) this.imageHolder.head, this.bean);
        }
    }

    /**
     * 构造函数
     * 
     * @param adapter 推荐列表适配器实例
     * @param recommendItemHolder 列表项视图持有者
     * @param homeListItemBean 用户数据对象
     */
    public HeadClickListener(RecommendListAdapter adapter, RecommendItemHolder recommendItemHolder, HomeListItemBean homeListItemBean) {
        this.adapter = adapter;
        this.imageHolder = recommendItemHolder;
        this.bean = homeListItemBean;
    }
}
