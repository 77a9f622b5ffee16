package com.lordalia.chatproject.TfFragment.DialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.donkingliang.labels.LabelsView;
import com.heituwangl.www.R;

import java.util.ArrayList;

import LogUtils.Logger2;

public class ShouFeiDialogFragment extends DialogFragment {
    private LabelsView labelsView;
    private View                view;
    private final String  Title;
    private ArrayList<Integer> LabelList;
    private final Integer  defaultNumber;
    private OnConfirmListener onConfirmListener;

    // Constructor
    public ShouFeiDialogFragment(String title, ArrayList<Integer> labelList, Integer defaultNumber) {
        this.Title = title;
        this.LabelList = labelList;
        this.defaultNumber = defaultNumber;
    }

    public ShouFeiDialogFragment() {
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


    // Initialize click listeners
    private void initClick() {
        view.findViewById(R.id.btn_close).setOnClickListener(this::dismissDialog);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this::confirmSelection);
    }


    // Initialize view
    private void initView(View rootView) {
        initClick();
        labelsView = rootView.findViewById(R.id.labels);
        ArrayList<String> stringList = new ArrayList<>();
        // Labels are built in the same order as LabelList, so a label's position is also its index
        // in LabelList; 0 shows as free, and 50 shows as "50金币".
        for (Integer num : LabelList) {
            String str = (num == 0) ? "免费" : num + "金币";
            stringList.add(str);
        }
        // Find the index of defaultNumber in LabelList
        int defaultIndex = LabelList.indexOf(defaultNumber);

        labelsView.setLabels(stringList, ShouFeiDialogFragment::resolveLabelText);
        // If defaultNumber is not in the list, nothing is preselected and confirm then has no
        // selection to read.
        if (defaultIndex != -1) {
            labelsView.setSelects(defaultIndex); // Select the pre-selected label
        }

        // Set click listener
        labelsView.setOnLabelClickListener(ShouFeiDialogFragment::logLabelClick);

        // Set selection listener
        labelsView.setOnLabelSelectChangeListener(ShouFeiDialogFragment::logLabelSelected);
    }

    private static CharSequence resolveLabelText(TextView textView, int position, String text) {
        return text;
    }

    private static void logLabelClick(TextView textView, Object object, int position) {
        Logger2.log("tfgg", "点击"+object.toString());
    }

    private static void logLabelSelected(TextView textView, Object object, boolean isSelected, int position) {
        Logger2.log("tfgg", "选中"+object.toString());
    }

    private void dismissDialog(View view) {
        dismiss(); // Close DialogFragment
    }

    private void confirmSelection(View view) {
        // Get the single selected label
        if (labelsView.getSelectLabels().isEmpty()) {
            return;
        }
        int selectLabel = (int) labelsView.getSelectLabels().get(0);


        // Return the selected value through the callback interface
        onConfirmListener.onConfirm(selectLabel);

        // Close DialogFragment
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use LayoutInflater to load the layout
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tf_popup_shoufei, null);

        // Create Dialog
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove title bar
        dialog.setContentView(view);
        // Set title
        setTitle(Title);
        // Set Dialog window attributes
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // On API 30 and above, real metrics of the activity's display are read; older versions use
        // the default display's metrics, which can exclude system decorations, so the width may
        // differ slightly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = requireActivity().getDisplay();
            display.getRealMetrics(displayMetrics);
        }else {
            WindowManager    wm      = requireActivity().getWindowManager();
            Display defaultDisplay = wm.getDefaultDisplay();
            defaultDisplay.getMetrics(displayMetrics);
        }

        // Set width to screen width
        params.width = displayMetrics.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Width and height are written back before the background is cleared, so the dialog spans
        // the full screen width at the bottom.
        window.setAttributes(params);

        // Dim the content behind the dialog
        window.setDimAmount(0.3f);

        // Set transparent background on window
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Set position at bottom
        window.setGravity(Gravity.BOTTOM);

        // Initialize data and listeners
        initView(view);

        return dialog;
    }

    public void setTitle(String value) {
        ((TextView) view.findViewById(R.id.title_text)).setText(String.format("%s价格", value));
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

// Callback interface
    public interface OnConfirmListener {
        void onConfirm(Integer  selectedValue);
    }

    // Set callback interface
    public void setonConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
