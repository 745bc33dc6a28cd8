/*
 * Wraps a list of OtherServiceEntity in one Serializable holder; serializing it only works if the
 * list and every element in it are serializable too.
 */
package com.lanvozo.shipper.entity;

import com.lanvozo.shipper.entity.order.OtherServiceEntity;

import java.io.Serializable;
import java.util.List;

public class OtherServiceTransmitEntity implements Serializable {
    private List<OtherServiceEntity> listSelect;

    public List<OtherServiceEntity> getListSelect() {
        return listSelect;
    }

    public void setListSelect(List<OtherServiceEntity> listSelect) {
        this.listSelect = listSelect;
    }
}
