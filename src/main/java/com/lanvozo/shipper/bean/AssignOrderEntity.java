/*
 * Mutable holder for one assigned order's display data: freight total, order number, origin and
 * destination cities, a logo and a real name. Every field is a String with a plain getter and
 * setter that do no checks, so any value, including null, is stored and returned as given.
 */
package com.lanvozo.shipper.bean;

public class AssignOrderEntity {

    /**
     * Kept as text, so any parsing or formatting of the amount happens wherever it is used.
     */
    private String freightTotal;
    private String number;
    private String toCity;
    private String logo;
    private String fromCity;
    private String realname;

    public String getFreightTotal() {
        return freightTotal;
    }

    public void setFreightTotal(String freightTotal) {
        this.freightTotal = freightTotal;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
