/*
 * Screen for extra order needs: a receipt choice held in positionReceipt (0, 1 or 2) and a
 * free-text remark. initializeData restores both from a CityOrderSelectEntity passed as
 * "orderSendEntity", or defaults to 1 when none is given. The click handler moves positionReceipt
 * between states and swaps the icons, and the submit button returns "position" and "remark" with
 * RESULT_OK. A text watcher restyles the remark box as it empties or fills.
 */
package com.lanvozo.shipper.activity.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.source.CityOrderSelectEntity;
import com.lanvozo.shipper.util.DisplayUtil;
import com.lanvozo.shipper.util.StringUtils;
import com.dorrenor.view.PxLinearLayout;

/**
 * 选择其他需求界面
 */

public class SelectOtherNeedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.other_lay)
    PxLinearLayout other_lay;

    @BindView(R.id.other_t_lay)
    PxLinearLayout other_t_lay;

    @BindView(R.id.other_select_image)
    ImageView other_select_image;

    @BindView(R.id.other_select_un_image)
    ImageView other_select_un_image;

    @BindView(R.id.need_receipt_lay)
    PxLinearLayout need_receipt_lay;

    @BindView(R.id.other_t_select_image)
    ImageView other_t_select_image;

    @BindView(R.id.content)
    EditText content;

    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * 0 or 1 come from the other_lay toggle and 2 from other_t_lay; the value is returned
     * unchanged as the "position" extra.
     */
    private int positionReceipt = 0;

    private CityOrderSelectEntity orderSendEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_other_need;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeData() {
        topTitleView.setTitleTxt("选择其他需求");
        // The box starts at the smaller empty-state size; the watcher below switches between 11
        // and 13 sp as text comes and goes.
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 11));
        orderSendEntity = (CityOrderSelectEntity) getIntent().getSerializableExtra("orderSendEntity");

        if (orderSendEntity != null) {
            if (!StringUtils.isEmpty(orderSendEntity.getRemark())) {
                content.setText(orderSendEntity.getRemark());
            }

            // The receipt row is shown only for orders whose mType is 1.
            if (orderSendEntity.getmType() == 1) {
                need_receipt_lay.setVisibility(View.VISIBLE);
            } else {
                need_receipt_lay.setVisibility(View.GONE);
            }

            // Any isReceipt value is copied as is; only 1 shows the selected icon, and every other
            // value shows the unselected one.
            positionReceipt = orderSendEntity.getIsReceipt();

            if (orderSendEntity.getIsReceipt() == 1) {
                other_select_image.setVisibility(View.VISIBLE);
                other_select_un_image.setVisibility(View.GONE);
            } else {
                other_select_image.setVisibility(View.GONE);
                other_select_un_image.setVisibility(View.VISIBLE);
            }
        } else {
            // Without an entity the screen defaults to option 1 and sets the drawables for it;
            // icon visibility is left as the layout defines it.
            positionReceipt = 1;
            other_select_image.setImageResource(R.mipmap.other_select);
            other_t_select_image.setImageResource(R.mipmap.other_unselect);
        }
    }

    @Override
    public void inisenter() {
        other_lay.setOnClickListener(this);
        other_t_lay.setOnClickListener(this);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If either emptiness check is true, the box uses unbolded 11 sp; otherwise it
                // uses bolded 13 sp. Both sizes go through sp2px and are applied as pixels,
                // matching initializeData.
                if (TextUtils.isEmpty(content.getText()) || StringUtils.isEmpty(content.getText().toString())) {
                    content.getPaint().setFakeBoldText(false);
                    content.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(
                            SelectOtherNeedActivity.this, 11
                    ));
                } else {
                    content.getPaint().setFakeBoldText(true);
                    content.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(
                            SelectOtherNeedActivity.this, 13
                    ));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_lay:
                // This toggles between 1 and 0 based on which icon is visible. After choosing
                // other_t_lay (2), a tap here selects this option (1).
                if (positionReceipt == 2 || other_select_un_image.getVisibility() == View.VISIBLE) {
                    other_select_image.setImageResource(R.mipmap.other_select);
                    other_t_select_image.setImageResource(R.mipmap.other_unselect);
                    other_select_image.setVisibility(View.VISIBLE);
                    other_select_un_image.setVisibility(View.GONE);
                    positionReceipt = 1;
                } else {
                    // Example: a restored isReceipt of 1 shows the selected icon, so one tap gives
                    // 0 and a second tap gives 1.
                    positionReceipt = 0;
                    other_select_image.setVisibility(View.GONE);
                    other_select_un_image.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.other_t_lay:
                // Only the drawables change here; the visibility of the two other_lay icons stays
                // as it was, and the next other_lay tap sees 2 and moves to 1.
                positionReceipt = 2;
                other_select_image.setImageResource(R.mipmap.other_unselect);
                other_t_select_image.setImageResource(R.mipmap.other_select);
                break;

            case R.id.btn_submit:
                Intent intent = new Intent();
                intent.putExtra("position", positionReceipt);

                // An empty box sends an empty string instead of omitting the extra, so the caller
                // always finds a "remark" value.
                if (!TextUtils.isEmpty(content.getText())) {
                    intent.putExtra("remark", content.getText().toString());
                } else {
                    intent.putExtra("remark", "");
                }


                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
