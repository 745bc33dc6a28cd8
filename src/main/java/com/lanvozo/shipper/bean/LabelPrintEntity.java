/*
 * Mutable holder for everything a label print reads: cargo and shipper details, consignee city,
 * address and contacts, several order numbers, compensation fees, declared value, volume and
 * weight. It also holds a nested printer-setting object with the printer name and left and top
 * adjustments. Each field has a plain getter and setter with no validation, so values pass through
 * exactly as set. Amounts, volume and weight are held as strings, so nothing here parses or totals
 * them. The two int fields start at 0 until set, and the printer setting starts as null.
 */
package com.lanvozo.shipper.bean;

//标签打印实体类，只有标签打印需要使用
public class LabelPrintEntity {
    private String cargoName;//货物名称
    private String shipperCompanyName;//发货方公司名称

    /**
     * Plain order number, kept apart from the union and zero-load numbers below; nothing in this
     * class links them.
     */
    private String number;
    private String packageMethod;//包装方式
    /**
     * An int, so an entity whose setter was never called reads 0 here, the same as an explicit 0.
     */
    private int serviceType;//配送方式
    /**
     * City id held as text beside the city name in toCity; the two are set independently and never
     * checked against each other.
     */
    private String toCityId;
    private String inputOrderTime;//录入订单时间

    private String toCity;//收货方城市
    private String toAddress;//收货方详细地址
    private String unionOrderNumber;//联单编号
    private String zeroLoadOrderNumber;//零担订单编号
    private String zeroLoadUnionOrderNumber;//零担联单编号

    private String toContact;//收货方联系人
    private String toContactPhone;//收货方联系电话

    /**
     * Also an int defaulting to 0 when unset; the codes it takes are not defined in this class.
     */
    private int carrierLineServiceType;//是否有接送业务
    private String shipperPhone;//发货方电话
    private String shipperName;//发货方名称
    /**
     * Declared value as a string; no currency or number format is enforced here.
     */
    private String claimWorth;//保价金额


    private String mainLineFee;//主线补偿
    private String deliveryFee;//提送补偿
    private String thFee;//提货补偿
    private String insuranceFee;//保价补偿
    private String inviteCode;//邀请码
    private String remark;//备注信息

    private String volume;//货物体积
    private String weight;//货物重量


    /**
     * Null until setBolePrinterSettingDTO is called, so a printing path that reads it must handle
     * a missing setting.
     */
    private BolePrinterSettingDTO bolePrinterSettingDTO;

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getShipperCompanyName() {
        return shipperCompanyName;
    }

    public void setShipperCompanyName(String shipperCompanyName) {
        this.shipperCompanyName = shipperCompanyName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Returns the held reference itself, so changes made through it show up in this entity.
     */
    public BolePrinterSettingDTO getBolePrinterSettingDTO() {
        return bolePrinterSettingDTO;
    }

    public void setBolePrinterSettingDTO(BolePrinterSettingDTO bolePrinterSettingDTO) {
        this.bolePrinterSettingDTO = bolePrinterSettingDTO;
    }

    public String getUnionOrderNumber() {
        return unionOrderNumber;
    }

    public void setUnionOrderNumber(String unionOrderNumber) {
        this.unionOrderNumber = unionOrderNumber;
    }

    public String getZeroLoadOrderNumber() {
        return zeroLoadOrderNumber;
    }

    public void setZeroLoadOrderNumber(String zeroLoadOrderNumber) {
        this.zeroLoadOrderNumber = zeroLoadOrderNumber;
    }

    public String getZeroLoadUnionOrderNumber() {
        return zeroLoadUnionOrderNumber;
    }

    public void setZeroLoadUnionOrderNumber(String zeroLoadUnionOrderNumber) {
        this.zeroLoadUnionOrderNumber = zeroLoadUnionOrderNumber;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPackageMethod() {
        return packageMethod;
    }

    public void setPackageMethod(String packageMethod) {
        this.packageMethod = packageMethod;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getToCityId() {
        return toCityId;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public String getInputOrderTime() {
        return inputOrderTime;
    }

    public void setInputOrderTime(String inputOrderTime) {
        this.inputOrderTime = inputOrderTime;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToContact() {
        return toContact;
    }

    public void setToContact(String toContact) {
        this.toContact = toContact;
    }

    public String getToContactPhone() {
        return toContactPhone;
    }

    public void setToContactPhone(String toContactPhone) {
        this.toContactPhone = toContactPhone;
    }

    public String getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(String mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getThFee() {
        return thFee;
    }

    public void setThFee(String thFee) {
        this.thFee = thFee;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public int getCarrierLineServiceType() {
        return carrierLineServiceType;
    }

    public void setCarrierLineServiceType(int carrierLineServiceType) {
        this.carrierLineServiceType = carrierLineServiceType;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(String claimWorth) {
        this.claimWorth = claimWorth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Static nested class, so it can be built and filled without a LabelPrintEntity and attached
     * afterwards through setBolePrinterSettingDTO.
     */
    public static class BolePrinterSettingDTO {

        /**
         * Adjustment values are kept as raw strings; their unit and parsing are left to the code
         * that applies them.
         */
        private String leftLength;//左边调整
        private String printerName;//打印机名称
        private String topLength;//上边调整

        public String getLeftLength() {
            return leftLength;
        }

        public void setLeftLength(String leftLength) {
            this.leftLength = leftLength;
        }

        public String getPrinterName() {
            return printerName;
        }

        public void setPrinterName(String printerName) {
            this.printerName = printerName;
        }

        public String getTopLength() {
            return topLength;
        }

        public void setTopLength(String topLength) {
            this.topLength = topLength;
        }
    }
}
