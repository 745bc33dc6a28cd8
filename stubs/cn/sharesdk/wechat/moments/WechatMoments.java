// Stand-in for the unserved ShareSDK: the WechatMoments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
