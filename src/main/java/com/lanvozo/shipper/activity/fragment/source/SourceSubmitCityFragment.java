/*
 * Shows one car-type card as a page of the host activity's CustomViewPager. initView inflates the
 * card and reads the SourceSubmitCarBean that newInstance put in the arguments. It then registers
 * the card with the pager under the bean's position. initData fills the weight, length and image,
 * and the left and right arrows page that shared pager back and forward. initLinstener and
 * initData use the views and bean that initView assigns, so they depend on it having run first.
 */
package com.lanvozo.shipper.activity.fragment.source;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.customview.CustomViewPager;
import com.lanvozo.shipper.entity.source.SourceSubmitCarBean;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.dorrenor.view.PxLinearLayout;

/**
 * 车源更新基础页面
 */

@SuppressLint("ValidFragment")
public class SourceSubmitCityFragment extends BaseFragment<BasePresenter> implements View.OnClickListener{
    private View view;
    private PxLinearLayout content_label_lay;
    private ImageView image_right;
    private ImageView image_left;
    private TextView weight_volume;
    private TextView length;
    private TextView content_label;
    private ImageView car_res;
    private SourceSubmitCarBean sourceSubmitCarBean;
    private CustomViewPager customViewPager;
    private String[] label = {"不限车型", "平板货车", "高栏货车", "厢式货车"};
    /**
     * getCarType returns this value, and nothing in this class reassigns it.
     */
    private String carType = "不限车型";
    private static  final int NUMLABEL = 4;

    /**
     * The bean is stored under the key "sourceSubmitCarBean", which initView and
     * onSaveInstanceState read back, so the three places must use the same key.
     */
    public static SourceSubmitCityFragment newInstance(SourceSubmitCarBean sourceSubmitCarBean) {
        SourceSubmitCityFragment fragment = new SourceSubmitCityFragment();
        Bundle args = new Bundle();
        args.putSerializable("sourceSubmitCarBean",sourceSubmitCarBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Looks the pager up again in the host activity and reads the bean from outState under the
        // shared key. If the key is absent, getSerializable yields null, and initData then skips
        // filling the fields.
        if(outState != null) {
            this.customViewPager = (CustomViewPager) getActivity().findViewById(R.id.view_t_pager);
            this.sourceSubmitCarBean = (SourceSubmitCarBean) outState.getSerializable("sourceSubmitCarBean");
        }
    }

    /**
     * The framework recreates fragments through this public no-arg constructor, so all state has
     * to arrive through the arguments.
     */
    public SourceSubmitCityFragment() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_item_resource,null);
        content_label_lay = (PxLinearLayout) findView(view, R.id.content_label_lay);
        image_right = (ImageView) findView(view, R.id.image_right);
        image_left = (ImageView) findView(view, R.id.image_left);
        weight_volume = (TextView) findView(view, R.id.weight_volume);
        length = (TextView) findView(view, R.id.length);
        car_res = (ImageView) findView(view, R.id.car_res);
        // The pager lives in the activity's layout, not in this fragment's view, so the host must
        // contain view_t_pager.
        customViewPager = (CustomViewPager) getActivity().findViewById(R.id.view_t_pager);
        sourceSubmitCarBean = (SourceSubmitCarBean) getArguments().getSerializable("sourceSubmitCarBean");
        // Requires the bean in the arguments. A missing bean makes getPosition throw here.
        customViewPager.setObjectForPosition(view,sourceSubmitCarBean.getPosition());

        return view;
    }

    @Override
    public void initLinstener() {
        image_left.setOnClickListener(this);
        image_right.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if(sourceSubmitCarBean != null) {
            // Units are appended to the raw values, e.g. weight 10 shows "10吨" and length 5 shows
            // "5方".
            weight_volume.setText(sourceSubmitCarBean.getWeight() + "吨");
            length.setText(sourceSubmitCarBean.getLength() + "方");
            car_res.setImageResource(sourceSubmitCarBean.getResId());
        }

        // Empties the label container every time initData runs, so no earlier label views remain.
        content_label_lay.removeAllViews();
    }

    public String getCarType() {
        return carType;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.image_left:
                // Steps back only while the target index is at least 0; at item 0 the click does
                // nothing.
                if(customViewPager.getCurrentItem() - 1 >= 0) {
                    customViewPager.setCurrentItem(customViewPager.getCurrentItem() - 1);
                }
                break;

            case R.id.image_right:
                // Steps forward while the next index does not exceed the pager's child count. For
                // example, at item 1 with 3 children, 2 ≤ 3, so the pager advances.
                if(customViewPager.getCurrentItem() + 1 <= customViewPager.getChildCount()) {
                    customViewPager.setCurrentItem(customViewPager.getCurrentItem() + 1);
                }
                break;

            default:
                break;
        }
    }
}
