/*
 * One message row: an int state plus title, mktime, content and id strings.
 */
package com.lanvozo.shipper.entity.message;

import java.io.Serializable;

public class MessageEntity implements Serializable {

    /**
     * Starts at 0 and accepts any int; no state values are defined here.
     */
    private int state;
    private String title;
    /**
     * mktime stays a string that this class never parses, so sorting by it orders characters
     * rather than numbers.
     */
    private String mktime;
    private String content;
    private String id;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMktime() {
        return mktime;
    }

    public void setMktime(String mktime) {
        this.mktime = mktime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
