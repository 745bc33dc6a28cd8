/*
 * Serves as the JavaScript bridge for an H5 page hosted in a WebView, exposing location, sharing,
 * image saving, calls, analytics and navigation to page script. Script calls arrive on a WebView
 * background thread, so nearly every method hops to the main thread through the private
 * runOnUiThread helper, which goes through requireFragment().requireActivity(). Navigation opens
 * WebViewActivity with a WebViewParam naming the bridge class for the new page, opens Flutter
 * routes, or opens TrivialActivity after posting a sticky EventBus event. jumpToPageByApp,
 * jumpToPriceTabBar and onActivityResult form a round trip keyed by ORDER_CODE that ends with the
 * opener reloading a returned URL.
 */
package com.lanvozo.shipper.webdelegate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.App
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.other.web.DelegateWebViewFragment
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.TrivialActivity
import com.lanvozo.shipper.utils.NavigationUtils
import com.lanvozo.shipper.utils.cameraAndImagesGranted
import com.lanvozo.shipper.utils.share.JMShare
import com.lanvozo.shipper.utils.share.ShareListenner
import com.lanvozo.shipper.utils.share.ShareParam
import com.lanvozo.shipper.utils.wake.UriWakeListenner
import com.lanvozo.shipper.utils.wake.Waker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.utils.ClientUtils
import com.permissionx.guolindev.PermissionX

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class HomeDelegateWebView : DelegateWebViewFragment() {
    companion object {
        /**
         * Extra key under which goAppBack(params) returns the page's raw string to the calling
         * activity.
         */
        const val EXTRA_H5_GO_APP_BACK_PARAMS = "h5_go_app_back_params"
        /**
         * Request code shared by jumpToPageByApp and onActivityResult; results carrying any other
         * code are ignored.
         */
        const val ORDER_CODE = 188
    }
    @JavascriptInterface
    fun getLocation(): String {
        // Answers synchronously on the bridge thread without a main-thread hop; string templates
        // turn both coordinates into text, so the page receives JSON strings rather than numbers.
        val param = HashMap<String, String>()
        param["lat"] = "${App.instance.lat}"
        param["lng"] = "${App.instance.lng}";
        return Gson().toJson(param);
    }

    /**
     * 唤起原生地图导航,多单列表传所有地址，单单传本单的地址
     * @param fuckName String 多单传[{"receiveAddress":"北京","receiveAddressDetail":"北京市xx"},{"receiveAddress":"徐州","receiveAddressDetail":"徐州xx"}]  单单传 {"receiveAddress":"北京市","receiveAddressDetail":"**街道"}
     *
     * */
    @JavascriptInterface
    fun openNav(fuckName: String) {
        runOnUiThread {
            NavigationUtils.showMapDialog(requireFragment().requireActivity(), fuckName);
        }
    }

    /**
     * h5打开app分享弹窗页面
     *
     *  * title: 标题
     *  * content: 内容
     *  * img: 图片（非必传）
     *  * url: 链接
     *  * type: 1：微信好友 2：微信朋友圈 3：QQ好友 4：拍照
     */
    @JavascriptInterface
    fun activityShare(msg: String) {

        runOnUiThread {
            // rawType reduces the TypeToken to a plain Map class, so values keep whatever type
            // Gson gives them; that is why type goes through toString and BigDecimal, e.g. 2.0
            // becomes 2, while a fractional value such as 2.5 makes intValueExact throw
            // ArithmeticException.
            val param = GsonUtils.fromJson<Map<String, Any?>>(
                msg, object : TypeToken<Map<String, String?>?>() {}.rawType
            );
            // A message without a "type" key does nothing at all.
            if (param.containsKey("type")) {
                val type = param["type"]?.toString()?.toBigDecimal()?.intValueExact() ?: 1
                val url = param?.get("url")?.toString() ?: ""
                val title = param?.get("title")?.toString() ?: ""
                val icon = param?.get("img")?.toString() ?: ""
                val content = param?.get("content")?.toString() ?: ""
                // Type 4 ignores the share fields and opens the camera page in a new WebView with
                // the user's token appended as a query parameter.
                if (type == 4) {
                    //跳转app拍照
                    val url = BaseStringConstant.ACTIVITY_CAMERA + "?token=" + UserInfoManage.instance.getTokenInfo()?.token
                    startWebView(url);
                } else {
                    // type: 1：微信好友 2：微信朋友圈 3：QQ好友 4：拍照
                    val platform = if (type == 1) 0 else if (type == 2) 1 else 3;
                    // This ShareParam shadows the parsed map named param from here on.
                    val param = ShareParam();
                    param.mPlatform = platform;
                    param.text = content;
                    param.title = title;
                    param.url = url;
                    param.thumbUrl = icon;
                    val jmShare = JMShare.create(param);
                    // The listener is tied to the fragment's lifecycle, and either outcome is
                    // reported to the user only as a toast.
                    jmShare.setListenner(requireFragment() as LifecycleOwner, object : ShareListenner {
                        override fun onError(state: Int, err: String) {
                            ToastUtils.showShort(err);
                        }

                        override fun onComplete() {
                            ToastUtils.showShort("分享成功");
                        }
                    });
                    jmShare.share();
                }
            }
        }


    }

    @JavascriptInterface
    fun startPDFReview(url:String){
        runOnUiThread {
            // The PDF page gets PDFDelegateWebView as its bridge, so the methods in this class are
            // not available to it.
            val intent = WebViewActivity.getIntent(requireFragment().requireContext(), WebViewParam().apply {
                this.url = url
                this.mDelegateWebViewFragmentClassName = PDFDelegateWebView::class.java.name
            })
            requireFragment().startActivity(intent);
        }
    }

    /**
     * Not annotated, so page script cannot call it; activityShare calls it on the main thread, and
     * the new page gets this same bridge class.
     */
    fun startWebView(url: String) {
        val intent = WebViewActivity.getIntent(requireFragment().requireContext(), WebViewParam().apply {
            this.url = url
            this.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
        })
        requireFragment().startActivity(intent);
    }

    /**
     * 保存图片
     *
     */
    @JavascriptInterface
    fun saveImage(base64: String) {
        runOnUiThread {
            val list: MutableList<String> = ArrayList()
            //相机权限
            list.add(Manifest.permission.CAMERA)
            // API 33 and above use the READ_MEDIA permissions, while older releases ask for the
            // legacy external storage pair instead.
            if (Build.VERSION.SDK_INT >= 33) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_AUDIO);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // A rationale is shown before the system prompt, and the outcome is judged by
            // cameraAndImagesGranted from allGranted and the granted list rather than by
            // allGranted alone.
            PermissionX.init(requireFragment()).permissions(list).explainReasonBeforeRequest().request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (cameraAndImagesGranted(allGranted, grantedList)) {
                    // Expects a data URL such as "data:image/png;base64,AAAA" and takes the part
                    // after the first comma; input without a comma throws an index error on the
                    // main thread.
                    savePictureToAlbum(requireFragment().requireContext(), base64ToPicture(base64.split(",".toRegex()).toTypedArray()[1]))
                } else {
                    ToastUtils.showShort("获取手机存储权限失败");
                }
            }
        }

    }

    //base64转bitmap
    fun base64ToPicture(imgBase64: String?): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        val decode: ByteArray = Base64.decode(imgBase64, Base64.DEFAULT);
        val bitmap: Bitmap? =
            BitmapFactory.decodeByteArray(decode, 0, decode.size);
        return bitmap;
    }

    //保存图片到相册
    fun savePictureToAlbum(mContext: Context, bitmap: Bitmap?) {
        // A null bitmap returns silently, so the user sees no toast at all.
        if (null == bitmap) return;
        // The success toast is shown before the insert and does not depend on its result.
        ToastUtils.showShort("保存图片成功");
        MediaStore.Images.Media.insertImage(mContext.contentResolver, bitmap, null, null);
        // Asks the media scanner to scan a fixed file URI once the image has been inserted.
        mContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/namecard/")
            )
        );
    }

    /**
     * 跳转到关于我们页面
     * @param params String
     */
    @JavascriptInterface
    fun aboutUs(params:String){
        runOnUiThread {
            // The five navigation methods share one body: they pass the fragment and the raw
            // params to WebViewH5Methods.dispatchMethod, so the method name chosen by the page
            // does not change the call.
            WebViewH5Methods.dispatchMethod(requireFragment(),params);
        }
    }
    /**
     * 跳转到在线投保页面
     * @param params String
     */
    @JavascriptInterface
    fun onlineToubao(params:String){
        runOnUiThread {
            WebViewH5Methods.dispatchMethod(requireFragment(),params);
        }
    }

    /**
     * 跳转到配送及售后服务
     * @param params String
     */
    @JavascriptInterface
    fun deliveryStrategy(params:String){
        runOnUiThread {
            WebViewH5Methods.dispatchMethod(requireFragment(),params);
        }
    }

    @JavascriptInterface
    fun fiancePage(params:String){
        runOnUiThread {
            WebViewH5Methods.dispatchMethod(requireFragment(),params);
        }
    }

    @JavascriptInterface
    fun oil(params:String){
        runOnUiThread {
            WebViewH5Methods.dispatchMethod(requireFragment(),params);
        }
    }
    @JavascriptInterface
    fun specialCar(params:String){
        runOnUiThread {
            WebViewH5Methods.dispatchMethod(requireFragment(),params);
        }
    }
    @JavascriptInterface
    fun callDriver(phone:String){
        runOnUiThread {
            ClientUtils.call(requireFragment().requireContext(),phone);
        }
    }

    @JavascriptInterface
    fun startXishangPage() {
        runOnUiThread {
            // Opens the Flutter route and then finishes the host activity, so going back does not
            // return to this page.
            val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/xishang/apply_xs_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .build(requireFragment().requireContext())
            requireFragment().startActivity(intent);

            requireFragment().requireActivity().finish()
        }
    }

    /**
     * 回退上一页
     */
    @JavascriptInterface
    fun goAppBack() {
        runOnUiThread {
            // Finishes without setting a result, unlike the one-argument overload below.
            requireFragment().requireActivity().finish()
        }
    }

    /**
     * 回退上一页
     */
    @JavascriptInterface
    fun goAppBack(params: String) {
        runOnUiThread {
            // The result must be set before finishing so the caller receives RESULT_OK along with
            // the params.
            requireFragment().requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().putExtra(EXTRA_H5_GO_APP_BACK_PARAMS, params)
            )
            finishCurrentActivity()
        }
    }

    /**
     * 跳转车辆清洗
     */
    @JavascriptInterface
    fun goXsOpen(target: Int) {
        runOnUiThread {
            // Target 2 opens the apply page and any other number opens the personal page; the host
            // activity is not finished here.
            val intent = JMFlutterActivity.JMCachedEngineIntentBuilder(if (target == 2) "native/xishang/apply_xs_page" else "native/xishang/personal_xs_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .build(requireFragment().requireContext())
            requireFragment().startActivity(intent);
        }
    }

    /**
     * 创建新的订单
     */
    @JavascriptInterface
    fun goCreateOrder(str: String) {
        runOnUiThread {
            //跳转到新的 原生界面中
            val jsonObject = JSONObject(str)
            // A sticky post keeps the object available to TrivialActivity, which only subscribes
            // after it has been started below.
            EventBus.getDefault().postSticky(jsonObject); //数据传到下一页
            TrivialActivity.start(requireFragment().requireContext());
        }
    }

    /**
     * 关闭当前页，并把 url 回传给上一页
     * @param url String
     */
    @JavascriptInterface
    fun jumpToPriceTabBar(url:String){
        runOnUiThread {
            val intent = Intent();
            // Builds the base URL plus "#" plus the route, e.g. "/price" becomes base + "#/price",
            // for the opener's onActivityResult to reload.
            intent.putExtra("url",BaseStringConstant.getBaseUrl()+"#"+url);
            requireFragment().requireActivity().setResult(Activity.RESULT_OK,intent);
            requireFragment().requireActivity().finish();
        }
    }

    /**
     * 做页面跳转
     */
    @JavascriptInterface
    fun jumpToPageByApp(url: String) {
        runOnUiThread {
            // Started with ORDER_CODE so the page it opens can hand back a URL through
            // jumpToPriceTabBar.
            requireFragment().startActivityForResult(WebViewParam().apply {
                this.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                this.url = BaseStringConstant.getBaseUrl()+"#"+url
            }.let {
                WebViewActivity.getIntent(requireFragment().requireActivity(), it)
            }, ORDER_CODE)
        }
    }

    @JavascriptInterface
    fun redirectApp(data: String?) {
        runOnUiThread {
            // The no-argument Handler binds to the main looper, because this runs inside
            // runOnUiThread; the wake message goes out 200 ms later, and a null data becomes the
            // text "null" in the query.
            Handler().postDelayed({
                Waker.sendMessage(UriWakeListenner.uriWakeListennerWake,
                    Uri.parse("jumstchz://wake/common?redirectCode=$data"))
            }, 200)
        }
    }

    /**
     * 创建友盟打点数据
     *
     * @param jsonString
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun createUmengEvent(jsonString: String) {
        // Runs on the bridge thread; getString throws JSONException when eventId or pageName is
        // missing, and only the send itself moves to the main thread. Example:
        // {"eventId":"click","pageName":"home"} sends "click" with source=home.
        val obj = JSONObject(jsonString)

        obj.getString("eventId")?.let {
            obj.getString("pageName")?.also { pageName ->
                runOnUiThread {
                    BuriedStatisticsManager.getInstance().sendEventObj(requireFragment().requireContext(), it, mutableMapOf("source" to pageName))
                }
            }
        }
    }

    /**
     * 关闭当前App界面
     */
    @JavascriptInterface
    fun navigateBack(params: String) {
        // params is ignored; the effect is the same as goAppBack().
        runOnUiThread {
            requireFragment().requireActivity().finish()
        }
    }

    // App 唯一标识
    @JavascriptInterface
    fun getUniqueId(): String {
        // Returns a fixed constant straight from the bridge thread.
        return "jumengTCDNF";
    }

    /**
     * Every hop goes through the host activity; requireActivity throws IllegalStateException if
     * the fragment is no longer attached.
     */
    private fun runOnUiThread(block: () -> Unit) {
        requireFragment().requireActivity().runOnUiThread(block)
    }

    private fun finishCurrentActivity() {
        // A WebViewActivity host is closed through finishActivityDirectly, and any other host is
        // closed with plain finish.
        requireFragment().requireActivity().run {
            if (this is WebViewActivity) {
                this.finishActivityDirectly()
            } else {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only for RESULT_OK with ORDER_CODE and a non-null "url" extra, which
        // reLoadUrl then loads with true as its second argument.
        if (resultCode == Activity.RESULT_OK && requestCode == ORDER_CODE) {
            data?.getStringExtra("url")?.let {
                requireFragment().reLoadUrl(it, true)
            }
        }
    }
}
