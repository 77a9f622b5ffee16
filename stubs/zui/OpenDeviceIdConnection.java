/* Stand-in for the ZUI device-id client's connection: hands the bound service to its owner. */
package zui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import zuiservice.ZuiDeviceIdService;

public final class OpenDeviceIdConnection implements ServiceConnection {
    private final OpenDeviceId owner;

    public OpenDeviceIdConnection(OpenDeviceId owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        owner.service = new ZuiDeviceIdService.Proxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.service = null;
    }
}
