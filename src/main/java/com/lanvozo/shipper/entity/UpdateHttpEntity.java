/*
 * Keeps one chosen API address and one chosen web address, with their titles, at the top level,
 * plus a list of rows in the same four-field shape. The class copies nothing between the two
 * levels, so choosing a row means calling the four top-level setters with that row's values.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The server addresses picked on the environment switch screen, with the preset rows it lists.
 */
public class UpdateHttpEntity implements Serializable {

    private String appUrl;
    private String appTitle;
    private String webUrl;
    private String webTitle;
    /**
     * Held by reference and null until setUrl is called. For this object to serialize, both the
     * list implementation and every element in it must be serializable.
     */
    private List<Url> url;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public List<Url> getUrl() {
        return url;
    }

    public void setUrl(List<Url> url) {
        this.url = url;
    }

    /** One preset row: an API address and a web address with their titles. */
    public static class Url implements Serializable {
        /**
         * Url is static, so a row needs no outer instance. It is Serializable because rows travel
         * inside the outer object's list; a row that was not serializable would make serialization
         * throw NotSerializableException.
         */
        private String appUrl;
        private String appTitle;
        private String webUrl;
        private String webTitle;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getWebTitle() {
            return webTitle;
        }

        public void setWebTitle(String webTitle) {
            this.webTitle = webTitle;
        }
    }
}
