/*
 * Describes one permission resource entry: its resource code, parent resource code, level, leaf
 * flag, name, route, logo path and order number. Every field is a String and no accessor converts
 * or checks its value. toString prints all eight fields for logging.
 */
package com.lanvozo.shipper.entity;

public class PermissionEntity {
    /**
     * The leaf flag is a String, not a boolean, so callers must compare text; nothing here parses
     * it.
     */
    private String isLeafNode;
    private String logoPath;
    /**
     * Because orderNo is a String, comparing orders as strings puts "10" before "9".
     */
    private String orderNo;
    private String parentResourceCode;
    private String resourceCode;
    private String resourceLevel;
    private String resourceName;
    private String resourceRoute;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as '', which keeps the two cases apart in logs.
        return "PermissionEntity{" +
                "isLeafNode='" + isLeafNode + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", parentResourceCode='" + parentResourceCode + '\'' +
                ", resourceCode='" + resourceCode + '\'' +
                ", resourceLevel='" + resourceLevel + '\'' +
                ", resourceName='" + resourceName + '\'' +
                ", resourceRoute='" + resourceRoute + '\'' +
                '}';
    }

    public String getIsLeafNode() {
        return isLeafNode;
    }

    public void setIsLeafNode(String isLeafNode) {
        this.isLeafNode = isLeafNode;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getParentResourceCode() {
        return parentResourceCode;
    }

    public void setParentResourceCode(String parentResourceCode) {
        this.parentResourceCode = parentResourceCode;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getResourceLevel() {
        return resourceLevel;
    }

    public void setResourceLevel(String resourceLevel) {
        this.resourceLevel = resourceLevel;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceRoute() {
        return resourceRoute;
    }

    public void setResourceRoute(String resourceRoute) {
        this.resourceRoute = resourceRoute;
    }
}
