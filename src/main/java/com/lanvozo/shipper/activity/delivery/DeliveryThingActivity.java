/*
 * Screen that fills two CustomListViews. select_lv gets a DeliverySelectAdapter and delivery_lv a
 * DeliveryThingAdapter, each built over the result of its own getTestList() call. No presenter is
 * created for it, because getPresenter returns null.
 */
package com.lanvozo.shipper.activity.delivery;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.view.CustomListView;

public class DeliveryThingActivity extends BaseActivity{

    /**
     * These fields are assigned by DeliveryThingActivity_ViewBinding and set back to null on
     * unbind, so use them only between those two points.
     */
    @BindView(R.id.select_lv) CustomListView select_lv;
    @BindView(R.id.delivery_lv) CustomListView delivery_lv;

    private DeliveryThingAdapter deliveryThingAdapter;
    private DeliverySelectAdapter deliverySelectAdapter;

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_thing;
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.source_ground);
    }


    @Override
    public void initializeUI() {
        // false is passed as IsShowEmpty to both adapters. The select list must be bound before
        // the divider logic can see the list size it compares positions against.
        deliverySelectAdapter = new DeliverySelectAdapter(this,getTestList(),false);
        select_lv.setAdapter(deliverySelectAdapter);

        deliveryThingAdapter = new DeliveryThingAdapter(this,getTestList(),false);
        delivery_lv.setAdapter(deliveryThingAdapter);
    }


}
