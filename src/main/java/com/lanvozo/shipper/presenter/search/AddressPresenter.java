/*
 * Presenter for an AddressView that adds and deletes addresses and passes each raw response string
 * to the view without parsing it. getAddAddress and getDeleteAddress pass a params string to
 * HttpUtils. deleteAddress instead puts the id into the URL and uses the HttpUtils constructor
 * that takes no params. Both delete forms report through the same getDeleteAddress view callback.
 */
package com.lanvozo.shipper.presenter.search;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.search.AddressView;

public class AddressPresenter extends BasePresenter<AddressView> {

    public void getAddAddress(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(null != mView){
                    ((AddressView) mView).getAddAddress(result);
                }
            }
        }, ApiUrl.GET_ADDRESS_NEW, params, 0);
    }


    public void getDeleteAddress(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(null != mView){
                    ((AddressView) mView).getDeleteAddress(result);
                }
            }
        }, ApiUrl.GET_DELETE_ADDRESS, params, 0);
    }

    public void deleteAddress(String id) {
        // With id "42" the URL becomes GET_DELETE_ADDRESS + "/42". String concatenation turns a
        // null id into "/null".
        new HttpUtils(mContext,ApiUrl.GET_DELETE_ADDRESS + "/" +id,new HttpModel(){

            @Override
            public void onResult(String result, String msg) {
                if(null != mView){
                    ((AddressView) mView).getDeleteAddress(result);
                }
            }
        }, 0);
    }
}
