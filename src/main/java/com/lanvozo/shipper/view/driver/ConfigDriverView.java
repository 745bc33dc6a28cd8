/*
 * Base-view callbacks receiving a driver configuration entity and the string returned when a
 * driver is put.
 */
package com.lanvozo.shipper.view.driver;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity;

public interface ConfigDriverView  extends BaseContract.BaseView {
    void OnConfigDriverSuccess(ConfigDriverEntity data);

    void OnPutDriverSuccess(String data);
}
