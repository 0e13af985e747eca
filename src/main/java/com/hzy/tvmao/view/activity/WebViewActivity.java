/*
 * Loads the URL passed in the intent's "url" extra into a WebView with JavaScript on, keeps
 * navigation inside the view and sends back presses through its history. initView must run before
 * initData, which uses the WebView and the handler that initView creates.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldeno.app.gionee.R;

/**
 * 在网页视图中打开传入的链接
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initData() {
        String url = this.getIntent().getExtras().getString("url");
        this.loadUrl(webView, url);
    }

    Handler handler;
    @Override
    public void initView() {
        this.handler = new WebViewHandler(this);
        webView = (WebView) findViewById(R.id.webView_wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Setting a WebViewClient keeps clicked links loading in this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebViewChromeClient(this));
    }

    public void loadUrl(WebView view, String url) {
        // Message 0 goes to WebViewHandler before the load starts.
        handler.sendEmptyMessage(0);
        view.loadUrl(url);
    }

    @Override
    public void initListener() {
    }
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Back steps through the page history first and closes the activity only when there is
            // none; either way the key is consumed.
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                finish();
            }
            return true;
        default:
            break;
        }
        return super.handleKeyDown(keyCode, event);
    }
}
