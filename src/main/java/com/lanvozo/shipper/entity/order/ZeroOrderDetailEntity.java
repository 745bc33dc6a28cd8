/*
 * Holds the full detail of one order as a plain mutable bean. Top-level fields carry the cargo
 * summary, money totals, method codes, remarks and ids. Five static nested classes carry the
 * route, the per-item cargo, the itemised charges, the receipt data and a pickup service type.
 * Nothing here computes or validates values: each getter returns what its setter last stored, or
 * the Java default (0, 0.0 or null) if nothing was set. The only logic is in OrderLineModel, where
 * the two city getters turn null into an empty string and fastjson maps the two city fields to the
 * keys fullFromCity and fullToCity.
 */
package com.lanvozo.shipper.entity.order;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike ZeroOrderFreightListEntity, this class does not implement Serializable. Its nested
 * PickUpModel is a different type from the one in that entity even though both hold only
 * serviceType, so a value can only move between them by copying the field.
 */
public class ZeroOrderDetailEntity {


    private String pickUpId;
    /**
     * These order-level cargo fields exist alongside cargoInfoList, and nothing in this class
     * keeps them in step with the per-item entries.
     */
    private String cargoName;//货物名称
    private String packageMethod;//包装方式
    private double freightTotal;//总运费
    private double toPayTotal;//到付总计
    private double claimWorth;//保价费用
    /**
     * Volume and weight are held as text while number is an int, so a caller that needs arithmetic
     * must parse them and handle null or non-numeric content itself.
     */
    private String volume;//体积
    private String weight;//重量
    private int number;//数量
    /**
     * The int codes here (payMethod, orderType, deliverCargoMethod, takeCargoMethod) default to 0
     * when never set, so an unset code reads the same as a stored 0.
     */
    private int payMethod;//付款方式
    /**
     * Stays null until setPickUpModel is called, because the getter does not create an instance;
     * callers must null-check before reading serviceType, and the same holds for orderLineModel
     * and receiptModel.
     */
    private PickUpModel pickUpModel;
    private int orderType;//订单状态
    private OrderLineModel orderLineModel;
    /**
     * The date is kept as text, and no parsing or format check happens in this class.
     */
    private String askTakeCargoDateStr;//要求提货时间
    private String remark;//备注
    private String customName;//客户名称
    private OrderZeroLoadReceiptModel receiptModel;//回单信息
    /**
     * Both lists are stored by reference: the setter keeps the caller's list and the getter hands
     * back that same object, so changes made through either side are seen by both.
     */
    private List<CargoInfoList> cargoInfoList;//货物信息
    private List<OrderFreightDetailModels> orderFreightDetailModels;//费用明细
    private String distributionAreaCode;//分配区域码
    private int deliverCargoMethod;//派送方式
    private String zeroLoadUnionOrderNumber;//零担联运单号
    private int takeCargoMethod;//取货方式

    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public double getToPayTotal() {
        return toPayTotal;
    }

    public void setToPayTotal(double toPayTotal) {
        this.toPayTotal = toPayTotal;
    }

    public List<OrderFreightDetailModels> getOrderFreightDetailModels() {
        return orderFreightDetailModels;
    }

    public void setOrderFreightDetailModels(List<OrderFreightDetailModels> orderFreightDetailModels) {
        this.orderFreightDetailModels = orderFreightDetailModels;
    }

    public PickUpModel getPickUpModel() {
        return pickUpModel;
    }

    public void setPickUpModel(PickUpModel pickUpModel) {
        this.pickUpModel = pickUpModel;
    }

    public OrderZeroLoadReceiptModel getReceiptModel() {
        return receiptModel;
    }

    public void setReceiptModel(OrderZeroLoadReceiptModel receiptModel) {
        this.receiptModel = receiptModel;
    }

    public List<CargoInfoList> getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(List<CargoInfoList> cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public OrderLineModel getOrderLineModel() {
        return orderLineModel;
    }

    public void setOrderLineModel(OrderLineModel orderLineModel) {
        this.orderLineModel = orderLineModel;
    }

    public String getAskTakeCargoDateStr() {
        return askTakeCargoDateStr;
    }

    public void setAskTakeCargoDateStr(String askTakeCargoDateStr) {
        this.askTakeCargoDateStr = askTakeCargoDateStr;
    }

    public double getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(double claimWorth) {
        this.claimWorth = claimWorth;
    }

    public int getTakeCargoMethod() {
        return takeCargoMethod;
    }

    public void setTakeCargoMethod(int takeCargoMethod) {
        this.takeCargoMethod = takeCargoMethod;
    }


    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getPackageMethod() {
        return packageMethod;
    }

    public void setPackageMethod(String packageMethod) {
        this.packageMethod = packageMethod;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getDeliverCargoMethod() {
        return deliverCargoMethod;
    }

    public void setDeliverCargoMethod(int deliverCargoMethod) {
        this.deliverCargoMethod = deliverCargoMethod;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getZeroLoadUnionOrderNumber() {
        return zeroLoadUnionOrderNumber;
    }

    public void setZeroLoadUnionOrderNumber(String zeroLoadUnionOrderNumber) {
        this.zeroLoadUnionOrderNumber = zeroLoadUnionOrderNumber;
    }


    /**
     * Describes the route. The from* fields hold the sender side and the to* fields the receiver
     * side, each with an address, a city, a city id, a contact and a phone, plus lineType and
     * serviceType. The class is static, so it can be created without an enclosing
     * ZeroOrderDetailEntity.
     */
    public static class OrderLineModel {
        private String fromAddress;

        /**
         * fastjson maps this field to the JSON key fullFromCity, not fromCity.
         */
        @JSONField(name = "fullFromCity")
        private String fromCity;
        private String fromCityId;
        private String fromContact;
        private String fromContactPhone;
        /**
         * lineType is an int and reads 0 when it was never set.
         */
        private int lineType;
        /**
         * This serviceType is separate from PickUpModel.serviceType, and nothing links the two
         * values.
         */
        private String serviceType;//服务类型

        private String toAddress;
        /**
         * fastjson maps this field to fullToCity, mirroring the fromCity mapping above.
         */
        @JSONField(name = "fullToCity")
        private String toCity;
        private String toCityId;
        private String toContact;
        private String toContactPhone;

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        /**
         * setFromCity stores null as given, but this getter reports it as an empty string, so
         * callers need no null check. The other string getters in this class return null
         * unchanged.
         */
        public String getFromCity() {
            return fromCity == null ? "" : fromCity;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getFromCityId() {
            return fromCityId;
        }

        public void setFromCityId(String fromCityId) {
            this.fromCityId = fromCityId;
        }

        public String getFromContact() {
            return fromContact;
        }

        public void setFromContact(String fromContact) {
            this.fromContact = fromContact;
        }

        public String getFromContactPhone() {
            return fromContactPhone;
        }

        public void setFromContactPhone(String fromContactPhone) {
            this.fromContactPhone = fromContactPhone;
        }

        public int getLineType() {
            return lineType;
        }

        public void setLineType(int lineType) {
            this.lineType = lineType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        /**
         * Follows the same null-to-empty rule as getFromCity; toCityId, toContact and
         * toContactPhone get no such default.
         */
        public String getToCity() {
            return toCity == null ? "" : toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getToCityId() {
            return toCityId;
        }

        public void setToCityId(String toCityId) {
            this.toCityId = toCityId;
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
    }

    /**
     * 货物
     */
    public static class CargoInfoList {
        /**
         * One entry per cargo item. Its fields mirror the order-level cargoName, packageMethod,
         * weight, volume and number, with weight and volume again held as text.
         */
        private String cargoName;
        private String packageMethod;
        private String weight;
        private String volume;
        private int number;

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getPackageMethod() {
            return packageMethod;
        }

        public void setPackageMethod(String packageMethod) {
            this.packageMethod = packageMethod;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * 费用明细
     */
    public static class OrderFreightDetailModels {
        /**
         * freightType is an int code that reads 0 when unset. freightMoney holds the amount as
         * text, so summing the charges means parsing each value and deciding what to do with null.
         */
        private int freightType;
        private String freightMoney;

        public String getFreightMoney() {
            return freightMoney;
        }

        public void setFreightMoney(String freightMoney) {
            this.freightMoney = freightMoney;
        }

        public int getFreightType() {
            return freightType;
        }

        public void setFreightType(int freightType) {
            this.freightType = freightType;
        }
    }

    /**
     * Receipt data. receiptState and receiptTotal are ints with a default of 0; the address,
     * contact name, contact phone and review remark are strings with a default of null.
     */
    public static class OrderZeroLoadReceiptModel {
        private int receiptState;
        private int receiptTotal;
        private String receiptAddress;
        private String receiptContactName;
        private String receiptContactPhone;
        private String reviewRemark;
        private String receiptType;

        /**
         * receiptType and receiptTypeStr have separate setters, and neither is derived from the
         * other, so both must be set for them to agree.
         */
        private String receiptTypeStr;

        public String getReceiptTypeStr() {
            return receiptTypeStr;
        }

        public void setReceiptTypeStr(String receiptTypeStr) {
            this.receiptTypeStr = receiptTypeStr;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public int getReceiptState() {
            return receiptState;
        }

        public void setReceiptState(int receiptState) {
            this.receiptState = receiptState;
        }

        public int getReceiptTotal() {
            return receiptTotal;
        }

        public void setReceiptTotal(int receiptTotal) {
            this.receiptTotal = receiptTotal;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }

        public void setReceiptAddress(String receiptAddress) {
            this.receiptAddress = receiptAddress;
        }

        public String getReceiptContactName() {
            return receiptContactName;
        }

        public void setReceiptContactName(String receiptContactName) {
            this.receiptContactName = receiptContactName;
        }

        public String getReceiptContactPhone() {
            return receiptContactPhone;
        }

        public void setReceiptContactPhone(String receiptContactPhone) {
            this.receiptContactPhone = receiptContactPhone;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        public void setReviewRemark(String reviewRemark) {
            this.reviewRemark = reviewRemark;
        }
    }

    /**
     * Holds a single service type string and is null-able like the other nested models; it has no
     * link to OrderLineModel.serviceType.
     */
    public static class PickUpModel {
        private String serviceType;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }

}
