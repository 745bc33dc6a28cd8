/*
 * Groups the inputs of a price selection: origin city and its id, destination city code,
 * distribution area code, pick-up id and an int typeCityCode. Only typeCityCode is numeric; the
 * rest are Strings stored without checks.
 */
package com.lanvozo.shipper.entity.order;

public class PriceSelectEntity {

    private String distributionAreaCode;
    private String toCityCode;
    private String fromCity;
    private String pickUpId;
    /**
     * Primitive int, so it reads 0 when never set; a real code of 0 cannot be told apart from an
     * unset one.
     */
    private int typeCityCode;
    private String fromCityId;

    public String getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public int getTypeCityCode() {
        return typeCityCode;
    }

    public void setTypeCityCode(int typeCityCode) {
        this.typeCityCode = typeCityCode;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }
}
