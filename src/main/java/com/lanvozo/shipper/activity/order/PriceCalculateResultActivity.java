/*
 * Shows the outcome of a price estimate: route, weight, volume and the two fees, plus a fixed
 * notice text. Callers launch it through start, which puts a PriceCalculateResultEntity into the
 * intent under one shared key, and initializeUI reads it back under the same key. It has no
 * presenter, and its only button closes the screen.
 */
package com.lanvozo.shipper.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.order.PriceCalculateResultEntity;

public class PriceCalculateResultActivity extends BaseActivity {

    @BindView(R.id.btn_submit_desc)
    TextView btn_submit_desc;
    @BindView(R.id.start_city)
    TextView start_city;
    @BindView(R.id.end_city)
    TextView end_city;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.gxFee)
    TextView gxFee;
    @BindView(R.id.psFee)
    TextView psFee;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Intent extra key used by both start and initializeUI; the two must match for the entity to
     * arrive.
     */
    private static final String PRICE_CALCULATE_PRICE_RESULT = "priceCalculateResultEntity";
    private PriceCalculateResultEntity priceCalculateResultEntity;

    /**
     * The entity travels as a Serializable extra, so PriceCalculateResultEntity must stay
     * serializable.
     */
    public static void start(Context context, PriceCalculateResultEntity priceCalculateResultEntity) {
        Intent it = new Intent();
        it.putExtra(PRICE_CALCULATE_PRICE_RESULT, priceCalculateResultEntity);
        it.setClass(context, PriceCalculateResultActivity.class);
        context.startActivity(it);
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("价格测算");
        // Precondition: the activity was launched through start. Without the extra, this cast
        // yields null and the setText calls below fail.
        priceCalculateResultEntity = (PriceCalculateResultEntity) getIntent().getSerializableExtra(PRICE_CALCULATE_PRICE_RESULT);

        String descTxt = "注意事项\n" +
                "1、以上报价为取货方式-自送专线 的报价\n" +
                "2、仅有送货方式-送货上门 时才需支付配送费\n" +
                "3、以上报价不含平台开票附加运费";
        btn_submit_desc.setText(descTxt);

        start_city.setText(priceCalculateResultEntity.getFromCity());
        end_city.setText(priceCalculateResultEntity.getToCity());

        weight.setText(priceCalculateResultEntity.getWeight());
        volume.setText(priceCalculateResultEntity.getVolume());

        // Each fee is shown as a label followed by the raw value, with no number formatting.
        gxFee.setText("干线费：" + priceCalculateResultEntity.getGxFee());
        psFee.setText("配送费：" + priceCalculateResultEntity.getPsFee());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_calculate_result;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        // No presenter is used, because all data arrives in the intent.
        return null;
    }

    @Override
    public void inisenter() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns to the previous screen in the back stack.
                finish();
            }
        });
    }
}
