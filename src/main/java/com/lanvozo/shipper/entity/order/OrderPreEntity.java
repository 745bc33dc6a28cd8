/*
 * Pre-order data: a deposit and a distance at the top level, plus one nested LineModel holding a
 * route and its prices. Every value is a plain field with a getter and setter. Nothing is computed
 * and no value is copied between the two levels, so the top-level distance and LineModel's
 * distance can differ.
 */
package com.lanvozo.shipper.entity.order;

/**
 * All fields start null, lineModel included, so reading through getLineModel needs a null check
 * first.
 */
public class OrderPreEntity {
    /**
     * Kept as a String; parse it before using it as an amount.
     */
    private String deposit;
    private String distance;

    /**
     * A single nested route record, not a list.
     */
    private LineModel lineModel;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public LineModel getLineModel() {
        return lineModel;
    }

    public void setLineModel(LineModel lineModel) {
        this.lineModel = lineModel;
    }


    /**
     * Static nested bean of 34 fields. All of them except salePrice are Strings, so any price kept
     * here arrives as text and must be parsed before arithmetic: the String "12.5" needs
     * Double.parseDouble to become 12.5.
     */
    public static class LineModel {
        /**
         * Paired with agentUid below; the bean does not check that the two belong together.
         */
        private String agentRealname;
        private String agentUid;
        /**
         * basePrice, buyPrice, dayPrice, monthPrice and tempPrice are separate text values; none
         * is derived from another here.
         */
        private String basePrice;
        private String buyId;
        private String buyPrice;
        private String carLength;
        /**
         * dayPrice, dayOilPrice and dayTaxPrice are stored independently; this class never adds
         * them up.
         */
        private String dayPrice;
        private String carType;
        private String dayOilPrice;
        private String dayTaxPrice;
        /**
         * Independent of OrderPreEntity's own distance; setting one leaves the other unchanged.
         */
        private String distance;
        private String fromCity;
        /**
         * City names and city ids are set separately, so a name and its id can disagree unless the
         * caller sets them together.
         */
        private String fromCityId;

        private String id;
        /**
         * Held as a String, not as a nested object; any structure inside the text stays unparsed
         * here.
         */
        private String linePriceHistoryModel;
        private String mkUid;
        /**
         * mktime and updated are Strings; no date parsing or ordering happens in this class.
         */
        private String mktime;
        private String monthPrice;

        private String saleId;
        /**
         * The only numeric field. It defaults to 0.0 when unset, so a zero cannot tell a missing
         * price from a real zero.
         */
        private double salePrice;
        private String startDate;
        /**
         * state, type and valid are free text; no set of allowed values is enforced.
         */
        private String state;
        private String tempPrice;

        private String toCity;
        private String toCityId;
        /**
         * Stored and returned unchanged, like every other field.
         */
        private String token;
        /**
         * Plain text; no unit or format is checked.
         */
        private String transportTime;
        private String type;

        /**
         * uid, updatedUid, mkUid, agentUid and id are separate identifiers, and no link between
         * them is enforced.
         */
        private String uid;
        private String updated;
        private String updatedUid;
        private String valid;
        /**
         * volume and weight are text; for example "3.5" must be parsed before it can be compared
         * with a number.
         */
        private String volume;
        private String weight;

        public String getAgentRealname() {
            return agentRealname;
        }

        public void setAgentRealname(String agentRealname) {
            this.agentRealname = agentRealname;
        }

        public String getAgentUid() {
            return agentUid;
        }

        public void setAgentUid(String agentUid) {
            this.agentUid = agentUid;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public String getBuyId() {
            return buyId;
        }

        public void setBuyId(String buyId) {
            this.buyId = buyId;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public String getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(String dayPrice) {
            this.dayPrice = dayPrice;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getDayOilPrice() {
            return dayOilPrice;
        }

        public void setDayOilPrice(String dayOilPrice) {
            this.dayOilPrice = dayOilPrice;
        }

        public String getDayTaxPrice() {
            return dayTaxPrice;
        }

        public void setDayTaxPrice(String dayTaxPrice) {
            this.dayTaxPrice = dayTaxPrice;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinePriceHistoryModel() {
            return linePriceHistoryModel;
        }

        public void setLinePriceHistoryModel(String linePriceHistoryModel) {
            this.linePriceHistoryModel = linePriceHistoryModel;
        }

        public String getMkUid() {
            return mkUid;
        }

        public void setMkUid(String mkUid) {
            this.mkUid = mkUid;
        }

        public String getMktime() {
            return mktime;
        }

        public void setMktime(String mktime) {
            this.mktime = mktime;
        }

        public String getMonthPrice() {
            return monthPrice;
        }

        public void setMonthPrice(String monthPrice) {
            this.monthPrice = monthPrice;
        }

        public String getSaleId() {
            return saleId;
        }

        public void setSaleId(String saleId) {
            this.saleId = saleId;
        }

        public double getSalePrice() {
            return salePrice;
        }

        /**
         * Takes a primitive double, so null cannot be stored; passing a boxed null Double here
         * throws NullPointerException on unboxing.
         */
        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTempPrice() {
            return tempPrice;
        }

        public void setTempPrice(String tempPrice) {
            this.tempPrice = tempPrice;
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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTransportTime() {
            return transportTime;
        }

        public void setTransportTime(String transportTime) {
            this.transportTime = transportTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getUpdatedUid() {
            return updatedUid;
        }

        public void setUpdatedUid(String updatedUid) {
            this.updatedUid = updatedUid;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

}
