/*
 * Shows one withdrawal record. initializeUI reads the id extra and asks the presenter for the
 * detail at once, sending {"id": id} as JSON. onDrawDetail then fills a three-step timeline: the
 * request, the audit and the bank processing. getCrashState decides which steps are visible, their
 * text and colour, and whether the step markers are blue or red.
 */
package com.lanvozo.shipper.activity.money;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.money.DrawDetailEntity;
import com.lanvozo.shipper.presenter.money.DrawRecordDetailPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.money.DrawRecordDetailView;

//提现详情
public class DrawRecordDetailActivity extends BaseActivity<DrawRecordDetailPresenter> implements DrawRecordDetailView {

    @BindView(R.id.bank_draw_order_code)
    TextView bank_draw_order_code;//提现单号
    @BindView(R.id.bank_draw)
    TextView bank_draw;//提现的银行卡名字
    @BindView(R.id.bank_name)
    TextView bank_name;//上面的银行卡名字 + 卡号
    @BindView(R.id.start_status)//发起提现的状态和时间
    TextView start_status;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.center_status)//审核的状态
    TextView center_status;
    @BindView(R.id.center_reason)
    TextView center_reason;
    @BindView(R.id.bottom_status)//处理状态
    TextView bottom_status;
    /**
     * Circle marker for the bank step; its background drawable shows that step's state.
     */
    @BindView(R.id.bottom_circle)
    View bottom_circle;//银行处理状态
    @BindView(R.id.bottom_reason)
    TextView bottom_reason;
    @BindView(R.id.bottom_time)
    TextView bottom_time;
    @BindView(R.id.center_time)
    TextView center_time;
    /**
     * Circle marker for the audit step; only state 0 changes its background.
     */
    @BindView(R.id.center_circle)
    View center_circle;
    @BindView(R.id.draw_money)
    TextView draw_money;
    @BindView(R.id.bottom_lay)
    LinearLayout bottom_lay;
    @BindView(R.id.bottom_view)
    View bottom_view;
    /**
     * Serves as both the intent extra key and the field name in the JSON request body.
     */
    public static final String ID = "id";
    private String id;

    @Override
    protected DrawRecordDetailPresenter getPresenter() {
        return new DrawRecordDetailPresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("提现详情");
        id = getIntent().getStringExtra(ID);
        // The request is sent from initializeUI, so the detail is fetched once per activity
        // instance, not on every resume.
        getDrawDetail();
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra(ID, id);
        intent.setClass(context, DrawRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_record_detail;
    }

    private void getDrawDetail() {
        JSONObject object = new JSONObject();
        object.put(ID, id);
        // The presenter method name is spelled geDrawDetail.
        mPresenter.geDrawDetail(object.toJSONString());
    }

    @Override
    public void onDrawDetail(DrawDetailEntity detailEntity) {
        // A null entity leaves every view with its layout defaults.
        if (detailEntity != null) {
            bank_draw.setText(StringUtils.isEmpty(detailEntity.getBankName()) ? "" : detailEntity.getBankName());
            // The "¥ " prefix is always shown, so an empty amount displays as just "¥ ".
            draw_money.setText("¥ " + (StringUtils.isEmpty(detailEntity.getMoney()) ? "" : detailEntity.getMoney()));
            bank_draw_order_code.setText(StringUtils.isEmpty(detailEntity.getCrashOrderNumber()) ? "" : detailEntity.getCrashOrderNumber());
            // Card codes longer than four characters show only their tail. For example,
            // "6222001234" gives "提现到银行卡 <bank> (1234)".
            bank_name.setText("提现到银行卡 "
                    + (StringUtils.isEmpty(detailEntity.getBankName()) ? "" : detailEntity.getBankName())
                    + " ("+(StringUtils.isEmpty(detailEntity.getBankCardCode()) ? "" : (detailEntity.getBankCardCode().length()>4?detailEntity.getBankCardCode().substring(detailEntity.getBankCardCode().length() - 4):"")+")"));
            // State 0, under audit: the bank step and its connector are hidden, and the audit step
            // is shown in bold black with a blue marker.
            if (detailEntity.getCrashState() == 0) {//发起提现
                start_status.setText("发起提现");
                start_time.setText(StringUtils.isEmpty(detailEntity.getApplyTime()) ? "" : detailEntity.getApplyTime());
                center_status.setText("审核中");
                center_reason.setVisibility(View.GONE);
                center_status.setTextColor(getResources().getColor(R.color.black));
                center_status.getPaint().setFakeBoldText(true);
                center_time.setVisibility(View.GONE);
                bottom_lay.setVisibility(View.GONE);
                bottom_circle.setVisibility(View.GONE);
                bottom_view.setVisibility(View.GONE);
                center_circle.setBackgroundResource(R.drawable.draw_detail_blue);
            } else if (detailEntity.getCrashState() == 1) {//审核拒绝
                start_status.setText("发起提现");
                start_time.setText(StringUtils.isEmpty(detailEntity.getApplyTime()) ? "" : detailEntity.getApplyTime());
                center_status.setText("审核拒绝");
                center_status.getPaint().setFakeBoldText(true);
                center_status.setTextColor(getResources().getColor(R.color.draw_red));
                bottom_lay.setVisibility(View.GONE);
                center_time.setText(StringUtils.isEmpty(detailEntity.getAuditTime()) ? "" : detailEntity.getAuditTime());
                bottom_circle.setVisibility(View.GONE);
                bottom_view.setVisibility(View.GONE);
                center_reason.setText(StringUtils.isEmpty(detailEntity.getAuditRemark()) ? "" : detailEntity.getAuditRemark());
            } else if (detailEntity.getCrashState() == 2) {//审核通过
                start_status.setText("发起提现");
                start_time.setText(StringUtils.isEmpty(detailEntity.getApplyTime()) ? "" : detailEntity.getApplyTime());
                center_status.setText("审核通过");
                bottom_status.getPaint().setFakeBoldText(true);
                center_time.setText(StringUtils.isEmpty(detailEntity.getAuditTime()) ? "" : detailEntity.getAuditTime());
                center_reason.setVisibility(View.GONE);
                bottom_reason.setVisibility(View.GONE);
                bottom_time.setVisibility(View.GONE);
                bottom_circle.setBackgroundResource(R.drawable.draw_detail_blue);
                bottom_status.setText("银行处理中");
                bottom_status.setTextColor(getResources().getColor(R.color.black));
            } else if (detailEntity.getCrashState() == 3) {//到账
                start_status.setText("发起提现");
                start_time.setText(StringUtils.isEmpty(detailEntity.getApplyTime()) ? "" : detailEntity.getApplyTime());
                center_status.setText("审核通过");
                bottom_status.getPaint().setFakeBoldText(true);
                center_time.setText(StringUtils.isEmpty(detailEntity.getAuditTime()) ? "" : detailEntity.getAuditTime());
                center_reason.setVisibility(View.GONE);
                bottom_status.setText("到账");
                bottom_status.setTextColor(getResources().getColor(R.color.black));
                bottom_reason.setVisibility(View.GONE);
                bottom_time.setText(StringUtils.isEmpty(detailEntity.getKekingNotifyTime()) ? "" : detailEntity.getKekingNotifyTime());
                bottom_circle.setBackgroundResource(R.drawable.draw_detail_blue);
            } else {//提现失败
                start_status.setText("发起提现");
                start_time.setText(StringUtils.isEmpty(detailEntity.getApplyTime()) ? "" : detailEntity.getApplyTime());
                center_status.setText("审核通过");
                bottom_status.getPaint().setFakeBoldText(true);
                center_time.setText(StringUtils.isEmpty(detailEntity.getAuditTime()) ? "" : detailEntity.getAuditTime());
                center_reason.setVisibility(View.GONE);
                bottom_status.setText("提现失败");
                bottom_status.setTextColor(getResources().getColor(R.color.draw_red));
                bottom_reason.setText(StringUtils.isEmpty(detailEntity.getAuditRemark()) ? "" : detailEntity.getAuditRemark());
                bottom_time.setText(StringUtils.isEmpty(detailEntity.getKekingNotifyTime()) ? "" : detailEntity.getKekingNotifyTime());
                bottom_circle.setBackgroundResource(R.drawable.draw_detail_red);
            }
        }
    }
}
