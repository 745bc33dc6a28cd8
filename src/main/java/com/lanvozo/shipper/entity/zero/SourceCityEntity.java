/*
 * Holds one city choice in a selectable list: its name, code and level, a selected flag, and the
 * same pickUpId and distributionAreaCode pair that CitySelectBottomEntity carries. Unset values
 * are null, false or 0. The select flag is stored per instance, so keeping only one city selected
 * is up to the list that owns these objects.
 */
package com.lanvozo.shipper.entity.zero;

import java.io.Serializable;

public class SourceCityEntity implements Serializable {

    private String cityName;
    private boolean select;
    private int cityLevel;
    private String cityCode;
    private String pickUpId;
    private String distributionAreaCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(int cityLevel) {
        this.cityLevel = cityLevel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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
}
