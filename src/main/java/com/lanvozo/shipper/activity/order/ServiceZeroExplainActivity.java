/*
 * Service explanation screen with two buttons: one opens customer service and the other an
 * insurance notice web page. The contact button fetches customer-service parameters from UdeskVM
 * as LiveData, observed with this activity as lifecycle owner. It then hands the resulting map to
 * MineWebActivity.startCustomerService.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 服务说明界面
 */

public class ServiceZeroExplainActivity extends BaseActivity {

    @BindView(R.id.btn_contact)
    Button btn_contact;

    @BindView(R.id.btn_desc)
    Button btn_desc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zero_explain;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("服务说明");
    }

    @Override
    public void inisenter() {
        btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                // pageSource tags the request with the screen it came from, using the page's title
                // text.
                map.put("pageSource", "服务说明");
                // The observer is bound to this activity's lifecycle, so LiveData stops delivering
                // updates once the activity is destroyed.
                UdeskVM.getUdeskVM(ServiceZeroExplainActivity.this).getUdeskParam(map)
                        .observe(ServiceZeroExplainActivity.this, new Observer<RemoteData<Map<String, Object>>>() {
                            @Override
                            public void onChanged(RemoteData<Map<String, Object>> data) {
                                // The callback receives the parameter map. Returning null fills
                                // the Unit result that the Kotlin function type exposes to Java.
                                data.handWithToast(new Function1<Map<String, Object>, Unit>() {
                                    @Override
                                    public Unit invoke(Map<String, Object> stringObjectMap) {
                                        MineWebActivity.startCustomerService(ServiceZeroExplainActivity.this, stringObjectMap);
                                        return null;
                                    }
                                });
                            }
                        });
            }
        });

        btn_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BaseStringConstant.INSURE_URL with the title "投保告知"; unlike the contact
                // button, this one has no double-tap check.
                MineWebActivity.start(ServiceZeroExplainActivity.this, BaseStringConstant.INSURE_URL, "投保告知", "");
            }
        });
    }
}
