/*
 * Shows a modal notice that gates actions on the user's verification status, and sends share
 * content to SMS, WeChat Moments, WeChat chat or QQ through ShareSDK. getInstance builds a new
 * object on each call, so the fields belong to one instance and are filled by the two entry
 * points. authDialog stores the context and the user before dialogShowMsg and dialogShow read
 * them. getShare stores the context before the platform methods use it for bitmaps and toasts.
 * Each share method fills a ShareParams with the caller's values or built-in defaults and attaches
 * a listener that shows a toast for the outcome.
 */
package com.lanvozo.shipper.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.auth.AuthSplashActivity;
import com.lanvozo.shipper.activity.login.LoginActivity;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

import java.util.HashMap;

public class ConfigBaseUtils {

        /**
         * Set by authDialog and getShare; the inflater, the dialog builder, bitmap decoding,
         * toasts and AuthSplashActivity.start all read it, so one of those entry points must run
         * before the dialog methods.
         */
        private Context mContext;
        /**
         * Holds the animation chosen by the last dialogShow call on this instance. A type outside
         * 1–14 leaves the earlier value in place, which is null on a new instance.
         */
        private Effectstype effect;
        /**
         * Null means the session is treated as expired: the re-login text is shown and the confirm
         * button opens LoginActivity.
         */
        @Nullable
        private UserInfoBean userInfoBean;
        private int mType;

    /**
     * Each call returns a new object, so state set on one returned instance is not seen by
     * another.
     */
    public static ConfigBaseUtils getInstance() {
        return new ConfigBaseUtils();
    }

    /**
     * 判断状态
     */
    public boolean authDialog(Context mContext, UserInfoBean userInfoBean){
        // Returns true only for authStatus 1, and then shows no dialog. Examples: status 1 gives
        // true; status 0 gives false and a dialog whose confirm only closes it; status 2 gives
        // false and a dialog whose confirm opens AuthSplashActivity.
        this.mContext = mContext;
        this.userInfoBean = userInfoBean;
        boolean is = false;
        if (userInfoBean == null){
            // The status 2 passed here is never acted on, because the click handler checks
            // userInfoBean first and goes to login.
            dialogShowMsg("登录已过期,请重新登录。",2);
            return is;
        }
        switch (userInfoBean.getAuthStatus()){
            case 1:
                is = true;
                break;
            case 0:
                dialogShowMsg("您的认证申请平台正在审核，请在审核通过后再尝试",userInfoBean.getAuthStatus());
                break;
            default:
                dialogShowMsg("为保障您的合法权益，请先进行企业/个人认证！认证后可发货、参加平台活动等，福利多多。",userInfoBean.getAuthStatus());
                break;
        }
        return is;
    }

    /**
     * Shows msg in a dialog with close and confirm buttons; status decides what confirm does once
     * a user is known.
     */
    public void dialogShowMsg(String msg, final int status){
        LayoutInflater inflater= LayoutInflater.from(mContext);
        View view=inflater.inflate(R.layout.item_exit,null);
        final NiftyDialogBuilder dialogBuilder = dialogShow(1, view,true);
        // These views are found on the dialog only after dialogShow has attached the item_exit
        // layout and shown it, with fade-in and dismissal on an outside touch.
        TextView close = dialogBuilder.findViewById(R.id.close);
        TextView config = dialogBuilder.findViewById(R.id.config);
        TextView content = dialogBuilder.findViewById(R.id.content);
        content.setText(msg);
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
                // The field is read at click time, so it reflects the user stored by the latest
                // authDialog on this instance.
                if (userInfoBean == null){
                    Intent intent = new Intent(view.getContext(), LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task, so the login
                    // screen becomes its only activity and back does not return to the old
                    // screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                }else {
                    // Status 0 only closes the dialog; every other status starts verification.
                    switch (status){
                        case 0:  //审核中
                            break;
                        default: //去认证
                            // The entity carries the user's phone plus fixed values: auth type 2,
                            // needTemporary and login set to true, and an empty SMS code and
                            // password. It is started with mContext, not with the clicked view's
                            // context.
                            AuthUploadMessageEntity entity = new AuthUploadMessageEntity();
                            entity.setUserPhone(userInfoBean.getPhone());
                            entity.setAuthTypeVert(2);
                            entity.setNeedTemporary(true);
                            entity.setSmsCode("");
                            entity.setLogin(true);
                            entity.setPassWord("");
                            AuthSplashActivity.start(mContext,entity);
                            break;
                    }
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
    }
    /**
     * 提示框
     *
     * @param i      动画类型
     * @param view   自定义视图
     * @param cance  是否点击空白处消失
     * @return 显示中的对话框
     */
    public NiftyDialogBuilder dialogShow(int i, View view, boolean cance) {
        // 初始化Builder
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        // 动画类型
        switch (i) {
            // Maps i to an animation: 1 is fade-in, the value dialogShowMsg uses, and the cases
            // run up to 14 for shake. Other values set nothing and keep the earlier effect.
            case 1:
                effect = Effectstype.Fadein;
                break;
            case 2:
                effect = Effectstype.Slideright;
                break;
            case 3:
                effect = Effectstype.Slideleft;
                break;
            case 4:
                effect = Effectstype.Slidetop;
                break;
            case 5:
                effect = Effectstype.SlideBottom;
                break;
            case 6:
                effect = Effectstype.Newspager;
                break;
            case 7:
                effect = Effectstype.Fall;
                break;
            case 8:
                effect = Effectstype.Sidefill;
                break;
            case 9:
                effect = Effectstype.Fliph;
                break;
            case 10:
                effect = Effectstype.Flipv;
                break;
            case 11:
                effect = Effectstype.RotateBottom;
                break;
            case 12:
                effect = Effectstype.RotateLeft;
                break;
            case 13:
                effect = Effectstype.Slit;
                break;
            case 14:
                effect = Effectstype.Shake;
                break;
        }
        // 布局内容
        dialogBuilder.isCancelableOnTouchOutside(cance).withDuration(400)
                .withEffect(effect).setCustomView(view, view.getContext()).show();
        // The builder is returned already showing, so callers can look up views in the custom
        // layout and dismiss it later.
        return dialogBuilder;
    }


    /**
     * 分享
     */

    public void getShare(Context mContext,int mType,int ShareType,String webUrl,String title,String image,String content){
        // Stores the context for the share methods, then dispatches on ShareType; a value other
        // than 1–4 shares nothing.
        this.mContext = mContext;
        this.mType = mType;
        switch (ShareType){
            case 1:  //信息
                getMessage(webUrl,title,image,content);
                break;
            case 2:  //微信朋友圈
                wxFriend(webUrl,title,image,content);
                break;
            case 3:  //微信好友
                wxChat(webUrl,title,image,content);
                break;
            case 4 :
                getQQ(webUrl,title,image,content);
                break;
        }
    }
    /**
     * 消息
     * @param webUrl
     * @param title
     * @param imageUrl
     * @param content
     */
    private void getMessage(String webUrl, String title, String imageUrl, String content) {
        startProgress();
        Platform platform = ShareSDK.getPlatform(ShortMessage.NAME); // 初始化信息平台
        Platform.ShareParams shareparams = new Platform.ShareParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareparams.setText(content);
        } else {
            shareparams.setText(content);
        }
        // Only the text and the title go into the SMS params. An empty title falls back to the
        // built-in invitation text, while empty content is passed unchanged.
        if (!StringUtils.isEmpty(title)){
            shareparams.setTitle(title);
        }else {
            shareparams.setTitle("接受邀请，下载APP注册认证，解锁5种赚钱玩法。");
        }
        // Complete, cancel and error each show their own toast with the duration argument 2000.
        platform.setPlatformActionListener(new PlatformActionListener() { // 设置分享事件回调
            // 分享成功回调
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                ToastUtils.showToast(mContext, "分享完成", 2000);
                stopProgress();
            }
            // 取消分享回调
            public void onCancel(Platform plat, int action) {
                ToastUtils.showToast(mContext, "分享取消", 2000);
                stopProgress();
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 分享失败回调
                ToastUtils.showToast(mContext, "分享错误", 2000);
                stopProgress();
            }
        });
        // 执行分享
        platform.share(shareparams);
    }
    /**
     * 微信朋友圈
     * @param webUrl
     * @param title
     * @param imageUrl
     * @param content
     */
    private void wxFriend(String webUrl, String title, String imageUrl, String content) {
        // Builds a WeChat Moments share; the title, text and image each fall back to built-in
        // values when empty, and webUrl becomes the share's url.
        startProgress();
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME); // 初始化朋友圈平台
        Platform.ShareParams shareparams = new Platform.ShareParams();
        if (!StringUtils.isEmpty(title)){
            shareparams.setTitle(title);
        }else {
            shareparams.setTitle("来跟我一起发货赚佣金把");
        }
        if (!StringUtils.isEmpty(content)){
            shareparams.setText(content);
        }else {
            shareparams.setText("找货发货用云途，效率高赚钱多，快来！");
        }
        if (!StringUtils.isEmpty(imageUrl)){
            shareparams.setImageUrl(imageUrl);
        }else {
            // With no image URL, the bundled share_acitivity mipmap is decoded into a Bitmap and
            // sent as raw image data instead.
            shareparams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_acitivity,null));
        }
        shareparams.setUrl(webUrl);
        // Marks the share as a webpage, so the card built from the title, text and image links to
        // webUrl.
        shareparams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(new PlatformActionListener() { // 设置分享事件回调
            // 分享成功回调
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                ToastUtils.showToast(mContext, "分享完成", 2000);
                stopProgress();
            }
            // 取消分享回调
            public void onCancel(Platform plat, int action) {
                ToastUtils.showToast(mContext, "分享取消", 2000);
                stopProgress();
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 分享失败回调
                ToastUtils.showToast(mContext, "分享错误", 2000);
                stopProgress();
            }
        });
        // 执行图文分享
        platform.share(shareparams);
    }

    /**
     * 微信聊天
     * @param webUrl
     * @param title
     * @param imageUrl
     * @param content
     */
    private void wxChat(String webUrl, String title, String imageUrl, String content) {
        // Uses the same params and defaults as wxFriend, but sends to a WeChat chat through the
        // Wechat platform instead of Moments.
        startProgress();
        Platform platform = ShareSDK.getPlatform(Wechat.NAME); // 初始化微信平台
        Platform.ShareParams shareparams = new Platform.ShareParams();
        if (!StringUtils.isEmpty(title)){
            shareparams.setTitle(title);
        }else {
            shareparams.setTitle("来跟我一起发货赚佣金把");
        }
        if (!StringUtils.isEmpty(content)){
            shareparams.setText(content);
        }else {
            shareparams.setText("找货发货用云途，效率高赚钱多，快来！");
        }
        if (!StringUtils.isEmpty(imageUrl)){
            shareparams.setImageUrl(imageUrl);
        }else {
            shareparams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_acitivity,null));
        }
        shareparams.setUrl(webUrl);
        shareparams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(new PlatformActionListener() { // 设置分享事件回调
            // 分享成功回调
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                ToastUtils.showToast(mContext, "分享完成", 2000);
                stopProgress();
            }
            // 取消分享回调
            public void onCancel(Platform plat, int action) {
                ToastUtils.showToast(mContext, "分享取消", 2000);
                stopProgress();
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 分享失败回调
                ToastUtils.showToast(mContext, "分享错误", 2000);
                stopProgress();
            }
        });
        // 执行图文分享
        platform.share(shareparams);
    }
    /**
     * 　qq
     * @param webUrl
     * @param title
     * @param imageUrl
     * @param content
     */

    private void getQQ(String webUrl, String title, String imageUrl, String content) {
        startProgress();
        // Here the link goes into titleUrl and siteUrl rather than url, the title doubles as the
        // site value, and no share type is set.
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!StringUtils.isEmpty(title)){
            sp.setTitle(title);                                        // 标题
            sp.setSite(title);                                         // qq空间用值
        }else {
            sp.setTitle("来跟我一起发货赚佣金把");                                        // 标题
            sp.setSite("来跟我一起发货赚佣金把");                                         // qq空间用值
        }
        if (!StringUtils.isEmpty(content)){
            sp.setText(content);                         // 内容
        }else {
            sp.setText("找货发货用云途，效率高赚钱多，快来！");                         // 内容
        }
        sp.setTitleUrl(webUrl);                                       // 连接
        if (!StringUtils.isEmpty(imageUrl)){
            sp.setImageUrl(imageUrl);  // 图片
        }else {
            // Uses the same bundled bitmap fallback as the WeChat shares.
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_acitivity,null));
        }
        sp.setSiteUrl(webUrl);                                        // qq空间连接
        // 初始化QQ平台
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                //获取失败的处理事件
                ToastUtils.showToast(mContext, "分享错误", 2000);
                stopProgress();
            }
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap arg2) {
                //分享成功的处理事件
                ToastUtils.showToast(mContext, "分享完成", 2000);
                stopProgress();
            }
            @Override
            public void onCancel(Platform platform, int i) {
                //取消分享时候的处理事件
                ToastUtils.showToast(mContext, "分享取消", 2000);
                stopProgress();
            }
        });
        // The listener set just above receives the result, so it has to be attached before this
        // call.
        platform.share(sp);
    }
    private void startProgress() {

    }

    private void stopProgress() {

    }
    }
