/*
 * A selectable city row with a name, a code and a driverCode. select starts false, and every
 * setter stores its argument unchecked. The class has no equals, so rows with duplicate codes
 * remain distinct objects.
 */
package com.lanvozo.shipper.entity.car;

import java.io.Serializable;

public class CitySelectEntity implements Serializable {

    private boolean select;
    private String name;
    private String driverCode;
    private String code;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
