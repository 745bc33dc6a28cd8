/*
 * Marks a single notice as read: getReadMessage passes the notice id to HttpUtils for
 * GET_READ_MESSAGE, and when onResult fires the attached view is told through readMessage, without
 * using the reply body.
 */
package com.lanvozo.shipper.presenter.message;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.message.MessageDetailView;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {


    //读取消息
    public void getReadMessage(String noticeId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((MessageDetailView)mView).readMessage();
                }
            }
        }, ApiUrl.GET_READ_MESSAGE,noticeId,1);
    }

}
