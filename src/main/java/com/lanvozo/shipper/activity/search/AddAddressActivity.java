/*
 * Android screen for entering or editing a pickup or delivery address: which fields appear, which
 * values are pre-filled and where the result goes all depend on the addressType and type extras
 * passed by the start overloads. initializeData configures the form once from those extras. The
 * map, city and contact pickers return through onActivityResult and fill the fields. getConfig
 * validates the form and then does some mix of three things: it writes into the shared
 * ZeroSendOrderEntity and posts it on EventBus, it posts a SendAddressBean, and it saves through
 * getSaveAddress to the presenter. The presenter's getAddAddress and getDeleteAddress callbacks
 * close the screen for the modes that wait on the server.
 */
package com.lanvozo.shipper.activity.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.search.SendAddressBean;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.search.AddressPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.search.AddressView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity<AddressPresenter> implements View.OnClickListener, AddressView {

    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_config)
    Button btn_config;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.address_des)
    EditText addressDes;
    @BindView(R.id.contact_people)
    ImageView contact_people;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.map_select)
    ImageView map_select;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.checkbox_notifyConsignee)
    CheckBox checkbox_notifyConsignee;

    @BindView(R.id.city_selelct)
    TextView city_selelct;
    @BindView(R.id.top_desc)
    TextView top_desc;
    @BindView(R.id.detail_number_lay)
    LinearLayout detail_number_lay;
    @BindView(R.id.address_number)
    EditText address_number;
    @BindView(R.id.address_lay)
    LinearLayout address_lay;
    @BindView(R.id.line_detail)
    View line_detail;
    @BindView(R.id.save_address_lay)
    LinearLayout save_address_lay;
    @BindView(R.id.address_remark)
    EditText address_remark;
    @BindView(R.id.address_remark_lay)
    LinearLayout address_remark_lay;
    @BindView(R.id.checkbox_default)
    CheckBox checkbox_default;

    @BindView(R.id.view_stroke_close)
    View view_stroke_close;

    @BindView(R.id.view_stroke_up)
    View view_stroke_up;

    @BindView(R.id.checkbox_notifyConsignee1)
    CheckBox checkbox_notifyConsignee1;

    @BindView(R.id.ll_city)
    LinearLayout ll_city;


    /**
     * Display form of the city: after initializeData it holds the incoming title with every dash
     * removed, and after a city pick (request 100) it holds the new title as returned.
     */
    private String title = "";
    private String contactName;
    private String contactPhone;
    /**
     * Region code sent as cityId. It comes from the extras or from a city pick, and is not used in
     * the mType 2 flow, where the entity's own city ids are used instead.
     */
    private String adCode = "";
    /**
     * Starts as the incoming address text. getConfig later overwrites it with the description
     * minus the city prefix.
     */
    private String wholeAddress = "";
    private String remark;
    /**
     * Keeps the raw, dash-separated city title for the saved bean and for getAddress, which splits
     * it by dash.
     */
    private String cityStr;
    /**
     * Read from the "type" extra, default 0. A value of 2 switches the screen to the order flow,
     * which edits zeroSendOrderEntity in place.
     */
    private int mType;
    /**
     * Set only when mType is 2. citySelect 1 means the form edits the order's start (from) side;
     * any other value means it edits the end address at getPosition().
     */
    private ZeroSendOrderEntity zeroSendOrderEntity;
    private UserInfoBean userInfoBean;
    /**
     * Screen mode from the "addressType" extra, default 1. The branches use 1 and 2 for plain
     * pickup and unloading entry, 3 for add, 4 for edit, and 6, 8 and 9 for confirm modes, which
     * also allow delete.
     */
    private int addressType;
    /**
     * Whether getConfig also saves the address to the server: 1 saves. initializeData sets 0 for
     * addressType 3, 4, 6, 8 and 9, and the save_address_lay toggle flips it between 1 and 2.
     */
    private int select = 1;
    /**
     * Server id of the address being edited. It is sent in the save JSON for addressType 4, 6, 8
     * and 9 and used by the delete dialog.
     */
    private int id;


    /**
     * Opens the form for a new address under request code 199, with no contact fields, so
     * initializeData leaves contact and phone empty unless the mode pre-fills them.
     */
    public static void start(Activity context, String title, String adCode, String wholeAddress, int addressType) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("adCode", adCode);
        intent.putExtra("wholeAddress", wholeAddress);
        intent.putExtra("addressType", addressType);
        intent.setClass(context, AddAddressActivity.class);
        context.startActivityForResult(intent, 199);
    }

    /**
     * Same as the full edit overload below with defaultFlag false, so checkbox_default starts
     * unchecked.
     */
    public static void start(Activity context, String title, String adCode, String wholeAddress, String name, String phone, String remark, int id, int addressType, int notifyConsignee) {
        start(context, title, adCode, wholeAddress, name, phone, remark, id, addressType, notifyConsignee, false);
    }

    /**
     * Edit or confirm entry: carries the existing contact, phone, remark, id and notifyConsignee
     * so initializeData can pre-fill them for addressType 4, 6, 8 and 9.
     */
    public static void start(Activity context, String title, String adCode, String wholeAddress, String name, String phone, String remark, int id, int addressType, int notifyConsignee, boolean defaultFlag) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("contactName", name);
        intent.putExtra("contactPhone", phone);
        intent.putExtra("remark", remark);
        intent.putExtra("adCode", adCode);
        intent.putExtra("wholeAddress", wholeAddress);
        intent.putExtra("addressType", addressType);
        intent.putExtra("id", id);
        intent.putExtra("notifyConsignee", notifyConsignee);
        intent.putExtra("defaultFlag", defaultFlag);
        intent.setClass(context, AddAddressActivity.class);
        context.startActivityForResult(intent, 199);
    }

    /**
     * Passes the order entity but no "type" extra, so mType stays 0 in initializeData and the
     * mType 2 order branch is not entered.
     */
    public static void start(Activity context, ZeroSendOrderEntity zeroSendOrderEntity, int addressType) {
        Intent intent = new Intent();
        intent.putExtra("addressType", addressType);
        intent.putExtra("zeroSendOrderEntity", zeroSendOrderEntity);
        intent.setClass(context, AddAddressActivity.class);
        context.startActivityForResult(intent, 199);
    }


    /**
     * Order-flow entry used with type 2. It uses startActivity, not startActivityForResult, so the
     * caller gets no result code and learns of the edit only through the entity posted on
     * EventBus.
     */
    public static void start(Context context, ZeroSendOrderEntity zeroSendOrderEntity, int type, int addressType) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("zeroSendOrderEntity", zeroSendOrderEntity);
        intent.putExtra("addressType", addressType);
        intent.setClass(context, AddAddressActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }


    /**
     * Configures the form once from the intent. The addressType branch sets the title, visibility
     * and pre-filled contact fields. The following mType / addressType branch sets the address
     * field's length limit, click-to-map behaviour and city text.
     */
    @Override
    public void initializeData() {
        title = getIntent().getStringExtra("title");
        adCode = getIntent().getStringExtra("adCode");
        wholeAddress = getIntent().getStringExtra("wholeAddress");
        addressType = getIntent().getIntExtra("addressType", 1);
        mType = getIntent().getIntExtra("type", 0);
        // Logged-in shipper profile from shared preferences. It pre-fills the contact name and
        // phone for addressType 1 and for the order's start side.
        userInfoBean = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
        address_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        checkbox_default.setChecked(getIntent().getBooleanExtra("defaultFlag", false));
        // The raw title is kept before the dashes are removed, because getAddress must still split
        // it by dash to find the city name.
        cityStr = title;
        // Joins the dash-separated parts with no separator, e.g. "A-B-C" becomes "ABC", which is
        // what the city label shows.
        if (!StringUtils.isEmpty(title) && title.contains("-")) {
            String[] sts = title.split("-");
            title = "";
            for (int i = 0; i < sts.length; i++) {
                title += sts[i];
            }
        }
        if (mType == 0) {
            // The extra defaults to 1, so callers that do not pass notifyConsignee get the box
            // checked.
            int notifyConsignee = getIntent().getIntExtra("notifyConsignee", 1);
            checkbox_notifyConsignee1.setChecked(notifyConsignee == 1);
        }
        if (addressType == 2) {
            topTitleView.setTitleTxt("输入卸货地址");
            addressDes.setHint("(选填)");
        } else if (addressType == 3) {
            contact.setHint("请输入联系人");
            topTitleView.setTitleTxt("添加地址");
            save_address_lay.setVisibility(View.GONE);
            address_remark_lay.setVisibility(View.VISIBLE);
            // Add mode never saves through the select == 1 path in getConfig. For 3 and 4,
            // getConfig calls getSaveAddress directly instead.
            select = 0;
        } else if (addressType == 4 || addressType == 8 || addressType == 9 || addressType == 6) {
            contactName = getIntent().getStringExtra("contactName");
            contactPhone = getIntent().getStringExtra("contactPhone");
            id = getIntent().getIntExtra("id", 0);
            remark = getIntent().getStringExtra("remark");
            select = 0;
            save_address_lay.setVisibility(View.GONE);
            // The right title action asks for confirmation before deleting; confirming runs
            // dialogConfig, which deletes by id.
            topTitleView.setRightTxt("删除");
            topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.city_origin));
            topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShowMsg("您确定要删除吗？", 0, "确定");
                }
            });
            if (addressType == 4) {
                btn_config.setVisibility(View.GONE);
                btn_save.setVisibility(View.VISIBLE);
                topTitleView.setTitleTxt("编辑地址");
                save_address_lay.setVisibility(View.GONE);
            } else {
                detail_number_lay.setVisibility(View.VISIBLE);
                line_detail.setVisibility(View.VISIBLE);
                topTitleView.setTitleTxt("确认地址");
            }
            // Only confirm mode 6 hides the remark row. Add, edit and the 8/9 modes let the user
            // edit the remark.
            if (addressType != 6) {
                address_remark_lay.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(contactName)) {
                contact.setText(contactName);
            }
            if (!StringUtils.isEmpty(contactPhone)) {
                phone.setText(contactPhone);
            }
            if (!StringUtils.isEmpty(remark)) {
                address_remark.setText(remark);
            }
        } else {
            topTitleView.setTitleTxt("输入装货地址");
        }
        if (addressType == 2) {
            checkbox_notifyConsignee.setVisibility(View.VISIBLE);
        }
        // Order flow: address text comes from the map search (the description is made
        // non-focusable on the start side), and contact data is read from or written back to
        // zeroSendOrderEntity.
        if (mType == 2) {
            city_selelct.setVisibility(View.GONE);
            contact.setHint("请输入联系人");
            phone.setHint("请输入手机号码");
            map_select.setVisibility(View.VISIBLE);
            detail_number_lay.setVisibility(View.VISIBLE);
            line_detail.setVisibility(View.VISIBLE);
            zeroSendOrderEntity = (ZeroSendOrderEntity) getIntent().getSerializableExtra("zeroSendOrderEntity");
            addressDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constant.isFastDoubleClick(500)) {
                        return;
                    }
                    // Unloading entries (addressType 2) keep the description as typed text; every
                    // other mode opens the map search on tap.
                    if (addressType != 2) {
                        getMap();
                    }
                }
            });
            // Start side: the profile name and phone are filled first, then overridden by any
            // contact already stored on the order, so the order's values take priority.
            if (zeroSendOrderEntity.getCitySelect() == 1) {
                addressDes.setFocusable(false);
                addressDes.setClickable(true);
                top_desc.setVisibility(View.VISIBLE);
                city.setText(zeroSendOrderEntity.getStartAddress());
                contact.setText(StringUtils.isEmpty(userInfoBean.getRealname()) ? "" : userInfoBean.getRealname());
                phone.setText(StringUtils.isEmpty(userInfoBean.getPhone()) ? "" : userInfoBean.getPhone());
                if (!StringUtils.isEmpty(zeroSendOrderEntity.getFromContact())) {
                    contact.setText(zeroSendOrderEntity.getFromContact());
                }
                if (!StringUtils.isEmpty(zeroSendOrderEntity.getFromContactPhone())) {
                    phone.setText(zeroSendOrderEntity.getFromContactPhone());
                }
            } else {
                top_desc.setVisibility(View.GONE);
                // The end entry is looked up at getPosition() each time. The position must be a
                // valid index into getEndAddressLists() or this throws.
                city.setText(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getEndAddress());
                int notifyConsignee = zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getNotifyConsignee();
                // A stored 0 (not yet chosen) is treated the same as 1 (notify), so the box is
                // checked unless the entry holds another value such as 2.
                if (notifyConsignee == 0 || notifyConsignee == 1) {
                    checkbox_notifyConsignee.setChecked(true);
                } else {
                    checkbox_notifyConsignee.setChecked(false);
                }
                if (!StringUtils.isEmpty(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getToContact())) {
                    contact.setText(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getToContact());
                }
                if (!StringUtils.isEmpty(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getToContactPhone())) {
                    phone.setText(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getToContactPhone());
                }
            }
            addressDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        } else if (addressType == 8 || addressType == 9) {
            // Mode 8 makes the description tap-only, filled through getAddress and the map search.
            // Mode 9 leaves it editable but still opens the search on tap.
            if (addressType == 8) {
                addressDes.setFocusable(false);
                addressDes.setClickable(true);
                top_desc.setVisibility(View.VISIBLE);
            } else {
                top_desc.setVisibility(View.GONE);
            }
            addressDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constant.isFastDoubleClick(500)) {
                        return;
                    }
                    getMap();
                }
            });
            addressDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            city.setText(title);
            city_selelct.setVisibility(View.VISIBLE);
            addressDes.setText(wholeAddress);
            addressDes.requestFocus();
        } else {
            top_desc.setVisibility(View.GONE);
            // The longest limit, 30 characters, applies only to plain typed entry. Map-backed
            // modes cap the description at 20.
            addressDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            map_select.setVisibility(View.GONE);
            addressDes.setFocusable(true);
            addressDes.setFocusableInTouchMode(true);
            // Only the plain pickup mode pre-fills the shipper's own name and phone; unloading
            // mode 2 leaves them for the consignee.
            if (addressType == 1) {
                contact.setText(StringUtils.isEmpty(userInfoBean.getRealname()) ? "" : userInfoBean.getRealname());
                phone.setText(StringUtils.isEmpty(userInfoBean.getPhone()) ? "" : userInfoBean.getPhone());
            }
            city.setText(title);
            city_selelct.setVisibility(View.VISIBLE);
            addressDes.setText(wholeAddress);
            addressDes.requestFocus();
        }
    }

    /**
     * Map search for modes 8 and 9 with request 688. It chooses the city from cityStr: when the
     * text contains 省 the second dash part is taken, otherwise the first; e.g. "P省-C市-D" gives
     * "C市", and "C市-D" gives "C市". Text without a dash is sent as title.
     */
    private void getAddress() {
        Intent intent = new Intent();
        intent.setClass(this, SearchAddressActivity.class);
        intent.putExtra("mType", 2);
        // cityStr keeps the raw title, including after onActivityResult case 100, so it can still
        // contain dashes here.
        if (cityStr.contains("-")) {
            String[] sts = cityStr.split("-");
            if (cityStr.contains("省")) {
                // A value with 省 but no dash never reaches this line, because the outer check
                // requires a dash.
                intent.putExtra("city", sts[1]);
            } else {
                intent.putExtra("city", sts[0]);
            }
        } else {
            intent.putExtra("city", title);
        }
        intent.putExtra("adCode", adCode);
        intent.putExtra("isLocation", true);
        startActivityForResult(intent, 688);
    }


    @Override
    public void inisenter() {
        btn_config.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        contact.setFilters(new InputFilter[]{inputFilter});
        contact_people.setOnClickListener(this);
        map_select.setOnClickListener(this);
        save_address_lay.setOnClickListener(this);
        ll_city.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without RESULT_OK and change nothing. Code 788 also re-checks
        // data for null before using it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 100:
                    // A city pick replaces the city code, title and address all at once. Here
                    // cityStr is set to the new title as returned, without removing dashes.
                    adCode = data.getStringExtra("adCode");
                    title = data.getStringExtra("title");
                    cityStr = title;
                    wholeAddress = data.getStringExtra("wholeAddress");
                    city.setText(title);
                    addressDes.setText(wholeAddress);
                    break;
                case 688:
                    String address = data.getStringExtra("address");
                    if (!StringUtils.isEmpty(address)) {
                        addressDes.setText(address);
                    }
                    break;
                //添加联系人
                case 199:
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    if (!StringUtils.isEmpty(name)) {
                        contact.setText(name);
                    }
                    if (!StringUtils.isEmpty(phone)) {
                        this.phone.setText(phone);
                    }
                    break;
                // picked from the phone's contact list
                case 788:
                    if (data == null) {
                        return;
                    }
                    // getPhoneContacts returns the name at index 0 and the phone at index 1. Each
                    // read is wrapped separately, so a short or missing array still lets the other
                    // field be set.
                    String[] phoneContacts = getPhoneContacts(data.getData());
                    try {
                        String name1 = phoneContacts[0];
                        if (!StringUtils.isEmpty(name1)) {
                            contact.setText(name1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String phone1 = phoneContacts[1];
                        if (!StringUtils.isEmpty(phone1)) {
                            // Spaces from the phone book format are removed, e.g. "12 34 56"
                            // becomes "123456".
                            this.phone.setText(phone1.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    @Override
    protected AddressPresenter getPresenter() {
        return new AddressPresenter();
    }

    /**
     * Validates the form and routes the result by mode. In the order flow the entity is updated
     * and posted, then the screen closes at once. For 3, 4, 6, 8 and 9 the screen closes only when
     * the presenter's getAddAddress callback arrives. Other modes post the bean and close at once.
     */
    private void getConfig() {
        if (mType == 2) {
            // TextUtils catches an empty field, and StringUtils.isEmpty is applied to the string
            // as well. Both contact name and phone are mandatory in the order flow.
            if (TextUtils.isEmpty(contact.getText()) || StringUtils.isEmpty(contact.getText().toString())) {
                ToastUtils.showToast(this, "请输入姓名", 2000);
                return;
            }
            if (TextUtils.isEmpty(phone.getText()) || StringUtils.isEmpty(phone.getText().toString())) {
                ToastUtils.showToast(this, "请输入手机号", 2000);
                return;
            }
            SendAddressBean sendAddressBean = new SendAddressBean();
            if (zeroSendOrderEntity.getCitySelect() == 1) {
                // The house number field is appended with no separator, e.g. description "Road 5"
                // and number "3B" give "Road 53B".
                if (!TextUtils.isEmpty(address_number.getText()) && !StringUtils.isEmpty(address_number.getText().toString())) {
                    zeroSendOrderEntity.setFromAddress(addressDes.getText().toString() + address_number.getText().toString());
                } else {
                    zeroSendOrderEntity.setFromAddress(addressDes.getText().toString());
                }
                sendAddressBean.setAdCode(zeroSendOrderEntity.getFromCityId());
                zeroSendOrderEntity.setFromContact(contact.getText().toString());
                zeroSendOrderEntity.setFromContactPhone(phone.getText().toString());
            } else {
                if (!TextUtils.isEmpty(address_number.getText()) && !StringUtils.isEmpty(address_number.getText().toString())) {
                    zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setToAddress(addressDes.getText().toString() + address_number.getText().toString());
                } else {
                    zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setToAddress(addressDes.getText().toString());
                }
                sendAddressBean.setAdCode(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getToCityId());
                zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setToContact(contact.getText().toString());
                zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setToContactPhone(phone.getText().toString());
                // The consignee flag is stored as 1 for notify and 2 for do not notify, the same
                // codes getSaveAddress sends.
                zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setNotifyConsignee(checkbox_notifyConsignee.isChecked() ? 1 : 2);
            }
            // The server save is only started here. finish() below does not wait for it, because
            // getAddAddress finishes only for addressType 3, 4, 6, 8 and 9.
            if (select == 1) {
                if (!TextUtils.isEmpty(city.getText())) {
                    sendAddressBean.setCity(city.getText().toString());
                } else {
                    sendAddressBean.setCity("");
                }
                getSaveAddress(sendAddressBean);
            }
            // The order source is reset to 0 before the edited entity is posted to EventBus
            // subscribers.
            zeroSendOrderEntity.setOrderSource(0);
            EventBus.getDefault().post(zeroSendOrderEntity);
            finish();
        } else {
            SendAddressBean sendAddressBean = new SendAddressBean();
            if (!TextUtils.isEmpty(contact.getText())) {
                sendAddressBean.setContact(contact.getText().toString());
            }
            if (!TextUtils.isEmpty(phone.getText())) {
                sendAddressBean.setPhone(phone.getText().toString());
            }
            // Removes the city name from the description so the saved address holds only the
            // street part, e.g. city "X市" and description "X市Road 1" give "Road 1". With a house
            // number, the city-plus-number text is removed instead, which strips only where the
            // number directly follows the city.
            if (addressDes.getText().toString().contains(city.getText().toString())) {
                //同一个城市的，则把城市加上详细地址输入框的前缀也删除
                if (!TextUtils.isEmpty(address_number.getText()) && !StringUtils.isEmpty(address_number.getText().toString())) {
                    wholeAddress = addressDes.getText().toString().replace(city.getText().toString() + address_number.getText().toString(), "");
                } else {
                    wholeAddress = addressDes.getText().toString().replace(city.getText().toString(), "");
                }
            } else {
                wholeAddress = addressDes.getText().toString().replace(city.getText().toString(), "");
            }

            sendAddressBean.setAddress(wholeAddress);
            // The raw dash-separated title is saved as the city, not the dash-free label text
            // shown in the city field.
            sendAddressBean.setCity(cityStr);
            sendAddressBean.setAdCode(adCode);

            if (addressType == 3 || addressType == 4) {
                if (!TextUtils.isEmpty(contact.getText()) && !StringUtils.isEmpty(contact.getText().toString())) {
                    if (!TextUtils.isEmpty(addressDes.getText()) && !StringUtils.isEmpty(addressDes.getText().toString())) {
                        // The bean is posted to subscribers before the server save starts. Closing
                        // waits for the getAddAddress callback, so a failed save leaves the form
                        // open.
                        EventBus.getDefault().post(sendAddressBean);
                        getSaveAddress(sendAddressBean);
                    } else {
                        ToastUtils.showToast(this, "请输入详细地址", 2000);
                    }
                } else {
                    ToastUtils.showToast(this, "请输入联系人", 2000);
                }
            } else if (addressType == 8 || addressType == 9 || addressType == 6) {
                // Confirm modes require only a contact name. The phone and remark go out as empty
                // strings when blank.
                if (!TextUtils.isEmpty(address_remark.getText()) && !StringUtils.isEmpty(address_remark.getText().toString())) {
                    sendAddressBean.setRemark(address_remark.getText().toString());
                }
                if (!TextUtils.isEmpty(contact.getText()) && !StringUtils.isEmpty(contact.getText().toString())) {
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(address_number.getText()) && !StringUtils.isEmpty(address_number.getText().toString())) {
                        intent.putExtra("detailedAddress", addressDes.getText().toString() + address_number.getText().toString());
                    } else {
                        intent.putExtra("detailedAddress", addressDes.getText().toString());
                    }
                    intent.putExtra("city", sendAddressBean.getCity());
                    intent.putExtra("cityId", sendAddressBean.getAdCode());
                    intent.putExtra("contactName", contact.getText().toString());
                    if (!TextUtils.isEmpty(phone.getText()) && !StringUtils.isEmpty(phone.getText().toString())) {
                        intent.putExtra("contactPhone", phone.getText().toString());
                    } else {
                        intent.putExtra("contactPhone", "");
                    }

                    if (!TextUtils.isEmpty(address_remark.getText()) && !StringUtils.isEmpty(address_remark.getText().toString())) {
                        intent.putExtra("remark", sendAddressBean.getRemark());
                    } else {
                        intent.putExtra("remark", "");
                    }
                    // For these modes getAddAddress finishes without setResult, so the caller sees
                    // a cancelled result code.
                    getSaveAddress(sendAddressBean);
                } else {
                    ToastUtils.showToast(this, "请输入联系人", 2000);
                }
            } else {
                // Default modes (1, 2 and unlisted values) save only when the save toggle is on,
                // then always post the bean and return RESULT_OK.
                if (select == 1) {
                    getSaveAddress(sendAddressBean);
                }
                EventBus.getDefault().post(sendAddressBean);
                setResult(RESULT_OK);
                finish();
            }


        }
    }

    /**
     * Builds the JSON payload for the presenter's add call from the current field values and the
     * bean's city and cityId. Blank contact, phone and remark are left out rather than sent empty.
     * The reply arrives asynchronously in getAddAddress.
     */
    private void getSaveAddress(SendAddressBean sendAddressBean) {
        if (!TextUtils.isEmpty(address_remark.getText()) && !StringUtils.isEmpty(address_remark.getText().toString())) {
            sendAddressBean.setRemark(address_remark.getText().toString());
        }
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(contact.getText()) && !StringUtils.isEmpty(contact.getText().toString())) {
            jsonObject.put("contactName", contact.getText().toString());
        }
        if (!TextUtils.isEmpty(phone.getText()) && !StringUtils.isEmpty(phone.getText().toString())) {
            jsonObject.put("contactPhone", phone.getText().toString());
        }
        if (!TextUtils.isEmpty(address_remark.getText()) && !StringUtils.isEmpty(address_remark.getText().toString())) {
            jsonObject.put("remark", sendAddressBean.getRemark());
        }
        // Including the id lets the server treat edit and confirm modes as updates of an existing
        // address. Add mode 3 sends none.
        if (addressType == 4 || addressType == 6 || addressType == 8 || addressType == 9) {
            jsonObject.put("id", id);
        }
        jsonObject.put("city", sendAddressBean.getCity());
        jsonObject.put("cityId", sendAddressBean.getAdCode());
        // detailedAddress is description plus number, or just the number, or just the description.
        // When both are blank the key is left out.
        if (!TextUtils.isEmpty(address_number.getText()) && !StringUtils.isEmpty(address_number.getText().toString())) {
            if (!TextUtils.isEmpty(addressDes.getText()) && !StringUtils.isEmpty(addressDes.getText().toString())) {
                jsonObject.put("detailedAddress", addressDes.getText().toString() + address_number.getText().toString());
            } else {
                jsonObject.put("detailedAddress", address_number.getText().toString());
            }
        } else if (!TextUtils.isEmpty(addressDes.getText()) && !StringUtils.isEmpty(addressDes.getText().toString())) {
            jsonObject.put("detailedAddress", addressDes.getText().toString());
        }
        // Which checkbox supplies notifyConsignee depends on the mode: the visible unloading box
        // for 2, the second box for add, edit and 8/9. Mode 6 and other modes send none. The
        // values go as strings "1" and "2".
        if (addressType == 2) {
            jsonObject.put("notifyConsignee", checkbox_notifyConsignee.isChecked() ? "1" : "2");
        }
        if (addressType == 3 || addressType == 4 || addressType == 8 || addressType == 9) {
            jsonObject.put("notifyConsignee", checkbox_notifyConsignee1.isChecked() ? "1" : "2");
        }
        if (addressType == 8 || addressType == 9) {
            // Unlike notifyConsignee, the default flag is sent as an integer, 1 for default and 2
            // otherwise.
            jsonObject.put("defaultFlag", checkbox_default.isChecked() ? 1 : 2);
        }
        mPresenter.getAddAddress(jsonObject.toJSONString());
    }

    @Override
    public void dialogConfig() {
        mPresenter.deleteAddress(String.valueOf(id));
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous one are ignored, so a double tap cannot run getConfig
        // twice and save twice.
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_save:
                // This check rejects only a completely empty field; a description of spaces passes
                // here, unlike the trimmed check under btn_config.
                if (TextUtils.isEmpty(addressDes.getText())) {
                    ToastUtils.showToast(this, "请输入详细地址", 2000);
                    return;
                }
                getConfig();
                break;
            case R.id.btn_config:
                // Unloading mode 2 lets the description be blank when confirming.
                if (addressType != 2) {
                    if (addressDes.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(this, "请输入详细地址", 2000);
                        return;
                    }
                }
                getConfig();
                break;
            case R.id.contact_people:
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The picker is started from a worker thread after both
                                    // permissions are granted. Its result returns as request 788
                                    // in onActivityResult.
                                    new Thread(new Runnable() {
                                        public void run() {
                                            Uri uri = Uri.parse(
                                                    "content://contacts");
                                            Intent intent = new Intent( Intent.ACTION_PICK,
                                                    uri);
                                            intent.setType("vnd.android.cursor.dir/phone_v2");
                                            startActivityForResult(
                                                    intent,
                                                    788);
                                        }
                                    }).start();
                                } else {
                                    dialogShowMsg("获取手机通讯录权限失败，请您在系统设置打开蜂羽APP的手机通讯录权限", 1);
                                }
                            }
                        });
                break;

            case R.id.map_select:
                getMap();
                break;

            case R.id.save_address_lay:
                // The stroke views show the toggle state. The visible "up" view means saving is
                // on, so tapping it sets select to 2, which makes getConfig skip the server save.
                if (view_stroke_up.getVisibility() == View.VISIBLE) {
                    select = 2;
                    view_stroke_up.setVisibility(View.GONE);
                    view_stroke_close.setVisibility(View.VISIBLE);
                } else {
                    select = 1;
                    view_stroke_up.setVisibility(View.VISIBLE);
                    view_stroke_close.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_city:
                // City selection opens only in modes 3, 8 and 9. The result returns as request 100
                // and replaces city, code and address.
                if (addressType == 3 || addressType == 8 || addressType == 9) {
                    Intent intent = new Intent();
                    intent.setClass(this, SearchAddressActivity.class);
                    intent.putExtra("mType", 3);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    /**
     * Map search for the order flow. It reads zeroSendOrderEntity, so outside modes 8 and 9 it
     * depends on mType 2 having loaded the entity. The city name is taken from the start address
     * or the current end address using the same dash and 省 rule as getAddress, and the last dash
     * part of the city label is passed as keyWord.
     */
    private void getMap() {
        if (addressType == 8 || addressType == 9) {
            getAddress();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SearchAddressActivity.class);
        intent.putExtra("mType", mType);
        if (zeroSendOrderEntity.getCitySelect() == 1) {
            if (zeroSendOrderEntity.getStartAddress().contains("-")) {
                String[] sts = zeroSendOrderEntity.getStartAddress().split("-");
                if (zeroSendOrderEntity.getStartAddress().contains("省")) {
                    intent.putExtra("city", sts[1]);
                } else {
                    intent.putExtra("city", sts[0]);
                }
            } else {
                intent.putExtra("city", zeroSendOrderEntity.getStartAddress());
            }
            intent.putExtra("adCode", zeroSendOrderEntity.getFromCityId());
        } else {
            if (zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getEndAddress().contains("-")) {
                String[] sts = zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getEndAddress().split("-");
                if (zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getEndAddress().contains("省")) {
                    intent.putExtra("city", sts[1]);
                } else {
                    intent.putExtra("city", sts[0]);
                }
            } else {
                intent.putExtra("city", zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getEndAddress());
            }
            intent.putExtra("adCode", zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getToCityId());
        }
        intent.putExtra("isLocation", zeroSendOrderEntity.isLocation());
        intent.putExtra("keyWord", getlast(city.getText().toString()));
        startActivityForResult(intent, 688);
    }

    /**
     * Returns the text after the last dash, e.g. "A-B-C" gives "C". It returns an empty string
     * when there is no dash or the input is empty.
     */
    private String getlast(String city) {
        String str = "";
        if (!city.isEmpty()) {
            if (city.contains("-")) {
                str = city.substring(city.lastIndexOf("-") + 1);
            }
        }
        return str;
    }


    @Override
    public void getAddAddress(String result) {
        if (addressType == 3 || addressType == 4) {
            setResult(RESULT_OK);
            finish();
        } else if (addressType == 6 || addressType == 8 || addressType == 9) {
            finish();
        }
    }

    @Override
    public void getDeleteAddress(String result) {
        finish();
    }

    @Override
    public void complete(int type) {

    }

    @Override
    public void showError(int id, Throwable throwable) {

    }
}
