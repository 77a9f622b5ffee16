/*
 * Stand-in for the OAID SDK's entry point (device-id services of phone makers, which only their
 * devices have): it picks the maker's provider by Build.MANUFACTURER and keeps the HeyTap service's
 * state that the OPPO provider records.
 */
package oaid;

import android.os.Build;

import java.util.Locale;

import deviceid.DeviceIdProvider;
import deviceid.vendor.HuaweiIdProvider;
import deviceid.vendor.OppoIdProvider;
import deviceid.vendor.SamsungIdProvider;
import deviceid.vendor.ZuiIdProvider;

public final class OaidSdk {
    public static boolean initialized;
    public static boolean openIdSupported;

    private OaidSdk() {
    }

    /** The provider for this device's maker, or null where the maker has no id service. */
    public static DeviceIdProvider createProvider() {
        switch (String.valueOf(Build.MANUFACTURER).toUpperCase(Locale.ROOT)) {
            case "HUAWEI":
            case "HONOR":
                return new HuaweiIdProvider();
            case "OPPO":
            case "ONEPLUS":
            case "REALME":
                return new OppoIdProvider();
            case "SAMSUNG":
                return new SamsungIdProvider();
            case "LENOVO":
            case "MOTOROLA":
            case "ZUK":
                return new ZuiIdProvider();
            default:
                return null;
        }
    }
}
