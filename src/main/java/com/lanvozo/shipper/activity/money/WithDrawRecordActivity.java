/*
 * Shows a paged list of withdrawal records. Each resume resets the page offset to zero and
 * reloads. The presenter answers through onGetDrawList, which replaces the list on the first page
 * and appends to it on later pages. Tapping a row opens its detail page using the record id.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.money.WithDrawRecordAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.money.DrawListEntity;
import com.lanvozo.shipper.presenter.money.WithDrawRecordPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.money.WithDrawRecordView;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends BaseActivity<WithDrawRecordPresenter> implements WithDrawRecordView {

    @BindView(R.id.list_view)
    ListView list_view;

    private WithDrawRecordAdapter withDrawRecordAdapter;

    /**
     * The one list shared with the adapter; it is cleared and refilled in place, never replaced.
     */
    private List<DrawListEntity> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected WithDrawRecordPresenter getPresenter() {
        return new WithDrawRecordPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the offset makes onGetDrawList treat the reply as a refresh and clear the old
        // rows.
        position = 0;
        getLodeData();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("提现记录");
        initBaseView(true);
    }

    @Override
    public void inisenter() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped row, not the paging field, and taps past the end of
                // the loaded records are ignored.
                if(position < list.size()){
                    if(StringUtils.isEmpty(list.get(position).getId())){
                        ToastUtils.showToast(WithDrawRecordActivity.this, "该条提现记录异常", 2000);
                        return;
                    }
                    DrawRecordDetailActivity.start(WithDrawRecordActivity.this, list.get(position).getId());
                }
            }
        });
    }

    @Override
    public void getLodeData() {
        JSONObject json = new JSONObject();
        // The offset and the page size of 20 are sent as strings.
        json.put("skip", String.valueOf(position));
        json.put("pageSize", String.valueOf(20));
        mPresenter.getDrawRecordList(json.toJSONString());
    }

    @Override
    public void onGetDrawList(List<DrawListEntity> mList) {
        getLodeSuccess();
        // A null reply only ends the loading state and leaves the rows unchanged.
        if (mList != null) {
            if (position == 0) {//刷新
                list.clear();
            }
            list.addAll(mList);
            // An empty page turns off load-more; any non-empty page turns it back on.
            if(mList.size() == 0){
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);
            }
            // The adapter is created once, and later replies hand it the same list again.
            if (withDrawRecordAdapter == null) {
                withDrawRecordAdapter = new WithDrawRecordAdapter(this, list, false);
                list_view.setAdapter(withDrawRecordAdapter);
            } else {
                withDrawRecordAdapter.setData(list);
            }
        }
    }
}
