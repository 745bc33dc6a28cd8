/*
 * Describes one driver record: account and profile text, car and audit state, dispatch fields,
 * order counts and distance. It also has three nested parts: an order route (OrderLineModel), a
 * last reported location (DriverLocation) and a list of empty-car entries
 * (DriverEmptyCarModelList). The outer class and all three nested classes implement Serializable,
 * so a whole instance, nested objects included, can go through Java object serialization. Every
 * field is a plain property; nothing is derived or kept in step. Nested objects and the list stay
 * null until set and are shared by reference.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes that id, and data serialized before the change then fails
 * to read back.
 */
public class DriverDetailEntity implements Serializable {

    /**
     * auditRejectionReason :
     * authTime : 2018-11-22 15:00:20
     * carShape : null
     * carState : 3
     * carrierCode : null
     * carrierName : null
     * cookedCarCode : null
     * cookedCarNumber :
     * dispatchDriver : 0
     * dispatchDriverType : null
     * distance : 0.0
     * driverCode : 10000
     * orderCount : 2
     * sourceType : 0
     * state : 1
     * takeDriverUid : 7e2322b8aa13476b957a9ec381f0e974
     * transitOrderTotal : 1
     */

    private String account;
    private String auditRejectionReason;
    /**
     * authTime and mktime are date-time text, as in the sample. They are never parsed here, so
     * ordering or age checks need parsing first.
     */
    private String authTime;
    /**
     * carShape, carrierCode, carrierName, cookedCarCode and dispatchDriverType are null in the
     * sample, so callers should expect null from their getters.
     */
    private String carShape;
    /**
     * carState, dispatchDriver, sourceType and state are int codes whose meanings are not defined
     * here. An unset value reads as 0, which cannot be told apart from a sent 0.
     */
    private int carState;
    private String carrierCode;
    private String carrierName;
    private String cookedCarCode;
    private String cookedCarNumber;
    private int dispatchDriver;
    private String dispatchDriverType;
    /**
     * A double, 0.0 in the sample, while OrderLineModel's distance is an int. Copying this value
     * there needs a cast that drops the fraction, so 12.7 becomes 12.
     */
    private double distance;
    private String driverCode;
    private String logo;
    private String mktime;
    /**
     * orderCount and transitOrderTotal are independent ints, 2 and 1 in the sample. Nothing here
     * keeps one within the other, so display code must not assume any relation between them.
     */
    private int orderCount;
    /**
     * orderLineModel, driverLocation and driverEmptyCarModelList start null. Each getter returns
     * the very object or list held here, so edits made through it change this instance.
     */
    private OrderLineModel orderLineModel;
    private String phone;
    private String realname;
    private int sourceType;
    private int state;
    private String takeDriverUid;
    private int transitOrderTotal;
    /**
     * The nested types must be serializable because they sit in fields of this serializable class.
     * Writing an object whose field refers to a non-serializable object throws
     * NotSerializableException.
     */
    private DriverLocation driverLocation;
    /**
     * Only the declared type is List. For serialization to succeed, the actual list object stored
     * here and each of its elements must be serializable, and the element class implements
     * Serializable for that reason.
     */
    private List<DriverEmptyCarModelList> driverEmptyCarModelList;

    /**
     * Reads false until set. Its accessors are named getIsRegularCar and setIsRegularCar, so the
     * property name seen through them is isRegularCar, the same as the field.
     */
    private boolean isRegularCar;//是否是定期车辆
    public boolean getIsRegularCar() {
        return isRegularCar;
    }
    public void setIsRegularCar(boolean isRegularCar) {
        this.isRegularCar = isRegularCar;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMktime() {
        return mktime;
    }

    public void setMktime(String mktime) {
        this.mktime = mktime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAuditRejectionReason() {
        return auditRejectionReason;
    }

    public void setAuditRejectionReason(String auditRejectionReason) {
        this.auditRejectionReason = auditRejectionReason;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getCarShape() {
        return carShape;
    }

    public void setCarShape(String carShape) {
        this.carShape = carShape;
    }

    public int getCarState() {
        return carState;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCookedCarCode() {
        return cookedCarCode;
    }

    public void setCookedCarCode(String cookedCarCode) {
        this.cookedCarCode = cookedCarCode;
    }

    public String getCookedCarNumber() {
        return cookedCarNumber;
    }

    public void setCookedCarNumber(String cookedCarNumber) {
        this.cookedCarNumber = cookedCarNumber;
    }

    public int getDispatchDriver() {
        return dispatchDriver;
    }

    public void setDispatchDriver(int dispatchDriver) {
        this.dispatchDriver = dispatchDriver;
    }

    public String getDispatchDriverType() {
        return dispatchDriverType;
    }

    public void setDispatchDriverType(String dispatchDriverType) {
        this.dispatchDriverType = dispatchDriverType;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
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

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTakeDriverUid() {
        return takeDriverUid;
    }

    public void setTakeDriverUid(String takeDriverUid) {
        this.takeDriverUid = takeDriverUid;
    }

    public int getTransitOrderTotal() {
        return transitOrderTotal;
    }

    public void setTransitOrderTotal(int transitOrderTotal) {
        this.transitOrderTotal = transitOrderTotal;
    }

    public List<DriverEmptyCarModelList> getDriverEmptyCarModelList() {
        return driverEmptyCarModelList;
    }

    public void setDriverEmptyCarModelList(List<DriverEmptyCarModelList> driverEmptyCarModelList) {
        this.driverEmptyCarModelList = driverEmptyCarModelList;
    }

    public DriverLocation getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(DriverLocation driverLocation) {
        this.driverLocation = driverLocation;
    }

    public OrderLineModel getOrderLineModel() {
        return orderLineModel;
    }

    public void setOrderLineModel(OrderLineModel orderLineModel) {
        this.orderLineModel = orderLineModel;
    }

    /**
     * Static nested, so it can be built on its own without an outer DriverDetailEntity. It stores
     * the two route ends as parallel from- and to- fields: address, city code, city id,
     * coordinates, contact and contact phone.
     */
    public static class OrderLineModel implements Serializable{
        /**
         * carrierLineCode : 23f5d2fc78e94e2b886362819b95563a
         * distance : 40
         * fromAddress : 南岗
         * fromCity : 230100
         * fromCityId : 5da8e978704c4eda9a40c2db50758e79
         * fromCityLat : 45.9017434382
         * fromCityLng : 126.770587709
         * orderNumber : 20070
         * toAddress : 南岗
         * toCity : 230100
         * toCityId : 5da8e978704c4eda9a40c2db50758e79
         * toCityLat : 45.9017434382
         * toCityLng : 126.770587709
         */

        private String carrierLineCode;
        /**
         * This distance is an int (40 in the sample) while the outer one is a double (0.0). The
         * two are not kept equal, and neither is derived from the other.
         */
        private int distance;
        private String fromAddress;
        /**
         * fromCity and toCity hold a city code, while fromCityId and toCityId hold a separate id.
         * In the sample both ends share the same code, id and coordinates, so a route may start
         * and end in one city.
         */
        private String fromCity;
        private String fromCityId;
        /**
         * Coordinates are Strings, as in the sample. Parse them, for example with
         * Double.parseDouble, before any numeric use; null makes that call throw
         * NullPointerException and blank text throws NumberFormatException.
         */
        private String fromCityLat;
        private String fromCityLng;
        private String fromContact;
        private String fromContactPhone;
        /**
         * headName, headPhone and organName do not appear in the sample, so callers should allow
         * for null.
         */
        private String headName;
        private String headPhone;
        private String orderNumber;
        private String organName;
        /**
         * lineType and serviceType are int codes with no meaning defined here; unset, they read 0.
         */
        private int lineType;
        private int serviceType;
        private String toAddress;
        private String toCity;
        private String toCityId;
        private String toCityLat;
        private String toCityLng;
        private String toContact;
        private String toContactPhone;

        public String getCarrierLineCode() {
            return carrierLineCode;
        }

        public void setCarrierLineCode(String carrierLineCode) {
            this.carrierLineCode = carrierLineCode;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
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

        public String getFromCityLat() {
            return fromCityLat;
        }

        public void setFromCityLat(String fromCityLat) {
            this.fromCityLat = fromCityLat;
        }

        public String getFromCityLng() {
            return fromCityLng;
        }

        public void setFromCityLng(String fromCityLng) {
            this.fromCityLng = fromCityLng;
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

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        public String getHeadPhone() {
            return headPhone;
        }

        public void setHeadPhone(String headPhone) {
            this.headPhone = headPhone;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public int getLineType() {
            return lineType;
        }

        public void setLineType(int lineType) {
            this.lineType = lineType;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToCity() {
            return toCity;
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

        public String getToCityLat() {
            return toCityLat;
        }

        public void setToCityLat(String toCityLat) {
            this.toCityLat = toCityLat;
        }

        public String getToCityLng() {
            return toCityLng;
        }

        public void setToCityLng(String toCityLng) {
            this.toCityLng = toCityLng;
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
     * Static nested and Serializable, like OrderLineModel. It keeps its own driverCode and
     * cookedCarNumber, so setting those on the outer object leaves these copies unchanged, and the
     * two may disagree.
     */
    public static class DriverLocation implements Serializable {
        /**
         * city : 哈尔滨市
         * country : 中国
         * driverCode : 10000
         * driverUid : 7e2322b8aa13476b957a9ec381f0e974
         * locationTime : 2019-01-29 10:06:50
         * province : 黑龙江省
         */

        private String address;
        private String city;
        private String cookedCarNumber;
        private String country;
        private String driverCode;
        private String driverUid;
        /**
         * locationTime is date-time text. Nothing here parses it, so checking how old a location
         * is requires parsing first.
         */
        private String locationTime;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCookedCarNumber() {
            return cookedCarNumber;
        }

        public void setCookedCarNumber(String cookedCarNumber) {
            this.cookedCarNumber = cookedCarNumber;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getDriverCode() {
            return driverCode;
        }

        public void setDriverCode(String driverCode) {
            this.driverCode = driverCode;
        }

        public String getDriverUid() {
            return driverUid;
        }

        public void setDriverUid(String driverUid) {
            this.driverUid = driverUid;
        }

        public String getLocationTime() {
            return locationTime;
        }

        public void setLocationTime(String locationTime) {
            this.locationTime = locationTime;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * Each instance is a single empty-car entry, and the outer driverEmptyCarModelList holds the
     * list of them. The class is static nested and Serializable so that the list can be serialized
     * with the outer object.
     */
    public static class DriverEmptyCarModelList implements Serializable{

        private String carLength;
        private String carType;
        private String driverCode;
        private String driverName;
        private String driverPhone;
        /**
         * emptyCarType and status are int codes not defined here; unset, they read 0.
         */
        private int emptyCarType;
        /**
         * startTime and endTime are plain Strings, and nothing checks that the end comes after the
         * start.
         */
        private String endTime;
        /**
         * The expected amount is text, so it needs parsing before any arithmetic.
         */
        private String expectedShippingAmount;
        /**
         * fromCityIds, fromCityStr and fromCitys, like their to- counterparts, are single Strings.
         * Any multi-city value arrives packed into one text that the caller must split.
         */
        private String fromCityIds;
        private String fromCityStr;
        private String fromCitys;
        private String id;
        /**
         * lat and lng are Strings, like the route coordinates, and must be parsed before numeric
         * use.
         */
        private String lat;
        private String lng;
        private String remark;
        private String startTime;
        /**
         * stopReason and remark are free text. Nothing ties stopReason to status, so a reason can
         * appear alongside any status value.
         */
        private String stopReason;
        private String toCityIds;
        private String toCityStr;
        private String toCitys;
        private int status;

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

        public String getDriverCode() {
            return driverCode;
        }

        public void setDriverCode(String driverCode) {
            this.driverCode = driverCode;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public int getEmptyCarType() {
            return emptyCarType;
        }

        public void setEmptyCarType(int emptyCarType) {
            this.emptyCarType = emptyCarType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExpectedShippingAmount() {
            return expectedShippingAmount;
        }

        public void setExpectedShippingAmount(String expectedShippingAmount) {
            this.expectedShippingAmount = expectedShippingAmount;
        }

        public String getFromCityIds() {
            return fromCityIds;
        }

        public void setFromCityIds(String fromCityIds) {
            this.fromCityIds = fromCityIds;
        }

        public String getFromCityStr() {
            return fromCityStr;
        }

        public void setFromCityStr(String fromCityStr) {
            this.fromCityStr = fromCityStr;
        }

        public String getFromCitys() {
            return fromCitys;
        }

        public void setFromCitys(String fromCitys) {
            this.fromCitys = fromCitys;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopReason() {
            return stopReason;
        }

        public void setStopReason(String stopReason) {
            this.stopReason = stopReason;
        }

        public String getToCityIds() {
            return toCityIds;
        }

        public void setToCityIds(String toCityIds) {
            this.toCityIds = toCityIds;
        }

        public String getToCityStr() {
            return toCityStr;
        }

        public void setToCityStr(String toCityStr) {
            this.toCityStr = toCityStr;
        }

        public String getToCitys() {
            return toCitys;
        }

        public void setToCitys(String toCitys) {
            this.toCitys = toCitys;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
