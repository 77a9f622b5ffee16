package provider;

import ui.toast.ViewTyped;

/** The toasts' default look, installed when none was set. */
public final class DefaultSdkProvider implements ViewTyped {
}
