/*
 * Holds one selectable text option, its content and whether it is selected; select starts false,
 * and nothing here enforces a single selection.
 */
package com.lanvozo.shipper.entity.zero;

import java.io.Serializable;

public class ZeroThingEntity implements Serializable {

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
