// Stand-in for the RichAuth one-click sign-in SDK (com.rich.oauth): the result of its start-up.
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String message);
}
