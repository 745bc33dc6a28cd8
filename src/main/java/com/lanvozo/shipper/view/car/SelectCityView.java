/*
 * One callback receiving a list of city entities; it extends no base contract.
 */
package com.lanvozo.shipper.view.car;

import com.lanvozo.shipper.entity.CityEntity;

import java.util.List;

public interface SelectCityView {
    void onSelectCityList(List<CityEntity> data);
}
