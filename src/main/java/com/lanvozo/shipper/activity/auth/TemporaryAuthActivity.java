/*
 * Runs a quick shipper verification form. It collects a real name, an ID card number, an optional
 * invite code, an optional referrer phone, a province-city-area and two order-type toggles, and
 * writes them all into one AuthUploadMessageEntity handed in through start. Every handler reads or
 * fills that shared entity. On submit the entity either goes on to CompanyAuthActivity or becomes
 * a request map sent through AuthUploadPresenter. A location fix or a picked city fills the
 * address, and a scanned QR code looks up an employee whose mobile becomes the referrer phone;
 * presenter results come back through the AuthUploadView callbacks.
 */
package com.lanvozo.shipper.activity.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.page.other.ScanActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.customview.AllCitySelectBottom;
import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.EmployeeEntity;
import com.lanvozo.shipper.entity.auth.AuthUserEntity;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.entity.source.CitySelectBottomEntity;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.auth.AuthUploadPresenter;
import com.lanvozo.shipper.util.EditTextUtils;
import com.lanvozo.shipper.util.IDCardUtil;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.T;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.auth.AuthUploadView;
import com.dorrenor.view.PxLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class TemporaryAuthActivity extends BaseActivity<AuthUploadPresenter> implements View.OnClickListener, AuthUploadView {

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.realName)
    EditText realName;

    @BindView(R.id.idCardCode)
    EditText idCardCode;

    @BindView(R.id.inviteCode)
    EditText inviteCode;

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.locationAddress)
    TextView locationAddress;
    private int position;

    /**
     * Read from the launching intent in initializeUI; the click handlers and presenter callbacks
     * dereference it without a null check, so the screen must be opened through start or with the
     * same extra.
     */
    private AuthUploadMessageEntity authUploadMessageEntity;

    @BindView(R.id.length_car)
    TextView length_car;

    @BindView(R.id.zero_car)
    TextView zero_car;

    @BindView(R.id.person_lay)
    PxLinearLayout person_lay;

    /**
     * Independent toggles for the two order-type buttons; submit combines them into a single
     * tendency order type.
     */
    private boolean isSelectLengthCar;
    private boolean isSelectZeroCar;
    @BindView(R.id.tv_scan)
    TextView tv_scan;

    /**
     * Puts the entity under the key that initializeUI reads back and starts the screen for a
     * result with request code 199, so the caller can react when this screen closes.
     */
    public static void start(Activity context, AuthUploadMessageEntity listBean) {
        Intent intent = new Intent();
        intent.putExtra("authUploadMessageEntity", listBean);
        intent.setClass(context, TemporaryAuthActivity.class);
        context.startActivityForResult(intent, 199);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 255 is the request code the scan button uses, so this branch only handles QR scan
        // results.
        if (requestCode == 255) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        // The scanned text is parsed as a URL by OkHttp's Request.Builder: a
                        // missing extra makes requireNonNull throw, a non-URL string makes url()
                        // throw, and a URL without a query makes queryParameterValue(0) throw, and
                        // the catch below turns each of these into a toast.
                        HttpUrl url = new Request.Builder()
                                .url(Objects.requireNonNull(data.getStringExtra(ScanActivity.getSCAN_RESULT())))
                                .build()
                                .url();
                        // Only the value of the first query parameter is sent; the employee lookup
                        // answers in onEmployeeSuccess, which copies the mobile into the phone
                        // field.
                        mPresenter.employee(url.queryParameterValue(0));
                    } catch (Exception e) {
                        T.show("请扫描正确的业务员二维码");
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_auth;
    }

    @Override
    public void initializeUI() {
        // The casts assume the extra was stored as an AuthUploadMessageEntity, as start does.
        authUploadMessageEntity = (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
        topTitleView.setTitleTxt("快速认证");
        idCardCode.setHint("请填写身份证号码");
        topTitleView.setRightTxt("联系客服");
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.search_txt));
        EditTextUtils.setEditTextInputSpace(realName);
        // The location manager is built and started here, and inisenter later attaches its
        // listener, so this method has to run before inisenter or that call hits a null field.
        locationManager = new LocationManager(this, true);
        locationManager.setLogin(true);
        locationManager.startLocation();

    }

    @Override
    public void inisenter() {
        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page source value is sent along with the customer service parameter request;
                // the result map is passed straight to the web customer service screen.
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageSource", "临时认证");
                UdeskVM.getUdeskVM(TemporaryAuthActivity.this)
                        .getUdeskParam(map)
                        .observe(TemporaryAuthActivity.this, new Observer<RemoteData<Map<String, Object>>>() {
                            @Override
                            public void onChanged(RemoteData<Map<String, Object>> data) {
                                data.handWithToast(new Function1<Map<String, Object>, Unit>() {
                                    @Override
                                    public Unit invoke(Map<String, Object> map) {
                                        MineWebActivity.startCustomerService(TemporaryAuthActivity.this, map);
                                        return null;
                                    }
                                });
                            }
                        });
            }
        });
        btn_submit.setOnClickListener(this);
        length_car.setOnClickListener(this);
        locationAddress.setOnClickListener(this);
        person_lay.setOnClickListener(this);
        zero_car.setOnClickListener(this);
        // Each location fix asks the server to match a city, but only while the address text is
        // still empty, so a city already matched or picked by hand is not overwritten by later
        // fixes.
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation mapLocation) {
                if (TextUtils.isEmpty(locationAddress.getText()) || StringUtils.isEmpty(locationAddress.getText().toString())) {
                    mPresenter.getCheckCity(mapLocation.getLatitude(), mapLocation.getLongitude());
                }
            }
        });
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // The scanner is opened only when the request reports the permissions as granted;
                // a denial does nothing.
                new RxPermissions(TemporaryAuthActivity.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // Uses request code 255, which onActivityResult checks for.
                                    startActivityForResult(ScanActivity.generateIntent(TemporaryAuthActivity.this, "扫描业务员二维码"), 255);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected AuthUploadPresenter getPresenter() {
        return new AuthUploadPresenter();
    }

    private AllCitySelectBottom allCitySelectBottom;
    private LocationManager locationManager;

    /**
     * A new bottom sheet is built on each call rather than reused, and the 500 ms double-tap guard
     * stops two sheets from opening at once.
     */
    private void getCityBottom() {
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        allCitySelectBottom = new AllCitySelectBottom(this, R.style.BottomViewTheme_Defalut, R.layout.item_city_fragment);
        allCitySelectBottom.setAnimation(R.style.myStyle);
        allCitySelectBottom.showBottomView(true);
        allCitySelectBottom.setOnConfigCityListener(new AllCitySelectBottom.OnConfigCityListener() {
            @Override
            public void onLocationListener(String str) {
            }

            @Override
            public void onConfigCitySelect(CitySelectBottomEntity citySelectBottomEntity) {
                // Both names and codes are copied, so a manual pick replaces whatever the location
                // match stored earlier.
                authUploadMessageEntity.setAreaName(citySelectBottomEntity.getArea());
                authUploadMessageEntity.setAreaCode(citySelectBottomEntity.getAreaCode());
                authUploadMessageEntity.setCityName(citySelectBottomEntity.getCity());
                authUploadMessageEntity.setCityCode(citySelectBottomEntity.getCityCode());
                authUploadMessageEntity.setProvinceName(citySelectBottomEntity.getProvince());
                authUploadMessageEntity.setProvinceCode(citySelectBottomEntity.getProvinceCode());
                // Joins the non-empty parts with dashes, for example province P, city C and area A
                // give "P-C-A", and an empty area gives "P-C".
                String str = "";
                if (!StringUtils.isEmpty(citySelectBottomEntity.getProvince())) {
                    str = citySelectBottomEntity.getProvince();
                }
                if (!StringUtils.isEmpty(citySelectBottomEntity.getCity())) {
                    str += "-" + citySelectBottomEntity.getCity();
                }

                if (!StringUtils.isEmpty(citySelectBottomEntity.getArea())) {
                    str += "-" + citySelectBottomEntity.getArea();
                }
                locationAddress.setText(str);
            }

        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.locationAddress:
                // Tapping the address runs this 1000 ms guard and then the 500 ms guard inside
                // getCityBottom.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                getCityBottom();
                break;
            case R.id.person_lay:
                // This screen closes first; the personal verification screen opens only when the
                // entity is flagged as logged in, and otherwise the user just leaves.
                finish();
                if (authUploadMessageEntity.isLogin()) {
                    PersonAuthActivity.start(this, authUploadMessageEntity);
                }
                break;
            case R.id.btn_submit:
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                // Checks run in order, and the first failure shows a toast and stops: a missing
                // name, a missing ID number, then an ID number that IDCardUtil rejects.
                if (TextUtils.isEmpty(realName.getText()) || StringUtils.isEmpty(realName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入您的真实姓名", 2000);
                    return;
                }
                if (TextUtils.isEmpty(idCardCode.getText()) || StringUtils.isEmpty(idCardCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入您的身份证号码", 2000);
                    return;
                }
                if (!IDCardUtil.verify(idCardCode.getText().toString())) {

                    ToastUtils.showToast(this, "身份证号码格式不正确，请重新输入", 2000);
                    return;
                }
                // The invite code is optional, and an empty one is stored as an empty string so
                // getAuthVert leaves it out.
                if (TextUtils.isEmpty(inviteCode.getText()) || StringUtils.isEmpty(inviteCode.getText().toString())) {
                    authUploadMessageEntity.setInviteCode("");
                } else {
                    authUploadMessageEntity.setInviteCode(inviteCode.getText().toString());
                }
                // The phone is optional too, but a non-empty value must pass Constant.isMobileNO,
                // because getAuthVert takes its last six characters as the invite code.
                if (TextUtils.isEmpty(phone.getText()) || StringUtils.isEmpty(phone.getText().toString())) {
                    authUploadMessageEntity.setPhone("");
                } else {
                    if (!Constant.isMobileNO(phone.getText().toString())) {
                        ToastUtils.showToast(this, "手机号格式不正确，请重新输入", 2000);
                        return;
                    }
                    authUploadMessageEntity.setPhone(phone.getText().toString());
                }
                authUploadMessageEntity.setRealName(realName.getText().toString());
                authUploadMessageEntity.setIdCardCode(idCardCode.getText().toString());
                // Both toggles on give 3, only zero_car gives 2, only length_car gives 1, and
                // neither gives 0, which getAuthVert does not send.
                if (isSelectZeroCar && isSelectLengthCar) {
                    authUploadMessageEntity.setTendencyOrderType(3);//3全部（零担+整车）
                } else if (isSelectZeroCar) {
                    authUploadMessageEntity.setTendencyOrderType(2);//2专注零担

                } else if (isSelectLengthCar) {
                    authUploadMessageEntity.setTendencyOrderType(1);//1专注整车
                } else {
                    authUploadMessageEntity.setTendencyOrderType(0);
                }


                // For type 1 the filled entity moves on to company verification and nothing is
                // submitted from this screen.
                if (authUploadMessageEntity.getmType() == 1) {
                    CompanyAuthActivity.start(this, authUploadMessageEntity);
                } else {
                    getAuthVert();
                }
                break;
            case R.id.length_car:

                if (isSelectLengthCar) {
                    length_car.setBackgroundResource(R.drawable.select_source);
                    length_car.setTextColor(getResources().getColor(R.color.text_black_999));
                    isSelectLengthCar = false;

                } else {

                    length_car.setBackgroundResource(R.drawable.select_source_soild);
                    length_car.setTextColor(getResources().getColor(R.color.white));
                    isSelectLengthCar = true;

                }
                break;
            case R.id.zero_car:

                if (isSelectZeroCar) {
                    zero_car.setBackgroundResource(R.drawable.select_source);
                    zero_car.setTextColor(getResources().getColor(R.color.text_black_999));
                    isSelectZeroCar = false;

                } else {
                    zero_car.setBackgroundResource(R.drawable.select_source_soild);
                    zero_car.setTextColor(getResources().getColor(R.color.white));
                    isSelectZeroCar = true;

                }
                break;
        }
    }


    /**
     * Builds the form map for the presenter from the entity; optional values are added only when
     * they are non-empty, so the server never receives blank keys.
     */
    private void getAuthVert() {
        HashMap<String, String> map = new HashMap<>();
        // userPhone comes from the incoming entity, not from any field on this form.
        if (!StringUtils.isEmpty(authUploadMessageEntity.getUserPhone())) {
            map.put("userPhone", authUploadMessageEntity.getUserPhone());
        }
        map.put("userRealname", authUploadMessageEntity.getRealName());
        map.put("userIdCode", authUploadMessageEntity.getIdCardCode());
        if (!StringUtils.isEmpty(authUploadMessageEntity.getPhone())) {
            map.put("invitePhone", authUploadMessageEntity.getPhone());
            // The invite code is the last six characters of the referrer phone, for example
            // "13812345678" gives "345678".
            map.put("inviteCode", authUploadMessageEntity.getPhone().substring(authUploadMessageEntity.getPhone().length() - 6));
        }
        // authType and shipperState are always sent with these fixed values.
        map.put("authType", "1");
        if (!StringUtils.isEmpty(authUploadMessageEntity.getInviteCode())) {
            map.put("activityInviteCode", authUploadMessageEntity.getInviteCode());
        }
        if (!StringUtils.isEmpty(authUploadMessageEntity.getProvinceName())) {
            map.put("provinceName", authUploadMessageEntity.getProvinceName());
        }
        if (!StringUtils.isEmpty(authUploadMessageEntity.getCityName())) {
            map.put("cityName", authUploadMessageEntity.getCityName());
        }
        if (!StringUtils.isEmpty(authUploadMessageEntity.getAreaName())) {
            map.put("areaName", authUploadMessageEntity.getAreaName());
        }
        // A tendency type of 0, meaning neither toggle was chosen, is left out of the request.
        if (authUploadMessageEntity.getTendencyOrderType() > 0) {
            map.put("tendencyOrderType", String.valueOf(authUploadMessageEntity.getTendencyOrderType()));
        }
        map.put("shipperState", "4");
        // The entity's addAuth value is passed through to the presenter together with the map.
        mPresenter.getAuthVert(map, authUploadMessageEntity.getAddAuth());
    }

    @Override
    public void onAuthVertSuccess(String data) {
        // Marks the entity as a temporary verification before handing it to the result screen.
        authUploadMessageEntity.setTemporary(true);
        AuthResultActivity.start(this, true, authUploadMessageEntity);
    }

    @Override
    public void onAuthVertDaySuccess(String data) {

    }

    @Override
    public void onUploadImageSuccess(List<AuthUploadEntity> data, int loade) {

    }

    @Override
    public void onLocationCitySuccess(SearchAddressEntity data) {
        // A null result clears the address, so the next location fix asks the server again.
        if (data != null) {
            String str = "";
            if (data != null) {
                if (!StringUtils.isEmpty(data.getMatchProvince())) {
                    str = data.getMatchProvince();
                    authUploadMessageEntity.setProvinceName(data.getMatchProvince());

                }
                // Each deeper level sets the names above it again, so the entity holds every level
                // that was matched, and the text reads like "P-C-A".
                if (!StringUtils.isEmpty(data.getMatchCity())) {
                    str += "-" + data.getMatchCity();
                    authUploadMessageEntity.setProvinceName(data.getMatchProvince());
                    authUploadMessageEntity.setCityName(data.getMatchCity());
                }

                if (!StringUtils.isEmpty(data.getMatchArea())) {
                    str += "-" + data.getMatchArea();
                    authUploadMessageEntity.setProvinceName(data.getMatchProvince());
                    authUploadMessageEntity.setCityName(data.getMatchCity());
                    authUploadMessageEntity.setAreaName(data.getMatchArea());

                }
            }
            locationAddress.setText(str);
        } else {
            locationAddress.setText("");
        }

    }

    @Override
    public void onAuthPersonSuccess(AuthUserEntity data) {

    }

    @Override
    public void onEmployeeSuccess(EmployeeEntity data) {

        // Fills the referrer phone from the employee found by the QR scan, and submit then checks
        // it like a phone typed by hand.
        phone.setText(data.getMobile());
    }
}
