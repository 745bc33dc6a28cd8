/*
 * Shows a web page inside this fragment through a WebView delegate, with a progress bar and back
 * and forward buttons, and lets the page's JavaScript call back into the app. onCreate builds the
 * delegate. onViewCreated puts the delegate's WebView into the layout, wires its clients and loads
 * the page with the session token. After each finished page, the two buttons are re-tinted from
 * the WebView's history. The two JavaScript methods do their work by posting to the fragment's
 * view, so the view must still exist when the page calls them.
 */
package com.lanvozo.shipper.activity.fragment.main;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.WebViewActivityAndFragmentDelegate;
import com.lanvozo.shipper.http.interceptor.GsInterceptor;
import com.lanvozo.shipper.util.ClientUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestOfferFragment extends Fragment {

    /**
     * Owns the WebView for the fragment's whole lifetime; it is created in onCreate and torn down
     * in onDestroy.
     */
    WebViewActivityAndFragmentDelegate webViewDelegate;
    ImageView ic_black;
    ImageView ic_font;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The delegate is built and attached here, before any view exists, because onViewCreated
        // asks it for the WebView to add to the layout.
        webViewDelegate = new WebViewActivityAndFragmentDelegate();
        webViewDelegate.onAttach(requireActivity());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lastest_offer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout content_lay = view.findViewById(R.id.linear_content);
        content_lay.addView(webViewDelegate.createWebView(requireActivity()));
        // Passes this fragment as the JavaScript interface object, so the page can reach
        // callDriver and goCreateOrder.
        webViewDelegate.setJavaScriptInterface(LatestOfferFragment.this);
        ProgressBar web_process = view.findViewById(R.id.web_process);

        webViewDelegate.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // A progress of 100 hides the bar for good, while lower values only move it; for
                // example, 40 sets the bar to 40 and leaves it shown.
                if (i <= 100) {
                    if (i == 100) {
                        web_process.setVisibility(View.GONE);
                    }
                    web_process.setProgress(i);

                }
            }
        });

        webViewDelegate.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after every page load, including back and forward navigation, so the button
                // tints follow the current history.
                noticeWebFinish(webView);
            }
        });

        // The token travels as a query parameter so the page loads for the signed-in session; for
        // example, token abc gives HELP_NEW_MONEY_URL?token=abc.
        webViewDelegate.load(BaseStringConstant.HELP_NEW_MONEY_URL + "?token=" + GsInterceptor.token);


        ic_black = view.findViewById(R.id.ic_black);
        ic_font = view.findViewById(R.id.ic_font);

        ic_black.setOnClickListener(view12 -> {
            webViewDelegate.getWebView().goBack();
        });

        ic_font.setOnClickListener(view1 -> webViewDelegate.getWebView().goForward());
    }

    /**
     * Tints a button with the fixed colour when history can't move in its direction and clears the
     * tint otherwise. Either way the buttons stay clickable.
     */
    private void noticeWebFinish(WebView webView) {
        boolean canGoBack = webView.canGoBack();
        boolean canGoForward = webView.canGoForward();
        if (!canGoBack) {
            ic_black.setColorFilter(Color.parseColor("#ADADAD"), PorterDuff.Mode.SRC_ATOP);
        } else {
            ic_black.clearColorFilter();
        }
        if (!canGoForward) {
            ic_font.setColorFilter(Color.parseColor("#ADADAD"), PorterDuff.Mode.SRC_ATOP);
        } else {
            ic_font.clearColorFilter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webViewDelegate.onDestory();
    }

    @JavascriptInterface
    public void callDriver(String phone) {
        Objects.requireNonNull(getView()).post(new Runnable() {
            @Override
            public void run() {
                ClientUtils.call(requireContext(), phone);
            }
        });
    }

    @JavascriptInterface
    public void goCreateOrder(String json) {
        Objects.requireNonNull(getView()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A sticky post keeps the parsed order data in EventBus until a subscriber
                    // reads it, so the screen opened on the next line can still receive it after
                    // it registers. Malformed JSON makes the constructor throw before anything is
                    // posted, so no navigation happens.
                    EventBus.getDefault().postSticky(new JSONObject(json));
                    MainActivity.startWithAction(requireActivity(), "SHOW_TrivialSourceFragment_ACTION");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
