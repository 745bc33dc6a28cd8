/*
 * Lists drivers from paged search requests made through SelectDriverPresenter. A chosen driver
 * goes back to the caller as a ConfigDriverEntity.Driver in the "driver" extra with RESULT_OK.
 * With type 3 the screen is titled 熟车管理: row taps do nothing, and rows offer phone, delete and add
 * actions instead. onResume, each text change, the search key and onDeleteOrAddRipeCar all reset
 * the inherited position to 0 and call getLodeData. The presenter answers through
 * onGetCarListSuccess, which replaces the list on page 0 and appends on later pages.
 */
package com.lanvozo.shipper.activity.driver;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.car.RipeCarActivity;
import com.lanvozo.shipper.adapter.driver.SelectDriverAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity;
import com.lanvozo.shipper.entity.driver.SelectDriverEntity;
import com.lanvozo.shipper.presenter.driver.SelectDriverPresenter;
import com.lanvozo.shipper.util.ClientUtils;
import com.lanvozo.shipper.util.CuMaterialDialogBehavior;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.driver.SelectDriverView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 选择司机
 */

public class SelectDriverActivity extends BaseActivity<SelectDriverPresenter> implements SelectDriverView, View.OnClickListener {

    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.title_top)
    TextView title_top;
    @BindView(R.id.add_ripe_lay)
    LinearLayout add_ripe_lay;
    @BindView(R.id.back_lay)
    LinearLayout back_lay;
    @BindView(R.id.search_content)
    EditText search_content;//搜索框
    @BindView(R.id.delete_image)
    ImageView delete_image;//删除图标
    /**
     * This is the one backing list handed to the adapter. Item clicks and the phone, delete and
     * add callbacks index into it by row position, so it must always match what the adapter shows.
     */
    private List<SelectDriverEntity> list = new ArrayList<>();
    private SelectDriverAdapter selectDriverAdapter;
    /**
     * Holds the "type" extra, which defaults to 1. The value 3 switches to management mode. It is
     * also passed to the adapter and copied into the returned driver.
     */
    private int mTypePosition;
    /**
     * A single instance that both the row tap and the invite dialog fill in and send back as the
     * "driver" extra.
     */
    ConfigDriverEntity.Driver driver = new ConfigDriverEntity.Driver();

    /**
     * Launches without asking for a result. setResult in the click paths reaches a caller only if
     * the caller started this activity for result itself, with the same "type" extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, SelectDriverActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SelectDriverPresenter getPresenter() {
        return new SelectDriverPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_driver;
    }

    @Override
    public void showError(int errorType, Throwable e) {

    }

    @Override
    public void complete(int taskType) {

    }

    @Override
    public void initializeData() {
        initBaseView(true);
        mTypePosition = getIntent().getIntExtra("type", 1);
        if (mTypePosition == 3) {
            title_top.setText("熟车管理");
        } else {
            title_top.setText("选择司机");
        }

        // The adapter receives the same list object that onGetCarListSuccess later clears and
        // fills.
        selectDriverAdapter = new SelectDriverAdapter(this, list, false, mTypePosition);

        list_view.setAdapter(selectDriverAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, for example from RipeCarActivity, refetches the first
        // page.
        position = 0;
        getLodeData();
    }

    @Override
    public void getLodeData() {

        JSONObject object = new JSONObject();

        // allSearch is sent only when the box has text that passes both emptiness checks.
        // Otherwise the request carries only the paging fields.
        if (!TextUtils.isEmpty(search_content.getText()) && !StringUtils.isEmpty(search_content.getText().toString())) {
            object.put("allSearch", search_content.getText().toString());
        }
        // page is the inherited position counter. A value of 0 makes onGetCarListSuccess replace
        // the list rather than append to it.
        object.put("page", position);
        object.put("pageSize", 10);
        mPresenter.getPreOrder(object.toJSONString());
    }

    @Override
    public void onGetCarListSuccess(List<SelectDriverEntity> listEntities) {
        getLodeSuccess();

        if (listEntities != null) {
            // Page 0 clears old rows and ends the pull-to-refresh. Later pages fall through and
            // append.
            if (position == 0) {
                list.clear();
                refreshLayout.finishRefresh();
            }

            // Load-more is disabled when the page is empty, or when the box holds non-empty text
            // that isMobileNO accepts. For example, an empty box with 10 results leaves it on, and
            // a box holding a full mobile number with 1 result turns it off.
            if (listEntities.size() == 0 || !(TextUtils.isEmpty(search_content.getText()) || StringUtils.isEmpty(search_content.getText().toString()) || !Constant.isMobileNO(search_content.getText().toString()))) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            list.addAll(listEntities);
            // setData receives the same list the adapter already holds, after addAll has extended
            // it.
            selectDriverAdapter.setData(list);
        }
        // In the Length_Point_Driver flow, an empty result for a valid mobile number offers to
        // invite that phone. A null listEntities (an empty answer) counts as an empty result.
        if (getIntent().getBooleanExtra("Length_Point_Driver", false) && (listEntities == null || listEntities.isEmpty()) && Constant.isMobileNO(search_content.getText().toString())) {
            // This runs after the list handling, so a null result leaves the list and refresh
            // state untouched and only may show this dialog. Cancel just closes the dialog and
            // leaves the screen open.
            new MaterialDialog(this, CuMaterialDialogBehavior.INSTANCE)
                    .title(null, "温馨提示")
                    .message(null, "该司机还未注册，是否邀请他注册？点击\'确定\'系统将发送邀请短信给该司机?", null)
                    .positiveButton(null, "确定", new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog dialog) {
                            driver.setDriverPhone(search_content.getText().toString());//默认输入手机号码为名字
                            driver.setDriverName(driver.getDriverPhone());
                            Intent intent = new Intent();
                            intent.putExtra("driver", driver);
                            setResult(RESULT_OK, intent);
                            finish();
                            return null;
                        }
                    })
                    .negativeButton(null, "取消", null)
                    .show();
        }

    }

    @Override
    public void onDeleteOrAddRipeCar(String URL) {
        // Reloads the first page after a delete or add, so removed or added drivers are reflected
        // in the list.
        position = 0;
        getLodeData();
    }

    @Override
    public void inisenter() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inside this listener, position is the tapped row and shadows the inherited page
                // counter. In type 3 a tap does nothing.
                if (mTypePosition == 3) {

                } else {
                    // A driver with acquaint 0 gets an add request for its driverCode. The
                    // activity then finishes straight away without waiting for that request's
                    // outcome.
                    if (list.get(position).getAcquaint() == 0) {
                        JSONObject object = new JSONObject();
                        object.put("driverCode", list.get(position).getDriverCode());
                        mPresenter.add(object.toJSONString());
                    }
                    driver.setDriverUid(list.get(position).getDriverUid());
                    driver.setDriverName(list.get(position).getRealname());
                    driver.setDriverCarType(list.get(position).getCarNumber());
                    driver.setDriverOnline(list.get(position).getOnline());
                    driver.setDriverLogo(list.get(position).getLogo());
                    driver.setDriverPhone(list.get(position).getPhone());
                    driver.setmTypePosition(mTypePosition);
                    driver.setDriverState(list.get(position).getDriverState());
                    driver.setCarCode(list.get(position).getCarCode());
                    driver.setDriverCode(list.get(position).getDriverCode());
                    driver.setCarNumber(list.get(position).getCarNumber());
                    // The description joins whichever parts are non-empty. For example, length
                    // "9.6", type "T" and load "18" give "9.6米T18吨". Missing parts are skipped,
                    // and if all three are empty the result is "".
                    String temp = "";
                    if (!StringUtils.isEmpty(list.get(position).getCarLength())) {
                        temp = temp + list.get(position).getCarLength() + "米";
                    }
                    if (!StringUtils.isEmpty(list.get(position).getCarType())) {
                        temp = temp + list.get(position).getCarType();
                    }
                    if (!StringUtils.isEmpty(list.get(position).getCarLoad())) {
                        temp = temp + list.get(position).getCarLoad() + "吨";
                    }
                    driver.setDriverAllType(temp);
                    driver.setDriverLogo(list.get(position).getLogo());
                    Intent intent = new Intent();
                    intent.putExtra("driver", driver);

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refetches page 0, so typing sends one request per keystroke. The
                // delete icon's setText("") also lands here and reloads the unfiltered list.
                position = 0;
                getLodeData();
            }
        });

        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key. Other IME actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    position = 0;
                    getLodeData();
                    return true;
                }
                return false;
            }
        });

        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_content.setText("");
            }
        });

        back_lay.setOnClickListener(this);
        add_ripe_lay.setOnClickListener(this);

        selectDriverAdapter.setOnClickPhoneLinstener(new SelectDriverAdapter.OnClickPhoneLinstener() {
            @Override
            public void onPhoneClick(int position) {
                // position here is the adapter's row index into list, the same indexing the other
                // callbacks use.
                ClientUtils.call(SelectDriverActivity.this, list.get(position).getPhone());
            }

            @Override
            public void onDeleteRipeCar(final int position) {
                // Confirming sends the row's driverUid for deletion. Reloading the list is left to
                // onDeleteOrAddRipeCar, not done here.
                new MaterialDialog(SelectDriverActivity.this, CuMaterialDialogBehavior.INSTANCE)
                        .message(null, "确认要将该司机从熟车删除吗?", null)
                        .positiveButton(null, "确定", new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog dialog) {
                                JSONObject object = new JSONObject();
                                object.put("driverUid", list.get(position).getDriverUid());
                                mPresenter.getDeleteRipeCar(object.toJSONString());
                                return null;
                            }
                        })
                        .negativeButton(null, "关闭", null)
                        .show();
            }

            @Override
            public void onAdd(int position) {
                // This sends the same add request as a tap on an acquaint-0 row, but keeps the
                // screen open.
                JSONObject object = new JSONObject();
                object.put("driverCode", list.get(position).getDriverCode());
                mPresenter.add(object.toJSONString());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back and add-ripe layouts are registered with this listener. Any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.back_lay:
                finish();
                break;
            case R.id.add_ripe_lay:
                goActivity(this, RipeCarActivity.class);
                break;
        }
    }
}
