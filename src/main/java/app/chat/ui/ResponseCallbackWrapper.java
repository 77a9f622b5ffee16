/*
 * Wraps another callback and turns the server's response code into success or failure. Codes 1 and
 * 2 pass the data and msg to the delegate's onSucceed. Any other code, such as 0, and any
 * transport failure first show the message as a toast and then call the delegate's onFail.
 */
package app.chat.ui;

import com.lordalia.chatproject.network.model.BasicResponse;

import app.net.ResultCallback;
import EventReporter.ToastUtils;

public final class ResponseCallbackWrapper implements ResultCallback<BasicResponse<String>> {
    public final ResultCallback delegate;

    public ResponseCallbackWrapper(ResultCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSucceed(BasicResponse<String> r2, String msg) {
        if (r2.getCode() == 1 || r2.getCode() == 2) {
            // The delegate has a raw type, so the String data can be passed where its onSucceed
            // expects a response object.
            delegate.onSucceed((String) r2.getData(), r2.getMsg());
        } else {
            ToastUtils.show(r2.getMsg());
            delegate.onFail(r2.getMsg());
        }
    }

    @Override
    public void onFail(String fail) {
        ToastUtils.show(fail);
        delegate.onFail(fail);
    }
}
