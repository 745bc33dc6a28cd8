/*
 * Serializable holder for one area entry: a name, a string id, an int level and a select flag,
 * each behind a plain getter and setter with no checks.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class AllCityEntity implements Serializable {

    private String name;
    /**
     * False until setSelect is called.
     */
    private boolean select;
    private int level;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
