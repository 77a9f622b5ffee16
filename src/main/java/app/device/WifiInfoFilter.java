package app.device;

import android.net.wifi.WifiInfo;

public final class WifiInfoFilter implements SettingsToggleClickListener.Validator<Object, Boolean> {

    /**
     * Checks whether the returned value is wifiInfo. if true the result shall be accepted.
     *
     * @param value Value to be validated
     * @return boolean
     */
    @Override
    public Boolean accept(Object value) {
         // Null passes so a missing Wi-Fi connection is still an accepted result.
         return value instanceof WifiInfo || value == null;
    }
}
