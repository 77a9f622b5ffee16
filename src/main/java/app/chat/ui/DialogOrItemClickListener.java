/*
 * Routes a click to one of two handlers chosen by mode. Mode 0 sends a recommended row's avatar
 * click to the adapter's head-click callback, and every other mode passes a common-phrase dialog
 * click to CommonWordDialog.dispatchSubmitClick. The three Object fields are cast per mode, so the
 * constructor arguments must match the types the chosen branch expects.
 */
package app.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordalia.chatproject.entity.HomeListItemBean;
import com.lordalia.chatproject.view.CommonWordDialog;
import com.lordalia.chatproject.view.OnViewClickListener;

import ui.binding.ShadowCardBinding;

/**
 * 对话框或列表项点击监听器
 * 
 * 根据mode处理推荐列表项的头像点击，或常用语对话框的点击
 */
public final class DialogOrItemClickListener implements View.OnClickListener {
    public final int mode;              // 模式标志，0=推荐列表头像点击，其他=常用语对话框点击
    public final Object holder;         // 持有者对象，根据mode可能是不同类型
    public final Object host;           // 宿主对象，根据mode可能是不同类型
    public final Object data;           // 数据对象，根据mode可能是不同类型

    @Override
    public final void onClick(View view) {
        // 根据mode的不同模式，处理点击事件
        switch (this.mode) {
            // In this mode holder must be the RecommendListAdapter, host the ShadowCardBinding and
            // data the HomeListItemBean, which is the order RecommendListAdapter uses for type-2
            // rows.
            case 0: { 
                // 推荐列表项头像点击事件处理
                RecommendListAdapter adapter = (RecommendListAdapter) this.holder;
                ShadowCardBinding holder = (ShadowCardBinding) this.host;
                HomeListItemBean bean = (HomeListItemBean) this.data;
                
                // 获取点击监听器并调用回调函数
                OnViewClickListener<HomeListItemBean> headClickListener = adapter.headClickListener;
                if (headClickListener != null) {
                    // The binding's head view is passed as the anchor instead of the view
                    // argument, and nothing is called while headClickListener is null.
                    headClickListener.onClick(holder.head, bean);
                }
                return;
            }

            default: { 
                // 常用语对话框点击处理
                CommonWordDialog dialog = (CommonWordDialog) this.holder;
                TextView textView = (TextView) this.host;
                // A wrong type for any of the three objects raises ClassCastException here, before
                // the dialog is reached.
                EditText editText = (EditText) this.data;
                
                // 调用dialog的dispatchSubmitClick方法处理按钮点击事件
                CommonWordDialog.dispatchSubmitClick(dialog, textView, editText, view);
                return;
            }
        }
    }

    /**
     * 构造函数
     * 
     * @param holder 持有者对象
     * @param host 宿主对象
     * @param data 数据对象
     * @param mode 模式标志
     */
    public DialogOrItemClickListener(Object holder, Object host, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.host = host;
        this.data = data;
    }
}
