/*
 * Collects identity details for personal or enterprise verification: real name, ID number, photos
 * of both ID sides, region, preferred order types, and an optional salesman phone and invite code.
 * On start it asks the presenter for saved auth data and starts a location fix. The presenter's
 * callbacks (onAuthPersonSuccess, onLocationCitySuccess, onUploadImageSuccess, onEmployeeSuccess)
 * fill the views and the shared authUploadMessageEntity, which is the one record handed to the
 * next screen. Picking a card photo runs a permission request, then the image picker, then
 * onActivityResult, which uploads the image and, for the front side, reads name and number from it
 * on a worker thread. Submit validates the form and copies values into the entity. For mType 1 it
 * runs ApiService.check and opens CompanyAuthActivity; otherwise it sends a field map through
 * getAuthVert and opens AuthUserActivity on success.
 */
package com.lanvozo.shipper.activity.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.page.other.ScanActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.aliyun.IdCardResponse;
import com.lanvozo.shipper.aliyun.ReadIdCardManger;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.customview.AllCitySelectBottom;
import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.EmployeeEntity;
import com.lanvozo.shipper.entity.auth.AuthUserEntity;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.entity.source.CitySelectBottomEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.ApiException;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.manager.ThreadPoolManager;
import com.lanvozo.shipper.presenter.auth.AuthUploadPresenter;
import com.lanvozo.shipper.util.BitmapUtils;
import com.lanvozo.shipper.util.EditTextUtils;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.IDCardUtil;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.T;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.utils.UtilsKeyBoard;
import com.lanvozo.shipper.view.auth.AuthUploadView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

/**
 * Acts as its own click listener and as the presenter's AuthUploadView, so network results come
 * back as the on...Success methods further down.
 */
public class PersonAuthActivity extends BaseActivity<AuthUploadPresenter> implements View.OnClickListener, AuthUploadView {

    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.idCardCode)
    EditText idCardCode;
    @BindView(R.id.identity_z)
    ImageView identity_z;
    @BindView(R.id.identity_f)
    ImageView identity_f;
    @BindView(R.id.locationAddress)
    TextView locationAddress;
    @BindView(R.id.length_car)
    TextView length_car;
    @BindView(R.id.zero_car)
    TextView zero_car;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.inviteCode)
    EditText inviteCode;
    @BindView(R.id.person_lay)
    LinearLayout person_lay;
    @BindView(R.id.person_title)
    TextView person_title;
    /**
     * Rebuilt on every region tap in getCityBottom; only the latest sheet is referenced.
     */
    private AllCitySelectBottom allCitySelectBottom;
    /**
     * Shared record read from the launching intent. The callbacks and the submit path all write
     * into it, and it is passed as-is to the next activity. It must be non-null, because
     * initializeUI calls getmType on it without a check.
     */
    private AuthUploadMessageEntity authUploadMessageEntity;
    /**
     * Holds the latest picker result and is handed back to the picker through selectionMedia, so
     * the previous pick shows as selected. It is replaced on each result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set in initializeUI and applied as the picker theme in setPhoto.
     */
    private int themeId;
    private String imgUrl;
    /**
     * Side of the ID card for the picker that is open: 1 is the front, 2 is the back, and 0 means
     * no card tap yet.
     */
    private int position;
    /**
     * Copy of position taken when an upload starts; onUploadImageSuccess reads this copy, not
     * position.
     */
    private int uploadPosition;
    /**
     * Set by taps and by onAuthPersonSuccess; on submit the two flags together become
     * tendencyOrderType.
     */
    private boolean isSelectZeroCar;  //零担车选中状态
    private boolean isSelectLengthCar; //整车选中状态
    /**
     * Created in initializeUI; inisenter registers its listener, so inisenter depends on
     * initializeUI having run first.
     */
    private LocationManager locationManager;

    /**
     * Launch helper that stores the entity as a Serializable extra under the same key initializeUI
     * reads back.
     */
    public static void start(Context context, AuthUploadMessageEntity authUploadMessageEntity) {
        Intent intent = new Intent();
        intent.putExtra("authUploadMessageEntity", authUploadMessageEntity);
        intent.setClass(context, PersonAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initializeUI() {
        // The key must match the one used in start; a launch without this extra leaves the field
        // null.
        authUploadMessageEntity = (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
        themeId = R.style.picture_default_style;

        topTitleView.setRightTxt("联系客服");
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.search_txt));
        EditTextUtils.setEditTextInputSpace(realName);
        // Each location fix reaches the listener set in inisenter, which may ask the presenter to
        // match the coordinates to a city.
        locationManager = new LocationManager(this, true);
        locationManager.setLogin(true);
        locationManager.startLocation();
        // Requests saved auth data with an empty argument; the result prefills the form in
        // onAuthPersonSuccess.
        mPresenter.getAuthPersonMsg("");
        // mType 1 is the enterprise flow: the ID hint asks for the legal representative's number,
        // and the temporary-authorization row is hidden.
        if (authUploadMessageEntity.getmType() == 1) {
            topTitleView.setTitleTxt("企业认证");
            btn_submit.setText("下一步，填写企业信息");
            idCardCode.setHint("请填写法人身份证号码");
            person_lay.setVisibility(View.GONE);
        } else {
            topTitleView.setTitleTxt("个人认证");
            idCardCode.setHint("请填写身份证号码");
            btn_submit.setText("下一步，人脸识别");
            // In the personal flow the temporary-authorization row shows only when isNeedTemporary
            // is true, and when it shows, its separate title is hidden.
            if (!authUploadMessageEntity.isNeedTemporary())
                person_lay.setVisibility(View.GONE);
             else
                person_title.setVisibility(View.GONE);

        }
    }

    @Override
    public void inisenter() {
        // The right-hand title text opens customer service. It requests parameters tagged with
        // pageSource, then passes the returned map to MineWebActivity.startCustomerService through
        // handWithToast.
        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageSource", "个人认证");
                // Observed with this activity as the lifecycle owner, so the observer is tied to
                // this screen's lifecycle.
                UdeskVM.getUdeskVM(PersonAuthActivity.this).getUdeskParam(map).observe(PersonAuthActivity.this, new Observer<RemoteData<Map<String, Object>>>() {
                    @Override
                    public void onChanged(RemoteData<Map<String, Object>> data) {
                        data.handWithToast(new Function1<Map<String, Object>, Unit>() {
                            @Override
                            public Unit invoke(Map<String, Object> map) {
                                MineWebActivity.startCustomerService(PersonAuthActivity.this, map);
                                // Returning null satisfies the Kotlin Function1 return type Unit
                                // when it is called from Java.
                                return null;
                            }
                        });
                    }
                });
            }
        });
        // These views all route into the switch in onClick below.
        identity_z.setOnClickListener(this);
        identity_f.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        length_car.setOnClickListener(this);
        locationAddress.setOnClickListener(this);
        person_lay.setOnClickListener(this);
        zero_car.setOnClickListener(this);
        // Dereferences locationManager, which is only assigned in initializeUI.
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // Asks for a city match only while the address text is blank. A region picked by
                // hand or prefilled from saved data is therefore not overwritten by later fixes.
                if (TextUtils.isEmpty(locationAddress.getText()) || StringUtils.isEmpty(locationAddress.getText().toString()))
                    mPresenter.getCheckCity(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        });
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Scanning needs camera and storage permission; on denial nothing happens. Request
                // code 255 is the one handled in onActivityResult.
                new RxPermissions(PersonAuthActivity.this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The scan result comes back in onActivityResult case 255 and
                                    // is parsed there as a URL.
                                    startActivityForResult(ScanActivity.generateIntent(PersonAuthActivity.this, "扫描业务员二维码"), 255);
                                }
                            }
                        });

            }
        });
    }

    @Override
    protected AuthUploadPresenter getPresenter() {
        // Supplies a new presenter that the base class holds as mPresenter.
        return new AuthUploadPresenter();
    }

    /**
     * 是相册的配置单独封装
     */
    private void setPhoto() {
        // Opens the picker for images only, in single-selection mode, with a camera button and
        // compression on. The chosen file returns with request code 188, which must match the case
        // in onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll() 、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme( themeId)// 主题样式设置
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(
                        SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频

                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop( false)// 是否裁剪
                .compress( true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步

                .glideOverride(160, 160)// 长宽 越小略缩图加载时间越短
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropWH(100, 100)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or scans are ignored, so no upload starts and the form stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                    }
                    String url = UtilsBusinessKt.getLocalMediaPath(selectList.get(0));

                    // Snapshot taken before uploading, so a later tap on the other side, which
                    // changes position, does not misroute this upload's result.
                    uploadPosition = position;
                    // Starts the upload with type 1009; the stored URL and key arrive later in
                    // onUploadImageSuccess.
                    mPresenter.getUpdataImage(url, 1009);
                    if (position == 1) {
                        GlideUtils.loadImage(this, identity_z, url);
                        //身份证自动获取信息
                        realName.setText("");
                        idCardCode.setText("");
                        realName.setFocusable(true);
                        realName.setFocusableInTouchMode(true);
                        idCardCode.setFocusable(true);
                        idCardCode.setFocusableInTouchMode(true);

                        // The file read and base64 encoding run on a pool thread, keeping disk
                        // work off the main thread.
                        ThreadPoolManager.getInstance().submit(new Runnable() {
                            @Override
                            public void run() {
                                String base64Str = BitmapUtils.encodeBase64File(new File(url));
                                ReadIdCardManger.readIdCardHttp(base64Str, new ReadIdCardManger.ReadCallback() {
                                    @Override
                                    public void onSuccess(IdCardResponse data) {
                                        // View updates are posted back to the main thread with
                                        // runOnUiThread before the recognized name and number are
                                        // written.
                                        PersonAuthActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                realName.setText(data.getName());
                                                idCardCode.setText(data.getNum());
                                            }
                                        });
                                    }

                                    // On a recognition error the fields stay empty for manual
                                    // entry.
                                    @Override
                                    public void onError() {
                                    }
                                });
                            }
                        });
                    } else if (position == 2) {
                        GlideUtils.loadImage(this, identity_f, url);
                    }
                    break;
                case 255: {
                    try {
                        // Treats the scanned text as a URL, parses it with OkHttp, and sends the
                        // value of its first query parameter to presenter.employee. For example, a
                        // URL whose query is id=42 sends 42. The employee's mobile number then
                        // arrives in onEmployeeSuccess.
                        mPresenter.employee(new Request.Builder().url(Objects.requireNonNull(data.getStringExtra(ScanActivity.getSCAN_RESULT()))).build().url().queryParameterValue(0));
                    } catch (Exception e) {
                        // Any failure lands here with the same toast: a missing extra
                        // (requireNonNull), text that is not a valid URL, or a URL with no query
                        // parameter.
                        T.show("请扫描正确的业务员二维码");
                    }
                }
                default:
                    break;
            }

        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_z:   //身份证正面
                // Drops repeated taps, using Constant.isFastDoubleClick with a 1000 window.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                // Records which side of the card is being picked before the picker opens.
                // onActivityResult branches on this value and keeps it for the upload.
                position = 1;
                // The picker opens only when both permissions are granted; otherwise a dialog
                // points the user to system settings.
                new RxPermissions(this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    setPhoto();
                                } else {
                                    dialogShowMsg("获取相机或存储权限失败，请您在系统设置打开蜂羽APP的相机和存储权限", 1);
                                }
                            }
                        });
                break;
            case R.id.identity_f:   //身份证反面
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                // Back side: same flow as the front, but onActivityResult runs no recognition for
                // position 2.
                position = 2;
                new RxPermissions(this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    setPhoto();
                                } else {
                                    dialogShowMsg("获取相机或存储权限失败，请您在系统设置打开蜂羽APP的相机和存储权限", 1);
                                }
                            }
                        });
                break;
            case R.id.length_car:
                // Each tap flips the flag and swaps the view between the outline style (grey text)
                // and the solid style (white text). onAuthPersonSuccess applies the same styles.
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
                // Same toggle as length_car, for the other order type.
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
            case R.id.btn_submit:
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                // Checks run in a fixed order, and each failure toasts and returns, so only the
                // first problem is reported.
                if (TextUtils.isEmpty(realName.getText()) || StringUtils.isEmpty(realName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入您的真实姓名", 2000);

                    return;
                }
                if (TextUtils.isEmpty(idCardCode.getText()) || StringUtils.isEmpty(idCardCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入您的身份证号码", 2000);
                    return;
                }
                // The ID format is checked only after the field is known to be non-empty.
                if (!IDCardUtil.verify(idCardCode.getText().toString())) {
                    ToastUtils.showToast(this, "身份证号码格式不正确，请重新输入", 2000);
                    return;
                }
                // Invite code and phone are written to the entity before the photo checks, so a
                // later failed check still leaves these two values updated.
                if (!TextUtils.isEmpty(inviteCode.getText()) && !StringUtils.isEmpty(inviteCode.getText().toString()))
                    authUploadMessageEntity.setInviteCode(inviteCode.getText().toString());
                else
                    authUploadMessageEntity.setInviteCode("");
                if (!TextUtils.isEmpty(phone.getText()) && !StringUtils.isEmpty(phone.getText().toString())) {
                    // This is only a length floor: any non-empty entry shorter than 11 characters
                    // is rejected. It guarantees that the last-6-character substring in
                    // getAuthVert stays in range.
                    if (phone.getText().toString().length() < 11) {
                        ToastUtils.showToast(this, "手机号格式不正确，请重新输入", 2000);
                        return;
                    }
                    authUploadMessageEntity.setPhone(phone.getText().toString());
                } else
                    authUploadMessageEntity.setPhone("");
                // Photo URLs come from onUploadImageSuccess or from the prefill in
                // onAuthPersonSuccess. A picked image whose upload has not returned yet still
                // counts as missing here.
                if (StringUtils.isEmpty(authUploadMessageEntity.getIdCardHeadUrl())) {
                    ToastUtils.showToast(this, "请上传本人身份证正面", 2000);
                    return;
                }
                if (StringUtils.isEmpty(authUploadMessageEntity.getIdCardCountryUrl())) {
                    ToastUtils.showToast(this, "请上传本人身份证反面", 2000);
                    return;
                }

                authUploadMessageEntity.setRealName(realName.getText().toString());
                authUploadMessageEntity.setIdCardCode(idCardCode.getText().toString());
                // Both selected gives 3, zero_car alone gives 2, length_car alone gives 1, and
                // neither gives 0. onAuthPersonSuccess decodes the same values back into the
                // flags.
                if (isSelectZeroCar && isSelectLengthCar) {
                    authUploadMessageEntity.setTendencyOrderType(3);
                } else if (isSelectZeroCar) {
                    authUploadMessageEntity.setTendencyOrderType(2);
                } else if (isSelectLengthCar) {
                    authUploadMessageEntity.setTendencyOrderType(1);
                } else {
                    authUploadMessageEntity.setTendencyOrderType(0);
                }
                // Enterprise flow: the server checks phone, name and ID number before the company
                // step opens; a progress dialog covers the call.
                if (authUploadMessageEntity.getmType() == 1) {
                    startProgressDialog(this);
                    String userPhone = authUploadMessageEntity.getUserPhone();
                    // Falls back to the user bean stored in shared preferences when the entity
                    // carries no account phone.
                    if (userPhone == null) {
                        UserInfoBean userInfoBean  = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(AppManager.getInstance().getBaseContext(),"shipperBean","shipper");
                        userPhone = userInfoBean.getPhone();
                    }
                    NetManager.getService(ApiService.class).check(userPhone, authUploadMessageEntity.getRealName(), authUploadMessageEntity.getIdCardCode())
                            .compose(NetTransformer.handlio())
                            .compose(NetTransformer.handl())
                            .subscribe(result -> {
                                // The progress dialog is closed on both the success and the error
                                // path.
                                stopProgressDialog();
                                CompanyAuthActivity.start(PersonAuthActivity.this, authUploadMessageEntity);
                            }, e -> {
                                stopProgressDialog();
                                // Only an ApiException makes the name and ID fields focusable
                                // again and opens the keyboard on the name field; other errors
                                // just close the dialog.
                                if (e instanceof ApiException) {
                                    realName.setFocusable(true);
                                    realName.setFocusableInTouchMode(true);
                                    idCardCode.setFocusable(true);
                                    idCardCode.setFocusableInTouchMode(true);
                                    UtilsKeyBoard.openKeybord(realName);
                                }
                            });

                } else
                    getAuthVert();
                break;
            case R.id.locationAddress:
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                getCityBottom();
                break;
            case R.id.person_lay:   //临时授权
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                // When the user is logged in, this page is finished before the temporary page
                // opens, so Back does not return here; otherwise it stays in the back stack.
                if (authUploadMessageEntity.isLogin())  //登录状态下关闭当前页
                    finish();
                // Hands the same entity to the temporary-authorization screen.
                TemporaryAuthActivity.start(PersonAuthActivity.this, authUploadMessageEntity);
                break;
        }
    }

    /**
     * 选择省市区底部
     */
    private void getCityBottom() {
        // Applies its own 500 window on top of the caller's 1000 window check.
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        allCitySelectBottom = new AllCitySelectBottom(this, R.style.BottomViewTheme_Defalut, R.layout.item_city_fragment);
        allCitySelectBottom.setAnimation(R.style.myStyle);
        allCitySelectBottom.showBottomView(true);
        // The listener fills the entity and the address label once the user confirms a region.
        allCitySelectBottom.setOnConfigCityListener(new AllCitySelectBottom.OnConfigCityListener() {
            @Override
            public void onConfigCitySelect(CitySelectBottomEntity citySelectBottomEntity) {
                // Stores both names and codes for each level; the location and prefill paths set
                // only the names.
                authUploadMessageEntity.setAreaName(citySelectBottomEntity.getArea());
                authUploadMessageEntity.setAreaCode(citySelectBottomEntity.getAreaCode());
                authUploadMessageEntity.setCityName(citySelectBottomEntity.getCity());
                authUploadMessageEntity.setCityCode(citySelectBottomEntity.getCityCode());
                authUploadMessageEntity.setProvinceName(citySelectBottomEntity.getProvince());
                authUploadMessageEntity.setProvinceCode(citySelectBottomEntity.getProvinceCode());
                // Joins the non-empty levels with dashes. For example, P, C, A gives "P-C-A", and
                // an empty province with city C gives "-C".
                String city = "";
                if (!StringUtils.isEmpty(citySelectBottomEntity.getProvince()))
                    city = citySelectBottomEntity.getProvince();
                if (!StringUtils.isEmpty(citySelectBottomEntity.getCity()))
                    city = city + "-" + citySelectBottomEntity.getCity();
                if (!StringUtils.isEmpty(citySelectBottomEntity.getArea()))
                    city = city + "-" + citySelectBottomEntity.getArea();
                locationAddress.setText(city);
            }

            @Override
            public void onLocationListener(String city) {
            }
        });
    }


    @Override
    public void onUploadImageSuccess(List<AuthUploadEntity> authUploadEntityList, int type) {
        // Uses the side recorded when the upload started. Any value other than 1, including the
        // initial 0, is treated as the back side.
        if (uploadPosition == 1) {
            // Only the first entry of the returned list is used, for both URL and key.
            authUploadMessageEntity.setIdCardHeadUrl(authUploadEntityList.get(0).getUrl());
            authUploadMessageEntity.setIdCardHeadKey(authUploadEntityList.get(0).getKey());
        } else {
            authUploadMessageEntity.setIdCardCountryUrl(authUploadEntityList.get(0).getUrl());
            authUploadMessageEntity.setIdCardCountryKey(authUploadEntityList.get(0).getKey());
        }
    }


    /**
     * Builds the form for the personal auth request; optional keys are left out when empty rather
     * than sent blank.
     */
    private void getAuthVert() {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        // The account phone is sent only when the entity has one.
        if (!StringUtils.isEmpty(authUploadMessageEntity.getUserPhone()))       //账号手机号
            stringObjectHashMap.put("userPhone", authUploadMessageEntity.getUserPhone());
        stringObjectHashMap.put("userRealname", authUploadMessageEntity.getRealName());
        stringObjectHashMap.put("userIdCode", authUploadMessageEntity.getIdCardCode());
        stringObjectHashMap.put("userIdPicMain", authUploadMessageEntity.getIdCardHeadUrl());
        stringObjectHashMap.put("userIdPicOther", authUploadMessageEntity.getIdCardCountryUrl());
        if (!StringUtils.isEmpty(authUploadMessageEntity.getPhone())) {
            stringObjectHashMap.put("invitePhone", authUploadMessageEntity.getPhone());
            // The invite code is the last six characters of the salesman phone; for example,
            // 12345678901 gives 678901. Submit guarantees any non-empty phone has at least 11
            // characters.
            stringObjectHashMap.put("inviteCode",authUploadMessageEntity.getPhone().substring(authUploadMessageEntity.getPhone().length()-6));        //邀请码
        }
        // Fixed value for this request; this method is reached only when mType is not 1.
        stringObjectHashMap.put("authType", "1");       //认证类型
        if (!StringUtils.isEmpty(authUploadMessageEntity.getInviteCode()))
            stringObjectHashMap.put("activityInviteCode", authUploadMessageEntity.getInviteCode());        //活动邀请码
        if (!StringUtils.isEmpty(authUploadMessageEntity.getProvinceName()))
            stringObjectHashMap.put("provinceName", authUploadMessageEntity.getProvinceName());
        if (!StringUtils.isEmpty(authUploadMessageEntity.getCityName()))
            stringObjectHashMap.put("cityName", authUploadMessageEntity.getCityName());
        if (!StringUtils.isEmpty(authUploadMessageEntity.getAreaName()))
            stringObjectHashMap.put("areaName", authUploadMessageEntity.getAreaName());
        // Sends the submit mapping (1, 2 or 3) as text; 0, meaning neither type, is left out.
        if (authUploadMessageEntity.getTendencyOrderType() > 0)
            stringObjectHashMap.put("tendencyOrderType", String.valueOf(authUploadMessageEntity.getTendencyOrderType())); //意向业务类型(1：整车业务；2：零担业务)

        // getAddAuth is passed alongside the map; success arrives in onAuthVertSuccess.
        mPresenter.getAuthVert(stringObjectHashMap, authUploadMessageEntity.getAddAuth());
    }

    @Override
    public void onAuthVertSuccess(String data) {
        // Moves to the next step with the same entity; this page is not finished.
        AuthUserActivity.start(PersonAuthActivity.this, authUploadMessageEntity);

    }

    @Override
    public void onAuthVertDaySuccess(String data) {

    }

    @Override
    public void onLocationCitySuccess(SearchAddressEntity searchAddressEntity) {
        // Builds the address from the location match, appending each non-empty level and copying
        // the names into the entity. For example, P, C and an empty area gives "P-C". A null match
        // clears the label.
        if (searchAddressEntity != null) {
            String city = "";
            if (searchAddressEntity != null) {
                if (!StringUtils.isEmpty(searchAddressEntity.getMatchProvince())) {
                    city = searchAddressEntity.getMatchProvince();
                    authUploadMessageEntity.setProvinceName(searchAddressEntity.getMatchProvince());
                }
                if (!StringUtils.isEmpty(searchAddressEntity.getMatchCity())) {
                    city = city + "-" + searchAddressEntity.getMatchCity();
                    authUploadMessageEntity.setProvinceName(searchAddressEntity.getMatchProvince());
                    authUploadMessageEntity.setCityName(searchAddressEntity.getMatchCity());
                }
                if (!StringUtils.isEmpty(searchAddressEntity.getMatchArea())) {
                    city = city + "-" + searchAddressEntity.getMatchArea();
                    authUploadMessageEntity.setProvinceName(searchAddressEntity.getMatchProvince());
                    authUploadMessageEntity.setCityName(searchAddressEntity.getMatchCity());
                    authUploadMessageEntity.setAreaName(searchAddressEntity.getMatchArea());
                }
            }
            locationAddress.setText(city);

        } else {
            locationAddress.setText("");
        }
    }

    @Override
    public void onAuthPersonSuccess(AuthUserEntity authUserEntity) {
        if (authUserEntity != null) {
            // Normalizes a missing invite code to an empty string, so later isEmpty checks and the
            // inviteCode field get a non-null value.
            authUploadMessageEntity.setInviteCode(StringUtils.isEmpty(authUserEntity.getActivityInviteCode()) ? "" : authUserEntity.getActivityInviteCode());
            if (authUserEntity.getUserShipper() != null) {
                // Prefilled photo URLs satisfy submit's photo checks without a new upload; only
                // the URLs are set, not the keys.
                if (!StringUtils.isEmpty(authUserEntity.getUserShipper().getIdPicMain())) {
                    authUploadMessageEntity.setIdCardHeadUrl(authUserEntity.getUserShipper().getIdPicMain());
                    GlideUtils.loadImage(PersonAuthActivity.this, identity_z, authUserEntity.getUserShipper().getIdPicMain());
                }
                if (!StringUtils.isEmpty(authUserEntity.getUserShipper().getIdPicOther())) {
                    authUploadMessageEntity.setIdCardCountryUrl(authUserEntity.getUserShipper().getIdPicOther());
                    GlideUtils.loadImage(PersonAuthActivity.this, identity_f, authUserEntity.getUserShipper().getIdPicOther());
                }
                if (!StringUtils.isEmpty(authUserEntity.getUserShipper().getIdCode())) {
                    authUploadMessageEntity.setIdCardCode(authUserEntity.getUserShipper().getIdCode());
                    // Locks the field when a temporary auth time exists or addAuth is 1. The text
                    // is still filled, and picking a new front photo makes the field focusable
                    // again.
                    if (!StringUtils.isEmpty(authUserEntity.getUserShipper().getTempAuthTime())
                            || authUploadMessageEntity.getAddAuth() == 1) {
                        idCardCode.setFocusable(false);
                    }
                    idCardCode.setText(authUploadMessageEntity.getIdCardCode());
                }
                // Same rule for the real name: fill the field, and lock it under the same
                // condition.
                if (!StringUtils.isEmpty(authUserEntity.getUserShipper().getRealname())) {
                    authUploadMessageEntity.setRealName(authUserEntity.getUserShipper().getRealname());
                    if (!StringUtils.isEmpty(authUserEntity.getUserShipper().getTempAuthTime())
                            || authUploadMessageEntity.getAddAuth() == 1) {
                        realName.setFocusable(false);
                    }
                    realName.setText(authUploadMessageEntity.getRealName());
                }
            }
            // Fills the invite field with the code normalized above, empty when none was saved.
            inviteCode.setText(authUploadMessageEntity.getInviteCode());
            if(authUserEntity.getCompany()!=null) {
                // Builds the region label with a trailing dash after each present level, then
                // trims the last dash. For example, P, C, A gives "P-C-A-" and then "P-C-A".
                String city = "";
                if (!StringUtils.isEmpty(authUserEntity.getCompany().getProvinceName()))
                    city = authUserEntity.getCompany().getProvinceName() + "-";
                if (!StringUtils.isEmpty(authUserEntity.getCompany().getCityName()))
                    city = city + authUserEntity.getCompany().getCityName() + "-";
                if (!StringUtils.isEmpty(authUserEntity.getCompany().getAreaName()))
                    city = city + authUserEntity.getCompany().getAreaName() + "-";
                if (!StringUtils.isEmpty(city)) {
                    city = city.substring(0, city.length() - 1);
                }
                // Taken from the company data even when no region is present, then decoded into
                // the toggles below.
                authUploadMessageEntity.setTendencyOrderType(authUserEntity.getCompany().getTendencyOrderType());
                if (!StringUtils.isEmpty(city)) {
                    // Region names are copied only when at least one level exists; empty levels
                    // become empty strings.
                    authUploadMessageEntity.setAreaName(StringUtils.isEmpty(authUserEntity.getCompany().getAreaName()) ? "" : authUserEntity.getCompany().getAreaName());
                    authUploadMessageEntity.setCityName(StringUtils.isEmpty(authUserEntity.getCompany().getCityName()) ? "" : authUserEntity.getCompany().getCityName());
                    authUploadMessageEntity.setProvinceName(StringUtils.isEmpty(authUserEntity.getCompany().getProvinceName()) ? "" : authUserEntity.getCompany().getProvinceName());
                    locationAddress.setText(city);
                    if (authUserEntity.getUserShipper() != null && StringUtils.isEmpty(authUserEntity.getUserShipper().getTempAuthTime()))
                        if (authUploadMessageEntity.getAddAuth() == 1) ;
                }
                // Reverses the submit mapping: 1 selects length_car, 2 selects zero_car, 3 selects
                // both, and any other value clears both.
                if (authUploadMessageEntity.getTendencyOrderType() == 1) {  //整车
                    isSelectLengthCar = true;
                    isSelectZeroCar = false;
                } else if (authUploadMessageEntity.getTendencyOrderType() == 2) {   //零担
                    isSelectZeroCar = true;
                    isSelectLengthCar = false;
                } else if (authUploadMessageEntity.getTendencyOrderType() == 3) {   //两者都有
                    isSelectZeroCar = true;
                    isSelectLengthCar = true;
                } else {
                    isSelectZeroCar = false;
                    isSelectLengthCar = false;
                }
                // Brings the toggle views in line with the flags, using the same styles as the tap
                // handlers.
                if (isSelectZeroCar) {
                    zero_car.setBackgroundResource(R.drawable.select_source_soild);
                    zero_car.setTextColor(getResources().getColor(R.color.white));
                } else {
                    zero_car.setBackgroundResource(R.drawable.select_source);
                    zero_car.setTextColor(getResources().getColor(R.color.text_black_999));
                }

                if (isSelectLengthCar) {
                    length_car.setBackgroundResource(R.drawable.select_source_soild);
                    length_car.setTextColor(getResources().getColor(R.color.white));
                } else {
                    length_car.setBackgroundResource(R.drawable.select_source);
                    length_car.setTextColor(getResources().getColor(R.color.text_black_999));
                }
                // The saved salesman phone goes to the entity and the field; submit reads and
                // validates the field again.
                authUploadMessageEntity.setPhone(StringUtils.isEmpty(authUserEntity.getCompany().getSalesmanPhone()) ? "" : authUserEntity.getCompany().getSalesmanPhone());
                phone.setText(authUploadMessageEntity.getPhone());
            }
        }
    }

    @Override
    public void onEmployeeSuccess(EmployeeEntity employeeEntity) {
        // Puts the scanned employee's mobile into the phone field; submit applies its length check
        // to this value like any typed entry.
        phone.setText(employeeEntity.getMobile());
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies the views bound by the @BindView fields above.
        return R.layout.activity_person_auth;
    }
}
