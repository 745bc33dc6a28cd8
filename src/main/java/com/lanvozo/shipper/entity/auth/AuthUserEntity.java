/*
 * Models a shipper authentication submission as a small tree of mutable beans. The outer object
 * holds two ID picture strings and an invite code, and links one Company and one UserShipper. Both
 * nested classes are static, so each can be built and filled on its own and then attached with
 * setCompany and setUserShipper. No member checks its input: every String starts null and every
 * int starts at zero until its setter runs.
 */
package com.lanvozo.shipper.entity.auth;

/**
 * Each class here only stores and returns values; none validates, copies, combines or derives
 * anything, so any rule about which fields must be filled lives outside these classes.
 */
public class AuthUserEntity {

    /**
     * idPicMain : 身份证主注面
     * idPicOther : 身份证副面
     */

    private String idPicMain;
    private String idPicOther;
    /**
     * Stored by reference, not copied: edits made to the Company object after setCompany are seen
     * through getCompany. It stays null until set.
     */
    private Company company;
    /**
     * Kept exactly as given; nothing checks its format or emptiness, so an absent code simply
     * stays null.
     */
    private String activityInviteCode;
    /**
     * Like company, this is kept by reference and is null until setUserShipper runs, so callers
     * that read nested values must check for null first.
     */
    private UserShipper userShipper;

    public String getIdPicMain() {
        return idPicMain;
    }

    public void setIdPicMain(String idPicMain) {
        this.idPicMain = idPicMain;
    }

    public String getIdPicOther() {
        return idPicOther;
    }

    public void setIdPicOther(String idPicOther) {
        this.idPicOther = idPicOther;
    }

    /**
     * Returns the same Company instance that was passed to setCompany, or null if none was set.
     */
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getActivityInviteCode() {
        return activityInviteCode;
    }

    public void setActivityInviteCode(String activityInviteCode) {
        this.activityInviteCode = activityInviteCode;
    }

    public UserShipper getUserShipper() {
        return userShipper;
    }

    public void setUserShipper(UserShipper userShipper) {
        this.userShipper = userShipper;
    }

    /**
     * Groups two contact phones, a three-level region stored as separate code and name strings,
     * and an order tendency code. Each code is stored apart from its name, so keeping a code and
     * its name consistent is up to the caller.
     */
    public static class Company {
        /**
         * salesmanPhone : 业务员手机号
         * invitePhone : 邀请人手机号
         * provinceCode : 省编号
         * provinceName : 省名称
         * cityCode : 市编号
         * cityName : 市名称
         * areaCode : 区域编号
         * areaName : 区域名
         * tendencyOrderType : 订单业务倾向
         */

        private String salesmanPhone;
        private String invitePhone;
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String areaCode;
        /**
         * This is the only numeric field in Company. Because it is an int rather than an Integer,
         * an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int tendencyOrderType;
        /**
         * Declared after tendencyOrderType rather than next to areaCode; field order has no effect
         * on the accessors or on how values are stored.
         */
        private String areaName;

        public String getSalesmanPhone() {
            return salesmanPhone;
        }

        public void setSalesmanPhone(String salesmanPhone) {
            this.salesmanPhone = salesmanPhone;
        }

        public String getInvitePhone() {
            return invitePhone;
        }

        public void setInvitePhone(String invitePhone) {
            this.invitePhone = invitePhone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getTendencyOrderType() {
            return tendencyOrderType;
        }

        public void setTendencyOrderType(int tendencyOrderType) {
            this.tendencyOrderType = tendencyOrderType;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }


    /**
     * Holds the shipper party's own details. It reuses the names idPicMain and idPicOther from the
     * outer class, but these are separate fields, so setting one level never changes the other.
     */
    public static class UserShipper {

        /**
         * agentsMoney : 协议金额
         * businessCard : 营业执照
         * companyName : 公司名称
         * idPicMain : 法人身份证主注面
         * idPicOther : 法人身份证副面
         * lawPicMain : 个人证件照面
         * lawPicOther : 个人证件照反面
         * phone : 电话
         * realname : 真实姓名
         * shipperCode : 托运人识别码
         * type : 托运人类型
         */
        /**
         * 虚拟认证时间
         */
        private String  tempAuthTime;
        /**
         * 审核状态
         */
        private int state;
        /**
         * The amount is kept as a String, so no arithmetic, rounding or number parsing happens
         * here; that work is left to callers.
         */
        private String agentsMoney;
        /**
         * Stored as an opaque String like the picture fields; this class never reads or checks its
         * contents.
         */
        private String businessCard;
        private String companyName;
        private String idPicMain;
        private String idPicOther;
        private String lawPicMain;
        private String lawPicOther;
        private String phone;
        private String realname;
        private String shipperCode;
        /**
         * An int code that is 0 when unset; the setter accepts any value and enforces no range.
         */
        private int type;
        /**
         * Has no entry in the field comment block above; like the other Strings it is null until
         * set and is returned as given.
         */
        private String idCode;


        /**
         * The time is kept as a String, so this class does no date parsing, ordering or time zone
         * handling.
         */
        public String getTempAuthTime() {
            return tempAuthTime;
        }

        public void setTempAuthTime(String tempAuthTime) {
            this.tempAuthTime = tempAuthTime;
        }

        /**
         * Returns 0 if setState was never called; the value is not checked against any fixed set
         * of states.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getIdPicMain() {
            return idPicMain;
        }

        public void setIdPicMain(String idPicMain) {
            this.idPicMain = idPicMain;
        }

        public String getIdPicOther() {
            return idPicOther;
        }

        public void setIdPicOther(String idPicOther) {
            this.idPicOther = idPicOther;
        }

        public String getLawPicMain() {
            return lawPicMain;
        }

        public void setLawPicMain(String lawPicMain) {
            this.lawPicMain = lawPicMain;
        }

        public String getLawPicOther() {
            return lawPicOther;
        }

        public void setLawPicOther(String lawPicOther) {
            this.lawPicOther = lawPicOther;
        }

        public String getAgentsMoney() {
            return agentsMoney;
        }

        public void setAgentsMoney(String agentsMoney) {
            this.agentsMoney = agentsMoney;
        }

        public String getBusinessCard() {
            return businessCard;
        }

        public void setBusinessCard(String businessCard) {
            this.businessCard = businessCard;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns whatever was last passed to setIdCode, or null.
         */
        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }
    }
}
