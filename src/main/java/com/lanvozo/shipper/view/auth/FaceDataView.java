/*
 * Callbacks for login results, fetched face data, a failure message, company selection and a code
 * string; no base contract is extended.
 */
package com.lanvozo.shipper.view.auth;

import com.lanvozo.shipper.entity.FaceDataEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface FaceDataView {
    void onLoginSuccess(UserInfoBean data);

    void getFaceData(FaceDataEntity data);

    void onFailed(String msg);

    void onCompanySelect();

    void onGetCodeSuccess(String data);
}
