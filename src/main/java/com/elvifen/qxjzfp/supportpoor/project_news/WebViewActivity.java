/*
 * Shows one news item in a WebView. initData opens a progress dialog and reads the "newdata" and
 * "datatype" extras. initOther builds the page URL from them plus the logged-in user's id, then
 * loads it. PageWebViewClient keeps links inside the view and closes the dialog when a page
 * finishes, and the back key steps through the view's history before closing.
 */
package com.elvifen.qxjzfp.supportpoor.project_news;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.LoginSession;

/**
 * @Description: 新闻详情页面
 */

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webview_dynamic)
    WebView webviewDynamic;
    private  String newData;
    private  String dataType;
    private ProgressDialog dialog;
    private TitleBarWithUpdate titleBar;
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_news_webview);
    }

    @Override
    public void initData() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("加载中，请稍后");
        // Stays on screen until onPageFinished in PageWebViewClient dismisses it.
        dialog.show();
        newData = getIntent().getStringExtra("newdata");
        dataType = getIntent().getStringExtra("datatype");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        titleBar = new TitleBarWithUpdate(this);
        titleBar.setTitle("新闻详细").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initOther() {
        WebSettings webSettings = webviewDynamic.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        LoginBean.DataBean loginUser = LoginSession.getInstance(this).loadLogin();
        // Query parameters: id from "newdata", user_id from the saved login, type from "datatype".
        webviewDynamic.loadUrl("http://app.example/Server/Home/index/exhibit?id="+newData+"&user_id="+loginUser.getUser_id()+"&type="+dataType);
        webviewDynamic.setWebViewClient(new PageWebViewClient());
    }

    @Override
    public void onMyClick(View v) {

    }
    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back goes one page back in the WebView while it can, otherwise closes the screen, and
        // either way is consumed; other keys return false without calling super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (webviewDynamic.canGoBack()) {
                webviewDynamic.goBack();
            } else {
                finish();
            }
            result = true;
        }else{
            result = false;
        }
        return result;
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links load in this same WebView, and returning true stops the default handling of
            // the URL.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached from links.
            dialog.dismiss();
        }
    }
}
