// Stand-in for the Getui push SDK (com.igexin), a push service that can't be had here: receives
// the SDK's debug log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String line);
}
