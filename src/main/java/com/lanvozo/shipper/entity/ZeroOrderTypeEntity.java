/*
 * Serializable pair of ints for an order's type and its pickup method. The field comment links a
 * takeCargoMethod of empty or 0 to the pickup text shown; as an int, an unset value is already 0.
 */
package com.lanvozo.shipper.entity;

import java.io.Serializable;

public class ZeroOrderTypeEntity implements Serializable {
    private int orderType; // 订单类型
    private int takeCargoMethod; // 零担和紧急的时效显示（空 和 0 时）显示到车站提货 | 上门提货

    public int getTakeCargoMethod() {
        return takeCargoMethod;
    }

    public void setTakeCargoMethod(int takeCargoMethod) {
        this.takeCargoMethod = takeCargoMethod;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
