/*
 * Backs the message screens with three requests: a plain notice list parsed from JSON, an
 * order-notice page fetched through an RxJava service call, and a mark-all-read call. Results
 * reach MessageView only while mView is non-null, and the order list moves forward page by page by
 * remembering the cursor the server returns in maxId.
 */
package com.lanvozo.shipper.presenter.message;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.message.MessageEntity;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.message.MessageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 消息
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * Paging cursor for getOrderMessageList. It starts empty for the first page and is replaced
     * after each successful page, while a failed call leaves it unchanged so a retry asks for the
     * same page again.
     */
    public String maxId = "";

    public void getMessageList(String userId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // An empty reply yields a null list rather than an empty one, so
                // onMessageListSuccess must accept null.
                List<MessageEntity> list=null;
                if(!StringUtils.isEmpty(result)){
                    list= JSON.parseArray(result, MessageEntity.class);
                }
                if(mView!=null){
                    ((MessageView)mView).onMessageListSuccess(list);
                }
            }
        },ApiUrl.GET_MESSAGE_LIST,userId,1);
    }

    public void getOrderMessageList(){
        Disposable disposable= NetManager.getService(ApiService.class)
                .getTransportNoticePageList(10,maxId)
                .compose(NetTransformer.handl())
                .compose(NetTransformer.handlio())
                .subscribe(bean -> {

                    if (mView != null) {
                        mView.onMessageOrderSuccess(bean.getNoticeList());
                    }

                    // This is set after the view callback, so code inside onMessageOrderSuccess
                    // still sees the cursor used for this page. Each call asks for 10 notices
                    // after that cursor.
                    maxId = bean.getMaxId();

                }, e -> {
                    if (mView != null) {
                        mView.onMessageOrderErr(e);
                    }
                });
        // The subscription is kept in compositeDisposable, which BasePresenter holds.
        compositeDisposable.add(disposable);
    }

    //全部标为已读
    public void getReadMessageList(String noticeId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((MessageView)mView).onReadMessageAll();
                }
            }
        }, ApiUrl.GET_READ_MESSAGE_ALL,noticeId,0);
    }

}
