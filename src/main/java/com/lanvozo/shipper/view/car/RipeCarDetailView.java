/*
 * Base-view callbacks for a driver detail, an error message, and the string result of adding or
 * deleting a car.
 */
package com.lanvozo.shipper.view.car;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.DriverDetailEntity;

public interface RipeCarDetailView extends BaseContract.BaseView{
    void onGetDriverDetail(DriverDetailEntity data);
    void onError(String msg);
    void onAddOrDeleteCar(String data);
}
