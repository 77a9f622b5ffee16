// Stand-in for the RichAuth one-click sign-in SDK (com.rich.oauth): whether a number can be had.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String message);
}
