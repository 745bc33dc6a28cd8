/*
 * Holds four String values, a flow id, an expiry, an original URL and an auth URL, each behind a
 * plain getter and setter. Nothing here checks the expiry, and because it is text it must be
 * parsed before any time comparison.
 */
package com.lanvozo.shipper.entity;

public class FaceDataEntity {
    private String flowId;
    private String expire;
    private String originalUrl;
    private String authUrl;

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
