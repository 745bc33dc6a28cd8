/*
 * Base-view callbacks receiving the selectable driver list and the string result of deleting or
 * adding a ripe car.
 */
package com.lanvozo.shipper.view.driver;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.driver.SelectDriverEntity;

import java.util.List;

public interface SelectDriverView extends BaseContract.BaseView {
    void onGetCarListSuccess(List<SelectDriverEntity> data);

    void onDeleteOrAddRipeCar(String data);
}
