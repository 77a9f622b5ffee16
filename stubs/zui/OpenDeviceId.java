/*
 * Stand-in for the ZUI device-id client (a system service of Lenovo devices): the context it binds
 * from, its connection, and the service once connected.
 */
package zui;

import android.content.Context;

import zuiservice.ZuiDeviceIdService;

public final class OpenDeviceId {
    public Context context;
    public OpenDeviceIdConnection connection;
    public volatile ZuiDeviceIdService service;
}
