/*
 * Holds the detail view of an order. Headline strings cover the cargo name, car count, agreed
 * freight, pick-up date and time and business company, and two lists of nested entries follow.
 * OrderLineModels gives each route leg as from and to place names with longitude and latitude.
 * BoleTrackInfos records timestamped operations with their content and operator. All members are
 * bare getters and setters, so dates and prices stay as preformatted display text and nothing is
 * parsed here.
 */
package com.lanvozo.shipper.entity.zero;

import java.util.List;

/**
 * Unlike the order-creation entity, neither this class nor its nested classes implement
 * Serializable, so they cannot go through Java serialization as they stand.
 */
public class ZeroOrderDedtailEntity {

    /**
     * agreementFreight : 60 元/吨
     * askTakeCargoDate : 2017-08-29 00:00
     * cargoName : 煤渣
     * businessCompanyCode : 11000001
     * askTakeCargoTime : 08/2717:36(预计)
     * carNumber : 1车
     */

    private String carNumber;
    /**
     * Stored as free-form display text; the sample mixes a date, a time and a suffix, so it should
     * not be parsed as a timestamp.
     */
    private String askTakeCargoTime;
    private String cargoName;
    /**
     * Carries the price and its unit together in one string, as the sample shows.
     */
    private String agreementFreight;
    private String askTakeCargoDate;
    private String businessCompanyCode;
    private String businessCompanyName;
    /**
     * Both lists have no initializer and stay null until set, so callers must null-check them
     * before iterating.
     */
    private List<OrderLineModels> orderLineModels;
    private List<BoleTrackInfos> boleTrackInfos;

    public String getAgreementFreight() {
        return agreementFreight;
    }

    public void setAgreementFreight(String agreementFreight) {
        this.agreementFreight = agreementFreight;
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

    public String getBusinessCompanyCode() {
        return businessCompanyCode;
    }

    public void setBusinessCompanyCode(String businessCompanyCode) {
        this.businessCompanyCode = businessCompanyCode;
    }

    public String getBusinessCompanyName() {
        return businessCompanyName;
    }

    public void setBusinessCompanyName(String businessCompanyName) {
        this.businessCompanyName = businessCompanyName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public List<OrderLineModels> getOrderLineModels() {
        return orderLineModels;
    }

    public void setOrderLineModels(List<OrderLineModels> orderLineModels) {
        this.orderLineModels = orderLineModels;
    }

    public List<BoleTrackInfos> getBoleTrackInfos() {
        return boleTrackInfos;
    }

    public void setBoleTrackInfos(List<BoleTrackInfos> boleTrackInfos) {
        this.boleTrackInfos = boleTrackInfos;
    }

    /**
     * One route leg. Coordinates are primitive doubles, so a missing value reads as 0.0, which is
     * itself a valid coordinate.
     */
    public static class OrderLineModels {
        /**
         * fromCity : 江苏省南京市栖霞区
         * fromCityLng : 118.932483
         * fromCityLat : 32.052114
         * lineType : 0
         * toCity : 湖南省衡阳市石鼓区
         * toCityLng : 112.500161
         * toCityLat : 20.053410
         */

        private String fromCity;
        private double fromCityLng;
        private double fromCityLat;
        /**
         * An unset lineType reads as 0, which is also the sample value, so an absent value and 0
         * look alike.
         */
        private int lineType;
        private String toCity;
        private double toCityLng;
        private double toCityLat;

        public String getFromCity() {
            return fromCity;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        /**
         * Longitude and latitude are stored separately for each end of the leg; nothing here
         * checks their ranges.
         */
        public double getFromCityLng() {
            return fromCityLng;
        }

        public void setFromCityLng(double fromCityLng) {
            this.fromCityLng = fromCityLng;
        }

        public double getFromCityLat() {
            return fromCityLat;
        }

        public void setFromCityLat(double fromCityLat) {
            this.fromCityLat = fromCityLat;
        }

        public double getToCityLng() {
            return toCityLng;
        }

        public void setToCityLng(double toCityLng) {
            this.toCityLng = toCityLng;
        }

        public double getToCityLat() {
            return toCityLat;
        }

        public void setToCityLat(double toCityLat) {
            this.toCityLat = toCityLat;
        }

        public int getLineType() {
            return lineType;
        }

        public void setLineType(int lineType) {
            this.lineType = lineType;
        }
    }

    /**
     * One track entry. All four fields are strings, and operationTime is kept as display text
     * rather than a date type.
     */
    public static class BoleTrackInfos {
        /**
         * operationTime : 2017-08-28 15:28
         * operationType : 预计装货
         * content : 预计2017-08-29 00:00装货
         * operatorName:提货司机
         */

        private String operationTime;
        /**
         * Going by the sample, operationType holds a free-text label rather than an enum, so any
         * comparison is a plain string match.
         */
        private String operationType;
        private String content;
        private String operatorName;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }
    }
}
