/*
 * Pairs a company name with its companyCode. Both start null and are stored unchecked, and the
 * class never ties one to the other.
 */
package com.lanvozo.shipper.entity.company;

import java.io.Serializable;

public class CompanyEntity implements Serializable {

    private String name;
    private String companyCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
