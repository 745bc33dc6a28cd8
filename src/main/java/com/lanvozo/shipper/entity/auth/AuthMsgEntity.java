/*
 * Holds an authentication result as three plain mutable fields (an audit failure reason, an auth
 * type code and a state code), each read and written only through its own getter and setter.
 */
package com.lanvozo.shipper.entity.auth;

public class AuthMsgEntity {
    private String auditFailReason;
    private int authType;
    private int state;

    public String getAuditFailReason() {
        return auditFailReason;
    }

    public void setAuditFailReason(String auditFailReason) {
        this.auditFailReason = auditFailReason;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
