package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lordalia.chatproject.view.NumberAddSubtractLayout;
import com.lordalia.chatproject.view.bottomdialog.MaxHeightRecyclerView;

/**
 * View binding of layout dialog_bottom_gift, made by GiftBottomDialog: the receiver's head, the
 * gift grid, the count and send control, the top-up link (titleText) and the balance (actionText).
 */
public final class SpecDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final NumberAddSubtractLayout numberLayout;
    public final MaxHeightRecyclerView recyclerView;
    public final TextView titleText;
    public final TextView actionText;

    /**
     * Parameter names differ from the fields: chargeText becomes titleText and moneyText becomes
     * actionText. Both are adjacent TextViews, so a swap compiles and shows the balance in the
     * top-up link.
     */
    public SpecDialogBinding(LinearLayout rootView, ImageView image, NumberAddSubtractLayout numberLayout,
                             MaxHeightRecyclerView recyclerView, TextView chargeText, TextView moneyText) {
        this.rootView = rootView;
        this.image = image;
        this.numberLayout = numberLayout;
        this.recyclerView = recyclerView;
        this.titleText = chargeText;
        this.actionText = moneyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
