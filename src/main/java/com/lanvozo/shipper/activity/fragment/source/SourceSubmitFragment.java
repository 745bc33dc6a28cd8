/*
 * Shows a single car-type card on its own. initView inflates the card and reads the
 * SourceSubmitCarBean that newInstance placed in the arguments, and initData writes the weight,
 * length and image into the views. The arrow views get click listeners, but onClick takes no
 * action for either arrow and no pager is involved. getCarType always returns the fixed default
 * car type.
 */
package com.lanvozo.shipper.activity.fragment.source;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.entity.source.SourceSubmitCarBean;
import com.lanvozo.shipper.presenter.BasePresenter;

/**
 * 车源更新基础页面
 */

@SuppressLint("ValidFragment")
public class SourceSubmitFragment extends BaseFragment<BasePresenter> implements View.OnClickListener{
    private View view;
    private LinearLayout content_label_lay;
    private ImageView image_right;
    private ImageView image_left;
    private TextView weight_volume;
    private TextView length;
    private TextView content_label;
    private ImageView car_res;
    private SourceSubmitCarBean sourceSubmitCarBean;
    private String carType = "不限车型";

    /**
     * Stores the bean under "sourceSubmitCarBean", the key initView reads, so both must match.
     */
    public static SourceSubmitFragment newInstance(SourceSubmitCarBean sourceSubmitCarBean) {
        SourceSubmitFragment fragment = new SourceSubmitFragment();
        Bundle args = new Bundle();
        args.putSerializable("sourceSubmitCarBean",sourceSubmitCarBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only delegates to super. The bean is recovered from the arguments, which Android keeps
     * across fragment recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Required no-arg constructor for framework recreation; state comes only from the arguments.
     */
    public SourceSubmitFragment() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_item_resource,null);
        content_label_lay = (LinearLayout) findView(view, R.id.content_label_lay);
        image_right = (ImageView) findView(view, R.id.image_right);
        image_left = (ImageView) findView(view, R.id.image_left);
        weight_volume = (TextView) findView(view, R.id.weight_volume);
        length = (TextView) findView(view, R.id.length);
        car_res = (ImageView) findView(view, R.id.car_res);
        // Throws if the fragment was created without arguments. A missing key just leaves the bean
        // null.
        sourceSubmitCarBean = (SourceSubmitCarBean) getArguments().getSerializable("sourceSubmitCarBean");
        return view;
    }

    @Override
    public void initLinstener() {
        image_left.setOnClickListener(this);
        image_right.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no bean, the three views keep whatever the layout defines.
        if(sourceSubmitCarBean != null) {
            // E.g. weight 8 becomes "8吨" and length 3 becomes "3方".
            weight_volume.setText(sourceSubmitCarBean.getWeight() + "吨");
            length.setText(sourceSubmitCarBean.getLength() + "方");
            car_res.setImageResource(sourceSubmitCarBean.getResId());
        }
    }

    public String getCarType() {
        return carType;
    }

    /**
     * Both arrows route here through initLinstener, but each branch only breaks.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.image_left:
                break;

            case R.id.image_right:
                break;

            default:
                break;
        }
    }
}
