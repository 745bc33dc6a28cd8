/*
 * Holds one shipping order as a mutable, serializable bean: one origin with sender details and
 * order-level amounts, plus a list of EndAddressList entries, one per destination, each with its
 * own recipient, cargo, timing, fee and receipt fields. No method derives one field from another.
 * Apart from the length, width, height and pickUpId getters, which turn empty or null values into
 * defaults, every accessor reads or writes one field directly. The destination list and each
 * entry's listSelect are handed out as the live objects, so code that edits a returned list
 * changes this order.
 */
package com.lanvozo.shipper.entity.zero;

import com.lanvozo.shipper.entity.order.OtherServiceEntity;
import com.lanvozo.shipper.entity.order.ZeroOrderFreightListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an order writes the whole object graph, including every destination entry
 * and the objects inside them, so it succeeds only when each object held in a non-null field is
 * itself serializable.
 */
public class ZeroSendOrderEntity implements Serializable {

    /**
     * 是否展示了定位
     **/
    private boolean isLocation;
    private int position;
    /**
     * The accessors are getmOrderPosition and setmOrderPosition. This is the JavaBeans form for a
     * field whose second letter is uppercase, so bean tools see the property as mOrderPosition.
     * Like position, it is a plain int that starts at 0 and has no range check.
     */
    private int mOrderPosition;
    private String fromCityId;
    private String fromCity;
    /**
     * Starts as an empty string rather than null, so reading it before any setter call gives "".
     * setStartAddress stores whatever it is given, including null.
     */
    private String startAddress = "";
    private String customerName;
    private String inOrderNumber;
    /**
     * Kept apart from incrementMoney. Each has its own getter and setter, and nothing in this
     * class keeps the two amounts in step.
     */
    private double realIncrementMoney;
    private int payMethod;
    private int deliverCargoMethod;
    private String packageMethod;
    private String cargoName;
    /**
     * Weight and volume are kept as text, so no parsing or unit handling happens here. Both have
     * no initializer and read as null until set.
     */
    private String weight;
    private String volume;
    private int number;

    /**
     * Created empty at construction, so a new order has zero destinations rather than a null list.
     * setEndAddressLists replaces the list object itself and stores null as is.
     */
    private List<EndAddressList> endAddressLists = new ArrayList<>();

    /**
     * Follows the JavaBeans is/set pattern for booleans, so the field isLocation is exposed
     * through isLocation() and setLocation() and bean tools name the property location.
     */
    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public int getmOrderPosition() {
        return mOrderPosition;
    }

    public void setmOrderPosition(int mOrderPosition) {
        this.mOrderPosition = mOrderPosition;
    }

    /**
     * Reads distributionAreaCode, which is declared further down. A method may use a field
     * declared later in the same class, so the scattered field order has no effect on behaviour.
     */
    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }

    public String getFromCity() {
        return fromCity;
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

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    /**
     * Returns the stored list, not a copy. Adding or removing entries through the result changes
     * this order directly.
     */
    public List<EndAddressList> getEndAddressLists() {
        return endAddressLists;
    }

    public void setEndAddressLists(List<EndAddressList> endAddressLists) {
        this.endAddressLists = endAddressLists;
    }

    /**
     * 判断单收货还是多收货（0  表示单收货   1  表示多收货）
     */
    private int typeCityCode;
    /**
     * Left null until set. getPickUpId turns that null into an empty string for readers, while the
     * field itself keeps null.
     */
    private String pickUpId;
    private int citySelect;
    private double freightTotal;
    private double takeCargoFreight;
    /**
     * 口岸城市列表的城市编号
     */
    private String distributionAreaCode;
    /**
     * 订单类型
     **/
    private int orderType;
    /**
     * The dimensions start as "0" and are stored as text. The outer getters also map an empty
     * string back to "0", so readers get "0" both before any set and after an empty one.
     */
    private String length = "0";
    private String width = "0";
    private String height = "0";
    private double incrementMoney;
    private String remark;
    private int orderSource;
    /**
     * 是否展示了口岸城市列表
     */
    private boolean isPickUpCenter;
    /**
     * 代收货款
     */
    private double arriveMoney;
    private String fromContact;
    private String fromContactPhone;
    private int takeCargoMethod;

    /**
     * Starts at 1 here. EndAddressList.toMoneyPayerType has no initializer and starts at 0, so a
     * new destination does not take this order's value unless a caller copies it over.
     */
    private int toMoneyPayerType = 1;

    /**
     * 获取代收货款
     */
    public double getArriveMoney() {
        return arriveMoney;
    }

    /**
     * 设置代收货款
     */
    public void setArriveMoney(double arriveMoney) {
        this.arriveMoney = arriveMoney;
    }

    /**
     * 获取是否展示口岸列表
     */
    public boolean isPickUpCenter() {
        return isPickUpCenter;
    }

    /**
     * 设置是否展示口岸列表
     */
    public void setPickUpCenter(boolean pickUpCenter) {
        isPickUpCenter = pickUpCenter;
    }

    public int getOrderSource() {
        return orderSource;
    }

    /**
     * Stores the argument unchanged in orderSource. The parameter name differs from the field, but
     * no conversion happens.
     */
    public void setOrderSource(int orderSourceType) {
        this.orderSource = orderSourceType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Maps an empty stored length to "0". For example, setLength("") then getLength() gives "0",
     * while setLength("12") gives "12". The call to isEmpty needs a non-null field value; the
     * field starts as "0".
     */
    public String getLength() {
        return length.isEmpty() ? "0" : length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Same empty-to-"0" rule as getLength, applied to width.
     */
    public String getWidth() {
        return width.isEmpty() ? "0" : width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Same empty-to-"0" rule as getLength, applied to height.
     */
    public String getHeight() {
        return height.isEmpty() ? "0" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public double getRealIncrementMoney() {
        return realIncrementMoney;
    }

    /**
     * Writes realIncrementMoney even though the parameter is named incrementMoney. The
     * incrementMoney field is set only through setIncrementMoney.
     */
    public void setRealIncrementMoney(double incrementMoney) {
        this.realIncrementMoney = incrementMoney;
    }

    public double getIncrementMoney() {
        return incrementMoney;
    }

    public void setIncrementMoney(double incrementMoney) {
        this.incrementMoney = incrementMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getToMoneyPayerType() {
        return toMoneyPayerType;
    }

    public void setToMoneyPayerType(int toMoneyPayerType) {
        this.toMoneyPayerType = toMoneyPayerType;
    }

    public int getTakeCargoMethod() {
        return takeCargoMethod;
    }

    public void setTakeCargoMethod(int takeCargoMethod) {
        this.takeCargoMethod = takeCargoMethod;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Stores the argument as customerName whatever the parameter is called. The remark field is
     * untouched and has its own setter.
     */
    public void setCustomerName(String customerRemark) {
        this.customerName = customerRemark;
    }

    public String getInOrderNumber() {
        return inOrderNumber;
    }

    public void setInOrderNumber(String inOrderNumber) {
        this.inOrderNumber = inOrderNumber;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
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

    public int getDeliverCargoMethod() {
        return deliverCargoMethod;
    }

    public void setDeliverCargoMethod(int deliverCargoMethod) {
        this.deliverCargoMethod = deliverCargoMethod;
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

    /**
     * Converts a stored null to "", so callers can compare or concatenate without a null check. An
     * explicitly set empty or non-empty value comes back unchanged.
     */
    public String getPickUpId() {
        return pickUpId == null ? "" : pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public double getTakeCargoFreight() {
        return takeCargoFreight;
    }

    public void setTakeCargoFreight(double takeCargoFreight) {
        this.takeCargoFreight = takeCargoFreight;
    }

    /**
     * Declared between the methods and separate from startAddress. Unlike startAddress, it has no
     * initializer and reads as null until set.
     */
    private String fromAddress;

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public int getCitySelect() {
        return citySelect;
    }

    public void setCitySelect(int citySelect) {
        this.citySelect = citySelect;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    //是否是单收货地址（0  表示单收货   1  表示多收货）
    public int getTypeCityCode() {
        return typeCityCode;
    }

    public void setTypeCityCode(int typeCityCode) {
        this.typeCityCode = typeCityCode;
    }


    /**
     * Static nested, so an entry can be created and serialized without an enclosing order. It
     * holds its own copies of many fields that also exist on the outer class, such as cargo name,
     * pay method, fees, remark and typeCityCode. This code never copies or syncs values between an
     * entry and its order.
     */
    public static class EndAddressList implements Serializable {
        private String toCityId;
        private String toCity;
        private String endAddress;
        private String toAddress = "";
        private String toContact;
        private String toContactPhone;
        private String cargoName;
        private String packageMethod;
        private int payMethod;
        private int deliverCargoMethod;
        private String weight;
        private String volume;
        private int number;
        /**
         * Starts at 1 for each new entry, while the outer orderType has no initializer and starts
         * at 0.
         */
        private int orderType = 1;
        private String remark;
        private int takeCargoMethod;
        private String askTakeCargoDate;
        private String askTakeCargoTime;
        private int serviceType;
        /**
         * Per-destination dimensions also start as "0", but their getters return the stored value
         * unchanged. An empty string set here comes back as "", not "0".
         */
        private String length = "0";
        private String width = "0";
        private String height = "0";
        /**
         * Each flag starts false and sits beside a message field that starts null. A flag and its
         * message are separate fields, so setting one never clears or fills the other.
         */
        private boolean volumeFinish = false;//是否直接计算了方数
        private String msgWeightVolume;//重量体积的提示
        private boolean appreciationFinish = false;//是否直接计算了加价费
        private String msgAppreciation;//加价费
        /**
         * The only boolean in the entry that starts true. It is exposed as isFirstSelect() and
         * setFirstSelect() under the bean naming pattern.
         */
        private boolean isFirstSelect = true;
        private double freightTotal;
        private double takeCargoFreight;
        private double takeCargoServiceFreight;
        /**
         * The accessors isFrieightVisiable() and setFrieightVisiable() keep the field's spelling.
         * The flag starts false.
         */
        private boolean isFrieightVisiable;
        private int toMoneyPayerType;
        private int typeCityCode;
        private double realIncrementMoney;
        private double incrementMoney;
        private String organCityCode;//客户编号
        private String organCity;//客户名称
        private String organCityAddress;//客户地址
        /**
         * setReceiptContactName and setReceiptContactPhone take parameters named receiptName and
         * receiptPhone, but they store into receiptContactName and receiptContactPhone. The other
         * receipt fields below each have a same-named getter and setter.
         */
        private String receiptContactPhone;
        /**
         * 收货单位
         */
        private String receiptContactName;
        /**
         * 收货地址
         */
        private String receiptAddress;
        /**
         * 收货份数
         */
        private int receiptTotal;
        /**
         * 收货类型
         */
        private String receiptType;
        /**
         * 收货城市
         */
        private String receiptCity;
        /**
         * 是否需要收货
         */
        private int receiptNeed;
        /**
         * 不在本地的收货地址
         */
        private String receiptNoCityAddress;
        /**
         * 全国收货状态
         */
        private String receiptTypeStatus;
        /**
         * The discount amounts, discountTakeCargoFreight and discountTakeCargoServiceFreight
         * (declared further down), sit beside takeCargoFreight and takeCargoServiceFreight. All
         * four are stored independently, and none is computed from another here.
         */
        private double discountTakeCargoFreight;
        /**
         * 口岸城市列表数据
         **/
        private List<ZeroOrderFreightListEntity.Content.PickUpCenterList> pickUpCenterList;
        /**
         * The only amount in the entry kept as a String. Nothing here parses it or relates it to
         * freightTotal or the other double fields.
         */
        private String money;
        /**
         * 收货金额
         */
        private double arriveMoney;
        /**
         * 增值服务费
         */
        private int otherServicePrice;
        /**
         * 开单客户
         */
        private String customerName;
        /**
         * 录弦序号
         */
        private String inOrderNumber;
        /**
         * 服务费
         */
        private double serviceMoney;
        /**
         * 是否通知收货人
         */
        private int notifyConsignee;
        /**
         * 优惠券
         */
        private ZeroOrderFreightListEntity.Content.CouponInfo couponInfo;

        /**
         * A double like the other per-entry fees. This class holds no total of agencyFee,
         * serviceMoney and the freight fields, and exposes no method that sums them.
         */
        private double agencyFee;
        /**
         * Created empty, so getListSelect returns an empty list rather than null until
         * setListSelect replaces it. The getter returns the live list, so edits through it change
         * this entry.
         */
        private List<OtherServiceEntity> listSelect = new ArrayList<>();

        public int getNotifyConsignee() {
            return notifyConsignee;
        }

        public void setNotifyConsignee(int notifyConsignee) {
            this.notifyConsignee = notifyConsignee;
        }

        /**
         * Serializing an entry also serializes this coupon object when it is non-null, so its type
         * must implement Serializable for that to succeed.
         */
        public ZeroOrderFreightListEntity.Content.CouponInfo getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(ZeroOrderFreightListEntity.Content.CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }

        public double getAgencyFee() {
            return agencyFee;
        }

        public void setAgencyFee(double agencyFee) {
            this.agencyFee = agencyFee;
        }

        /**
         * Stored as an int, unlike the other fees, which are doubles. A double assigned from
         * elsewhere needs an explicit cast, which drops the fraction; for example, 12.9 becomes
         * 12.
         */
        public int getOtherServicePrice() {
            return otherServicePrice;
        }

        public void setOtherServicePrice(int otherServicePrice) {
            this.otherServicePrice = otherServicePrice;
        }

        public List<OtherServiceEntity> getListSelect() {
            return listSelect;
        }

        public void setListSelect(List<OtherServiceEntity> listSelect) {
            this.listSelect = listSelect;
        }

        /**
         * Separate from the outer order's arriveMoney. Neither amount is summed into or copied
         * from the other by this code.
         */
        public double getArriveMoney() {
            return arriveMoney;
        }

        public void setArriveMoney(double arriveMoney) {
            this.arriveMoney = arriveMoney;
        }

        /**
         * Returns the stored list itself, which has no initializer and is null until set, unlike
         * listSelect. Its elements are also written when the entry is serialized, so their type
         * must be serializable.
         */
        public List<ZeroOrderFreightListEntity.Content.PickUpCenterList> getPickUpCenterList() {
            return pickUpCenterList;
        }

        public void setPickUpCenterList(List<ZeroOrderFreightListEntity.Content.PickUpCenterList> pickUpCenterList) {
            this.pickUpCenterList = pickUpCenterList;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public double getDiscountTakeCargoFreight() {
            return discountTakeCargoFreight;
        }

        /**
         * Reads discountTakeCargoServiceFreight, which is declared further down near organCode.
         * The later declaration does not affect access.
         */
        public double getDiscountTakeCargoServiceFreight() {
            return discountTakeCargoServiceFreight;
        }

        public void setDiscountTakeCargoServiceFreight(double discountTakeCargoServiceFreight) {
            this.discountTakeCargoServiceFreight = discountTakeCargoServiceFreight;
        }

        public void setDiscountTakeCargoFreight(double discountTakeCargoFreight) {
            this.discountTakeCargoFreight = discountTakeCargoFreight;
        }

        public String getReceiptTypeStatus() {
            return receiptTypeStatus;
        }

        public void setReceiptTypeStatus(String receiptTypeStatus) {
            this.receiptTypeStatus = receiptTypeStatus;
        }

        public String getReceiptNoCityAddress() {
            return receiptNoCityAddress;
        }

        public void setReceiptNoCityAddress(String receiptNoCityAddress) {
            this.receiptNoCityAddress = receiptNoCityAddress;
        }

        public String getReceiptCity() {
            return receiptCity;
        }

        public void setReceiptCity(String receiptCity) {
            this.receiptCity = receiptCity;
        }

        public int getReceiptNeed() {
            return receiptNeed;
        }

        public void setReceiptNeed(int receiptNeed) {
            this.receiptNeed = receiptNeed;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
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

        /**
         * Stores the parameter receiptName into receiptContactName. The matching getter is
         * getReceiptContactName, so the property name seen by bean tools is receiptContactName.
         */
        public void setReceiptContactName(String receiptName) {
            this.receiptContactName = receiptName;
        }

        public String getReceiptContactPhone() {
            return receiptContactPhone;
        }

        public void setReceiptContactPhone(String receiptPhone) {
            this.receiptContactPhone = receiptPhone;
        }

        public String getOrganCityAddress() {
            return organCityAddress;
        }

        public void setOrganCityAddress(String organCityAddress) {
            this.organCityAddress = organCityAddress;
        }

        public String getOrganCity() {
            return organCity;
        }

        public void setOrganCity(String organCity) {
            this.organCity = organCity;
        }

        public String getOrganCityCode() {
            return organCityCode;
        }

        public void setOrganCityCode(String organCityCode) {
            this.organCityCode = organCityCode;
        }

        public String getOrganCode() {
            return organCode;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        /**
         * Declared after the methods that use it. Field order within a class does not change how
         * methods read or write these fields.
         */
        private double discountTakeCargoServiceFreight;
        private String organCode;//客户代码

        public double getRealIncrementMoney() {
            return realIncrementMoney;
        }

        public void setRealIncrementMoney(double realIncrementMoney) {
            this.realIncrementMoney = realIncrementMoney;
        }

        public int getToMoneyPayerType() {
            return toMoneyPayerType;
        }

        public void setToMoneyPayerType(int toMoneyPayerType) {
            this.toMoneyPayerType = toMoneyPayerType;
        }

        public double getIncrementMoney() {
            return incrementMoney;
        }

        public void setIncrementMoney(double incrementMoney) {
            this.incrementMoney = incrementMoney;
        }

        public String getInOrderNumber() {
            return inOrderNumber;
        }

        public void setInOrderNumber(String inOrderNumber) {
            this.inOrderNumber = inOrderNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public double getTakeCargoServiceFreight() {
            return takeCargoServiceFreight;
        }

        public void setTakeCargoServiceFreight(double takeCargoServiceFreight) {
            this.takeCargoServiceFreight = takeCargoServiceFreight;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public boolean isFirstSelect() {
            return isFirstSelect;
        }

        public void setFirstSelect(boolean firstSelect) {
            isFirstSelect = firstSelect;
        }

        public double getFreightTotal() {
            return freightTotal;
        }

        public void setFreightTotal(double freightTotal) {
            this.freightTotal = freightTotal;
        }

        public double getTakeCargoFreight() {
            return takeCargoFreight;
        }

        public void setTakeCargoFreight(double takeCargoFreight) {
            this.takeCargoFreight = takeCargoFreight;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public boolean isAppreciationFinish() {
            return appreciationFinish;
        }

        public String getMsgAppreciation() {
            return msgAppreciation;
        }

        public void setMsgAppreciation(String msgAppreciation) {
            this.msgAppreciation = msgAppreciation;
        }

        public void setAppreciationFinish(boolean appreciationFinish) {
            this.appreciationFinish = appreciationFinish;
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

        public int getTakeCargoMethod() {
            return takeCargoMethod;
        }

        public void setTakeCargoMethod(int takeCargoMethod) {
            this.takeCargoMethod = takeCargoMethod;
        }

        public String getAskTakeCargoDate() {
            return askTakeCargoDate;
        }

        public void setAskTakeCargoDate(String askTakeCargoDate) {
            this.askTakeCargoDate = askTakeCargoDate;
        }

        public String getAskTakeCargoTime() {
            return askTakeCargoTime;
        }

        public void setAskTakeCargoTime(String askTakeCargoTime) {
            this.askTakeCargoTime = askTakeCargoTime;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public boolean isVolumeFinish() {
            return volumeFinish;
        }

        public void setVolumeFinish(boolean volumeFinish) {
            this.volumeFinish = volumeFinish;
        }

        public String getMsgWeightVolume() {
            return msgWeightVolume;
        }

        public void setMsgWeightVolume(String msgWeightVolume) {
            this.msgWeightVolume = msgWeightVolume;
        }

        public boolean isFrieightVisiable() {
            return isFrieightVisiable;
        }

        public void setFrieightVisiable(boolean isFrieightVisiable) {
            this.isFrieightVisiable = isFrieightVisiable;
        }

        public int getTypeCityCode() {
            return typeCityCode;
        }

        public void setTypeCityCode(int typeCityCode) {
            this.typeCityCode = typeCityCode;
        }

        public String getToCityId() {
            return toCityId;
        }

        public void setToCityId(String toCityId) {
            this.toCityId = toCityId;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        /**
         * endAddress is independent of toAddress. toAddress starts as "" while endAddress starts
         * null, and no accessor copies one into the other.
         */
        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }
    }
}
