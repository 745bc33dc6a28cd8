/*
 * Stores a start place and an end place, each as a name plus a code, together with car length and
 * car type strings.
 */
package com.lanvozo.shipper.entity.car;

import java.io.Serializable;

public class CarLocalEntity implements Serializable {

    /**
     * startName and startCode are set separately, as are endName and endCode. Nothing keeps a name
     * matching its code, so change both together.
     */
    private String startName;
    private String endName;
    private String startCode;
    private String endCode;
    /**
     * Free-form strings with no parsing; an empty string and null are distinct values here.
     */
    private String carLength;
    private String carType;

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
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
}
