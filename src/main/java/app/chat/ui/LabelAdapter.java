/*
 * Shows common-word labels as clickable text chips built from view_label through a hand-built
 * binding. createBinding inflates the layout and checks that the name view exists before wrapping
 * it. bindItem sets the text and routes clicks through MixedClickRouter with code 1 and the bean.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyRenZheng.MixedClickRouter;
import com.lordalia.chatproject.adapter.base.BindingListAdapter;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.entity.CommonWordBean;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import ui.binding.LabelBinding;

import viewutil.BindingUtils;

public final class LabelAdapter extends BindingListAdapter {
    public LabelCallback labelCallback;
    public final List<CommonWordBean> labels;

    public LabelAdapter(BaseActivity baseActivity, List list) {
        super(baseActivity, list);
        this.labels = list;
    }

    @Override
    public final void bindItem(ViewBinding binding, Object item) {
        LabelBinding labelBinding = (LabelBinding) binding;
        CommonWordBean commonWordBean = (CommonWordBean) item;
        labelBinding.label.setText(commonWordBean.getName());
        // A new router is made on every bind, so each click carries the bean currently bound to
        // that chip.
        MixedClickRouter router = new MixedClickRouter(this, 1, commonWordBean);
        labelBinding.label.setOnClickListener(router);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated unattached; the root must be a LinearLayout, because it is cast when the
        // LabelBinding is built.
        View inflate = layoutInflater.inflate(R.layout.view_label, viewGroup, false);
        TextView textView = (TextView) BindingUtils.findChildViewById(R.id.tv_label_name, inflate);
        // When the layout lacks tv_label_name, this fails at once with the missing view's resource
        // name instead of producing a binding with a null label.
        if (textView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.tv_label_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LabelBinding((LinearLayout) inflate, textView);
    }

    public interface LabelCallback {
    }
}
