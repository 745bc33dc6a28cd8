/*
 * Lets the user choose a company to sign in with, or to switch to, for the phone number passed in
 * the launch intent. The company list is fetched through the presenter and comes back in
 * onGetCompanySuccess, which refills the list shared with the adapter. Tapping a row passes the
 * chosen company's code and name, the mode and the phone number on to ProjectSelectActivity. In
 * mode 1 the SMS code is passed on as well.
 */
package com.lanvozo.shipper.activity.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.company.CompanySelectAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.company.CompanyEntity;
import com.lanvozo.shipper.presenter.company.CompanyPresenter;
import com.lanvozo.shipper.view.company.CompanyView;

import java.util.ArrayList;
import java.util.List;

public class CompanySelectActivity extends BaseActivity<CompanyPresenter> implements CompanyView {

    @BindView(R.id.list_view)
    ListView list_view;

    @BindView(R.id.top_title_company)
    TextView top_title_company;


    /**
     * The adapter is given this same list object, so later responses are copied into it in place
     * and never replace the reference.
     */
    private List<CompanyEntity> list = new ArrayList<>();

    private CompanySelectAdapter companySelectAdapter;

    private String smsCode,phone;

    /**
     * Mode 1 carries an SMS code forward. Mode 2 only changes the heading text. Any other value
     * behaves like mode 2 when a row is clicked.
     */
    private int type; //1 验证码登录 2 选择登录企业

    /**
     * The SMS code is put into the intent only when type is 1. In every other mode getStringExtra
     * later returns null for it.
     */
    public static void start(Context context, int type,String smsCode,String phone) {

        Intent intent = new Intent();
        intent.setClass(context, CompanySelectActivity.class);
        if (type == 1)
            intent.putExtra("smsCode",smsCode);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @Override
    protected CompanyPresenter getPresenter() {
        return new CompanyPresenter();
    }

    @Override
    public void initializeData() {
        topTitleView.setTitleTxt("");
        topTitleView.setGoneLine();
        phone = getIntent().getStringExtra("phone");
        smsCode =getIntent().getStringExtra("smsCode");
        // Defaults to 0 when the extra is missing, which sends a click down the non-SMS branch.
        type = getIntent().getIntExtra("type",0);
        if (type == 2){
            top_title_company.setText("请选择登录企业");
        }
        // The request body holds only the phone number, serialized with fastjson, for example
        // {"phone":"..."}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        mPresenter.getCompanyList(jsonObject.toJSONString());

        companySelectAdapter = new CompanySelectAdapter(this,list,false);
        list_view.setAdapter(companySelectAdapter);

    }

    @Override
    public void inisenter() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into list, so it relies on the adapter showing
                // that same list in the same order.
                if (type == 1)
                ProjectSelectActivity.start(CompanySelectActivity.this,list.get(position).getCompanyCode(),type,list.get(position).getName(), smsCode,phone);
                else
                    ProjectSelectActivity.start(CompanySelectActivity.this,list.get(position).getCompanyCode(),type,list.get(position).getName(),"",phone);

            }
        });



    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_select;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Here a missing type defaults to 1, not 0 as in initializeData. smsCode is not re-read,
        // so the value from the first launch is kept.
        type = intent.getIntExtra("type",1);
        phone = intent.getStringExtra("phone");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone",phone);
        mPresenter.getCompanyList(jsonObject.toJSONString());
    }

    @Override
    public void onGetCompanySuccess(List<CompanyEntity> entityList) {
        // The list is cleared before the new data is copied in, so a repeated response replaces
        // the old rows rather than adding duplicates.
        list.clear();
        list.addAll(entityList);
        companySelectAdapter.setData(list);
    }

    /**
     * Both callbacks are empty, so a failed fetch leaves whatever rows are already shown.
     */
    @Override
    public void complete(int type) {

    }

    @Override
    public void showError(int type,Throwable e) {

    }
}
