/*
 * Presenter for an AddressListView that loads an address list, sends an address update and
 * validates an address. Each method hands a URL constant, a params string and a callback to
 * HttpUtils. The callback's onResult receives the response as a string, parses it with fastjson or
 * Gson, and passes it to mView. mView is checked for null first, so a result that arrives with no
 * view set is dropped.
 */
package com.lanvozo.shipper.presenter.search;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.search.AddressListBean;
import com.lanvozo.shipper.entity.zero.AddrValidateResult;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.search.AddressListView;
import com.google.gson.Gson;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListView> {

     /**
      * source picks the endpoint: 8 selects GET_ZERO_ORDER_ADDRESS, 9 selects
      * GET_ZERO_ORDER_NEW_ARRIVE_ADDRESS, and any other value, such as 0, falls back to
      * GET_ADDRESS_LIST.
      */
     public void getCustomAddressList(String params, int source) {
         String addressList;
         if (source == 8){
             addressList = ApiUrl.GET_ZERO_ORDER_ADDRESS;
         }else if (source == 9){
             addressList = ApiUrl.GET_ZERO_ORDER_NEW_ARRIVE_ADDRESS;
         }else {
             addressList = ApiUrl.GET_ADDRESS_LIST;
         }

        HttpUtils httpUtils = new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // The parsed list goes to the view as is, with no check for an empty or missing
                // result.
                List<AddressListBean> addressListBeo = JSON.parseArray(result, AddressListBean.class) ;
                if (null != mView){
                   ((AddressListView) mView).getCustomAddressList(addressListBeo);
                }


            }
        },addressList,params, 0);

    }


    /**
     * The response is ignored, so this presenter gives the caller no word of success or failure.
     */
    public void updateAddressInfo(String params) {
         new HttpUtils(mContext, new HttpModel() {
             @Override
             public void onResult(String result, String msg) {

             }
         },ApiUrl.GET_ADDRESS_NEW,params,1);
    }

    public void validateAddress(String params){
        HttpUtils httpUtils = new HttpUtils(mContext, (result, msg) -> {
            Gson gson = new Gson();
            // Gson is used here instead of fastjson, and the parsed result is forwarded without a
            // null check of its own.
            AddrValidateResult addrValidateResult = gson.fromJson(result, AddrValidateResult.class);
            if (null != mView){
                mView.validateAddressResult(addrValidateResult);
            }
        }, ApiUrl.VALIDATE_ADDRESS_NEW, params, 1);
    }
}
