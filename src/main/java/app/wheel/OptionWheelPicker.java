package app.wheel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.heituwangl.www.R;

import app.picker.PickerOptions;

/**
 * A panel of up to three linked wheels, laid over the bottom of the given container. Cancel
 * closes it; confirm tells the listener the index on each wheel, then closes it.
 */
public final class OptionWheelPicker<T> {
    public final PickerOptions options;
    public final WheelGroup wheelGroup;
    private final View root;

    public OptionWheelPicker(PickerOptions options) {
        this.options = options;
        root = inflate(options, this::confirm);
        wheelGroup = new WheelGroup(root);
    }

    private void confirm(View v) {
        options.adapter.onOptionsSelect(wheelGroup.firstWheel.getCurrentItem(),
                wheelGroup.secondWheel.getCurrentItem(), wheelGroup.thirdWheel.getCurrentItem(), v);
    }

    public void show() {
        show(options, root);
    }

    /** The panel with its title bar; confirm runs onConfirm, and both buttons close the panel. */
    static View inflate(PickerOptions options, View.OnClickListener onConfirm) {
        // Inflated unattached; show adds it to decorView.
        View root = LayoutInflater.from(options.context).inflate(options.layoutId, options.decorView, false);
        TextView title = root.findViewById(R.id.tvTitle);
        TextView cancel = root.findViewById(R.id.btnCancel);
        TextView submit = root.findViewById(R.id.btnSubmit);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        cancel.setText(options.cancelText);
        cancel.setTextColor(options.cancelColor);
        submit.setText(options.confirmText);
        submit.setTextColor(options.confirmColor);
        // Cancel only removes the panel; the listener is not told.
        cancel.setOnClickListener(v -> options.decorView.removeView(root));
        submit.setOnClickListener(v -> {
            // The choice is read before the panel is removed.
            onConfirm.onClick(v);
            options.decorView.removeView(root);
        });
        // Takes taps on the panel so they do not reach the views beneath it.
        root.setOnClickListener(v -> { });
        return root;
    }

    static void show(PickerOptions options, View root) {
        // Adds the panel only once, so repeated show calls do nothing while it is shown.
        if (root.getParent() == null) options.decorView.addView(root);
    }
}
