/*
 * Base-view callbacks for a project list, a switch result code string, a bare failure, and a login
 * success carrying user info.
 */
package com.lanvozo.shipper.view.company;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.company.ProjectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;

import java.util.List;

public interface ProjectView extends BaseContract.BaseView {
    void getProjectList(List<ProjectEntity> data);

    void onSwitchProject(String code);

    void onFailed();

    void onLoginSuccess(UserInfoBean data);
}
