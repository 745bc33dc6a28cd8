/*
 * Serializable data holder for one order: amounts (mostly double, with a few such as sumMoney,
 * advanceFreight and advanceOil held as text), cargo and vehicle details, numeric status and type
 * codes, driver ids and a list of CityAddressEntity addresses. Each field is private with a plain
 * getter and setter, and no method computes or checks anything, so a total such as freightTotal or
 * toMoney holds only what a caller stored. Several fields are declared next to their accessors
 * rather than at the top, which has no effect on behaviour.
 */
package com.lanvozo.shipper.entity.source;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
 * structure; adding, removing or retyping a field changes it, and bytes written before such a
 * change fail to deserialize afterwards. Java serialization also walks addressList, whose entries
 * must be serializable as well.
 */
public class CityOrderSelectEntity implements Serializable {
    /**
     * Held as text while most other amounts are double, so any arithmetic on it needs parsing by
     * the caller, and an empty or non-numeric value is kept as is.
     */
    private String sumMoney;
    private String customName;
    //运费基数
    private double freight;
    //支付方汇总金额
    private double toMoney;
    //1本方支付2对方到付
    private int toMoneyPayerType = 1;
    private String hour;
    private String days;
    //保证金
    private double earnestMoney;
    //货物信息
    private String thingMsg;
    private String otherNeed;
    private String name;
    private String orderNumber;
    private String realname;
    //预计回单日期
    private String paymentPromiseDays;
    //运费总额
    private double freightTotal;
    //加价服务费
    private double serviceTotal;
    //运费服务费
    private double receiptFreight;
    //垫付运费
    private String advanceFreight;
    //垫付油
    private String advanceOil;
    /**
     * The accessors are isWhole() and setWhole(), so tools that follow JavaBeans naming see a
     * property called whole, while tools that read fields directly see isWhole. isSaveOrder and
     * isNeed follow the same pattern.
     */
    private boolean isWhole;
    private String distance;
    private String id;
    private int cityType;
    //已接单 , 0 零担, 1 整车, 2 已接单, 3 已到货, 4 回单归档
    private int mType;
    //是否是开票
    private int isBill;
    // 是否是回单 0不是回单  1 是回单
    private int isReceipt = 0;
    private int type;
    private String cargoName;
    private String weight;
    private String volume;
    private String unionOrderNumber;
    //是否是智能代发
    private int isPushRegularCar;
    // 0 普通 1特殊
    private int payType;
    //备注
    private String remark;
    //指派车主的id
    private String driverUid;
    //承运司机的临时id
    private String takeDriverUid;

    public String getLinePriceId() {
        return linePriceId;
    }

    public void setLinePriceId(String linePriceId) {
        this.linePriceId = linePriceId;
    }

    /**
     * Declared after its accessors; field order has no effect on access, and the same layout
     * recurs for fromDate, carNumber, loadingType, json and other fields below.
     */
    private String linePriceId;


    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    private String fromDate;
    private String fromHour;

    public String getFromHour() {
        return fromHour;
    }

    public void setFromHour(String fromHour) {
        this.fromHour = fromHour;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * An int flag that reads 0 until set; the setter accepts any int.
     */
    public int getIsPushRegularCar() {
        return isPushRegularCar;
    }

    public void setIsPushRegularCar(int isPushRegularCar) {
        this.isPushRegularCar = isPushRegularCar;
    }

    /**
     * Starts as an empty ArrayList, so getAddressList returns a usable list on a new object. The
     * getter hands out this same list and the setter stores the caller's reference, so edits made
     * through either side change this object's addresses. After setAddressList(null), later
     * getAddressList calls return null.
     */
    private List<CityAddressEntity> addressList = new ArrayList<>();

    private String carLength;

    private String carType;

    /**
     * oilCard is a double while advanceOil is a String; the two are set independently and nothing
     * here links them.
     */
    private double oilCard;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    private String carNumber;

    public String getPaymentPromiseDays() {
        return paymentPromiseDays;
    }

    public void setPaymentPromiseDays(String paymentPromiseDays) {
        this.paymentPromiseDays = paymentPromiseDays;
    }

    public double getSupportValue() {
        return supportValue;
    }

    public void setSupportValue(double supportValue) {
        this.supportValue = supportValue;
    }

    public double getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(double claimWorth) {
        this.claimWorth = claimWorth;
    }

    /**
     * supportValue and claimWorth are independent doubles that start at 0.0; no accessor derives
     * one from the other.
     */
    private double supportValue;
    //保险意外险
    private double claimWorth;
    private int taxPriceType;

    public int getTaxPriceType() {
        return taxPriceType;
    }

    public void setTaxPriceType(int taxPriceType) {
        this.taxPriceType = taxPriceType;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    //整车装卸方式
    private String loadingType;

    /**
     * Returns the raw String as stored; this class neither parses nor checks its content.
     */
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    //海运json
    private String json;

    public boolean isSaveOrder() {
        return isSaveOrder;
    }

    public void setSaveOrder(boolean saveOrder) {
        isSaveOrder = saveOrder;
    }

    private boolean isSaveOrder;

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getToMoneyPayerType() {
        return toMoneyPayerType;
    }

    /**
     * Accepts any int. The field starts at 1, so an object never passed through this setter
     * reports the first payer option.
     */
    public void setToMoneyPayerType(int toMoneyPayerType) {
        this.toMoneyPayerType = toMoneyPayerType;
    }

    public int getPositionCar() {
        return positionCar;
    }

    public void setPositionCar(int positionCar) {
        this.positionCar = positionCar;
    }

    /**
     * Starts at -1 rather than the int default 0, so an object whose setPositionCar was never
     * called can be told apart from one explicitly set to 0. The position field below uses the
     * same -1 start.
     */
    private int positionCar = -1;

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    /**
     * The explicit false is the same value Java would assign anyway.
     */
    private boolean isNeed = false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position = -1;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getThingMsg() {
        return thingMsg;
    }

    public void setThingMsg(String thingMsg) {
        this.thingMsg = thingMsg;
    }

    public String getOtherNeed() {
        return otherNeed;
    }

    public void setOtherNeed(String otherNeed) {
        this.otherNeed = otherNeed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getReceiptFreight() {
        return receiptFreight;
    }

    public void setReceiptFreight(double receiptFreight) {
        this.receiptFreight = receiptFreight;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public double getServiceTotal() {
        return serviceTotal;
    }

    public void setServiceTotal(double serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    /**
     * Returns text, like getAdvanceOil, whereas freight, freightTotal and the other amounts here
     * are doubles, so callers must parse these two before any arithmetic.
     */
    public String getAdvanceFreight() {
        return advanceFreight;
    }

    public void setAdvanceFreight(String advanceFreight) {
        this.advanceFreight = advanceFreight;
    }

    public String getAdvanceOil() {
        return advanceOil;
    }

    public void setAdvanceOil(String advanceOil) {
        this.advanceOil = advanceOil;
    }

    public boolean isWhole() {
        return isWhole;
    }

    public void setWhole(boolean whole) {
        isWhole = whole;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * The accessors keep the lowercase prefix as getmType and setmType; values outside the listed
     * 0 to 4 pass through unchecked.
     */
    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getEndSum() {
        return endSum;
    }

    public void setEndSum(int endSum) {
        this.endSum = endSum;
    }

    /**
     * endSum and startSum are plain ints with no relation enforced between them.
     */
    private int endSum;

    private int startSum;

    public int getStartSum() {
        return startSum;
    }

    public void setStartSum(int startSum) {
        this.startSum = startSum;
    }

    public List<CityAddressEntity> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<CityAddressEntity> addressList) {
        this.addressList = addressList;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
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

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getUnionOrderNumber() {
        return unionOrderNumber;
    }

    public void setUnionOrderNumber(String unionOrderNumber) {
        this.unionOrderNumber = unionOrderNumber;
    }

    public int getIsBill() {
        return isBill;
    }

    public void setIsBill(int isBill) {
        this.isBill = isBill;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(int isReceipt) {
        this.isReceipt = isReceipt;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getToMoney() {
        return toMoney;
    }

    public void setToMoney(double toMoney) {
        this.toMoney = toMoney;
    }

    public double getReceiptMoney() {
        return receiptMoney;
    }

    public void setReceiptMoney(double receiptMoney) {
        this.receiptMoney = receiptMoney;
    }

    /**
     * receiptMoney, like freight and toMoney, is a double, so cent amounts are stored in binary
     * floating point and sums of them can carry small rounding errors.
     */
    private double receiptMoney;

    public double getOilCard() {
        return oilCard;
    }

    public void setOilCard(double oilCard) {
        this.oilCard = oilCard;
    }

    public String getDriverUid() {
        return driverUid;
    }

    public void setDriverUid(String driverUid) {
        this.driverUid = driverUid;
    }

    public String getTakeDriverUid() {
        return takeDriverUid;
    }

    /**
     * Stored independently of driverUid; setting one leaves the other unchanged.
     */
    public void setTakeDriverUid(String takeDriverUid) {
        this.takeDriverUid = takeDriverUid;
    }
}
