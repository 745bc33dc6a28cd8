/*
 * Shows a PDF inside the app after downloading it as contract.pdf into the app's external
 * downloads folder. start puts the url and a type code into the launch intent. initializeUI reads
 * them and asks for storage permissions, and only a grant leads to getDoloadPdf. That method
 * fetches the file with an asynchronous OkHttp call and, once the file is written, posts a message
 * to the handler. The handler tries the inline FileReaderView, then an installed PDF app, then a
 * browser pointed at the download url. onDestroy stops the reader and drops any pending handler
 * message.
 */
package com.lanvozo.shipper.activity.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;

import com.fanneng.android.web.file.FileReaderView;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.util.CommonUtil;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.jetbrains.annotations.NotNull;

public class OpenPDFActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_pdf;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_URL = "PARAM_URL";
    private static final String PARAM_TYPE = "PARAM_TYPE";
    private FileReaderView mDocumentReaderView;
    private String mTitle;
    private String mUrl;
    private int mType;
    private String mDownloadUrl;
    private UserInfoBean userInfo;
    private SharedPreferencesUtils sharedPreferencesUtils;

    /**
     * Opens the viewer with a fixed title. The type value decides in getDoloadPdf whether url is a
     * contract id or a complete address.
     */
    public static void startProtocol(Context context, String url, int type) {
        start(context, "使用协议", url, type);
    }

    public static void start(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, OpenPDFActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("使用协议");
        mUrl = getIntent().getStringExtra(PARAM_URL);
        // A missing type extra reads as 0, which selects the contract-id path.
        mType = getIntent().getIntExtra(PARAM_TYPE,0);
        mDocumentReaderView = (FileReaderView) findViewById(R.id.documentReaderView);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The consumer receives one combined result, true only when both permissions are granted.
        // A denial shows a message and nothing is downloaded.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            getDoloadPdf();
                        } else {
                            dialogShowMsg("获取存储权限失败，请您在系统设置打开青禾APP的存储权限",1);
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            stopProgressDialog();
            // The path is rebuilt from the same folder and file name that onResponse writes to.
            boolean mFileReaderShowResult = mDocumentReaderView.show(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/contract.pdf");
            if (!mFileReaderShowResult) {
                // If neither the inline reader nor an installed app can open the file, the
                // download url is handed to a browser.
                if (!openPDFOtherApp(OpenPDFActivity.this, getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/contract.pdf")){
                    //没有阅读器则打开浏览器下载
                    final Uri uri = Uri.parse(mDownloadUrl);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID,getPackageName());
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
        }
        // Removing all messages stops a download that completes after destruction from touching
        // the reader or starting activities.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 下载合同
     */
    private void getDoloadPdf() {
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
        String url;
        // Type 0 builds the contract endpoint from ApiUrl.ORDER_XY. With mUrl "88" and token "t",
        // the request goes to ORDER_XY + "?contractId=88&token=t". Any other type downloads mUrl
        // as given.
        if (mType == 0){
            url = ApiUrl.ORDER_XY + "?contractId="+mUrl+"&token=" + userInfo.getToken();
        } else {
            url = mUrl;
        }
        // Kept so the handler's browser fallback can open the same address.
        mDownloadUrl = url;
        startProgressDialog(this);
        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // OkHttp runs these callbacks off the main thread. That is why the failure path switches
        // threads with runOnUiThread and the success path posts to the handler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        dialogShowMsg("合同下载失败，请检查网络后重试",1);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                try {
                    // Every request uses the same file name, so each download overwrites the
                    // previous contract.pdf.
                    bufferedSink = Okio.buffer(Okio.sink(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "contract.pdf")));
                    BufferedSource bufferedSource = response.body().source();
                    bufferedSink.writeAll(bufferedSource);
                    bufferedSink.close();
                    // Posted only after writeAll returns, so the viewer never opens a partly
                    // written file from this call.
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }
        });
    }

    public static boolean openPDFOtherApp(Context context, String url) {
        File file = new File(url);
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = CommonUtil.parUri(context,file);
        // FLAG_ACTIVITY_NEW_TASK lets this static helper start the viewer from a context that is
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");
        // Asking the package manager first avoids the ActivityNotFoundException that startActivity
        // would throw when no app handles application/pdf. The false result tells the caller to
        // fall back to the browser.
        List<ResolveInfo>  appList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(appList.size()==0){
            return false;
        } else {
            context.startActivity(intent);
            return true;
        }
    }

}
