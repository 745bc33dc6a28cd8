/*
 * Holds one selectable text option, a name plus a flag saying whether it is chosen; both stay null
 * and false until set.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;

public class InputThingEntity implements Serializable {

    private String name;
    private boolean select;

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
}
