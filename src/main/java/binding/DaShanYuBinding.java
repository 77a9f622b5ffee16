/*
 * Holds the views of the greeting settings screen, stored by the public constructor exactly as
 * passed; getRoot returns the outer LinearLayout.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_da_shan_yu: the greeting settings: the text and the voice greeting, each with its label, state and delete icon. */
public final class DaShanYuBinding implements ViewBinding {
    /**
     * Reached only through getRoot, unlike the other views, which callers read directly.
     */
    private final LinearLayout rootView;
    public final ImageView textDeleteIcon;
    public final TextView textLabel;
    public final TextView textStatusView;
    /**
     * tfText and tfVoice are the two greeting rows. Each has its own label, status view and delete
     * icon field, paired by the text and voice prefixes.
     */
    public final LinearLayout tfText;
    public final LinearLayout tfVoice;
    public final ImageView voiceDeleteIcon;
    public final TextView voiceLabel;
    public final TextView voiceStatusView;

    public DaShanYuBinding(LinearLayout rootView, ImageView textDeleteIcon, TextView textLabel, TextView textStatusView, LinearLayout tfText, LinearLayout tfVoice, ImageView voiceDeleteIcon, TextView voiceLabel, TextView voiceStatusView) {
        this.rootView = rootView;
        this.textDeleteIcon = textDeleteIcon;
        this.textLabel = textLabel;
        this.textStatusView = textStatusView;
        this.tfText = tfText;
        this.tfVoice = tfVoice;
        this.voiceDeleteIcon = voiceDeleteIcon;
        this.voiceLabel = voiceLabel;
        this.voiceStatusView = voiceStatusView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
