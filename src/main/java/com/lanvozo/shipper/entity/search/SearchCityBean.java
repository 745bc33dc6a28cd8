/*
 * Carries one place result from a map search: display texts, an administrative code and a
 * coordinate typed as the AMap services LatLonPoint, so the class needs that SDK on the classpath.
 * The accessors read and write the fields directly, with no parsing or checks, and toString
 * renders all of them for logging.
 */
package com.lanvozo.shipper.entity.search;

import com.amap.api.services.core.LatLonPoint;

public class SearchCityBean {
    private String address;
    private String addressdec;
    private String name;
    private String adCode;
    private String wholeAddress;
    private String exceptAddress;
    private LatLonPoint latLonPoint;

    /**
     * Builds the text in field order by string concatenation, so a null field prints as the word
     * null and latLonPoint contributes whatever its own toString returns. String values are
     * wrapped in single quotes; the point is not.
     */
    @Override
    public String toString() {
        return "SearchCityBean{" +
                "address='" + address + '\'' +
                ", addressdec='" + addressdec + '\'' +
                ", name='" + name + '\'' +
                ", adCode='" + adCode + '\'' +
                ", wholeAddress='" + wholeAddress + '\'' +
                ", exceptAddress='" + exceptAddress + '\'' +
                ", latLonPoint=" + latLonPoint +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExceptAddress() {
        return exceptAddress;
    }

    public void setExceptAddress(String exceptAddress) {
        this.exceptAddress = exceptAddress;
    }

    public String getWholeAddress() {
        return wholeAddress;
    }

    public void setWholeAddress(String wholeAddress) {
        this.wholeAddress = wholeAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressdec() {
        return addressdec;
    }

    public void setAddressdec(String addressdec) {
        this.addressdec = addressdec;
    }
}
