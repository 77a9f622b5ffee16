package app.device;

import android.net.NetworkInfo;

public final class NetworkInfoFilter implements SettingsToggleClickListener.Validator<Object, Boolean> {

    /**
     * Checks whether the returned value is network info. If true the result shall be accepted.
     *
     * @param value Value to be validated
     * @return boolean
     */
    @Override
    public Boolean accept(Object value) {
        // Null passes too, so having no active network counts as an accepted result, not a
        // rejected one.
        return value instanceof NetworkInfo || value == null;
    }
}
