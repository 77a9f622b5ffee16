package ui.toast;

/** The look of the app's toasts. */
public interface ViewTyped {
}
