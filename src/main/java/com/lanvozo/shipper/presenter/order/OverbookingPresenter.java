/*
 * Drives the booking screen by creating an order, loading a freight list and building a
 * service-type string. The first two steps use HttpUtils callbacks. The third uses an RxJava chain
 * from NetManager whose subscription is added to the shared compositeDisposable.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.ListByCodeEntity;
import com.lanvozo.shipper.entity.order.ZeroOrderFreightListEntity;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.GsBaseEntity;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.OverBookingView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OverbookingPresenter extends BasePresenter<OverBookingView> {

    public void getOverBookingOrder(String param){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                if(mView!=null) {
                    // A parse failure is caught, so a malformed reply still produces a callback,
                    // carrying a freshly constructed entity in place of an exception.
                    try {
                        ZeroOrderCreateEntivity entivity = JSON.parseObject(result, ZeroOrderCreateEntivity.class);
                        mView.getOverBookingOrder(entivity);
                    }catch (Exception e){
                        mView.getOverBookingOrder(new ZeroOrderCreateEntivity());
                    }
                }
            }
        },ApiUrl.CREATE_ZERO_ORDER,param,0);
    }

    public void getOrderFreightList(String param){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // Parsing happens before the view check and with no empty check, unlike the create
                // call above.
                ZeroOrderFreightListEntity e = JSON.parseObject(result,ZeroOrderFreightListEntity.class);
                if(mView!=null)mView.getOrderList(e);
            }
        },ApiUrl.GET_ZERO_LIST,param,0);
    }

    public void fullQuhuoServiceType(String param){
        Disposable subscribe = NetManager.getService(ApiService.class)
                .quhuoServiceType(param)
                .compose(NetTransformer.<GsBaseEntity<List<ListByCodeEntity>>>handlio())
                .compose(NetTransformer.<List<ListByCodeEntity>>handl())
                .subscribe(lists -> {
                    // After the two NetTransformer stages, this lambda receives a
                    // List<ListByCodeEntity>. An empty list shows a toast instead of calling the
                    // view.
                    if(lists.isEmpty()){
                        ToastUtils.showToast(mContext,"抱歉，不支持分拨区域");
                    }else{
                        // Values are joined with commas and the trailing comma is cut off. For
                        // example, values A and B build "A,B," and substring(0, 5-1) yields "A,B".
                        // The list is non-empty here, so the length is at least 2.
                        StringBuilder builder = new StringBuilder();
                        for (ListByCodeEntity item:lists) {
                            builder.append(item.getValue());
                            builder.append(",");
                        }
                        mView.serviceTypeCall(builder.substring(0,builder.length()-1));
                    }
                },throwable -> {
                    // Stream errors are shown as a toast with the throwable's message and are not
                    // forwarded to the view.
                    ToastUtils.showToast(mContext,throwable.getMessage());
                });
        compositeDisposable.add(subscribe);
    }
}
