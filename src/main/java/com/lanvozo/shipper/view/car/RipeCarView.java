/*
 * Base-view callbacks for a ripe-car selection result, a car-add string result, a driver detail
 * and an error.
 */
package com.lanvozo.shipper.view.car;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.DriverDetailEntity;
import com.lanvozo.shipper.entity.RipeSelectEntity;

public interface RipeCarView extends BaseContract.BaseView {
    void onGetRipeSelectCar(RipeSelectEntity data);

    /**
     * The error callback takes two strings, unlike the single-message form in the car detail view.
     */
    void onError(String msg, String temp);

    void onGetRipeAddCar(String data);

    void onGetDriverDetail(DriverDetailEntity data);
}
