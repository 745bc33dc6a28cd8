/*
 * Edits the receipt settings of one destination in a shipment order and hands the edited order
 * back to the screen that opened it. The caller passes a ZeroSendOrderEntity through start.
 * initializeUI reads the destination at the entity's position, asks the presenter for receipt
 * options and prefills the form from that destination. Options arrive through
 * onReceiptMessageSuccess into the shared list, and the bottom sheet from showPop shows them.
 * Picking an option sets receiptNeed, the type status and the pending fee. Address search, the
 * contact picker and result code 199 fill fields through onActivityResult, and confirm validates,
 * writes the form into the destination and returns the entity with RESULT_OK.
 */
package com.lanvozo.shipper.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.search.SearchAddressActivity;
import com.lanvozo.shipper.adapter.order.ReceiptMessageAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.InputFilterMinMax;
import com.lanvozo.shipper.entity.ReceiptMessageEntity;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.order.ReceiptMessagePresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.ReceiptMessageView;
import com.dorrenor.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields bound with BindView are assigned by ReceiptMessageActivity_ViewBinding, so they must stay
 * non-private.
 */
public class ReceiptMessageActivity extends BaseActivity<ReceiptMessagePresenter> implements View.OnClickListener, ReceiptMessageView {

    @BindView(R.id.receipt_lay)
    PxLinearLayout receipt_lay;

    @BindView(R.id.address_lay)
    PxLinearLayout address_lay;

    @BindView(R.id.receipt_top_lay)
    PxLinearLayout receipt_top_lay;

    @BindView(R.id.receipt_center_lay)
    PxLinearLayout receipt_center_lay;

    @BindView(R.id.receipt_type)
    TextView receipt_type;

    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.contact)
    EditText contact;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.receipt_number)
    EditText receipt_number;

    @BindView(R.id.btn_config)
    Button btn_config;

    @BindView(R.id.contact_people)
    ImageView contact_people;

    //回单数据
    private List<ReceiptMessageEntity>list = new ArrayList<>();
    /**
     * Every edit goes into the destination at getPosition(), so that index must be valid for
     * getEndAddressLists() throughout the screen's life.
     */
    private ZeroSendOrderEntity zeroSendOrderEntity;
    private ReceiptMessageAdapter receiptMessageAdapter;
    /**
     * Recreated on every showPop call.
     */
    private BottomView bottomView;
    /**
     * Stays null until an option is picked in the sheet.
     */
    private String money;
    /**
     * The caller must check request code 188 and read the edited entity back under the same extra
     * key; the entity travels as a Serializable extra.
     */
    public static void start(Activity activity, ZeroSendOrderEntity zeroSendOrderEntity){
        Intent intent = new Intent();
        intent.putExtra("zeroSendOrderEntity",zeroSendOrderEntity);
        intent.setClass(activity,ReceiptMessageActivity.class);
        activity.startActivityForResult(intent,188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the fields keep their current values.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // Result of the address search started with 699, carrying city and address in
                // separate extras.
                case 699:
                    String cityName = data.getStringExtra("city");
                    String addressName = data.getStringExtra("address");
                    address.setText(addressName);
                    city.setText(cityName);
                    // Bold marks a filled city, the same as when initializeUI prefills it.
                    city.getPaint().setFakeBoldText(true);
                    break;
                case 788:
                    if (data == null) {
                        return;
                    }
                    // Index 0 is used as the name and index 1 as the number; each read sits in its
                    // own try, so a failure on the name still lets the number be set.
                    String[] result = getPhoneContacts(data.getData());
                    try {
                        String name = result[0];
                        if (!StringUtils.isEmpty(name)){
                            contact.setText(name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String num = result[1];
                        if (!StringUtils.isEmpty(num)){
                            // Spaces are removed, so "123 456 7890" is stored as "1234567890".
                            phone.setText(num.replace(" ", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Reads name and phone extras; an empty value leaves the matching field unchanged.
                case 199:
                    String name = data.getStringExtra("name");
                    String number = data.getStringExtra("phone");
                    if (!StringUtils.isEmpty(name)){
                        contact.setText(name);
                    }
                    if (!StringUtils.isEmpty(number)){
                        phone.setText(number);
                    }
                    break;
            }
        }
    }

    @Override
    protected ReceiptMessagePresenter getPresenter() {
        return new ReceiptMessagePresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("回单信息");
        // The extra must be present, because every line below dereferences the entity without a
        // null check.
        zeroSendOrderEntity = (ZeroSendOrderEntity)getIntent().getSerializableExtra("zeroSendOrderEntity");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pickUpId", zeroSendOrderEntity.getPickUpId());
        // Until onReceiptMessageSuccess fills list, the sheet opened by showPop has no options to
        // show.
        mPresenter.getReceiptMessage(jsonObject.toJSONString());
        //判断是否需要回单
        if (((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptNeed() == 1){
            // receiptNeed 1 shows both detail sections and the saved receipt type name.
            receipt_top_lay.setVisibility(View.VISIBLE);
            receipt_center_lay.setVisibility(View.VISIBLE);
            receipt_type.setText(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptType());
        }else {
            // Any other receiptNeed hides the sections and sets status "1", the option number that
            // showPop also treats as no receipt.
            receipt_top_lay.setVisibility(View.GONE);
            receipt_center_lay.setVisibility(View.GONE);
            receipt_type.setText("无需回单");
            ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptTypeStatus("1");
        }
        // Limits the count through InputFilterMinMax with bounds 0.0 and 99.0.
        receipt_number.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 99.0)});
        // A saved total of 0 leaves the field empty instead of showing "0".
        if (((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptTotal() > 0){
            receipt_number.setText(String.valueOf(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptTotal()));
        }
        // Each saved value prefills its field only when non-empty, so a destination with nothing
        // saved keeps the layout's defaults.
        if (!StringUtils.isEmpty(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptCity())){
            city.setText(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptCity());
            city.getPaint().setFakeBoldText(true);
        }
        if (!StringUtils.isEmpty(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptNoCityAddress())){
            address.setText(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptNoCityAddress());
        }
        if (!StringUtils.isEmpty(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptContactName())){
            contact.setText(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptContactName());
        }
        if (!StringUtils.isEmpty(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptContactPhone())){
            phone.setText(((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptContactPhone());
        }
    }

    /**
     * 回单
     */
    private void showPop(final List<ReceiptMessageEntity>list) {
        bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.item_receipt);
        bottomView.setAnimation(R.style.myStyle);//添加动画
        bottomView.dismissBottomView();
        bottomView.showBottomView(false);
        TextView txt_exit = bottomView.getView().findViewById(R.id.txt_exit);
        ListView listView = bottomView.getView().findViewById(R.id.list_view);
        // The adapter receives the activity's own list object, which onReceiptMessageSuccess fills
        // in place.
        receiptMessageAdapter = new ReceiptMessageAdapter(this,list,false);
        listView.setAdapter(receiptMessageAdapter);
        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismissBottomView();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the list so get() cannot throw.
                if (position >= list.size()){ return; }
                // Option number "1" means no receipt: receiptNeed becomes 0 and the sections hide.
                // Any other number sets receiptNeed 1 and shows them; picking number "2" gives
                // receiptNeed 1 and status "2".
                if (!list.get(position).getNumber().equals("1")){
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptNeed(1);
                    receipt_top_lay.setVisibility(View.VISIBLE);
                    receipt_center_lay.setVisibility(View.VISIBLE);
                }else {
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptNeed(0);
                    receipt_top_lay.setVisibility(View.GONE);
                    receipt_center_lay.setVisibility(View.GONE);
                }
                // The fee is stored only here, so confirming without picking an option keeps the
                // previously saved money value.
                money = list.get(position).getMoney();
                ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptTypeStatus(list.get(position).getNumber());
                // Only the label changes here; confirm later copies this text into receiptType.
                receipt_type.setText(list.get(position).getTitle());
                bottomView.dismissBottomView();
            }
        });
    }

    @Override
    public void inisenter() {
        // All four views share onClick, which dispatches on the view id.
        receipt_lay.setOnClickListener(this);
        address_lay.setOnClickListener(this);
        btn_config.setOnClickListener(this);
        contact_people.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Debounces the other clicks at 500 ms. The contact button has only its own 1000 ms check,
        // because this one would record its click time and make that check always return.
        if (view.getId() != R.id.contact_people && Constant.isFastDoubleClick(500)){
            return;
        }
        switch (view.getId()){
            // mType 6 is passed to SearchAddressActivity, and its result returns through request
            // code 699.
            case R.id.address_lay:
                Intent intent = new Intent();
                intent.putExtra("mType",6);
                intent.setClass(this,SearchAddressActivity.class);
                startActivityForResult(intent,699);
                break;
            case R.id.contact_people:
                if (Constant.isFastDoubleClick(1000)){ return; }
                // Asks for both contacts and phone-state permissions; RxPermissions emits true
                // only when all requested permissions are granted.
                RxPermissions permissions = new RxPermissions(this);
                permissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted){
                                    // The picker result comes back to onActivityResult under
                                    // request code 788.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Uri uri = Uri.parse("content://contacts");
                                            Intent intent = new Intent(Intent.ACTION_PICK, uri);
                                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                                            startActivityForResult(intent, 788);
                                        }
                                    }).start();
                                }else {
                                    // On denial a dialog asks the user to enable the contacts
                                    // permission in system settings.
                                    dialogShowMsg("获取手机通讯录权限失败，请您在系统设置打开蜂羽APP的手机通讯录权限", 1);
                                }
                            }
                        });
                break;
            case R.id.btn_config:
                // Validation and the copy into the entity run only when a receipt is needed;
                // otherwise the entity is returned as initializeUI and showPop left it.
                if (((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).getReceiptNeed() == 1){
                    // The count must be non-empty and nonzero: "0" stops here with a toast, "3"
                    // passes.
                    if (TextUtils.isEmpty(receipt_number.getText()) || StringUtils.isEmpty(receipt_number.getText().toString()) || Integer.parseInt(receipt_number.getText().toString()) == 0){
                        ToastUtils.showToast(this,"请输入回单份数",2000);
                        return;
                    }
                    // City, address, contact and phone are then required in that order, and the
                    // first empty one shows its own toast and stops the confirm.
                    if (TextUtils.isEmpty(city.getText()) || StringUtils.isEmpty(city.getText().toString())){
                        ToastUtils.showToast(this,"请输入省市区",2000);
                        return;
                    }
                    if (TextUtils.isEmpty(address.getText()) || StringUtils.isEmpty(address.getText().toString())){
                        ToastUtils.showToast(this,"请输入省市区详细地址",2000);
                        return;
                    }
                    if (TextUtils.isEmpty(contact.getText()) || StringUtils.isEmpty(contact.getText().toString())){
                        ToastUtils.showToast(this,"请输入回单联系人",2000);
                        return;
                    }
                    if (TextUtils.isEmpty(phone.getText()) || StringUtils.isEmpty(phone.getText().toString())){
                        ToastUtils.showToast(this,"请输入回单联系人手机号",2000);
                        return;
                    }
                    if (money != null){
                        ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setMoney(money);
                    }
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptType(receipt_type.getText().toString());
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptTotal(Integer.parseInt(receipt_number.getText().toString()));
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptCity(city.getText().toString());
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptAddress(city.getText().toString() + address.getText().toString());
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptContactPhone(phone.getText().toString());
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptContactName(contact.getText().toString());
                    ((ZeroSendOrderEntity.EndAddressList)zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition())).setReceiptNoCityAddress(address.getText().toString());
                }
                // Returns the whole entity under the key start used, so the caller receives every
                // destination, not only the edited one.
                Intent intent1 = new Intent();
                intent1.putExtra("zeroSendOrderEntity",zeroSendOrderEntity);
                setResult(Activity.RESULT_OK,intent1);
                finish();
                break;
            case R.id.receipt_lay:
                // Shows whichever options have arrived so far.
                showPop(list);
                break;
        }
    }


    /**
     * Presenter completion and error callbacks do nothing on this screen, so a failed options
     * request shows nothing to the user.
     */
    @Override
    public void complete(int mType) {

    }

    @Override
    public void showError(int mType,Throwable e) {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_message;
    }

    @Override
    public void onReceiptMessageSuccess(List<ReceiptMessageEntity>list) {
        // Replaces the contents in place, keeping the same list instance that showPop hands to the
        // adapter.
        this.list.clear();
        this.list.addAll(list);
    }
}
