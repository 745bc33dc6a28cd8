/*
 * Holds one chosen address as region text, area code, street address, contact and phone, plus a
 * remark. The static factory builds an instance only when both the region text and its code are
 * present. The setters remain usable directly, and they check nothing.
 */
package com.lanvozo.shipper.entity.search;

import java.io.Serializable;

/**
 * An address picked for a whole-truck order (legacy LengthSourceFragment and address book).
 */
public class SendAddressBean implements Serializable {

    private String city;
    private String adCode;
    private String address;
    private String contact;
    private String phone;
    private String remark;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * The address an address-edit screen answered with: "districts" (province-city-district), its
     * area code "Id", the detailed address and the contact. Null when the region or its code is missing.
     */
    public static SendAddressBean createSendAddressBean(String districts, String adCode, String address, String contact, String phone) {
        // Both the region and the code must be non-empty; for example, a null adCode returns null
        // even when districts is filled, so callers must null-check the result.
        if (districts == null || districts.isEmpty() || adCode == null || adCode.isEmpty()) {
            return null;
        }
        // The remark is never set here and stays null; address, contact and phone are stored as
        // given, null included.
        SendAddressBean bean = new SendAddressBean();
        bean.setCity(districts);
        bean.setAdCode(adCode);
        bean.setAddress(address);
        bean.setContact(contact);
        bean.setPhone(phone);
        return bean;
    }
}
