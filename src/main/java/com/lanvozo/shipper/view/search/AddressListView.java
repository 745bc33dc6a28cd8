/*
 * Receives a list of pickup points, the add-address result as a raw String, and an
 * AddrValidateResult from address validation. getAddAddress matches AddressView's method exactly,
 * so one implementation can serve both contracts.
 */
package com.lanvozo.shipper.view.search;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.search.AddressListBean;
import com.lanvozo.shipper.entity.zero.AddrValidateResult;

import java.util.List;

public interface AddressListView extends BaseContract.BaseView {
    /**
     * 查询自提点列表
     * @param addressListBean
     */
    void getCustomAddressList(List<AddressListBean> addressListBean);

    /**
     * 添加常用地址
     * @param result
     */
    void getAddAddress(String result);

    void validateAddressResult(AddrValidateResult addrValidateResult);
}
