/*
 * Extends the base view with callbacks that receive vehicle type and length lists, a car source
 * list, all provinces, and an error message.
 */
package com.lanvozo.shipper.view.car;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.CarLengthEntity;
import com.lanvozo.shipper.entity.NearCarEntity;
import com.lanvozo.shipper.entity.car.CitySelectEntity;

import java.util.List;

public interface CarView extends BaseContract.BaseView {
    //查询车辆类型
    void onCarType(List<CarLengthEntity> data);

    //查询车辆车长
    void onCarLength(List<CarLengthEntity> data);

    //车源列表
    void onCarSourceList(List<NearCarEntity> data);

    //全国所有城市
    void onAllProvince(List<CitySelectEntity> data);

    /**
     * The only failure callback in this view; it carries just a message string.
     */
    void onError(String msg);
}
