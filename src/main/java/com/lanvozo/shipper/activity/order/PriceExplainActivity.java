/*
 * Shows a charges explanation image for a send order. start passes the ZeroSendOrderEntity and
 * launches this screen for a result with request code 199. initializeUI reads the entity back and
 * sends its pickUpId to the presenter in a map. onGetImage then loads the returned picture URL
 * into the single ImageView with Glide.
 */
package com.lanvozo.shipper.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.order.PriceExplainEntity;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.order.PriceExplainPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.PriceExplainView;

import java.util.HashMap;

public class PriceExplainActivity extends BaseActivity<PriceExplainPresenter> implements PriceExplainView {

    @BindView(R.id.image_view)
    ImageView image_view;

    private ZeroSendOrderEntity zeroSendOrderEntity;

    public static void start(Activity activity, ZeroSendOrderEntity zeroSendOrderEntity) {
        Intent intent = new Intent();
        intent.setClass(activity, PriceExplainActivity.class);
        intent.putExtra("zeroSendOrderEntity", zeroSendOrderEntity);
        // Request code 199 is what the calling activity receives in onActivityResult when this
        // screen ends.
        activity.startActivityForResult(intent, 199);
    }

    @Override
    protected PriceExplainPresenter getPresenter() {
        return new PriceExplainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_explain;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("收费说明");

        // Requires the entity extra set by start; without it, getPickUpId below is called on null.
        zeroSendOrderEntity = (ZeroSendOrderEntity) getIntent().getSerializableExtra("zeroSendOrderEntity");

        HashMap<String, String> map = new HashMap<>();
        map.put("pickUpId", zeroSendOrderEntity.getPickUpId());
        mPresenter.getImage(map);
    }

    @Override
    public void onGetImage(PriceExplainEntity entity) {
        // A null reply or an empty picture URL leaves the image view unchanged.
        if (entity != null && !StringUtils.isEmpty(entity.getServiceDescPic())) {
            // White is shown while loading and on failure. DiskCacheStrategy.ALL caches both the
            // source and the decoded result on disk, so a repeat visit can skip the download.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(entity.getServiceDescPic()).apply(options).into(image_view);
        }
    }
}
