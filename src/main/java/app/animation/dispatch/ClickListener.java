package app.animation.dispatch;

import android.view.View;

import com.lordalia.chatproject.base.BaseFragment;

/**
 * Click listener shared by several screens; kind picks the handler, and target must be the type
 * that its case casts to.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Only kind 8 is handled; any other kind, or a target that is not a BaseFragment, fails on
        // the first click, not at construction.
        switch (kind) {
            case 8:
                BaseFragment.invokePublishAction((BaseFragment) target, v);
                break;
            default:
                throw new IllegalArgumentException("no click kind " + kind);
        }
    }
}
