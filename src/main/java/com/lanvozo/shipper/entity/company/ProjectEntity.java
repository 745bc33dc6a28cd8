/*
 * Pairs an itemName with an itemCode. Both start null and are stored unchecked, and a code is
 * never looked up from a name here.
 */
package com.lanvozo.shipper.entity.company;

import java.io.Serializable;

public class ProjectEntity implements Serializable {

    private String itemName;
    private String itemCode;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
