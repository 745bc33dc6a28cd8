/*
 * Plain data holder for a location match result. Province, city, area and town each come as a
 * display name plus a code, alongside a pick-up id, a distribution area code and an integer flag.
 * Every member is a bare getter or setter, so values are stored exactly as given, with no
 * validation and no check that a name agrees with its code.
 */
package com.lanvozo.shipper.entity.zero;

public class CheckLocationCityEntity {


    /**
     * matchProvince : 内蒙古自治区
     * matchProvinceCode : 150000
     * matchCity : 赤峰市
     * matchCityCode : 150400
     * matchArea : 红山区
     * matchAreaCode : 150402
     * matchTown :
     * matchTownCode :
     * pickUpId : be8b736e3a0e4a3698a6944674a0d6b1
     * distributionAreaCode : 4520290419
     * isDeliverCargoDoor : 1
     */

    private String matchProvince;
    /**
     * Codes are strings, not numbers, so any leading zeros survive and comparisons must use equals
     * rather than numeric checks.
     */
    private String matchProvinceCode;
    private String matchCity;
    private String matchCityCode;
    private String matchArea;
    private String matchAreaCode;
    /**
     * Town name and code may be empty, as the sample shows, so callers should not assume every
     * administrative level is filled.
     */
    private String matchTown;
    private String matchTownCode;
    private String pickUpId;
    private String distributionAreaCode;
    /**
     * Primitive int, so an absent value reads as 0 rather than null; the sample value is 1.
     */
    private int isDeliverCargoDoor;

    public String getMatchProvince() {
        return matchProvince;
    }

    public void setMatchProvince(String matchProvince) {
        this.matchProvince = matchProvince;
    }

    public String getMatchProvinceCode() {
        return matchProvinceCode;
    }

    public void setMatchProvinceCode(String matchProvinceCode) {
        this.matchProvinceCode = matchProvinceCode;
    }

    public String getMatchCity() {
        return matchCity;
    }

    public void setMatchCity(String matchCity) {
        this.matchCity = matchCity;
    }

    public String getMatchCityCode() {
        return matchCityCode;
    }

    public void setMatchCityCode(String matchCityCode) {
        this.matchCityCode = matchCityCode;
    }

    public String getMatchArea() {
        return matchArea;
    }

    public void setMatchArea(String matchArea) {
        this.matchArea = matchArea;
    }

    public String getMatchAreaCode() {
        return matchAreaCode;
    }

    public void setMatchAreaCode(String matchAreaCode) {
        this.matchAreaCode = matchAreaCode;
    }

    public String getMatchTown() {
        return matchTown;
    }

    public void setMatchTown(String matchTown) {
        this.matchTown = matchTown;
    }

    public String getMatchTownCode() {
        return matchTownCode;
    }

    public void setMatchTownCode(String matchTownCode) {
        this.matchTownCode = matchTownCode;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public String getDistributionAreaCode() {
        return distributionAreaCode;
    }

    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }

    /**
     * Returns the raw int; no mapping to a boolean is done here.
     */
    public int getIsDeliverCargoDoor() {
        return isDeliverCargoDoor;
    }

    public void setIsDeliverCargoDoor(int isDeliverCargoDoor) {
        this.isDeliverCargoDoor = isDeliverCargoDoor;
    }
}
