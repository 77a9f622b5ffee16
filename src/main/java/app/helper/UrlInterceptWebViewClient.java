package app.helper;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages in the view and hands any other address (an app's own scheme) to the app that
 * opens it; with no such app the address is dropped.
 */
public class UrlInterceptWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // False lets the WebView load the page itself.
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException ignored) {
            // No app handles the scheme.
        }
        // True stops the WebView loading the address, whether or not an app opened it.
        return true;
    }
}
