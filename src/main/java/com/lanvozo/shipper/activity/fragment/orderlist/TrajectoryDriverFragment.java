/*
 * Shows the tracking page for an order carried by a driver. It draws a map with start and end
 * markers, a solid path through the reported positions, a dashed segment to the destination and a
 * rotated car marker, and it also shows a driver card and an order log list. init reads the order
 * number and a type flag from the hosting activity's intent and sends two JSON requests through
 * the presenter. The route comes back in onLineSuccess, and the driver and log data come back in
 * onOrderDetailSuccess. phoneCall is filled only by the detail callback and is read by the phone
 * click, while each lifecycle override forwards its call to the embedded map view.
 */
package com.lanvozo.shipper.activity.fragment.orderlist;

import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.order.LineTrajectAdapter;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.customview.SlideBottomLayout;
import com.lanvozo.shipper.entity.order.OrderDetailEntity;
import com.lanvozo.shipper.entity.order.TrajectoryEntity;
import com.lanvozo.shipper.entity.zero.ZeroOrderDedtailEntity;
import com.lanvozo.shipper.presenter.order.TrajectoryPresenter;
import com.lanvozo.shipper.util.AbScreenUtils;
import com.lanvozo.shipper.util.ClientUtils;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.main.MainVM;
import com.lanvozo.shipper.view.order.TrajectoryView;
import com.dorrenor.view.PxLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's callback target and as the click handler for the copy, phone and
 * back views.
 */
public class TrajectoryDriverFragment extends BaseFragment<TrajectoryPresenter>
        implements TrajectoryView, View.OnClickListener {


    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.orderNumber)
    TextView orderNumberTxt;

    @BindView(R.id.copy)
    TextView copy;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.phone)
    ImageView phone;

    @BindView(R.id.order_back)
    ImageView order_back;

    /**
     * Display mode from the intent extra "type". It defaults to 1, and only the value 2 hides the
     * top section.
     */
    private int mType;

    private LineTrajectAdapter lineTrajectAdapter;

    private String orderNumber = "";

    /**
     * Driver phone taken from the order detail response. It stays null until that response
     * arrives, so phone clicks before then do nothing.
     */
    private String phoneCall;
    private TextureMapView mapView;
    private AMap aMap;
    private View view;

    @BindView(R.id.top_lay)
    PxLinearLayout top_lay;

    @BindView(R.id.top_line)
    View top_line;

    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;

    /**
     * Backing list given to the adapter when it is built. onOrderDetailSuccess refills this same
     * instance before calling setData.
     */
    private List<OrderDetailEntity.OrderLogModels> list = new ArrayList<>();


    @Override
    protected TrajectoryPresenter getPresenter() {
        return new TrajectoryPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent view, so the layout root gets no layout params from a
        // container.
        view = inflater.inflate(R.layout.item_over_driver, null);
        mapView = view.findViewById(R.id.route_driver_map);
        // The map view must receive onCreate with the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        init();
    }

    private void init() {
        // The guard keeps the first AMap instance, so the zoom controls are set up only once even
        // if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(true);
        }
        mType = getActivity().getIntent().getIntExtra("type", 1);
        orderNumber = getActivity().getIntent().getStringExtra("orderNumber");

        // Type 2 hides the top section and its divider, and any other value shows them.
        if (mType == 2) {
            top_lay.setVisibility(View.GONE);
            top_line.setVisibility(View.GONE);
        } else {
            top_lay.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.VISIBLE);
        }

        // Route request: queryType is sent as the string "2" together with the order number.
        JSONObject object = new JSONObject();
        object.put("orderNumber", orderNumber);
        object.put("queryType", "2");
        mPresenter.getLine(object.toJSONString());

        // A separate request for the driver card and order log, answered in onOrderDetailSuccess.
        JSONObject object1 = new JSONObject();
        object1.put("orderNumber", orderNumber);
        mPresenter.getOrderDetail(object1.toJSONString());

        orderNumberTxt.setText("订单号：" + orderNumber);
        lineTrajectAdapter = new LineTrajectAdapter(getActivity(), list, false);
        list_view.setAdapter(lineTrajectAdapter);
    }


    @Override
    public void initLinstener() {
        copy.setOnClickListener(this);
        phone.setOnClickListener(this);
        order_back.setOnClickListener(this);

        // Lets the sliding container take drag gestures only while the list is scrolled fully to
        // the top.
        list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // "Top" means the first adapter item is visible and its view starts exactly at the
                // list's top edge. A first row that is partly scrolled away (top below 0) still
                // blocks the container.
                if (firstVisibleItem == 0) {
                    View firstView = list_view.getChildAt(0);
                    if (firstView != null && firstView.getTop() == 0) {
                        //滑动到顶部
                        slideLayout.setCanScrool(true);
                    } else {
                        slideLayout.setCanScrool(false);
                    }
                } else {
                    slideLayout.setCanScrool(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                copyTxt(orderNumber);
                break;
            case R.id.phone:
                // Nothing happens until onOrderDetailSuccess has supplied a non-empty phone.
                if (StringUtils.isEmpty(phoneCall)) return;
                if (!TextUtils.isEmpty(orderNumber)) {
                    // The order number and phone go to MainVM.recordToSp only when an order number
                    // exists, but the number is dialed either way.
                    MainVM.recordToSp("CONTACT_DRIVER", orderNumber, phoneCall);
                }
                ClientUtils.call(getActivity(), phoneCall);
                break;
            case R.id.order_back:
                requireActivity().finish();
                break;
        }
    }

    /**
     * Puts the given text on the system clipboard and shows a confirmation toast for 2000 ms.
     */
    public void copyTxt(String teamNo) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        cmb.setText(teamNo);
        ToastUtils.showToast(getActivity(), "订单号已复制到您的剪切板", 2000);
    }

    @Override
    public void onLineSuccess(TrajectoryEntity trajectoryEntity) {

        try {
            // Both locations are strings holding longitude, then a comma, then latitude. A missing
            // part or a non-number throws, and the catch below swallows it, which skips the
            // remaining drawing and the camera move.
            String[] fromSplit = trajectoryEntity.getFromCityLocation().split(",");
            String[] toSplit = trajectoryEntity.getToCityLocation().split(",");
            // Index 1 becomes latitude and index 0 becomes longitude, so "120.1,30.2" gives
            // LatLng(30.2, 120.1).
            LatLng fromCityLocation = new LatLng(Double.parseDouble(fromSplit[1]), Double.parseDouble(fromSplit[0]));
            LatLng toCityLocation = new LatLng(Double.parseDouble(toSplit[1]), Double.parseDouble(toSplit[0]));

            setMapLines(trajectoryEntity.getUserDriverLocationAddress(), fromCityLocation, toCityLocation);
            //获取汽车自动加载最新移动到当前的坐标点
            LatLng center;
            // Centers on the last position in list order. With no positions, the start city is
            // used instead.
            if (!trajectoryEntity.getUserDriverLocationAddress().isEmpty()) {
                TrajectoryEntity.UserDriverLocationAddress latestCarPositioning = trajectoryEntity.getUserDriverLocationAddress().get(trajectoryEntity.getUserDriverLocationAddress().size() - 1);
                center = new LatLng(latestCarPositioning.getLat(), latestCarPositioning.getLng());
            } else {
                center = fromCityLocation;
            }

            // Zoom level 10, with tilt 0 and bearing 0.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 10f, 0, 0));
            aMap.animateCamera(cameraUpdate);
        } catch (Exception e) {
        }


    }

    /**
     * 设置地图路线
     */
    private void setMapLines(List<TrajectoryEntity.UserDriverLocationAddress> trackArr, LatLng fromCity, LatLng toCity) {
        // Overlays are added without clearing the map first, so each call layers new markers and
        // lines over any earlier ones.
        MarkerOptions startMarkerOptions = new MarkerOptions();
        startMarkerOptions.position(fromCity);
        startMarkerOptions.draggable(false);
        startMarkerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start_location)));
        startMarkerOptions.setFlat(false);

        MarkerOptions endMarkerOptions = new MarkerOptions();
        endMarkerOptions.position(toCity);
        endMarkerOptions.draggable(false);
        endMarkerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end_location)));
        endMarkerOptions.setFlat(false);

        aMap.addMarker(startMarkerOptions);
        aMap.addMarker(endMarkerOptions);

        //实线由起点和轨迹生成
        List<LatLng> latLngs = new ArrayList<LatLng>();

        // The solid line starts at the start city and then follows every reported position in list
        // order. With no positions, it holds a single point.
        latLngs.add(fromCity);
        for (TrajectoryEntity.UserDriverLocationAddress trackLatLng : trackArr) {
            latLngs.add(new LatLng(trackLatLng.getLat(), trackLatLng.getLng()));
        }

        aMap.addPolyline(new PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .addAll(latLngs).width(AbScreenUtils.dp2px(requireContext(), 5f))
                .color(Color.parseColor("#b51f21")));


        //虚线由当前位置(无轨迹时为起点)和终点生成
        List<LatLng> latLngsSecond = new ArrayList<LatLng>();
        // The dashed line runs from the last reported position to the destination, or from the
        // start city when there are no positions.
        if (!trackArr.isEmpty()) {
            TrajectoryEntity.UserDriverLocationAddress trackLatLng = trackArr.get(trackArr.size() - 1);
            latLngsSecond.add(new LatLng(trackLatLng.getLat(), trackLatLng.getLng()));
        } else {
            latLngsSecond.add(fromCity);
        }
        latLngsSecond.add(toCity);

        aMap.addPolyline(new PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .addAll(latLngsSecond).width(AbScreenUtils.dp2px(requireContext(), 5f))
                .setDottedLine(true)
                .color(Color.parseColor("#ffc3c1")));

        MarkerOptions markerOptions3 = new MarkerOptions();
        // The car sits at the last point of the solid line, which is the start city when the track
        // is empty.
        LatLng carPoint = latLngs.get(latLngs.size() - 1);
        markerOptions3.position(carPoint);
        markerOptions3.draggable(false);
        markerOptions3.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_jumeng_car)));
        markerOptions3.setFlat(true);
        // The angle is atan2 of the latitude change over the longitude change, in degrees, minus
        // 90. A destination due north gives 90-90 = 0, due east gives 0-90 = -90, and due west
        // gives 180-90 = 90.
        markerOptions3.rotateAngle(getRotateAngle(carPoint, toCity));
        aMap.addMarker(markerOptions3);
    }

    /**
     * 获取旋转角度
     */
    private float getRotateAngle(LatLng start, LatLng end) {

        //根据经纬度计算角度
        return (float) (Math.atan2(end.latitude - start.latitude, end.longitude - start.longitude) * 180.0
                / Math.PI) - 90.0F;
    }

    @Override
    public void onOrderDetailSuccess(OrderDetailEntity orderDetailEntity) {
        // Without a response or driver data, the card and log list keep whatever they showed
        // before.
        if (orderDetailEntity == null) return;
        if (orderDetailEntity.getUserDriverDTO() == null) return;
        // Car number, type, length and load are joined with "/" in that order, skipping empty
        // parts, and length and load get unit suffixes. For example, an empty number, type "T",
        // length "4.2" and load "2" give "T/4.2米/2吨".
        String carInfor = "";
        if (!StringUtils.isEmpty(orderDetailEntity.getUserDriverDTO().getCarNumber())) {
            carInfor = "" + orderDetailEntity.getUserDriverDTO().getCarNumber();
        }

        if (!StringUtils.isEmpty(orderDetailEntity.getUserDriverDTO().getCarType())) {
            if (!StringUtils.isEmpty(carInfor)) {
                carInfor = carInfor + "/" + orderDetailEntity.getUserDriverDTO().getCarType();
            } else {
                carInfor = orderDetailEntity.getUserDriverDTO().getCarType();
            }
        }

        if (!StringUtils.isEmpty(orderDetailEntity.getUserDriverDTO().getCarLength())) {
            if (!StringUtils.isEmpty(carInfor)) {
                carInfor = carInfor + "/" + orderDetailEntity.getUserDriverDTO().getCarLength() + "米";
            } else {
                carInfor = orderDetailEntity.getUserDriverDTO().getCarLength() + "米";
            }
        }

        if (!StringUtils.isEmpty(orderDetailEntity.getUserDriverDTO().getCarLoad())) {
            if (!StringUtils.isEmpty(carInfor)) {
                carInfor = carInfor + "/" + orderDetailEntity.getUserDriverDTO().getCarLoad() + "吨";
            } else {
                carInfor = orderDetailEntity.getUserDriverDTO().getCarLoad() + "吨";
            }
        }
        carType.setText(carInfor);
        realName.setText(orderDetailEntity.getUserDriverDTO().getRealname());
        // Stored for the phone click. If it is empty, the click returns early.
        phoneCall = orderDetailEntity.getUserDriverDTO().getPhone();

        GlideUtils.loadCircleImage(getActivity(), orderDetailEntity.getUserDriverDTO().getLogo(), avatar);

        // Log entries replace the old ones only when the response carries a list. A null list
        // leaves the previous entries in place.
        if (orderDetailEntity.getOrderLogModels() != null) {
            list.clear();
            list.addAll(orderDetailEntity.getOrderLogModels());
            lineTrajectAdapter.setData(list);
        }

    }

    /**
     * This callback and the two below are left empty, so completion, errors and zero-load details
     * cause no UI change here.
     */
    @Override
    public void complete(int code) {

    }

    @Override
    public void showError(int code, Throwable e) {

    }

    @Override
    public void onOrderZeroDetailSuccess(ZeroOrderDedtailEntity zeroOrderDedtailEntity) {

    }
}
