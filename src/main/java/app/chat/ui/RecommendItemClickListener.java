/*
 * Forwards a click on a compact recommendation row's chat button to the RecommendListAdapter
 * chatClickListener, together with the row's HomeListItemBean.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.entity.HomeListItemBean;
import com.lordalia.chatproject.view.OnViewClickListener;

import ui.binding.ShadowCardBinding;

/**
 * 推荐项点击事件监听器
 * 
 * 当用户点击推荐列表项的搭讪按钮时，触发此监听器，
 * 调用适配器的chatClickListener回调，通知上层处理点击事件
 */
public final class RecommendItemClickListener implements View.OnClickListener {
    // 推荐列表适配器的引用
    public final RecommendListAdapter adapter;
    // 列表项视图持有者，包含页面中所有UI元素的引用
    public final ShadowCardBinding holder;
    // 当前列表项数据
    public final HomeListItemBean bean;

    @Override
    public final void onClick(View view) {
        // 获取适配器中注册的聊天点击回调
        OnViewClickListener<HomeListItemBean> chatClickListener = this.adapter.chatClickListener;
        // 如果回调不为空，则调用回调方法，传递视图和用户数据
        if (chatClickListener != null) {
            // The callback is read at click time and skipped when unset; the nickname view from
            // the binding is passed as the anchor instead of the clicked button.
            chatClickListener.onClick(this.holder.name, this.bean);
        }
    }

    /**
     * 构造函数
     * 
     * @param adapter 推荐列表适配器
     * @param holder 列表项视图持有者（包含所有UI元素引用）
     * @param bean 用户数据对象
     */
    public RecommendItemClickListener(RecommendListAdapter adapter, ShadowCardBinding holder, HomeListItemBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }
}
