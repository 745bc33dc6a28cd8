/*
 * Holds one user's invite-activity data: an invite code, a share link, an auth state, three
 * invite-success totals, and the user's avatar and nickname. Every field is a String behind a
 * plain getter and setter, so a value stays null until it is set. No constructor is declared, so
 * the implicit no-argument one builds an empty instance that callers fill field by field.
 */
package com.lanvozo.shipper.entity;

/**
 * Description: 分享二维码活动邀请码实体类
 */
public class ActivityCodeEntity {
    /**
     * activityInviteCode : 20206CC
     * authState : 3
     * inviteDriverSuccessTotal : 2
     * invitePersonalSuccessTotal : 1
     * inviteShipperSuccessTotal : 1
     */
    //邀请码
    private String activityInviteCode;
    //h5链接地址
    private String activityShareLink;
    //认证信息
    private String authState;
    //邀请司机成功
    private String inviteDriverSuccessTotal;
    //邀请个人成功
    private String invitePersonalSuccessTotal;
    //邀请企业成功
    private String inviteShipperSuccessTotal;
    //头像
    private String userLogo;
    //昵称
    private String userName;

    /**
     * Returns the code as stored. The sample above has letters mixed with digits, so the code
     * cannot be held in a numeric type.
     */
    public String getActivityInviteCode() {
        return activityInviteCode;
    }

    public void setActivityInviteCode(String activityInviteCode) {
        this.activityInviteCode = activityInviteCode;
    }

    /**
     * The share link, avatar and nickname are absent from the sample list above, and nothing in
     * this class fills or checks them.
     */
    public String getActivityShareLink() {
        return activityShareLink;
    }

    public void setActivityShareLink(String activityShareLink) {
        this.activityShareLink = activityShareLink;
    }

    /**
     * The auth state is text even though the sample shows a single digit, so any comparison
     * against it is a String comparison.
     */
    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    /**
     * The three success totals are Strings, so adding or ordering them as text gives wrong
     * results. For example, "10" sorts before "2", and "2" + "1" yields "21". Parse them to
     * numbers first.
     */
    public String getInviteDriverSuccessTotal() {
        return inviteDriverSuccessTotal;
    }

    public void setInviteDriverSuccessTotal(String inviteDriverSuccessTotal) {
        this.inviteDriverSuccessTotal = inviteDriverSuccessTotal;
    }

    public String getInvitePersonalSuccessTotal() {
        return invitePersonalSuccessTotal;
    }

    public void setInvitePersonalSuccessTotal(String invitePersonalSuccessTotal) {
        this.invitePersonalSuccessTotal = invitePersonalSuccessTotal;
    }

    public String getInviteShipperSuccessTotal() {
        return inviteShipperSuccessTotal;
    }

    public void setInviteShipperSuccessTotal(String inviteShipperSuccessTotal) {
        this.inviteShipperSuccessTotal = inviteShipperSuccessTotal;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
