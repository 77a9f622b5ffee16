/*
 * Hosts a single WebView built in code, which is the whole binding root; initView loads the
 * address from the "url" extra.
 */
package com.lordalia.chatproject.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalia.chatproject.base.BaseActivity;

/**
 * The in-app web page: shows the address in the "url" extra, following its links in place.
 */
public class OtherWebFragment extends BaseActivity<ViewBinding> {
    private WebView webView;

    @Override
    public ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        webView = new WebView(this);
        // Setting any WebViewClient makes clicked links load in this WebView instead of opening a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        return () -> webView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // Without a url extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
