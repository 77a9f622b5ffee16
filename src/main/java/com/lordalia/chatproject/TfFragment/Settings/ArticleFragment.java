/*
 * Shows one server-hosted article in a WebView under a navigation bar. The key and title come from
 * the constructor, or from saved state after the system recreates the fragment. Once the view
 * exists, initView sets the title and loadArticle posts the key; the reply's HTML is then wrapped
 * and loaded into the WebView. The reply's title replaces the given title only when the given one
 * is null or empty.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.entity.ArticleBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;

import app.net.ChatApi;
import app.net.ResultCallback;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleFragment extends BaseFragment {

    public ArticleFragment(String title, String article_key) {
        Title = title;
        this.article_key = article_key;
    }

    /**
     * Leaves the title and key null; only the saved state read in onCreate fills them.
     */
    public ArticleFragment() {
    }

    /** Kept, so an article that the system recreates loads again under its title. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Title", Title);
        outState.putString("article_key", article_key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when saved state exists, so values set by the two-argument constructor
        // survive a first creation.
        if (savedInstanceState != null) {
            Title = savedInstanceState.getString("Title");
            article_key = savedInstanceState.getString("article_key");
        }
    }

    /**
     * The root inflated in onCreateView. The success callback finds the WebView through it.
     */
    private View view;

    private WebView tf_webview;
    private NavigationBar navigation_bar;
    private String Title;
    private String article_key;

    /**
     * Shows the progress dialog and posts the article key. Both callbacks hide the dialog, and a
     * failure also shows the server message as a toast.
     */
    private void loadArticle() {
        showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", this.article_key);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        ChatApi instance = ChatApi.getInstance(this.getContext());
        ResultCallback<BasicResponse<ArticleBean>> resResultCallback = new ResultCallback<BasicResponse<ArticleBean>>() {
            @Override
            public void onFail(String msg) {

                ToastUtils.show(msg);
                hiddenDialog();

            }

            @Override
            public void onSucceed(BasicResponse<ArticleBean> msg, String mag) {
                hiddenDialog();
                Logger2.log("tfgg", msg.getData().getContent());
                // The WebView is looked up only when content arrives, so tf_webview stays null
                // until the first successful reply.
                tf_webview = view.findViewById(R.id.tf_webview);
                String title = Title;
                // Example: a Title of "" with a reply title "X" shows "X"; a Title of "A" keeps
                // "A".
                if (title == null||title.equals("")) {
                    title = msg.getData().getTitle();
                }
                navigation_bar.setTitle(title);
                // The content is wrapped in a viewport head so images scale to the screen width.
                // It goes in as plain UTF-8 text, so a percent sign or a hash stays as written.
                tf_webview.loadDataWithBaseURL(null, getHtmlData(msg.getData().getContent()), "text/html", "UTF-8", null);

            }
        };
        instance.client.postRequestASync("api/login/getArticleContent", jsonObject, resResultCallback);

    }

    /**
     * Wraps a body fragment in a minimal HTML page. The body is inserted exactly as received,
     * without escaping.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    private void initView(View view) {

        navigation_bar = view.findViewById(com.rich.oauth.R.id.navigation_bar);
        // The title is shown before the request is sent; if it is null or empty, the reply's title
        // replaces it later.
        navigation_bar.setTitle(Title);


        loadArticle();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_article, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs from onViewCreated so the lookups have the inflated view. Each time the view is
        // created, a new request is sent.
        initView(view);
        initClick(view);
    }

    private void initClick(View view) {

    }
}
