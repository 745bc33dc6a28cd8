/*
 * Hosts the web-based order list for less-than-truckload orders in a WebView and connects that
 * page to native screens. initData builds the page URL with the stored token, and loadWebUrl
 * configures the WebView, its clients and the "android" JavaScript bridge before loading it.
 * Bridge methods either open activities directly or start an OrderPresenter request whose
 * OrderView callback (ontPutDriver, getZeroOrderPay, getZeroOrderDetail) finishes the flow. The
 * orderNumbers field links a bridge call to its later activity result or presenter callback.
 * currentPageUrl is shared between the WebView's client callbacks and the bridge.
 */
package com.lanvozo.shipper.activity.fragment.orderlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.driver.SelectDriverActivity;
import com.lanvozo.shipper.activity.mine.AccountActivity;
import com.lanvozo.shipper.activity.money.PayMoneyCompanyActivity;
import com.lanvozo.shipper.page.order.details.EvaluateActivity;
import com.lanvozo.shipper.activity.order.OrderTrajectoryActivity;
import com.lanvozo.shipper.activity.search.BloothSearchActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.TrivalOrderDetail;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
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
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class ZeroOrderFragment extends BaseFragment<OrderPresenter> implements View.OnClickListener, OrderView {
    /**
     * The log tag is taken from MineWebActivity's simple name, so this fragment's log lines show
     * up under that name.
     */
    private static final String TAG = MineWebActivity.class.getSimpleName();
    private View view;
    private BottomView bottomView;
    /**
     * Tab key passed to the page's jumpToTab function after every finished page load; it can come
     * from initView or from a later setArguments call.
     */
    private String payTypeResult;
    /**
     * Parsed from a string argument, so a non-numeric "mType" value makes Integer.parseInt throw a
     * NumberFormatException during initView.
     */
    private int mType;
    private UserInfoBean userInfo;
    //文件选择回调
    private ValueCallback<Uri[]> filePathCallback1;
    /**
     * Order number saved by a bridge call so that onActivityResult (driver choice) or a presenter
     * callback (payment, driver assignment) can use it after the round trip.
     */
    private String orderNumbers;
    /**
     * When true, the next onPageFinished clears the WebView back history once and then resets the
     * flag.
     */
    private boolean isClear;
    private SharedPreferencesUtils sharedPreferencesUtils;
    //当前主框架加载的页面地址
    private volatile String currentPageUrl;

    /**
     * Created from the layout in initView and set up in loadWebUrl; setArguments and
     * onHiddenChanged act on it later.
     */
    @SuppressLint("StaticFieldLeak")
    WebView webView;
    /**
     * Appended to the app's files directory to find a cache folder that clearWebViewCache deletes.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_zero_order, null);
        webView = view.findViewById(R.id.webView);
        if (null != getArguments()) {
            if (getArguments().containsKey("payTypeResult")) {
                payTypeResult = getArguments().getString("payTypeResult");
            }
            if (getArguments().containsKey("mType")) {
                String mTypeString = getArguments().getString("mType");
                mType = Integer.parseInt(mTypeString);

            }
        }
        return view;
    }

    /**
     * When the fragment is shown again and the shared AppManager.isZeroRefresh flag is set, the
     * page is reloaded once and the flag is cleared, so the next show does not reload again unless
     * something sets the flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) { // 重新显示时
            if (webView != null && AppManager.isZeroRefresh) {
                webView.reload();
                AppManager.isZeroRefresh = false;
            }
        }
    }


    /**
     * Called from onDestroy after the WebView is destroyed: it removes two WebView database files
     * by name, then deletes two cache directories recursively; database errors are logged and do
     * not stop the directory cleanup.
     */
    public void clearWebViewCache() {
        //清理Webview缓存数据库
        try {
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // WebView 缓存文件
        File appCacheDir = new File(this.getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        Log.e(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(this.getActivity().getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.e(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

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
        // Depth-first: children are deleted before their parent, because File.delete fails on a
        // directory that still has entries.
        Log.i(TAG, "delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            // Runs for both files and directories; for a directory it succeeds only if every child
            // was removed first.
            file.delete();
        } else {
            Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    public void setOnProgressLinstener(OnProgressLinstener onProgressLinstener) {
        this.onProgressLinstener = onProgressLinstener;
    }

    public OnProgressLinstener onProgressLinstener;

    /**
     * Reads the saved user from the "shipper" preferences under key "shipperBean"; with a
     * non-empty token the page URL gets "?token=" plus the token appended, otherwise it is loaded
     * bare. This is the only place userInfo is assigned.
     */
    @Override
    public void initData() {
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(getActivity(), "shipperBean", "shipper");
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getToken())) {
            loadWebUrl(BaseStringConstant.MINE_ZEOR_ORDER_URL + "?token=" + userInfo.getToken());
        } else {
            loadWebUrl(BaseStringConstant.MINE_ZEOR_ORDER_URL);
        }
    }

    /**
     * Sets up JavaScript, zoom, DOM storage and geolocation, installs the navigation and chrome
     * clients, registers the bridge and then loads the URL; the clients must be set before loadUrl
     * so that the first page already goes through them.
     */
    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    private void loadWebUrl(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Fixed at 100 percent so the system font size setting does not rescale the page text.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Replaces the whole default user-agent string with "Android"; the server sees only that
        // value.
        webView.getSettings().setUserAgentString("Android");
        // 获取焦点
        webView.requestFocus();
        // 设置滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        /**设置WebViewClient类*/
        webView.setWebViewClient(new WebViewClient() {

            // 按协议处理页面跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link by itself: app pages
                // are reloaded in this view and every other URL is handed to an outside app.
                try {
                    if (url.startsWith("mailto:")) {
                        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        startActivity(email);
                    } else if (url.startsWith("tel:")) {
                        Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(phone);
                    } else if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            //intent跳转
                            if (getActivity().getPackageManager().queryIntentActivities(intent,0).size() > 0) {
                                getActivity().startActivityIfNeeded(intent, -1);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }else if (url.startsWith("http") && isAppPage(url)){
                        view.loadUrl(url);
                    }else {
                        // Any remaining URL, such as another site or an unknown scheme, is offered
                        // to an outside app; if no app can handle it, the exception is logged and
                        // the link is dropped.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Written on the UI thread and read by JsEventInterface.getToken on the bridge
                // thread; the volatile field makes the latest page URL visible to that thread.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // isClear is reset right after use, so history is cleared only for the load that
                // follows the flag being set.
                if (isClear) {
                    //清除历史记录
                    view.clearHistory();
                    isClear = false;
                }
                super.onPageFinished(view, url);
                // After each load, including reloads and in-app navigations, the page's jumpToTab
                // receives the value wrapped in single quotes, for example jumpToTab('1') when
                // payTypeResult is "1"; the return value is ignored.
                if (!StringUtils.isEmpty(payTypeResult)) {
                    webView.evaluateJavascript("javascript:jumpToTab(" + "'" + payTypeResult + "'" + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }


        });
        /**设置WebChromeClient类*/
        webView.addJavascriptInterface(new JsEventInterface(), "android");
        // Connects page progress, location prompts and file uploads to native code.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap inco) {
                super.onReceivedIcon(view, inco);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //定位的回调
                callback.invoke(origin, true, false);
                // Permission is granted to every origin with retain set to false, so the WebView
                // asks again on later requests.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Passes WebView progress, from 0 to 100, to the listener set with
                // setOnProgressLinstener, if one is set.
                if (onProgressLinstener != null) {
                    onProgressLinstener.onProgress(newProgress);
                }
            }

            //提供给上传的方法
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                //选择的时候，走本地
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Opens the system image picker with request code 99; onActivityResult uses that
                // code to send the picked image to the saved callback.
                startActivityForResult(i, 99);
                //保存文件选择回调
                filePathCallback1 = filePathCallback;
                // Returning true tells the WebView that this code now owns the callback and must
                // call onReceiveValue, which onActivityResult does on both success and cancel.
                return true;
            }


        });
        // The bridge was added under the name "android" before this call, so the first page can
        // already call window.android methods.
        webView.loadUrl(url);
    }

    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri app = Uri.parse(BaseStringConstant.MINE_ZEOR_ORDER_URL);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(app.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(app.getScheme());
    }

    /**
     * Also works as a message channel while the fragment is alive: "canBack" equal to "1" steps
     * back in web history or finishes the host activity when there is none, and "mRefresh" equal
     * to 3 together with AppManager.isZeroRefresh reloads the page and clears both refresh flags.
     * A new payTypeResult takes effect on the next finished page load.
     */
    @Override
    public void setArguments(final Bundle bundle) {
        super.setArguments(bundle);
        if (bundle.containsKey("payTypeResult")) {
            payTypeResult = bundle.getString("payTypeResult");
        }
        if (bundle.containsKey("canBack") && bundle.getString("canBack").equals("1")) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        }
        // The webView null check comes after the getInt call but before any use of webView, and
        // both shared flags are reset so the reload happens only once.
        if (bundle.containsKey("mRefresh") && bundle.getInt("mRefresh") == 3 && webView != null && AppManager.isZeroRefresh) {
            webView.reload();
            AppManager.isZeroRefresh = false;
            AppManager.isRefresh = false;
        }
    }

    class JsEventInterface {
        JsEventInterface() {
        }

        @JavascriptInterface
        public String getToken() {
            //获取认证令牌
            if (!isAppPage(currentPageUrl)) {
                // Returns the token only while the main frame shows an app page, checked against
                // currentPageUrl, so pages from other hosts get null.
                return null;
            }
            UserInfoBean bean = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(getActivity(), "shipperBean", "shipper");
            return bean == null ? null : bean.getToken();
        }

        /**
         * 司机派车
         */
        @JavascriptInterface
        public void getOrderNumber(final String number) {
            //司机派车订单详情点击派车
            orderNumbers = number;
            // Stores the number first; request code 488 comes back to onActivityResult, which
            // sends this number together with the chosen driver's uid to the presenter.
            goActivityForResult(getActivity(), SelectDriverActivity.class, 488);
        }

        /**
         * 零担账单
         */
        @JavascriptInterface
        public void goZeroBill(String number) {
            //查看对账单
            MineWebActivity.start(getActivity(), BaseStringConstant.MINE_ZEOR_ACCOUNT_URL + "?token=" + userInfo.getToken() + "&organCode=" + number, "零担账单", "");
        }

        /**
         * 零担订单前往详情
         * @param number 订单编号
         */
        @JavascriptInterface
        public void goOrderDetail(String number) {
            // Request code 188: when the detail screen returns RESULT_OK, its
            // "zeroSendOrderEntity" extra is posted on the default EventBus.
            Intent intent = new Intent();
            intent.putExtra("url", BaseStringConstant.MINE_ZERO_ORDER_DETAIL + "?number=" + number + "&token=" + userInfo.getToken());
            intent.putExtra("title", "订单详情");
            intent.putExtra("dataJson", "");
            intent.setClass(mContext, MineWebActivity.class);
            startActivityForResult(intent, 188);
        }

        /**
         * 打印标签
         */
        @JavascriptInterface
        public void printLabel(String number) {
            //打印电子面单标签
            if (Constant.isFastDoubleClick(500)) {
                // Returns early when Constant.isFastDoubleClick(500) reports a repeat tap, so a
                // double tap opens only one printer search screen.
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("orderNumber", number);
            intent.setClass(getActivity(), BloothSearchActivity.class);
            startActivity(intent);
        }

        /**
         * 联系客服
         * params json
         * {"name":"信息价格页","number":"ZS202006011340345041"}
         */
        @JavascriptInterface
        public void contactService(String params) {
            //零担联系客服，客服
            JSONObject jsonObject = JSON.parseObject(params);
            // For the example JSON above, pageSource becomes the "name" value and orderNumber the
            // "number" value; a missing key leaves null in the map.
            HashMap<String, String> data = new HashMap<>();
            data.put("pageSource", jsonObject.getString("name"));
            data.put("orderNumber", jsonObject.getString("number"));
            // LiveData observation must start on the main thread, so the request is moved there;
            // the fragment is the lifecycle owner, and on a good result the map is passed to
            // MineWebActivity.startCustomerService through handWithToast.
            requireActivity().runOnUiThread(() -> UdeskVM.getUdeskVM(requireActivity()).getUdeskParam(data).observe(ZeroOrderFragment.this, customerMap -> {
                customerMap.handWithToast(new Function1<Map<String, Object>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, Object> udeskParamData) {
                        MineWebActivity.startCustomerService(requireActivity(), udeskParamData);
                        return null;
                    }
                });
            }));
        }

        /**
         * 零担创建评价页
         * params json 包含 number、isview
         */
        @JavascriptInterface
        public void goAppZeroEvaluate(String params) {
            // getIntValue gives 0 when "isview" is missing, so the evaluation screen receives
            // isView 0 in that case.
            JSONObject jsonObject = JSON.parseObject(params);
            String number = jsonObject.getString("number");
            int isView = jsonObject.getIntValue("isview");
            // Starts the activity on the UI thread; number and isView are read on the bridge
            // thread before the switch.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(requireContext(), EvaluateActivity.class);
                    intent.putExtra("orderNumber", number);
                    intent.putExtra("isView", isView);
                    startActivity(intent);
                }
            });
        }

        /**
         * 打电话给司机
         */
        @JavascriptInterface
        public void callDriver(String number) {
            //拨打电话
            ClientUtils.call(getActivity(), number);
        }

        /**
         * 评价跳转
         *
         * @param params (sourceType:产品类型
         *               number:订单编号
         *               title:标题
         *               evaluateType:评价状态标识)
         */
        @JavascriptInterface
        public void goAppEvaluate(String params) {
            //跳转评价
            if (Constant.isFastDoubleClick(500)) {
                // Returns early when isFastDoubleClick reports a repeat tap within 500 ms.
                return;
            }
            // Every field is put into the comment page URL as it is, without encoding; a missing
            // key turns into the text "null" in the query.
            JSONObject jsonObject = JSON.parseObject(params);
            String number = jsonObject.getString("number");
            String sourceType = jsonObject.getString("sourceType");
            String title = jsonObject.getString("title");
            String evaluateType = jsonObject.getString("evaluateType");
            // The token comes from userInfo as read in initData, not from the user info loaded
            // again in onResume.
            MineWebActivity.start(getActivity(), BaseStringConstant.MINE_COMMENT + "?token=" + userInfo.getToken() + "&number=" + number + "&sourceType=" + sourceType + "&evaluateType=" + evaluateType, title, "");
        }

        /**
         * 查看回单
         */
        @JavascriptInterface
        public void goReceipt(String url, String name) {
            //前往回单
            MineWebActivity.start(getActivity(), BaseStringConstant.getBaseUrl() + url, name, "");
        }

        /**
         * 查看轨迹
         */
        @JavascriptInterface
        public void goMap(String number) {
            //查看轨迹
            Intent intent = new Intent();
            // Type 2 is passed to OrderTrajectoryActivity along with the order number.
            intent.putExtra("orderNumber", number);
            intent.putExtra("type", 2);
            intent.setClass(getActivity(), OrderTrajectoryActivity.class);
            startActivity(intent);
        }

        /**
         * 零担再来一单
         */
        @JavascriptInterface
        public void createOrderAgain(String number) {
            //再来一单
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // Sends a body of the form {"zeroLoadOrderNumber": number}; the reply arrives in
            // getZeroOrderDetail, which hands the detail to the main screen.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("zeroLoadOrderNumber", number);
            mPresenter.getZeroOrderDetail(jsonObject.toJSONString());
        }

        /**
         * app支付
         */
        @JavascriptInterface
        public void goAppPay(String orderNumber) {
            //支付
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // Saved so that getZeroOrderPay can pass the same order number to the payment screen
            // when the presenter replies.
            orderNumbers = orderNumber;
            HashMap<String, String> params = new HashMap<>();
            params.put("orderNumber", orderNumber);
            // The second argument, 2, is passed unchanged to OrderPresenter.getZeroOrderPay.
            mPresenter.getZeroOrderPay(params, 2);
        }

        /**
         * 查看导航
         */
        @JavascriptInterface
        public void goNavigation(String address) {
            //选择地图导航
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // The bottom sheet is a view, so it is built on the UI thread and not on the bridge
            // thread.
            requireActivity().runOnUiThread(() -> showPop(address));
        }

        /**
         * 账单跳转
         */
        @JavascriptInterface
        public void goBill(String address) {
            // The address parameter is ignored; the account screen always opens with 2.
            AccountActivity.start(getActivity(), 2);
        }

        /**
         * 返回要跳转的标签页
         */
        @JavascriptInterface
        public String jumpToTab() {
            // Always returns "2", whatever the page state.
            return "2";
        }
    }

    /**
     * 底部弹窗
     */
    private void showPop(String address) {
        // A new BottomView is built on every call; dismissing before showing closes any sheet from
        // an earlier call that is still referenced by the field.
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.item_select);
        bottomView.setAnimation(R.style.myStyle);//添加动画，不设置则使用默认动画
        bottomView.dismissBottomView();
        bottomView.showBottomView(false);
        TextView txtFirst = bottomView.getView().findViewById(R.id.txt_f);
        TextView txtSecond = bottomView.getView().findViewById(R.id.txt_s);
        TextView txtExit = bottomView.getView().findViewById(R.id.txt_exit);
        // The first row calls NavigationUtils.startGaodeMap and the second
        // NavigationUtils.startBaiduMap with the same address; every row dismisses the sheet after
        // its action.
        txtFirst.setText("高德地图");
        txtSecond.setText("百度地图");
        /**
         * 高德导航
         */
        txtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动高德app到指定位置导航
                NavigationUtils.startGaodeMap(getActivity(), address);
                bottomView.dismissBottomView();
            }
        });
        /**
         * 百度导航
         */
        txtSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动百度app到指定位置导航
                NavigationUtils.startBaiduMap(getActivity(), address);
                bottomView.dismissBottomView();
            }
        });
        /**
         * 退出
         */
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismissBottomView();
            }
        });
    }

    /**
     * Click handler from View.OnClickListener; it does nothing because no view in this fragment
     * registers it.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file-chooser result is handled for every result code: a picked image URI goes to the
        // WebView, and a cancel or missing data sends an empty array so the page's upload request
        // still completes.
        if (requestCode == 99) {
            //拿到选择文件的结果
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uriData = data.getData();  //拿到选择的图片的URI
                // 返回给onShowFileChooser()方法
                filePathCallback1.onReceiveValue(new Uri[]{uriData});
            } else {
                filePathCallback1.onReceiveValue(new Uri[]{});
            }
        }

        // The driver and detail results below are handled only on RESULT_OK; code 99 has no case
        // here, so it is not handled twice.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Reads the Serializable "driver" extra set by SelectDriverActivity and sends
                // orderNumber plus driverUid as JSON; the reply comes back in ontPutDriver.
                case 488:
                    ConfigDriverEntity.Driver driver = (ConfigDriverEntity.Driver) data.getSerializableExtra("driver");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("orderNumber", orderNumbers);
                    jsonObject.put("driverUid", driver.getDriverUid());
                    mPresenter.getPutDriver(jsonObject.toJSONString());
                    break;
                // Forwards the entity returned by the order detail screen to EventBus subscribers
                // elsewhere in the app.
                case 188:
                    ZeroSendOrderEntity zeroSendOrderEntity = (ZeroSendOrderEntity) data.getSerializableExtra("zeroSendOrderEntity");
                    EventBus.getDefault().post(zeroSendOrderEntity);
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache and history and destroys the WebView before deleting the cache files
        // from disk; any exception is logged so the rest of fragment teardown still runs.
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
     * OrderView callbacks from here on that have empty bodies are results this screen does not act
     * on.
     */
    @Override
    public void complete(int complete) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests user info on every resume, but onGetUserInfoSuccess is empty, so the userInfo
        // field and its token stay as read in initData.
        mPresenter.getUserInfo();
    }

    @Override
    public void ontPutDriver(String code) {
        // Runs after the driver assignment from request code 488 succeeds and opens the order
        // detail page for the saved orderNumbers; the returned code is not checked.
        MineWebActivity.start(getActivity(), BaseStringConstant.MINE_ORDER_DETAIL + "?number=" + orderNumbers + "&token=" + userInfo.getToken(), "订单详情", "");
    }

    @Override
    public void getZeroOrderDetail(TrivalOrderDetail trivalOrderDetail) {
        // Posted as sticky so that a subscriber registering later, once MainActivity has shown the
        // target fragment, still gets the order detail.
        EventBus.getDefault().postSticky(trivalOrderDetail);
        MainActivity.startWithAction(requireActivity(), "SHOW_TrivialSourceFragment_ACTION");
    }

    @Override
    public void getZeroOrderPay(ZeroOrderCreateEntivity zeroOrderCreateEntivity) {
        // A null reply shows a failure toast for 2000 ms and opens no payment screen.
        if (zeroOrderCreateEntivity == null) {
            ToastUtils.showToast(getActivity(), "获取订单数据失败", 2000);
            return;
        }
        // Order type 3 opens the payment screen with mode 3 and every other type with mode 1, each
        // with the number saved in goAppPay.
        if (zeroOrderCreateEntivity.getOrderType() == 3) {
            PayMoneyCompanyActivity.start(getActivity(), orderNumbers, zeroOrderCreateEntivity, 3);
        } else {
            PayMoneyCompanyActivity.start(getActivity(), orderNumbers, zeroOrderCreateEntivity, 1);
        }
    }

    @Override
    public void onGetCheckPayNoPassWord() {

    }

    @Override
    public void onGetCheckPayPassWord(String message) {

    }

    @Override
    public void getContractUrl(String data) {

    }

    @Override
    public void getWholeOrderDetail(CargoSourceAgainBean cargoSourceAgainBean) {

    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void getTemplateUrl(String data) {

    }

    @Override
    public void showError(final int type, final Throwable e) {

    }

    /*
     * 网页加载进度
     *
     */
    public interface OnProgressLinstener {
        /**
         * Called with the WebView's loading progress, from 0 to 100, each time it changes.
         */
        void onProgress(int progress);
    }
}
