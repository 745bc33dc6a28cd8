/*
 * Extends the base view with a single callback that receives the fetched list of company entities.
 */
package com.lanvozo.shipper.view.company;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.company.CompanyEntity;

import java.util.List;

public interface CompanyView extends BaseContract.BaseView{
    void onGetCompanySuccess(List<CompanyEntity> data);
}
