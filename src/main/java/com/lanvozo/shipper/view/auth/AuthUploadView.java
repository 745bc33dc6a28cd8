/*
 * Declares six result callbacks: a user entity, two message strings, uploaded-image entities
 * tagged with an int type, a city search result and an employee record. It extends no base
 * contract.
 */
package com.lanvozo.shipper.view.auth;

import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.EmployeeEntity;
import com.lanvozo.shipper.entity.auth.AuthUserEntity;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;

import java.util.List;

public interface AuthUploadView {
    void onAuthPersonSuccess(AuthUserEntity authUserEntity);

    void onAuthVertDaySuccess(String msg);

    void onAuthVertSuccess(String msg);

    void onUploadImageSuccess(List<AuthUploadEntity> event, int type);

    void onLocationCitySuccess(SearchAddressEntity searchAddressEntity);

    void onEmployeeSuccess(EmployeeEntity s);
}
