/*
 * Collects a company certification: a business licence photo, the front and back of the legal
 * representative's ID card, and that person's name, ID number and phone, then submits them with
 * the personal fields already held in the AuthUploadMessageEntity passed to start. Tapping an
 * image slot records the slot in position, asks for camera and storage permission and opens a
 * single-image picker. onActivityResult copies the slot to uploadPosition, starts the upload
 * through the presenter and shows a preview; for the ID front it also reads the card on a thread
 * pool to fill the name and ID number. The presenter's onUploadImageSuccess writes the returned
 * URL and key into the shared entity, and the submit button checks the inputs and those stored
 * values before getAuthVert sends the request and onAuthVertSuccess opens AuthResultActivity.
 */
package com.lanvozo.shipper.activity.auth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.aliyun.IdCardResponse;
import com.lanvozo.shipper.aliyun.ReadIdCardManger;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.EmployeeEntity;
import com.lanvozo.shipper.entity.auth.AuthUserEntity;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.manager.ThreadPoolManager;
import com.lanvozo.shipper.presenter.auth.AuthUploadPresenter;
import com.lanvozo.shipper.util.BitmapUtils;
import com.lanvozo.shipper.util.EditTextUtils;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.IDCardUtil;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Serves as the click listener for the three image slots and the submit button, and as the
 * AuthUploadView whose callbacks the presenter invokes.
 */
public class CompanyAuthActivity extends BaseActivity<AuthUploadPresenter> implements View.OnClickListener, AuthUploadView {

    @BindView(R.id.yyzz)
    ImageView yyzz;
    @BindView(R.id.identity_z)
    ImageView identity_z;
    @BindView(R.id.identity_f)
    ImageView identity_f;
    @BindView(R.id.companyRealName)
    EditText companyRealName;
    @BindView(R.id.idCardCode)
    EditText idCardCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.companyName)
    EditText companyName;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Which picker slot is active: 1 = ID front (identity_z), 2 = ID back (identity_f), 3 =
     * licence (yyzz). It is set on click and read again when the picker returns, which keeps it
     * for the upload.
     */
    private int position;
    /**
     * Slot of the most recent upload started; onActivityResult copies position here and
     * onUploadImageSuccess reads it to pick which entity fields receive the result.
     */
    private int uploadPosition;

    /**
     * Picker style, set in initializeUI and passed to PictureSelector's theme.
     */
    private int themeId;
    /**
     * Latest picker result; it is handed back to the picker as preselected media, and
     * onActivityResult uses only its first entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Shared state for the whole flow: read from the intent, filled in by onUploadImageSuccess,
     * checked on submit, read by getAuthVert and passed on to AuthResultActivity.
     */
    private AuthUploadMessageEntity authUploadMessageEntity;

    private String imgUrl;

    /**
     * The extra key must match the one initializeUI reads with getSerializableExtra, or the entity
     * comes back empty.
     */
    public static void start(Context context, AuthUploadMessageEntity authUploadMessageEntity) {
        Intent intent = new Intent();
        intent.putExtra("authUploadMessageEntity", authUploadMessageEntity);
        intent.setClass(context, CompanyAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    protected AuthUploadPresenter getPresenter() {
        return new AuthUploadPresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("企业认证");
        topTitleView.setRightTxt("联系客服");
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.search_txt));
        authUploadMessageEntity = (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
        themeId = R.style.picture_default_style;

        EditTextUtils.setEditTextInputSpace(companyName);

        EditTextUtils.setEditTextInputSpace(companyRealName);

    }

    @Override
    public void inisenter() {
        yyzz.setOnClickListener(this);
        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches customer-service parameters through UdeskVM's LiveData,
                // observed with this activity as lifecycle owner, and handWithToast passes the
                // resulting map to MineWebActivity.startCustomerService.
                final HashMap<String, Object> udeskParam = new HashMap<>();
                udeskParam.put("pageSource", "公司认证");
                final UdeskVM udeskViewModel = UdeskVM.getUdeskVM(CompanyAuthActivity.this);
                udeskViewModel.getUdeskParam(udeskParam).observe(CompanyAuthActivity.this, new Observer<RemoteData<Map<String, Object>>>() {
                    @Override
                    public void onChanged(RemoteData<Map<String, Object>> map) {
                        map.handWithToast(new Function1<Map<String, Object>, Unit>() {
                            @Override
                            public Unit invoke(Map<String, Object> stringObjectMap) {
                                MineWebActivity.startCustomerService(CompanyAuthActivity.this, stringObjectMap);
                                return null;
                            }
                        });
                    }
                });
            }
        });
        btn_submit.setOnClickListener(this);
        identity_z.setOnClickListener(this);
        identity_f.setOnClickListener(this);
    }

    /**
     * Single selection mode means one image comes back even though maxSelectNum is 6; cropping is
     * off, so the crop settings below do not shape the result, while compression is on. The result
     * arrives in onActivityResult under CHOOSE_REQUEST.
     */
    private void setPhoto() {
        PictureSelector.create(CompanyAuthActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropWH(100, 100)//  裁剪宽高比，设置如果大于图片本身宽高则无效
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, as single selection returns one.
            String url = UtilsBusinessKt.getLocalMediaPath(selectList.get(0));
            // Captures the slot now, because position changes as soon as another slot is tapped
            // while onUploadImageSuccess reads this copy.
            uploadPosition = position;
            if (position == 1) {
                mPresenter.getUpdataImage(url, 1001);
                GlideUtils.loadImage(CompanyAuthActivity.this, identity_z, url);
                // Clears the name and ID fields first, so values from an earlier ID photo are not
                // left behind; if recognition fails they stay empty for manual entry.
                companyRealName.setText("");
                idCardCode.setText("");
                // Reading the file, Base64 encoding it and the recognition request run on the
                // thread pool, off the UI thread.
                ThreadPoolManager.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        ReadIdCardManger.readIdCardHttp(BitmapUtils.encodeBase64File(new File(url)), new ReadIdCardManger.ReadCallback() {
                            @Override
                            public void onSuccess(IdCardResponse data) {
                                // The result is posted to the UI thread because the EditText
                                // setters must run there.
                                CompanyAuthActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        companyRealName.setText(data.getName());
                                        idCardCode.setText(data.getNum());
                                    }
                                });
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                });
            } else if (position == 2) {
                // Front and back both upload with code 1001; onUploadImageSuccess tells them apart
                // by the slot kept for the upload, not by code.
                mPresenter.getUpdataImage(url, 1001);
                GlideUtils.loadImage(CompanyAuthActivity.this, identity_f, url);
            } else if (position == 3) {
                // The licence uploads with code 1002, while both ID sides use 1001.
                mPresenter.getUpdataImage(url, 1002);
                GlideUtils.loadImage(CompanyAuthActivity.this, yyzz, url);
            }
        }
    }

    @Override
    public void onClick(View view) {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        switch (view.getId()) {
            case R.id.yyzz:
                // The slot is stored before the permission request so the picker result, arriving
                // later, can be matched to this slot.
                position = 3;
                rxPermissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The request emits true only when every requested permission is granted;
                        // otherwise a dialog asks the user to enable camera and storage in system
                        // settings.
                        if (aBoolean) {
                            setPhoto();
                        } else {
                            dialogShowMsg("获取相机或存储权限失败，请您在系统设置打开云帆APP的相机和存储权限", 1);
                        }
                    }
                });
                break;
            case R.id.identity_z:
                position = 1;

                rxPermissions.request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            setPhoto();
                        } else {
                            dialogShowMsg("获取相机或存储权限失败，请您在系统设置打开云帆APP的相机和存储权限", 1);
                        }
                    }
                });
                break;
            case R.id.identity_f:
                position = 2;

                rxPermissions.request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            setPhoto();
                        } else {
                            dialogShowMsg("获取相机或存储权限失败，请您在系统设置打开云帆APP的相机和存储权限", 1);
                        }
                    }
                });
                break;
            case R.id.btn_submit:
                // Checks run in order and the first failure shows a 2000 ms toast and stops:
                // company name, representative's name, ID number present, ID format via
                // IDCardUtil.verify, phone present, phone length, licence, ID back, ID front.
                if (TextUtils.isEmpty(companyName.getText()) || StringUtils.isEmpty(companyName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入企业名称", 2000);
                } else if (TextUtils.isEmpty(companyRealName.getText()) || StringUtils.isEmpty(companyRealName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入法人的真实姓名", 2000);
                } else if (TextUtils.isEmpty(idCardCode.getText()) || StringUtils.isEmpty(idCardCode.getText().toString())) {
                    ToastUtils.showToast(this, "请输入法人的身份证号码", 2000);
                } else if (!IDCardUtil.verify(idCardCode.getText().toString())) {
                    ToastUtils.showToast(this, "身份证号码格式不正确，请重新输入", 2000);
                } else if (TextUtils.isEmpty(phone.getText()) || StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号", 2000);
                } else if (phone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "手机号格式不正确，请重新输入", 2000);
                } else if (StringUtils.isEmpty(authUploadMessageEntity.getCompanyKey())) {
                    ToastUtils.showToast(this, "请上传营业执照", 2000);
                } else if (StringUtils.isEmpty(authUploadMessageEntity.getCompanyIdCardCountryUrl())) {
                    ToastUtils.showToast(this, "请上传法人身份证反面", 2000);
                } else if (StringUtils.isEmpty(authUploadMessageEntity.getCompanyIdCardHeadUrl())) {
                    ToastUtils.showToast(this, "请上传法人身份证正面", 2000);
                } else {
                    getAuthVert();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthPersonSuccess(AuthUserEntity data) {

    }

    @Override
    public void onAuthVertSuccess(String data) {
        AuthResultActivity.start(CompanyAuthActivity.this, true, authUploadMessageEntity);
    }

    @Override
    public void onAuthVertDaySuccess(String data) {

    }

    @Override
    public void onEmployeeSuccess(EmployeeEntity data) {

    }

    @Override
    public void onLocationCitySuccess(SearchAddressEntity data) {

    }

    @Override
    public void onUploadImageSuccess(List<AuthUploadEntity> loadFiles, int code) {
        // The photo is stored by the slot recorded when its upload started, not by the code
        // argument; any value other than 1 or 2 lands in the licence fields. Only the first
        // returned file is used.
        if (uploadPosition == 1) {
            // Slot 1 is the ID front, stored as the head URL and key that submit checks.
            authUploadMessageEntity.setCompanyIdCardHeadUrl(loadFiles.get(0).getUrl());
            authUploadMessageEntity.setCompanyIdCardHeadKey(loadFiles.get(0).getKey());
        } else if (uploadPosition == 2) {
            authUploadMessageEntity.setCompanyIdCardCountryUrl(loadFiles.get(0).getUrl());
            authUploadMessageEntity.setCompanyIdCardCountryKey(loadFiles.get(0).getKey());
        } else {
            // The licence key written here is what submit checks before allowing the request.
            authUploadMessageEntity.setCompanyUrl(loadFiles.get(0).getUrl());
            authUploadMessageEntity.setCompanyKey(loadFiles.get(0).getKey());
        }
    }

    /**
     * Builds a string map from two sources: the user* entries come from the entity, and the
     * company and law* entries come from the form; image entries carry the uploaded URLs, not the
     * keys.
     */
    private void getAuthVert() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userPhone", authUploadMessageEntity.getUserPhone());
        map.put("userRealname", authUploadMessageEntity.getRealName());
        map.put("userIdCode", authUploadMessageEntity.getIdCardCode());
        map.put("userIdPicMain", authUploadMessageEntity.getIdCardHeadUrl());
        map.put("userIdPicOther", authUploadMessageEntity.getIdCardCountryUrl());

        map.put("companyName", companyName.getText().toString());
        map.put("lawRealname", companyRealName.getText().toString());
        map.put("lawIdCode", idCardCode.getText().toString());
        map.put("lawPhone", phone.getText().toString());
        map.put("lawPicMain", authUploadMessageEntity.getCompanyIdCardHeadUrl());
        map.put("lawPicOther", authUploadMessageEntity.getCompanyIdCardCountryUrl());
        map.put("blPic", authUploadMessageEntity.getCompanyUrl());
        if (!StringUtils.isEmpty(authUploadMessageEntity.getPhone())) {
            map.put("invitePhone", authUploadMessageEntity.getPhone());
            // The invite code is the last six characters of the phone, for example "13800001234"
            // has length 11, so substring(5) gives "001234"; a phone shorter than six characters
            // makes substring throw.
            map.put("inviteCode", authUploadMessageEntity.getPhone().substring(authUploadMessageEntity.getPhone().length() - 6));
        }
        map.put("authType", "2");
        if (!StringUtils.isEmpty(authUploadMessageEntity.getInviteCode())) {
            map.put("activityInviteCode", authUploadMessageEntity.getInviteCode());
        }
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
        // The order type is sent only when positive; zero or a negative value is left out.
        if (authUploadMessageEntity.getTendencyOrderType() > 0) {
            map.put("tendencyOrderType", String.valueOf(authUploadMessageEntity.getTendencyOrderType()));
        }
        // The addAuth flag is passed alongside the map, and on success the presenter calls
        // onAuthVertSuccess.
        mPresenter.getAuthVert(map, authUploadMessageEntity.getAddAuth());
    }

}
