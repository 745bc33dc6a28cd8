/*
 * Shows a web page with its title in the title bar and a progress bar above it. start carries the
 * url, title and type as extras. startCustomerService builds the chat url from the server's
 * parameters and reuses start. initializeData sets up the WebView and loads the url, and the back
 * key walks the page history before it leaves the screen.
 */
package com.lanvozo.shipper.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.page.vm.UdeskVM;

import java.util.Map;

/**
 * Web page host of the legacy screens (agreements, help, bills, customer service): the title in
 * the title bar, the page in webView and its loading progress in count_down_process.
 */
public class MineWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.count_down_process)
    ProgressBar count_down_process;

    /**
     * type is passed on as the "type" extra; the legacy callers give "".
     */
    public static void start(Context context, String url, String title, String type) {
        Intent intent = new Intent(context, MineWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the customer-service chat with the parameters the server gave (UdeskVM.getUdeskParam).
     */
    public static void startCustomerService(Context context, Map<String, Object> param) {
        // The chat page address is built from param by UdeskVM.Companion.url, and the type is
        // always "".
        start(context, UdeskVM.Companion.url(param), "在线客服", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_web;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initializeData() {
        topTitleView.setTitleTxt(getIntent().getStringExtra("title"));
        // Script and DOM storage are on for pages that need them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                count_down_process.setProgress(newProgress);
                // The bar shows while loading, e.g. at 40, and disappears at 100.
                count_down_process.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous page while there is history, and closes the screen only
        // from the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
