/*
 * Describes one carousel banner: picture, title, link, schedule times, sort order, status, target
 * platforms, click count, id and validity. The fields mirror the keys of the sample in the class
 * comment, plus bannerPic, which the sample omits. Each field has only a plain getter and setter,
 * so no ordering, filtering or validation happens here.
 */
package com.lanvozo.shipper.entity;

public class BannerListEntity {
    /** 轮播图
     * bannerTitle : 企业理念2
     * linkUrl : https://www.baidu.com
     * offlineTime : 2019-01-07 13:14:14
     * mktime : 2018-11-09 14:31:23
     * bannerSort : 2
     * bannerStatus : 1
     * publishPlatform : 1,99
     * clicksCount : 1312
     * id : 20181109834111817
     * publishTime : 2018-12-14 14:38:54
     * updated : 2018-11-12
     * valid : 0
     */

    private String bannerPic;
    private String bannerTitle;
    private String linkUrl;
    /**
     * offlineTime, mktime, publishTime and updated are text in the sample's date forms, and
     * updated has no time part. Nothing here parses them, so time comparisons need parsing first.
     */
    private String offlineTime;
    private String mktime;
    /**
     * bannerSort is an int that this class never uses for ordering. Any sorting is left to
     * callers, and an unset value reads as 0.
     */
    private int bannerSort;
    private int bannerStatus;
    /**
     * One String can carry several platform values, comma-separated in the sample, so a caller
     * must split it to test for a single platform.
     */
    private String publishPlatform;
    private int clicksCount;
    /**
     * id is a String. The sample id has 17 digits, which is beyond an int's maximum of 2147483647,
     * so it cannot be held in an int.
     */
    private String id;
    private String publishTime;
    private String updated;
    /**
     * valid is a String while bannerStatus is an int, so checks on valid compare text, not
     * numbers.
     */
    private String valid;

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getMktime() {
        return mktime;
    }

    public void setMktime(String mktime) {
        this.mktime = mktime;
    }

    public int getBannerSort() {
        return bannerSort;
    }

    public void setBannerSort(int bannerSort) {
        this.bannerSort = bannerSort;
    }

    public int getBannerStatus() {
        return bannerStatus;
    }

    public void setBannerStatus(int bannerStatus) {
        this.bannerStatus = bannerStatus;
    }

    public String getPublishPlatform() {
        return publishPlatform;
    }

    public void setPublishPlatform(String publishPlatform) {
        this.publishPlatform = publishPlatform;
    }

    public int getClicksCount() {
        return clicksCount;
    }

    public void setClicksCount(int clicksCount) {
        this.clicksCount = clicksCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
