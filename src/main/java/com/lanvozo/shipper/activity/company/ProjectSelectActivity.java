/*
 * Lists the projects of one company and either completes login or switches the active project for
 * the chosen one. The launch intent supplies the company code and name, the phone number and the
 * mode, plus the SMS code in mode 1. A location fix is written to AppManager.lat and
 * AppManager.lng so that each request carries coordinates. On success the token and user bean are
 * saved to shared preferences and MainActivity is opened.
 */
package com.lanvozo.shipper.activity.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.adapter.company.ProjectSelectAdapter;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.company.ProjectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.company.ProjectPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.view.company.ProjectView;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectActivity extends BaseActivity<ProjectPresenter> implements ProjectView {
    @BindView(R.id.list_view)
    ListView list_view;

    @BindView(R.id.companyTask)
    TextView companyTask;

    private List<ProjectEntity> list = new ArrayList<>();
    private ProjectSelectAdapter projectSelectAdapter;

    private String smsCode,phone,companyCode,companyName;
    private LocationManager locationManager;

    /**
     * Mode 1 finishes a login with the clicked project. Any other value sends a project-switch
     * request.
     */
    private int type; //1 验证码登录 2 切换项目

    /**
     * Read from preferences in initializeData and changed only in onSwitchProject. A switch
     * success therefore needs a saved bean, or the token update throws.
     */
    UserInfoBean userInfo;
    SharedPreferencesUtils sharedPreferencesUtils = null;

    /**
     * As in CompanySelectActivity.start, the SMS code travels only when type is 1, while the
     * company name is always put under the key "name".
     */
    public static void start(Context context, String code,int type,String name, String smsCode, String phone) {

        Intent intent = new Intent();
        intent.putExtra("companyCode", code);
        if (type == 1)
            intent.putExtra("smsCode",smsCode);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.putExtra("name",name);
        intent.setClass(context, ProjectSelectActivity.class);
        context.startActivity(intent);

    }
    @Override
    protected ProjectPresenter getPresenter() {
        return new ProjectPresenter();
    }

    @Override
    public void initializeData() {
        locationManager = new LocationManager(ProjectSelectActivity.this, false);
        locationManager.setLogin(true);
        locationManager.startLocation();
        // A missing type defaults to 1 here, and smsCode is read only in that mode, so in other
        // modes it stays null.
        type = getIntent().getIntExtra("type",1);
        if (type == 1)
         smsCode =getIntent().getStringExtra("smsCode");
        userInfo = (UserInfoBean)SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
        phone = getIntent().getStringExtra("phone");
        companyName = getIntent().getStringExtra("name");
        companyTask.setText(companyName);
        companyCode = getIntent().getStringExtra("companyCode");
        topTitleView.setTitleTxt("");
        topTitleView.setGoneLine();

        // The project list request carries both the phone number and the company code, for example
        // {"phone":"...","companyCode":"..."}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("companyCode", companyCode);
        mPresenter.getProjectList(jsonObject.toJSONString());

        projectSelectAdapter = new ProjectSelectAdapter(this,list,false);
        list_view.setAdapter(projectSelectAdapter);
    }


    @Override
    public void inisenter() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (type == 1){
                    JSONObject jsonObject = new JSONObject();
                    // 含"888"且有逗号分隔的密码时按密码登录，逗号后为密码
                    if (smsCode.contains("888") && smsCode.split(",").length > 1){
                        jsonObject.put("isSmsLogin","2");
                        jsonObject.put("password",smsCode.split(",")[1]);
                    } else {
                        jsonObject.put("isSmsLogin","1");
                        jsonObject.put("smsCode",smsCode);
                    }

                    // The fields below are added in both login branches. The coordinates are
                    // whatever AppManager holds at click time, which is the last fix written by
                    // the location listener.
                    jsonObject.put("userPhone",phone);
                    jsonObject.put("lat", AppManager.lat);
                    jsonObject.put("lng",AppManager.lng);
                    jsonObject.put("channel","2");
                    // The itemCode of the tapped row selects the project, so it depends on the
                    // adapter showing this.list in the same order.
                    jsonObject.put("itemCode",list.get(position).getItemCode());
                    mPresenter.getLogin(jsonObject.toJSONString());
                } else {
                    JSONObject jsonObject = new JSONObject();
                    // A switch request sends only the project code, the coordinates and the
                    // channel, with no phone number or company code.
                    jsonObject.put("itemCode",list.get(position).getItemCode());
                    jsonObject.put("lat", AppManager.lat);
                    jsonObject.put("lng",AppManager.lng);
                    jsonObject.put("channel","2");
                    mPresenter.getSwitchProject(jsonObject.toJSONString());
                }

            }
        });

        // Each location callback overwrites the shared AppManager coordinates, so later clicks
        // send the newest fix.
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation amapLocation) {
                AppManager.lat = amapLocation.getLatitude();
                AppManager.lng = amapLocation.getLongitude();
            }
        });
    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        projectSelectAdapter.setData(list);
    }

    @Override
    public void onLoginSuccess(UserInfoBean item) {
        // A null result is ignored, which leaves the user on this screen with nothing saved.
        if (item != null) {
            // The token is stored in the "token" preferences file under the key "token",
            // separately from the full bean saved under "shipperBean".
            sharedPreferencesUtils = new SharedPreferencesUtils(ProjectSelectActivity.this, "token");
            sharedPreferencesUtils.put("token", item.getToken());
            SharedPreferencesUtils.saveBean2Sp(ProjectSelectActivity.this, item, "shipperBean", "shipper");
            goActivity(ProjectSelectActivity.this, MainActivity.class);
        }
    }

    @Override
    public void onSwitchProject(String token) {
        // Only the token of the cached bean changes. The other fields keep their values from the
        // earlier login before the bean is saved again.
        userInfo.setToken(token);
        SharedPreferencesUtils.saveBean2Sp(ProjectSelectActivity.this, userInfo, "shipperBean", "shipper");
        JpushUtils.setAliasUid(ProjectSelectActivity.this);
        // All three refresh flags are raised together.
        AppManager.isRefresh = true;
        AppManager.isWholeRefresh = true;
        AppManager.isZeroRefresh = true;
        // finish only marks the activity to close. The MainActivity launch on the next line still
        // runs, with mType set to 3.
        finish();
        goActivityOneValues(ProjectSelectActivity.this, MainActivity.class, "mType", 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_select;
    }


    /**
     * All three callbacks are empty, so a failed login or switch gives no feedback and the list
     * stays usable.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void complete(int type) {

    }

    @Override
    public void showError(int type,Throwable e) {

    }
}
