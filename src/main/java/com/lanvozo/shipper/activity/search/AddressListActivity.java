/*
 * Shows the saved addresses, filters them as the user types, and hands a chosen one back in a way
 * set by the integer type in the launching intent. onResume asks AddressListPresenter for the
 * list; getCustomAddressList stores it in listAddress, builds a search text per entry and
 * refreshes listSearch, which the adapter shows and every click position indexes. For types 8 and
 * 9 a tap is checked for completeness and validated through the presenter, and
 * validateAddressResult stores the entry in BitDataManager and finishes with RESULT_OK; type 6
 * posts a SendAddressBean on EventBus. Default and notify toggles go back through
 * updateAddressInfo.
 */
package com.lanvozo.shipper.activity.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.search.AddressListAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.order.AddressEntity;
import com.lanvozo.shipper.entity.search.AddressListBean;
import com.lanvozo.shipper.entity.search.SendAddressBean;
import com.lanvozo.shipper.entity.zero.AddrValidateResult;
import com.lanvozo.shipper.entity.zero.AddressInfo;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.search.AddressListPresenter;
import com.lanvozo.shipper.util.BitDataManager;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.search.AddressListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListView {

    @BindView(R.id.address_lv)
    ListView address_lv;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;

    /**
     * Full list as last loaded; listSearch holds these same objects, so flags changed through
     * listSearch change entries here too.
     */
    private List<AddressListBean> listAddress = new ArrayList<>();
    /**
     * Filtered list shown by the adapter; positions from adapter callbacks index this list, not
     * listAddress.
     */
    private List<AddressListBean> listSearch = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    /**
     * Mode from the "type" extra, 0 when absent; 8, 9 and 6 pick an address, any other value opens
     * entries for editing.
     */
    private int mType;
    /**
     * Index into listSearch of the last tapped row, kept so dialogConfig can open that entry.
     */
    private int positionPage;
    /**
     * Entry awaiting the validation reply; set in validateAddress, read in validateAddressResult.
     */
    private AddressListBean validateItem;
    private AddressInfo sendAddressInfo;

    /**
     * Both overloads put the mode under "type" for initializeUI; this one also attaches the order
     * entity as an extra.
     */
    public static void start (Context context, ZeroSendOrderEntity zeroSendOrderEntity, int mType){
        Intent intent = new Intent();
        intent.putExtra("type",mType);
        intent.putExtra("zeroSendOrderEntity", zeroSendOrderEntity);
        intent.setClass(context,AddressListActivity.class);
        context.startActivity(intent);
    }

    public static void start (Context context, int mType) {
        Intent intent = new Intent();
        intent.putExtra("type",mType);
        intent.setClass(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("地址簿");

        mType = getIntent().getIntExtra("type",0);

        // finishResult stores a type 8 pick under this same key, so a type 9 list receives the
        // sender chosen in that step; if nothing is stored, sendAddressInfo stays null and
        // validateAddress leaves the sender fields out.
        if (mType == 9){
             sendAddressInfo = (AddressInfo) BitDataManager.getInstance().remove("send_address_info");
        }
        // The adapter starts on listAddress; getSearchAddress later passes it listSearch through
        // setData.
        addressListAdapter = new AddressListAdapter(this, listAddress, false, mType);
        address_lv.setAdapter(addressListAdapter);
    }

    @Override
    public void dialogConfig() {
        // Type 6 is the dialog type onItemClick uses for an incomplete entry, so this opens that
        // entry at positionPage in AddAddressActivity, in the current mode, for the user to
        // complete.
        if (getTypeDialog() == 6){
            AddAddressActivity.start(this,listSearch.get(positionPage).getCity(),listSearch.get(positionPage).getCityId(),
                    listSearch.get(positionPage).getDetailedAddress(),listSearch.get(positionPage).getContactName(),listSearch.get(positionPage).getContactPhone(),
                    listSearch.get(positionPage).getRemark(),listSearch.get(positionPage).getId(),mType,listSearch.get(positionPage).getNotifyConsignee());
        }
    }

    @Override
    public void inisenter() {

        address_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box, or text StringUtils treats as empty, falls back to "", which
                // restores the whole list.
                if (!TextUtils.isEmpty(address_edt.getText()) && !StringUtils.isEmpty(address_edt.getText().toString())) {
                    getSearchAddress(address_edt.getText().toString());
                } else {
                    getSearchAddress("");
                }
            }
        });

        addressListAdapter.setOnAddressClickLinstener(new AddressListAdapter.OnAddressClickLinstener() {
            @Override
            public void onAddressClick(int position) {

                // Outside modes 8, 9 and 6 the entry opens in mode 4, otherwise in the current
                // mode; the last argument is true only when the entry's defaultFlag is 1.
                if (mType != 8 && mType != 9 && mType != 6){
                    AddAddressActivity.start(AddressListActivity.this, listSearch.get(position).getCity(), listSearch.get(position).getCityId(),
                            listSearch.get(position).getDetailedAddress(), listSearch.get(position).getContactName(), listSearch.get(position).getContactPhone(),
                            listSearch.get(position).getRemark(), listSearch.get(position).getId(), 4, listSearch.get(position).getNotifyConsignee(),listSearch.get(position).getDefaultFlag() == 1);
                }else {
                    AddAddressActivity.start(AddressListActivity.this, listSearch.get(position).getCity(), listSearch.get(position).getCityId(),
                            listSearch.get(position).getDetailedAddress(), listSearch.get(position).getContactName(), listSearch.get(position).getContactPhone(),
                            listSearch.get(position).getRemark(), listSearch.get(position).getId(), mType, listSearch.get(position).getNotifyConsignee(),listSearch.get(position).getDefaultFlag() == 1);
                }
            }

            @Override
            public void onItemClick(int position) {
                //region 判断选择后的要求
                positionPage = position;
                // typeCityCode comes from the characters 市 and 区 in the city text: "A市B区" has both
                // with 区 last, giving 3; "A市B区C" has 区 not last, giving 2; "B区" without 市 gives 3;
                // "A市" gives 2; null or neither gives 1.
                if (mType == 8 || mType == 9) {
                    if (listSearch.get(position).getCity() != null && listSearch.get(position).getCity().contains("区")) {
                        if (listSearch.get(position).getCity().contains("市")) {
                            if (listSearch.get(position).getCity().lastIndexOf("区") >= listSearch.get(position).getCity().length() - 1) {
                                typeCityCode = 3;
                            }else {
                                typeCityCode = 2;
                            }
                        } else {
                            typeCityCode = 3;
                        }
                    } else {
                        if (listSearch.get(position).getCity() != null && listSearch.get(position).getCity().contains("市")) {
                            typeCityCode = 2;
                        } else {
                            typeCityCode = 1;
                        }
                    }
                    // Runs after typeCityCode is set, so an incomplete entry still updates it; an
                    // empty address, city, contact name or phone shows the type 6 dialog and stops
                    // before validation.
                    if (StringUtils.isEmpty(listSearch.get(position).getDetailedAddress()) || StringUtils.isEmpty(listSearch.get(position).getCity()) || StringUtils.isEmpty(listSearch.get(position).getContactName())
                            || StringUtils.isEmpty(listSearch.get(position).getContactPhone())) {
                        dialogShowMsg("地址、联系人信息不完整，请先完善信息。", 6, "完善信息");
                        return;
                    }
                }
                //endregion
                if (mType == 8 || mType == 9) {
                    // The outcome arrives later in validateAddressResult, not here.
                    validateAddress(listSearch.get(position));
                } else if (mType == 6) {
                    // Type 6 skips validation and hands the entry to SendAddressBean listeners,
                    // then closes.
                    SendAddressBean sendAddressBean = new SendAddressBean();
                    sendAddressBean.setAddress(listSearch.get(position).getDetailedAddress());
                    sendAddressBean.setCity(listSearch.get(position).getCity());
                    sendAddressBean.setAdCode(listSearch.get(position).getCityId());
                    sendAddressBean.setContact(listSearch.get(position).getContactName());
                    sendAddressBean.setPhone(listSearch.get(position).getContactPhone());
                    EventBus.getDefault().post(sendAddressBean);
                    finish();
                }
            }

            @Override
            public void onDefaultClick(int position) {
                // Leaves at most one entry with flag 1: every other entry gets 2 and the tapped
                // one toggles. With flags [1,2,2], tapping row 2 gives [2,2,1] and tapping row 0
                // gives [2,2,2]. Only the tapped entry is sent to the server.
                for (int i = 0; i < listSearch.size(); i++) {
                    AddressListBean addrBean = listSearch.get(i);
                    if (position != i) {
                        addrBean.setDefaultFlag(2);
                    } else {
                        addrBean.setDefaultFlag(addrBean.getDefaultFlag() == 1 ? 2 : 1);
                    }
                }
                addressListAdapter.notifyDataSetChanged();
                updateAddressInfo(listSearch.get(position));
            }

            @Override
            public void onCheckBoxChange(int position, CompoundButton buttonView, boolean isChecked) {
                AddressListBean addrBean = listSearch.get(position);
                // 1 means notify and 2 means not, matching the == 1 test in finishResult.
                addrBean.setNotifyConsignee(isChecked?1:2);
                updateAddressInfo(addrBean);
            }
        });
        btn_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddAddressActivity for a new entry; defaultFlag is true only when no
                // address has been loaded.
                Intent intent = new Intent();
                intent.setClass(AddressListActivity.this, AddAddressActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("addressType", 3);
                intent.putExtra("defaultFlag", listAddress.isEmpty());
                startActivity(intent);
            }
        });
    }

    /**
     * Empty text keeps every entry; otherwise entries whose addressDesc contains the text are kept
     * in their original order. addressDesc is filled for every entry by getCustomAddressList.
     */
    private void getSearchAddress(String searchAddress) {
        listSearch.clear();
        if (StringUtils.isEmpty(searchAddress)) {
            listSearch.addAll(listAddress);
        } else {
            for (int i = 0; i < listAddress.size(); i++) {
                if (listAddress.get(i).getAddressDesc().contains(searchAddress)) {
                    listSearch.add(listAddress.get(i));
                }
            }
        }
        addressListAdapter.setData(listSearch);
    }
    /**
     * addressType is 1 for type 8 and 2 for type 9; type 9 also sends the sender's line type,
     * region codes and pick-up code when a sender was loaded.
     */
    private void validateAddress(AddressListBean item) {
        validateItem = item;
        JSONObject object = new JSONObject();
        object.put("areaCode", item.getMatchAreaCode());
        object.put("townCode", item.getMatchTownCode());
        if (mType == 8){
            object.put("addressType", 1);
        }else if (mType == 9){
            object.put("addressType", 2);
            if (sendAddressInfo != null){
                object.put("lineType", sendAddressInfo.getLineType());
                object.put("fromProvince", sendAddressInfo.getMatchProvinceCode());
                object.put("fromCity", sendAddressInfo.getMatchCityCode());
                object.put("fromArea", sendAddressInfo.getMatchAreaCode());
                object.put("fromStreet", sendAddressInfo.getMatchStreetCode());
                object.put("pickUpCode", sendAddressInfo.getDistributionAreaCode());
            }
        }
        mPresenter.validateAddress(object.toJSONString());
    }
    /**
     * Town fields of the entry become the street fields, and pick-up id, distribution area code
     * and line type come from the validation result.
     */
    private void finishResult(AddressListBean item, AddrValidateResult result){
        AddressInfo info = new AddressInfo();
        info.setDetailedAddress(item.getDetailedAddress());
        info.setContactName(item.getContactName());
        info.setContactPhone(item.getContactPhone());
        info.setMatchProvince(item.getMatchProvince());
        info.setMatchProvinceCode(item.getMatchProvinceCode());
        info.setMatchCity(item.getMatchCity());
        info.setMatchCityCode(item.getMatchCityCode());
        info.setMatchArea(item.getMatchArea());
        info.setMatchAreaCode(item.getMatchAreaCode());
        info.setMatchStreet(item.getMatchTown());
        info.setMatchStreetCode(item.getMatchTownCode());
        info.setPickUpId(result.getPickUpId());
        info.setDistributionAreaCode(result.getPickUpCode());
        info.setLineType(result.getLineType());
        info.setNotice(item.getNotifyConsignee() == 1?true:false);
        // Type 8 writes the sender key that initializeUI reads for type 9; type 9 writes the
        // unload key.
        String bitKey = mType == 8 ? "send_address_info" : "unload_address_info";
        BitDataManager.getInstance().putData(bitKey, info);
        // The result intent is empty, so the caller has to read the picked address from
        // BitDataManager under the key above.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 提交地址信息的修改（默认地址、通知收货人）
     */
    private void updateAddressInfo(AddressListBean item) {
        JSONObject object = new JSONObject();
        object.put("id", item.getId());
        object.put("contactName", item.getContactName());
        object.put("contactPhone", item.getContactPhone());
        object.put("remark", item.getRemark());
        // Sends the town when both its name and code are non-empty, otherwise the area; both town
        // getters must return non-null since isEmpty is called on them.
        if (!item.getMatchTown().isEmpty() && !item.getMatchTownCode().isEmpty()){
            object.put("city", item.getMatchTown());
            object.put("cityId", item.getMatchTownCode());
        }else {
            object.put("city", item.getMatchArea());
            object.put("cityId", item.getMatchAreaCode());
        }
        object.put("detailedAddress", item.getDetailedAddress());
        object.put("notifyConsignee", item.getNotifyConsignee());
        object.put("isSave", true);
        object.put("defaultFlag", item.getDefaultFlag());

        mPresenter.updateAddressInfo(object.toJSONString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 199 is handled, and data is read without a
        // null check, so that result has to carry an intent.
        if (resultCode == RESULT_OK && requestCode == 199) {
            if (mType == 8 || mType == 9) {
                // Type 9 posts the edited address as an AddressEntity carrying typeCityCode from
                // the last onItemClick; type 8 just closes.
                if (mType != 8){
                    AddressEntity addressEntity = new AddressEntity();
                    addressEntity.setCityName(data.getStringExtra("city"));
                    addressEntity.setCityCode(data.getStringExtra("cityId"));
                    addressEntity.setAddress(data.getStringExtra("detailedAddress"));
                    addressEntity.setContactName(data.getStringExtra("contactName"));
                    addressEntity.setTypeCityCode(typeCityCode);
                    addressEntity.setContactPhone(data.getStringExtra("contactPhone"));
                    EventBus.getDefault().post(addressEntity);
                    finish();
                }else {
                    finish();
                }

            } else if (mType == 6) {
                // Type 6 forwards the edited address the way onItemClick forwards an unedited one.
                SendAddressBean sendAddressBean = new SendAddressBean();
                sendAddressBean.setAddress(data.getStringExtra("detailedAddress"));
                sendAddressBean.setCity(data.getStringExtra("city"));
                sendAddressBean.setAdCode(data.getStringExtra("cityId"));
                sendAddressBean.setContact(data.getStringExtra("contactName"));
                sendAddressBean.setPhone(data.getStringExtra("contactPhone"));
                EventBus.getDefault().post(sendAddressBean);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected AddressListPresenter getPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void showError(int errorCode, Throwable e) {

    }

    @Override
    public void complete(int type) {

    }

    @Override
    public void getCustomAddressList(List<AddressListBean> mList) {
        // Entries are replaced, not merged; on a null mList the list is emptied but listSearch and
        // the adapter keep their contents.
        listAddress.clear();
        if (mList != null) {
            listAddress.addAll(mList);
            for (int i = 0; i < listAddress.size(); i++) {
                // Search text joins city, contact name, phone and detailed address with no
                // separator and skips empty parts: city "X", no name, phone "123", address "Y"
                // gives "X123Y", so a query can match across two parts.
                String alladress = "";
                String city, contactName, contactPhone, detailedAddress;
                city = "";
                contactName = "";
                contactPhone = "";
                detailedAddress = "";
                if (!StringUtils.isEmpty(listAddress.get(i).getCity())) {
                    city = listAddress.get(i).getCity();
                    alladress += city;
                }
                if (!StringUtils.isEmpty(listAddress.get(i).getContactName())) {
                    contactName = listAddress.get(i).getContactName();
                    alladress += contactName;
                }
                if (!StringUtils.isEmpty(listAddress.get(i).getContactPhone())) {
                    contactPhone = listAddress.get(i).getContactPhone();
                    alladress += contactPhone;
                }
                if (!StringUtils.isEmpty(listAddress.get(i).getDetailedAddress())) {
                    detailedAddress = listAddress.get(i).getDetailedAddress();
                    alladress += detailedAddress;
                }
                listAddress.get(i).setAddressDesc(alladress);
            }
            // Resets the filter so the new list shows in full.
            getSearchAddress("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the box fires afterTextChanged on the old list; the reload below then replaces
        // it, so changes made in AddAddressActivity appear on return.
        address_edt.setText("");
        JSONObject object = new JSONObject();
        object.put("nameOrPhoneOrAds", "");
        mPresenter.getCustomAddressList(object.toJSONString(), mType);
    }

    @Override
    public void getAddAddress(String result) {

    }

    /**
     * 1 to 3, from the last tapped city text; read only when a type 9 edit returns in
     * onActivityResult.
     */
    private int typeCityCode;

    @Override
    public void validateAddressResult(AddrValidateResult result) {
        // validateItem is the entry from the latest validateAddress call; an unusable address
        // keeps the list open with a toast.
        if (result.getCanUse()){
            finishResult(validateItem, result);
        }else {
            ToastUtils.showToast(this, "该地址簿不可用");
        }
    }
}
