/*
 * Serialises balance-payment requests: getPayMoney queues each message, and isLoading keeps only
 * one GET_YUE_PAY call in flight at a time. When a call finishes, whether with a result or an
 * error, the flag is cleared and the next queued message is sent. The view hears only about the
 * call that finds the queue empty. getQuickPayOrder is independent of this queue.
 */
package com.lanvozo.shipper.presenter.money;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.money.ConfigPayMoneyView;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 确认支付
 */
public class ConfigPayMoneyPresenter extends BasePresenter<ConfigPayMoneyView> {


    //支付订单
    private volatile boolean  isLoading=false;

    /**
     * The deque is unbounded, so put does not wait for space. It holds the messages waiting behind
     * the request in flight.
     */
    private final BlockingQueue<String> queue=new LinkedBlockingDeque<>();

    public void getPayMoney(String message){

        try {
            queue.put(message);
            noticeGet();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private boolean noticeGet(){
        if(!isLoading){
            String message=queue.poll();
            if(message!=null){
                realGetPayMoney(message);
                return true;
            }

        }
        return false;
    }

    private void realGetPayMoney(String message){

        isLoading=true;
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {

                isLoading=false;
                // Example: A, B and C are queued quickly. A is sent while B and C wait. A's reply
                // sends B without notifying the view, B's reply sends C, and only C's result
                // reaches onPaySuccess.
                if(!noticeGet()){
                    if(mView!=null){
                        ((ConfigPayMoneyView)mView).onPaySuccess(result);
                    }
                }
            }
        },ApiUrl.GET_YUE_PAY,message,1){
            @Override
            public void onErrorMsg(String code, String msg) {
                super.onErrorMsg(code, msg);
                ConfigPayMoneyPresenter.this.isLoading=false;
                if(!ConfigPayMoneyPresenter.this.noticeGet()){
                    if(mView!=null){
                        ((ConfigPayMoneyView)mView).onErrorMsg(msg);
                    }

                }
            }
        };
    }

    public void getQuickPayOrder(String quickId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((ConfigPayMoneyView)mView).onMoneyPayPassWord(result);
                }
            }
        },ApiUrl.GET_ORDER_MONEY,quickId,0);
    }
}
