/*
 * Models one selectable region entry with a short name, a code, an int type, a parent code, and
 * selected and parent flags. The single constructor sets seven fields, while sumName, cityStr and
 * sumCode stay null until their setters run. getName and setName are aliases for smallName.
 * toString prints only part of the state. The class extends the empty BaseEntity.
 */
package com.lanvozo.shipper.entity;

/**
 * @描述 城市
 */
public class CityEntity extends BaseEntity {
    private String id;
    /**
     * 省，市，区
     */
    private String sumName;

    /**
     * 地址字符串
     */
    private String cityStr;
    private String sumCode;
    private String smallName;
    private String code;
    private int type;
    private String parentCode;
    private boolean isSelected;
    private boolean isParentCity;

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    /**
     * Because this is the only constructor, the class has no no-argument constructor. Every caller
     * must pass all seven values, and the other three String fields start as null.
     */
    public CityEntity(String id, String smallName, String code, int type, String parentCode, boolean isSelected, boolean isParentCity) {
        this.id = id;
        this.smallName = smallName;
        this.code = code;
        this.type = type;
        this.parentCode = parentCode;
        this.isSelected = isSelected;
        this.isParentCity = isParentCity;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public String getSumCode() {
        return sumCode;
    }

    public void setSumCode(String sumCode) {
        this.sumCode = sumCode;
    }

    public String getSumName() {
        return sumName;
    }

    public void setSumName(String sumName) {
        this.sumName = sumName;
    }

    public boolean isParentCity() {
        return isParentCity;
    }

    /**
     * The boolean accessors follow the bean pattern for properties named parentCity and selected:
     * isParentCity with setParentCity, and isSelected with setSelected.
     */
    public void setParentCity(boolean parentCity) {
        isParentCity = parentCity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Both this and getSmallName return smallName, so a change made through setName shows in
     * getSmallName and the reverse.
     */
    public String getName() {
        return smallName;
    }

    public void setName(String name) {
        this.smallName = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // The label says CitySelectEntity, not this class's name. sumName, cityStr, sumCode and
        // isParentCity are left out, so two entries that differ only in those fields print
        // identically.
        return "CitySelectEntity{" +
                "id='" + id + '\'' +
                ", smallName='" + smallName + '\'' +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", parentCode='" + parentCode + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
