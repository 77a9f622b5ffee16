/*
 * Shows a full-width bottom dialog where the user picks any number of labels from a list, and
 * reports the picked positions to a listener. The constructor takes the title, the label texts and
 * the texts that should start selected. onCreateDialog builds the window and calls initView.
 * initView turns the default texts into positions, loads the labels and wires the buttons. Confirm
 * hands the selected positions to the OnConfirmListener and then closes the dialog; close only
 * dismisses.
 */
package com.lordalia.chatproject.TfFragment.DialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.donkingliang.labels.LabelsView;
import com.heituwangl.www.R;

import java.util.ArrayList;
import java.util.List;

import LogUtils.Logger2;

public class MultipleDialogFragment extends DialogFragment {
    //定义控件
    private View view;

    //点击事件
    private void initClick() {
        ((ImageView) view.findViewById(R.id.btn_close)).setOnClickListener(v -> {
            dismiss();
        });
        ((TextView) view.findViewById(R.id.btn_confirm)).setOnClickListener(v -> {
            // The list holds positions into LabelList, not texts. For example, with labels [A, B,
            // C] and B and C selected, it is [1, 2].
            List<Integer> selectLabel = labelsView.getSelectLabels();
            // Unlike the input dialog, the listener runs before dismiss here, so it must already
            // be set when Confirm is tapped.
            onConfirmListener.onConfirm(selectLabel);
            dismiss();
        });
    }


    //标签
    private LabelsView labelsView;

    //标题
    private   final   String  Title;
    private ArrayList<String> LabelList;
    private ArrayList<String> defaultValues;

    private OnConfirmListener onConfirmListener;


    //初始化参数
    public MultipleDialogFragment( String Title, ArrayList<String> list,ArrayList<String> defaultValues) {
        this.Title = Title;
        this.LabelList = list;
        this.defaultValues = defaultValues;
    }

    /**
     * Both lists are null in this constructor, so initView would fail on them. A recreated copy is
     * closed in onCreate before onCreateDialog can reach initView.
     */
    public MultipleDialogFragment() {
        this(null, null, null);
    }

    /**
     * A copy that the system recreates has lost its values and the listener of the screen that
     * opened it, so it closes without building its dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }
    private void initView(View view) {
        // Wiring the clicks before labelsView is assigned works because the confirm lambda reads
        // labelsView only when it is tapped.
        initClick();
        labelsView = view.findViewById(R.id.labels);
        List<String> label = LabelList;
      final  ArrayList<Integer> defaultSelected = new ArrayList<>();

        // Each default is matched by its text, and texts not in the list are skipped. indexOf
        // returns the first match, so with labels [A, B, A] and defaults [A] the result is [0]. A
        // default listed twice adds its position twice.
        for (String s :defaultValues){
            if (LabelList.contains(s)){
                int index =LabelList.indexOf(s);
                defaultSelected.add(index);
            }
        }

       // The text provider returns each item unchanged, so the label shows the string itself.
       labelsView.setLabels(label,(LabelsView.LabelTextProvider<String>) (label1, position, data) -> data);
       // Selections are applied only when at least one default matched.
       if (defaultSelected.size()!=0){
           labelsView.setSelects(defaultSelected);
       }
        // Both listeners only log; the selection that matters is read on Confirm.
        labelsView.setOnLabelClickListener((label12, data, position) -> Logger2.log("tfgg", "点击" + data.toString()));
        labelsView.setOnLabelSelectChangeListener((label13, data, isSelect, position) -> Logger2.log("tfgg", "选中" +  data.toString()));


    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tf_popup_multiple, null);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // setTitle looks up its TextView through the view field, so it has to run after the view
        // is inflated and assigned above.
        setTitle(Title);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 宽度充满整个屏幕
        DisplayMetrics metricsWithBarSize = new DisplayMetrics();
        // On API 30 and later, the width comes from the activity's display real metrics. Older
        // versions read the default display through the WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(metricsWithBarSize);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metricsWithBarSize);
        }
        // The width is an exact pixel count rather than MATCH_PARENT, taken from whichever metrics
        // were read above.
        params.width = metricsWithBarSize.widthPixels;
        // 高度自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        //设置背景遮罩层透明度
        win.setDimAmount(0.3f);
        // 使dialog的背景色透明
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //底部居中;
        win.setGravity(Gravity.BOTTOM);
        initView(view);
        return dialog;
    }
    /**
     * This works only once onCreateDialog has inflated the view.
     */
    public void setTitle(String data) {
        //标题
        ((TextView) view.findViewById(R.id.title_text)).setText(data);
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    public void setonConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
    public interface OnConfirmListener {
        void onConfirm(List<Integer> index);
    }

}
