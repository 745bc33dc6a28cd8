/*
 * Handles project-related requests for a ProjectView: the user's project list, login, and the
 * screen to show after switching project. Each request parses the result where needed and reports
 * it through the view, with a null check on mView before every view call.
 */
package com.lanvozo.shipper.presenter.company;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.company.ProjectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.company.ProjectView;

import java.util.ArrayList;
import java.util.List;

public class ProjectPresenter extends BasePresenter<ProjectView> {


  /**
   * 获取用户项目list
   */
  public void getProjectList(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String C) {
        // Empty results still reach the view, as an empty list.
        List<ProjectEntity> projectEntities = new ArrayList<>();
        if (!StringUtils.isEmpty(result)) {
          //解析数据
          projectEntities = JSON.parseArray(result, ProjectEntity.class);
        }
        if (mView != null)
          mView.getProjectList(projectEntities);
      }
    }, ApiUrl.GET_PROJECT_LIST, param, 0);
  }

  /**
   * 登录
   */
  public void getLogin(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String C) {
        // userInfoBean stays null on an empty result, and onLoginSuccess may then receive null.
        UserInfoBean userInfoBean = null;
        if (!StringUtils.isEmpty(result)) {
          userInfoBean = JSON.parseObject(result, UserInfoBean.class);
        }
        // The code decides the outcome: "888" calls onFailed, while any code other than "888" and
        // "401", null included, goes to onLoginSuccess.
        if (C != null && C.equals("401")) {

        } else if (C != null && C.equals("888")) {
          if (mView != null)
            mView.onFailed();
        } else {
          if (mView != null)
            mView.onLoginSuccess(userInfoBean);
        }
      }
    }, ApiUrl.LOGIN_REGISTER, param, 0);
  }

  //获取切换项目后想要显示的界面
  public void getSwitchProject(String param){
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String C) {
        // The raw result string goes to the view unparsed.
        if (mView != null)
          mView.onSwitchProject(result);
      }
    }, ApiUrl.GET_SWITCH_PROJECT, param, 0);
  }

}
