/*
 * A task that holds a target, a kind code and an argument, and when run passes the target and
 * argument to the static handler chosen by the kind; the fields are final, so the task runs with
 * the values it was built with.
 */
package listener;

import com.lordalia.chatproject.chatbrv.ChatMessageBRVAdapter;
import com.lordalia.chatproject.chatbrv.ChatMultiItemEntity;

/** A task posted for later; kind picks what it runs: 4 ends a voice message's playing animation. */
public final class SettingsToggleClickListener implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public SettingsToggleClickListener(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Only kind 4 is handled. Any other kind is accepted when the task is built and fails only
        // when it runs.
        switch (kind) {
            case 4:
                // For kind 4, target must be a ChatMessageBRVAdapter and arg a
                // ChatMultiItemEntity, or this cast throws ClassCastException.
                ChatMessageBRVAdapter.onVoicePlayFinished((ChatMessageBRVAdapter) target, (ChatMultiItemEntity) arg);
                break;
            default:
                throw new IllegalArgumentException("no task kind " + kind);
        }
    }
}
