/*
 * Both callbacks take raw Strings, so implementers parse the add and delete results themselves.
 */
package com.lanvozo.shipper.view.search;

import com.lanvozo.shipper.base.BaseContract;

public interface AddressView extends BaseContract.BaseView {
    /**
     * 添加常用地址
     * @param result
     */
    void getAddAddress(String result);

    /**
     * 删除地址
     * @param result
     */
    void getDeleteAddress(String result);
}
