/*
 * Shows the whole-vehicle order list as a web page in a WebView and connects that page to native
 * screens. initData reads the saved shipper bean and calls loadWebUrl, which sets up the WebView,
 * adds a client that routes links and a chrome client for progress, geolocation and file picking,
 * and registers JsEventInterface under the name "android". Page script calls that bridge to open
 * detail, map, driver-selection, freight and depart screens. Their results come back through
 * onActivityResult, which posts data over EventBus, asks the presenter to assign a driver, or
 * reloads the page. onStart, onHiddenChanged and setArguments also trigger reloads, using the
 * shared AppManager flags and the refresh field.
 */
package com.lanvozo.shipper.activity.fragment.orderlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.driver.SelectDriverActivity;
import com.lanvozo.shipper.activity.fragment.main.OrderFragment;
import com.lanvozo.shipper.activity.order.OrderCarChangeActivity;
import com.lanvozo.shipper.activity.order.OrderDetailActivity;
import com.lanvozo.shipper.activity.order.OrderDriverCompareActivity;
import com.lanvozo.shipper.activity.order.OrderTrajectoryActivity;
import com.lanvozo.shipper.activity.search.BloothSearchActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.ShareVM;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.base.gs.RemoteDataCall;
import com.lanvozo.shipper.dialog.ShareDialog;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity;
import com.lanvozo.shipper.entity.flutterentity.ShareEntity;
import com.lanvozo.shipper.entity.source.CityOrderSelectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.TrivalOrderDetail;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.flutter.JMFlutterActivity;
import com.lanvozo.shipper.flutter.action.ModifyFreightAction;
import com.lanvozo.shipper.presenter.main.OrderPresenter;
import com.lanvozo.shipper.util.ClientUtils;
import com.lanvozo.shipper.utils.NavigationUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.main.OrderView;
import com.tandong.bottomview.view.BottomView;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 整车订单
 */
public class WholeOrderFragment extends BaseFragment<OrderPresenter> implements View.OnClickListener, OrderView {

    /**
     * Set in initView and used by every other method; destroyed in onDestroy.
     */
    private WebView webView;
    /**
     * Counts onStart calls. The first start already has the page loaded by initData, so onStart
     * reloads only from the second call on, when the value is 2 or more.
     */
    private int onStartVersion = 0;
    /**
     * Loaded in initData. Its token is added to the page URLs built here and is returned to page
     * script by getToken.
     */
    private UserInfoBean userInfo;
    private BottomView bottomView;
    /**
     * One-shot flag read in onPageFinished: while it is true, the next finished page clears the
     * back history and resets the flag to false.
     */
    private boolean isClear;
    /**
     * Holds the WebView file-chooser callback between onShowFileChooser and onActivityResult with
     * request code 99, where it gets either the picked Uri or an empty array.
     */
    private ValueCallback<Uri[]> filePathCallback1;
    /**
     * Cargo source number from getOrderNumber. It is kept until SelectDriverActivity returns with
     * request code 488 and is then sent together with the chosen driver codes.
     */
    private String orderNumbers;
    /**
     * Optional receiver for page load progress. When it is null, progress is simply not reported.
     */
    public OnProgressLinstener onProgressLinstener;

    /**
     * Created in onCreate and used only by orderShare.
     */
    private ShareVM shareVM;

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * Request code for the freight-modify screen. Any OK result with this code reloads the page.
     */
    private static final int MODIFY_FREIGHT_REQUESTCODE = 255;


    @NotNull
    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    /**
     * Set to true by the depart bridge methods before they leave. The next qualifying onStart then
     * loads the order URL with active=3 and a timestamp instead of a plain reload, and resets this
     * flag.
     */
    private boolean refresh;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent; the base fragment receives the returned root.
        View view = inflater.inflate(R.layout.item_whole_order, null);

        webView = (WebView) view.findViewById(R.id.webView);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built straight from the default factory, so each onCreate gets a fresh ShareVM instance.
        shareVM = getDefaultViewModelProviderFactory().create(ShareVM.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible and the shared flag asks for it. Clearing
        // the flag right after means one request causes one reload.
        if (!hidden && AppManager.isWholeRefresh) {
            webView.reload();
            AppManager.isWholeRefresh = false;
        }
    }

    public void setOnProgressLinstener(OnProgressLinstener onProgressLinstener) {
        this.onProgressLinstener = onProgressLinstener;
    }

    @Override
    public void initData() {
        // When there is no bean or its token is empty, the else branch loads the base order URL
        // without a token.
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(getActivity(), "shipperBean", "shipper");
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getToken())) {
            // With token T this loads MINE_ORDER_URL + "?token=T".
            loadWebUrl(BaseStringConstant.MINE_ORDER_URL + "?token=" + userInfo.getToken());
        } else {
            loadWebUrl(BaseStringConstant.MINE_ORDER_URL);
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A "canBack" value of "1" steps the WebView back one page, or finishes the host activity
        // when the page has no history. Any other value is ignored.
        if (args.containsKey("canBack")) {
            //返回上一页
            if (args.getString("canBack").equals("1")) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        }

        if (args.containsKey("mRefresh")) {
            // An mRefresh value of 3 reloads the page only while the WebView exists and
            // AppManager.isWholeRefresh is set, and it clears both that flag and
            // AppManager.isRefresh.
            if (args.getInt("mRefresh") == 3) {
                if (webView != null && AppManager.isWholeRefresh) {
                    AppManager.isWholeRefresh = false;
                    webView.reload();
                    AppManager.isRefresh = false;
                }
            }
        }
    }

    //在onstart方法中，判断是哪一个标签，并且刷新界面
    @Override
    public void onStart() {
        super.onStart();
        // The first onStart makes this 1, which blocks the reload below. Every later start passes
        // the check.
        onStartVersion += 1;
        // 遍历activity中所有fragment寻找订单页
        List<Fragment> fragmentList = requireActivity().getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            // 订单页可见且不是第一次启动时刷新
            if (fragment.getClass().getName().equals(OrderFragment.class.getName()) && fragment.isVisible() && onStartVersion > 1) {
                if (refresh) {
                    refresh = false;
                    // The resulting URL has the form MINE_ORDER_URL?token=T&active=3&time=<current
                    // millis>. The changing time makes each load a distinct URL.
                    webView.loadUrl(BaseStringConstant.MINE_ORDER_URL + "?token=" + userInfo.getToken() + "&active=3&time=" + System.currentTimeMillis());
                } else {
                    webView.reload();
                }
                // Stops at the first match, so one onStart causes at most one load.
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the fragment; onResume resumes it.
        webView.onPause();
    }

    @SuppressLint("JavascriptInterface")
    private void loadWebUrl(String url) {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        // Fixes page text at 100 percent, so the system font scale does not resize it.
        webSettings.setTextZoom(100);
        //屏蔽缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        //开启javascript窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认字符编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // Disables the application cache, in line with the no-cache mode above.
        webSettings.setAppCacheEnabled(false);
        webSettings.setGeolocationEnabled(true);
        // 修改 UA
        webView.getSettings().setUserAgentString("Android");
        //设置滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //监听
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("mailto:")) {
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                    } else if (url.startsWith("tel:")) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } else if (url.startsWith("intent://")) {
                        try {
                            Intent intent = null;
                            intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            // With the component and selector cleared, the parsed intent resolves
                            // only through its action, data and the BROWSABLE category, not
                            // through a named class.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            List<ResolveInfo> resolves = requireActivity().getPackageManager().queryIntentActivities(intent, 0);
                            if (resolves.size() > 0) {
                                // Request code -1 means no result is expected.
                                // startActivityIfNeeded starts nothing when this activity itself
                                // is the best match.
                                requireActivity().startActivityIfNeeded(intent, -1);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (!url.startsWith("http") || !isAppHost(url)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true for every URL means the WebView never navigates by itself. In-app
                // pages load only through the loadUrl call in the last branch.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears history after the page has finished, so the page just loaded becomes the
                // start of the back stack.
                if (isClear) {
                    view.clearHistory();
                    isClear = false;
                }
                super.onPageFinished(view, url);
            }

        });

        //js调用java代码
        webView.addJavascriptInterface(new JsEventInterface(), "android");
        //        设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every asking origin, with retain set to false, so the grant
                // is not stored and each request is answered again here.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Passes the 0 to 100 progress value on to the listener when one is set.
                if (onProgressLinstener != null) {
                    onProgressLinstener.onProgress(newProgress);
                }
            }

            // Ignores fileChooserParams and always opens the gallery image picker with request
            // code 99. Returning true tells the WebView that filePathCallback will be answered
            // later, in onActivityResult.
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 99);
                filePathCallback1 = filePathCallback;
                return true;
            }

        });
        //加载Web资源
        webView.loadUrl(url);
    }

    private boolean isAppHost(String url) {
        // Compares only hosts, without regard to case, and ignores scheme, port and path. A URL
        // with no host returns false and is therefore opened outside.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // String.valueOf turns a null base into the text "null", which has no host.
        // equalsIgnoreCase(null) is false, so such a base never matches.
        String[] bases = {String.valueOf(BaseStringConstant.MINE_ORDER_URL), String.valueOf(BaseStringConstant.getBaseUrl()),
                String.valueOf(BaseStringConstant.MINE_ORDER_DETAIL), String.valueOf(BaseStringConstant.MINE_COMMENT)};
        for (String base : bases) {
            if (host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void ontPutDriver(String data) {
        // Presenter callback after getPutDriver, started from request 488, succeeds.
        ToastUtils.showToast(requireContext(), "指派成功");
    }

    @Override
    public void getZeroOrderPay(ZeroOrderCreateEntivity data) {

    }

    @Override
    public void getWholeOrderDetail(CargoSourceAgainBean bean) {
        // Posted as a sticky event before the switch, so a subscriber that registers after the
        // LengthSource fragment starts still receives the bean.
        EventBus.getDefault().postSticky(bean);
        MainActivity.startWithAction(requireActivity(), "START_LengthSourceFragment_ACTION");
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean data) {
        // 获取用户信息
    }



    @Override
    public void onGetCheckPayPassWord(String data) {

    }

    @Override
    public void getTemplateUrl(String data) {

    }

    @Override
    public void getZeroOrderDetail(TrivalOrderDetail data) {

    }

    @Override
    public void onGetCheckPayNoPassWord() {

    }

    @Override
    public void getContractUrl(String data) {

    }

    @Override
    public void complete(int requestCode) {

    }

    @Override
    public void showError(int requestCode, Throwable e) {
        // Every presenter failure, whatever its request code, is shown as a toast with the
        // exception message.
        ToastUtils.showToast(requireContext(), e.getMessage());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri result = data.getData();
                // A successful pick returns a one-element array. A cancel or missing data returns
                // an empty array, which still ends the WebView's chooser.
                filePathCallback1.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback1.onReceiveValue(new Uri[0]);
            }
        }
        // Request 99 also reaches this switch on OK, but no case matches it, so nothing more
        // happens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Result of the order-detail web screen opened with 188. The returned entity
                    // is posted on EventBus for whoever subscribes.
                    CityOrderSelectEntity zeroSendOrderEntity = (CityOrderSelectEntity) data.getSerializableExtra("zeroSendOrderEntity");
                    EventBus.getDefault().post(zeroSendOrderEntity);
                    break;
                case 488:
                    // Result of SelectDriverActivity (488). For example, cargo number C1 and
                    // driver codes D1 and T1 become the JSON
                    // {"cargoSourceNumber":"C1","driverCode":"D1","takeDriverCode":"T1"}, which is
                    // sent through the presenter. Success arrives in ontPutDriver.
                    ConfigDriverEntity.Driver driver = (ConfigDriverEntity.Driver) data.getSerializableExtra("driver");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cargoSourceNumber", orderNumbers);
                    jsonObject.put("driverCode", driver.getDriverCode());
                    jsonObject.put("takeDriverCode", driver.getTakeDriverCode());
                    mPresenter.getPutDriver(jsonObject.toJSONString());
                    break;
                case MODIFY_FREIGHT_REQUESTCODE:
                    // The freight was changed in the opened screen, so the list is reloaded to
                    // show it.
                    webView.reload();
                    break;
            }

        }
    }


    /**
     * Builds a new bottom sheet each time, with two map-navigation choices and a cancel button.
     * Each choice passes address to NavigationUtils and closes the sheet. It touches views, so
     * callers on the bridge thread post it to the UI thread.
     */
    private void showPop(final String address) {
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.item_select);
        bottomView.setAnimation(R.style.myStyle);//添加动画，不添加没有动画效果
        bottomView.dismissBottomView();
        bottomView.showBottomView(false);//显示
        TextView txtF = (TextView) bottomView.getView().findViewById(R.id.txt_f);
        TextView txtS = (TextView) bottomView.getView().findViewById(R.id.txt_s);
        TextView txtExit = (TextView) bottomView.getView().findViewById(R.id.txt_exit);
        txtF.setText("高德地图");
        txtS.setText("百度地图");

        txtF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.startGaodeMap(getActivity(), address);
                bottomView.dismissBottomView();
            }
        });

        txtS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.startBaiduMap(getActivity(), address);
                bottomView.dismissBottomView();
            }
        });

        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismissBottomView();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache and history, destroys the WebView, and then deletes the on-disk
        // cache files. An exception is only logged, so the fragment's own destroy has already
        // finished.
        if (webView != null) {
            try {
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
                clearWebViewCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {

        //清理Webview缓存数据库
        try {
            // Removes the two named cache databases from the activity's storage, if they exist.
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        File webviewCacheDir = new File(getActivity().getCacheDir().getAbsolutePath() + "/webviewCache");

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {

        // Deletes depth-first, because File.delete fails on a non-empty directory. For a folder A
        // holding a.txt and B/b.txt, the order is a.txt, b.txt, B, then A.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests user info from the presenter on every resume and resumes the WebView paused in
        // onPause.
        mPresenter.getUserInfo();
        webView.onResume();
    }


    /**
     * Exposed to page script as the "android" object. These methods run on the WebView's bridge
     * thread, not the main thread, which is why the ones that touch views, LiveData or fragment
     * fields post their work through runOnUiThread.
     */
    class JsEventInterface {

        @JavascriptInterface
        public String getToken() {
            // Returns the token of the bean read in initData.
            return userInfo.getToken();
        }

        @JavascriptInterface
        public void getOrderNumber(String number) {
            // Saves the number for onActivityResult and then opens driver selection with request
            // code 488.
            orderNumbers = number;
            goActivityForResult(getActivity(), SelectDriverActivity.class, 488);
        }

        @JavascriptInterface
        public void goOrderDetail(String url) {
            Intent intent = new Intent();
            // The parameter is used as an order number. For "N1" with token T the detail URL is
            // MINE_ORDER_DETAIL?number=N1&token=T, opened with request code 188.
            intent.putExtra("url", BaseStringConstant.MINE_ORDER_DETAIL + "?number=" + url + "&token=" + userInfo.getToken());
            intent.putExtra("title", "订单详情");
            intent.putExtra("dataJson", "");
            intent.setClass(mContext, MineWebActivity.class);
            startActivityForResult(intent, 188);

        }

        @JavascriptInterface
        public void printLabel(String url) {
            // The call is dropped while Constant.isFastDoubleClick(500) reports true, so rapid
            // repeat calls open only one printing screen.
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("orderNumber", url);
            intent.setClass(getActivity(), BloothSearchActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goReceipt(String url, String title) {
            // The page's path is joined to the base URL, and the token is appended with "&", so
            // the path must already carry a query. For example, "/r?id=7" becomes base +
            // "/r?id=7&token=T".
            MineWebActivity.start(getActivity(), BaseStringConstant.getBaseUrl() + url + "&token=" + userInfo.getToken(), title, "");
        }

        @JavascriptInterface
        public void goAppPay(String json) {
            if (Constant.isFastDoubleClick(500)) {
                return;
            }

        }

        @JavascriptInterface
        public void callDriver(String mPhone) {
            // Passes the phone number from the page to ClientUtils.call.
            ClientUtils.call(getActivity(), mPhone);
        }


        @JavascriptInterface
        public void createOrderAgain(String url) {
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // Asks the presenter for the order's details. The reply arrives in
            // getWholeOrderDetail, which posts it and switches MainActivity to the source screen.
            mPresenter.getWholeOrderDetail(url);
        }


        @JavascriptInterface
        public void goNavigation(String url) {
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // showPop creates and shows views, so it is posted to the UI thread.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPop(url);
                }
            });
        }

        @JavascriptInterface
        public void goAppEvaluate(String json) {
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // Reads number, sourceType, title and evaluateType from the page JSON. For example,
            // number N1, sourceType 2 and evaluateType 1 give
            // MINE_COMMENT?token=T&number=N1&sourceType=2&evaluateType=1, shown with the given
            // title.
            JSONObject parse = JSON.parseObject(json);
            String number = parse.getString("number");
            String sourceType = parse.getString("sourceType");
            String title = parse.getString("title");
            String type = parse.getString("evaluateType");

            MineWebActivity.start(getActivity(), BaseStringConstant.MINE_COMMENT + "?token=" + userInfo.getToken() + "&number="
                    + number + "&sourceType=" + sourceType + "&evaluateType=" + type, title, "");

        }

        /**
         * 进入地图
         *
         * @param url
         */
        @JavascriptInterface
        public void goMap(String url) {
            Intent intent = new Intent();
            // The trajectory screen receives the order number together with type 1.
            intent.putExtra("orderNumber", url);
            intent.putExtra("type", 1);
            intent.setClass(getActivity(), OrderTrajectoryActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void orderShare(String param) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Observed with the activity as lifecycle owner. A success result opens
                    // ShareDialog in this fragment's child manager, a failure shows the message as
                    // a toast, and the loading state does nothing.
                    shareVM.reqeusetShareEntity(param).observe(requireActivity(), new Observer<RemoteData<ShareEntity>>() {
                        @Override
                        public void onChanged(RemoteData<ShareEntity> shareEntityRemoteData) {
                            shareEntityRemoteData.hand(new RemoteDataCall<ShareEntity>() {
                                @Override
                                public void loadingCall() {

                                }

                                @Override
                                public void failCall(@NotNull Throwable e) {
                                    ToastUtils.showToast(requireActivity(), e.getMessage());
                                }

                                @Override
                                public void successCall(ShareEntity shareEntity) {
                                    ShareDialog shareDialog = new ShareDialog();
                                    shareDialog.setShareEntity(shareEntity);
                                    shareDialog.show(getChildFragmentManager(), "");
                                }
                            }, null);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void adjustFreight(final String orderNumber) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds a JMFlutterActivity intent on a new engine, with ModifyFreightAction,
                    // the modify-freight route and the order number as a parameter. It is started
                    // for a result so that MODIFY_FREIGHT_REQUESTCODE reloads the list afterwards.
                    Intent intent = JMFlutterActivity.withNewJMEngine()
                            .addAction(ModifyFreightAction.class)
                            .initialRoute("/NATIVE/order/modify_freight_page/")
                            .addparam(new HashMap<String, String>() {{
                                // An anonymous HashMap subclass whose initialiser block puts the
                                // single orderNumber entry.
                                put("orderNumber", orderNumber);
                            }})
                            .build(requireActivity());

                    startActivityForResult(intent, MODIFY_FREIGHT_REQUESTCODE);
                }
            });
        }

        @JavascriptInterface
        public void goCargoSource(final String jsonObjectStr) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only cargoSourceNumber is read from the page JSON and passed to
                    // OrderDetailActivity.
                    JSONObject jsonObject = JSON.parseObject(jsonObjectStr);
                    String cargoSourceNumber = jsonObject.getString("cargoSourceNumber");
                    Intent intent = new Intent(requireContext(), OrderDetailActivity.class);
                    intent.putExtra("cargoSourceNumber", cargoSourceNumber);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void goPriceList(String cargoSourceNumber) {
            // Only builds and starts an intent, without posting to the UI thread, and opens the
            // driver price comparison for the given cargo number.
            Intent intent = new Intent(requireContext(), OrderDriverCompareActivity.class);
            intent.putExtra("cargoSourceNumber", cargoSourceNumber);
            startActivity(intent);
        }

        /**
         * 咨询客服
         *
         * @param json
         */
        @JavascriptInterface
        public void contactService(String json){
            // Maps the page fields name and number to the request keys pageSource and orderNumber
            // before fetching customer-service parameters.
            JSONObject object = JSONObject.parseObject(json);
            Map<String, Object> params = new HashMap<>();
            String name =  object.getString("name");
            String number = object.getString("number");
            params.put("pageSource",name);
            params.put("orderNumber",number);
            // LiveData 只能在主线程订阅
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Observed with this fragment as owner. handWithToast passes the success map
                    // to startCustomerService. The Function1 returns null where Kotlin expects
                    // Unit.
                    UdeskVM.getUdeskVM(requireActivity()).getUdeskParam(params).observe(WholeOrderFragment.this, data -> data.handWithToast(new Function1<Map<String, Object>, Unit>() {
                        @Override
                        public Unit invoke(Map<String, Object> stringObjectMap) {
                            MineWebActivity.startCustomerService(requireActivity(),stringObjectMap);
                            return null;
                        }
                    }));
                }
            });

        }

        /**
         * 发车查询
         * @param orderNumber
         */
        @JavascriptInterface
        public void toDepartQueryPage(final String orderNumber){
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Marks a pending refresh before leaving, so that the next onStart with the
                    // order page visible loads the active=3 URL.
                    refresh = true;
                    Intent intent = new Intent();
                    intent.putExtra("orderNumber",orderNumber);
                    intent.setClass(requireActivity(), OrderCarChangeActivity.class);
                    startActivity(intent);
                }
            });

        }

        /**
         * 确认发车
         * @param orderNumber
         */
        @JavascriptInterface
        public void toConfirmDepartPage(final String orderNumber){
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh = true;
                    Intent intent = new Intent();
                    intent.putExtra("orderNumber",orderNumber);
                    // Unlike toDepartQueryPage, this adds the isFaChe extra with the value false.
                    // Everything else, including the refresh flag, is the same.
                    intent.putExtra("isFaChe", false);
                    intent.setClass(requireActivity(), OrderCarChangeActivity.class);
                    startActivity(intent);
                }
            });

        }


    }


    /**
     * Callback that receives the WebChromeClient progress value for this page, from 0 to 100.
     */
    public interface OnProgressLinstener {
        //当前网页加载的进度
        void onProgress(int newProgress);
    }
}
