/*
 * A screen for switching which base URLs the app talks to, one for the API and one for web pages.
 * On start it loads a saved UpdateHttpEntity from shared preferences. It fills the list from that
 * entity's saved Url entries, or from four built-in parallel arrays, and shows the current URLs in
 * two text views. Tapping a row, or pressing submit after typing URLs into the two edit fields,
 * pushes the pair into ApiUrl and BaseStringConstant. It then saves the entity under the same
 * preference names and closes the screen.
 */
package com.lanvozo.shipper;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.adapter.UpdateHttpAdapter;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.entity.UpdateHttpEntity;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateHttpActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.app_content)
    TextView app_content;
    @BindView(R.id.web_content)
    TextView web_content;
    @BindView(R.id.appTitle)
    TextView appTitleTxt;
    @BindView(R.id.webTitle)
    TextView webTitleTxt;
    @BindView(R.id.app_edt)
    EditText app_edt;
    @BindView(R.id.web_edt)
    EditText web_edt;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.copyWebUrl)
    Button copyWebUrl;
    @BindView(R.id.copyAppUrl)
    Button copyAppUrl;

    /**
     * Rows behind the adapter, each pairing an app title and URL with a web title and URL; filled
     * once in initializeUI and read by position in the row click handler.
     */
    private List<UpdateHttpEntity.Url> list = new ArrayList<>();
    private UpdateHttpAdapter updateHttpAdapter;
    /**
     * appUrl, appTitle, webTitle and webUrl are parallel arrays read at the same index. The
     * default loops run to appUrl.length, so each of the other three needs at least as many
     * entries (six here) or the build throws ArrayIndexOutOfBoundsException.
     */
    private String[] appUrl = {"http://192.168.10.144:8012/", "http://dev-api.example/", "https://test-gateway.example:10507/", "http://fat-api.example/",
            "https://test-gateway.example:10504/", "https://api.example/"};
    private String[] appTitle = {"上海内网", "dev", "sit公网", "k8s-sit", "uat公网", "生产环境"};

    private String[] webTitle = {"上海内网", "dev", "sit公网", "k8s-sit", "uat公网", "生产环境"};
    private String[] webUrl = {"http://192.168.10.144:8012/", "http://dev-h5.example/", "https://sit-h5.example/", "http://fat-api.example/",
            "https://uat-h5.example/", "https://h5.example/"};

    /**
     * The selection read from and written to preferences; null until one is loaded, or until a row
     * tap or submit creates it.
     */
    private UpdateHttpEntity updateHttpEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_http;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("切换环境");
        // The null branch below covers the case where nothing comes back for these preference
        // names.
        updateHttpEntity = (UpdateHttpEntity) SharedPreferencesUtils.getBeanFromSp(this, "shipperUpdate", "update");
        if (updateHttpEntity != null) {
            app_content.setText(updateHttpEntity.getAppUrl());
            web_content.setText(updateHttpEntity.getWebUrl());
            // Each saved Url is copied field by field into a new object, so list holds its own
            // instances.
            if (updateHttpEntity.getUrl() != null) {
                for (int i = 0; i < updateHttpEntity.getUrl().size(); i++) {
                    UpdateHttpEntity.Url url = new UpdateHttpEntity.Url();
                    url.setAppTitle(updateHttpEntity.getUrl().get(i).getAppTitle());
                    url.setAppUrl(updateHttpEntity.getUrl().get(i).getAppUrl());
                    url.setWebTitle(updateHttpEntity.getUrl().get(i).getWebTitle());
                    url.setWebUrl(updateHttpEntity.getUrl().get(i).getWebUrl());
                    list.add(url);
                }
            } else {
                for (int i = 0; i < appUrl.length; i++) {
                    UpdateHttpEntity.Url url = new UpdateHttpEntity.Url();
                    url.setAppTitle(appTitle[i]);
                    url.setAppUrl(appUrl[i]);
                    url.setWebTitle(webTitle[i]);
                    url.setWebUrl(webUrl[i]);
                    list.add(url);
                }
            }
        } else {
            for (int i = 0; i < appUrl.length; i++) {
                UpdateHttpEntity.Url url = new UpdateHttpEntity.Url();
                url.setAppTitle(appTitle[i]);
                url.setAppUrl(appUrl[i]);
                url.setWebTitle(webTitle[i]);
                url.setWebUrl(webUrl[i]);
                list.add(url);
            }
            // With nothing saved, the text views show the base URLs currently set in ApiUrl and
            // BaseStringConstant.
            app_content.setText(ApiUrl.getBaseUrl());
            web_content.setText(BaseStringConstant.getBaseUrl());
        }
        SharedPreferencesUtils.saveBean2Sp(this, updateHttpEntity, "shipperUpdate", "update");
        updateHttpAdapter = new UpdateHttpAdapter(this, list, false);
        listView.setAdapter(updateHttpAdapter);
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void inisenter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The entity is created on first use so that a choice can be saved even when none
                // was loaded.
                if (updateHttpEntity == null) {
                    updateHttpEntity = new UpdateHttpEntity();
                }
                updateHttpEntity.setWebUrl(list.get(position).getWebUrl());
                updateHttpEntity.setWebTitle(list.get(position).getWebTitle());
                updateHttpEntity.setAppUrl(list.get(position).getAppUrl());
                updateHttpEntity.setAppTitle(list.get(position).getAppTitle());
                // The new base URLs are set in memory before saving. A later visit to this screen
                // reads the saved copy back in initializeUI.
                ApiUrl.setBaseUrl(list.get(position).getAppUrl());
                BaseStringConstant.setBaseUrl(list.get(position).getWebUrl());
                ToastUtils.showToast(UpdateHttpActivity.this, "修改环境成功", 2000);
                SharedPreferencesUtils.saveBean2Sp(UpdateHttpActivity.this, updateHttpEntity, "shipperUpdate", "update");
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateHttpEntity == null) {
                    updateHttpEntity = new UpdateHttpEntity();
                }
                // The checks read the display views, not the edit fields. The web URL is checked
                // first, so with both empty only the web prompt appears.
                if (TextUtils.isEmpty(web_content.getText()) || StringUtils.isEmpty(web_content.getText().toString())) {
                    ToastUtils.showToast(UpdateHttpActivity.this, "请输入web环境url", 2000);
                } else {
                    if (TextUtils.isEmpty(app_content.getText()) || StringUtils.isEmpty(app_content.getText().toString())) {
                        ToastUtils.showToast(UpdateHttpActivity.this, "请输入app环境url", 2000);
                    } else {
                        ApiUrl.setBaseUrl(app_content.getText().toString());
                        BaseStringConstant.setBaseUrl(web_content.getText().toString());
                        updateHttpEntity.setWebUrl(web_content.getText().toString());
                        // Titles come from whatever appTitleTxt and webTitleTxt show; nothing in
                        // this class writes to those views.
                        updateHttpEntity.setWebTitle(webTitleTxt.getText().toString());
                        updateHttpEntity.setAppUrl(app_content.getText().toString());
                        updateHttpEntity.setAppTitle(appTitleTxt.getText().toString());
                        ToastUtils.showToast(UpdateHttpActivity.this, "修改环境成功", 2000);
                        SharedPreferencesUtils.saveBean2Sp(UpdateHttpActivity.this, updateHttpEntity, "shipperUpdate", "update");
                        finish();
                    }
                }
            }
        });

        app_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces app_content with the field's full text. Typing "abc" makes it
                // show "abc", and clearing the field blanks it, so submit then rejects the app
                // URL.
                if (TextUtils.isEmpty(app_edt.getText()) || StringUtils.isEmpty(app_edt.getText().toString())) {
                    app_content.setText("");
                } else {
                    app_content.setText(app_edt.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Mirrors the web field into web_content the same way, which is what submit checks and
        // copyWebUrl copies.
        web_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(web_edt.getText()) || StringUtils.isEmpty(web_edt.getText().toString())) {
                    web_content.setText("");
                } else {
                    web_content.setText(web_edt.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Copies the displayed URL, either the one loaded at start or one typed since.
        copyAppUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyTxt(app_content.getText().toString());
            }
        });

        copyWebUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyTxt(web_content.getText().toString());
            }
        });
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a toast.
     */
    public void copyTxt(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        ToastUtils.showToast(this, "url已复制到您的剪切板", 2000);
    }
}
