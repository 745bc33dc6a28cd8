/*
 * Plain data holder for printing a shipping label, with no parcelling and no logic beyond getters
 * and setters. It groups printer placement settings (in a nested DTO), the shipper's identity, the
 * consignee's city, contact and address, cargo measures, several order numbers and the fee
 * amounts. Weights, volumes, counts and fees are all kept as Strings, so this class never parses
 * or formats them. The two service-type fields are ints whose codes are not interpreted here.
 */
package com.lanvozo.shipper.entity;

public class LabelPrintEntity {

    /**
     * Stays null until setBolePrinterSettingDTO is called, and the getter returns whatever
     * reference was stored, so callers must handle a missing printer setting.
     */
    private BolePrinterSettingDTO bolePrinterSettingDTO;
    private String shipperCompanyName;
    private String inviteCode;
    private String toCity;
    private String toContact;
    private String toContactPhone;
    private String toAddress;
    /**
     * weight, volume and number are Strings, so a value such as "12.5" is stored exactly as given,
     * with no unit handling or checks.
     */
    private String weight;
    private String volume;
    private String number;
    private String packageMethod;
    /**
     * unionOrderNumber, zeroLoadUnionOrderNumber and zeroLoadOrderNumber are independent fields;
     * setting one never fills or changes another.
     */
    private String unionOrderNumber;
    private String zeroLoadUnionOrderNumber;
    /**
     * As an int this defaults to 0 when never set, so an unset value cannot be told apart from a
     * real code of 0.
     */
    private int serviceType;
    private String toCityId;
    private String inputOrderTime;
    /**
     * All fee fields (mainLineFee, deliveryFee, thFee, insuranceFee) are Strings, so any
     * arithmetic on them needs parsing by the caller first.
     */
    private String mainLineFee;
    private String deliveryFee;
    /**
     * Like serviceType, this int defaults to 0 when the value is never set.
     */
    private int carrierLineServiceType;
    private String thFee;
    private String insuranceFee;
    private String shipperPhone;
    private String shipperName;
    private String cargoName;
    private String zeroLoadOrderNumber;
    private String remark;
    /**
     * claimWorth is a String like the fee fields and is passed along unchanged.
     */
    private String claimWorth;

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
     * A static nested class, so it can be created and filled without an outer LabelPrintEntity,
     * then attached through setBolePrinterSettingDTO.
     */
    public static class BolePrinterSettingDTO {

        /**
         * The top and left lengths are Strings with no unit or parsing here; they travel with
         * printerName as one group of printer settings.
         */
        private String topLength;
        private String leftLength;
        private String printerName;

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
