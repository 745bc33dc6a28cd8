/*
 * Holds one city check result: string codes for distribution area, city and organ, the city name,
 * a pickup id and an int flag, all stored and returned by plain accessors without validation.
 */
package com.lanvozo.shipper.entity.source;

public class CheckCityEntity {

    private String distributionAreaCode;
    private String cityCode;
    private String cityName;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numeric codes. It reads
     * 0 until setIsDeliverCargoDoor is called, and any int is accepted.
     */
    private int isDeliverCargoDoor;
    private String organCode;
    private String pickUpId;

    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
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

    public int getIsDeliverCargoDoor() {
        return isDeliverCargoDoor;
    }

    public void setIsDeliverCargoDoor(int isDeliverCargoDoor) {
        this.isDeliverCargoDoor = isDeliverCargoDoor;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }
}
