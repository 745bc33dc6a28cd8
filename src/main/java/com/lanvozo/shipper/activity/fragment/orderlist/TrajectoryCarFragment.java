/*
 * Shows where an order's truck is on a map, alongside the driver's details and a list of order log
 * entries. Startup reads the type and order number from the host activity's intent and hides the
 * top bar for type 2. It then asks the presenter for the route and for the order detail. The route
 * callback draws markers and lines and moves the camera, and the detail callback fills the driver
 * fields and the log list. The map view needs its lifecycle calls forwarded from this fragment.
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
 * Presenter callbacks arrive through the TrajectoryView methods, and taps on copy, phone and back
 * come through onClick.
 */
public class TrajectoryCarFragment extends BaseFragment<TrajectoryPresenter> implements TrajectoryView, View.OnClickListener {
    private TextureMapView mapView;
    private AMap aMap;
    /**
     * Filled from the intent's "orderNumber" extra in init and used in both requests, the header
     * text, copying and call recording.
     */
    private String orderNumber = "";
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;
    @BindView(R.id.orderNumber)
    TextView orderNumberTxt;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.top_lay)
    PxLinearLayout top_lay;
    @BindView(R.id.top_line)
    View top_line;
    /**
     * Backing list shared with lineTrajectAdapter, and refilled in place when the order detail
     * arrives.
     */
    private List<OrderDetailEntity.OrderLogModels> list = new ArrayList<>();
    private LineTrajectAdapter lineTrajectAdapter;
    /**
     * Intent "type" extra, default 1; only the value 2 changes behaviour by hiding the top bar.
     */
    private int mType;

    private View view;

    /**
     * Driver phone, null until order detail arrives; the phone tap does nothing while it is empty.
     */
    private String phoneCall;

    @Override
    protected TrajectoryPresenter getPresenter() {
        return new TrajectoryPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The map view is created with the saved state before ButterKnife binds the other fields,
        // so getMap in init has a created view.
        view = inflater.inflate(R.layout.item_over_car, null);
        mapView = view.findViewById(R.id.route_map);
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        init();
    }

    private void init() {
        // Fetches the map only once, so later calls to init reuse the same AMap instance and its
        // settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        mType = getActivity().getIntent().getIntExtra("type", 1);
        orderNumber = getActivity().getIntent().getStringExtra("orderNumber");
        if (mType == 2) {
            top_lay.setVisibility(View.GONE);
            top_line.setVisibility(View.GONE);
        } else {
            top_lay.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.VISIBLE);
        }
        // The route request sends queryType "1" with the order number, and the detail request
        // sends only the order number.
        JSONObject object = new JSONObject();
        object.put("orderNumber", orderNumber);
        object.put("queryType", "1");
        mPresenter.getLine(object.toJSONString());
        JSONObject object1 = new JSONObject();
        object1.put("orderNumber", orderNumber);
        mPresenter.getOrderDetail(object1.toJSONString());
        orderNumberTxt.setText("订单号：" + orderNumber);
        // The adapter is built on the shared list, so the detail callback only has to refill that
        // list and call setData.
        lineTrajectAdapter = new LineTrajectAdapter(getActivity(), list, false);
        list_view.setAdapter(lineTrajectAdapter);
    }

    @Override
    public void initLinstener() {
        copy.setOnClickListener(this);
        phone.setOnClickListener(this);
        order_back.setOnClickListener(this);
        list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Lets the bottom sheet take drag gestures only when the list sits at its very top.
            // That means the first row is visible and its top edge is at 0, and any other scroll
            // position locks the sheet.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View toView = list_view.getChildAt(firstVisibleItem);
                    if (toView != null && toView.getTop() == 0) {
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

    /**
     * Adds start and end markers, then a solid line from the origin through every reported driver
     * point. A dotted line runs from the current position to the destination. The current position
     * is the last driver point, or the origin when no points were reported. A flat car marker sits
     * there, rotated to face the destination.
     */
    private void setMapLines(List<TrajectoryEntity.UserDriverLocationAddress> routeList, LatLng fromPoint, LatLng toPoint) {
        MarkerOptions startMarker = new MarkerOptions();
        startMarker.position(fromPoint);
        startMarker.draggable(false);
        startMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start_location)));
        startMarker.setFlat(false);

        MarkerOptions endMarker = new MarkerOptions();
        endMarker.position(toPoint);
        endMarker.draggable(false);
        endMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end_location)));
        endMarker.setFlat(false);

        aMap.addMarker(startMarker);
        aMap.addMarker(endMarker);

        List<LatLng> firstPath = new ArrayList<>();
        firstPath.add(fromPoint);
        for (int i = 0; i < routeList.size(); i++) {
            firstPath.add(new LatLng(routeList.get(i).getLat(), routeList.get(i).getLng()));
        }
        aMap.addPolyline(new PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .addAll(firstPath)
                .width(AbScreenUtils.dp2px(requireContext(), 5))
                .color(Color.parseColor("#b51f21")));

        List<LatLng> secondPath = new ArrayList<>();
        LatLng currentLatLng = fromPoint;
        if (!routeList.isEmpty()) {
            TrajectoryEntity.UserDriverLocationAddress currLoc = routeList.get(routeList.size() - 1);
            currentLatLng = new LatLng(currLoc.getLat(), currLoc.getLng());
        }
        secondPath.add(currentLatLng);
        secondPath.add(toPoint);
        aMap.addPolyline(new PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .addAll(secondPath)
                .width(AbScreenUtils.dp2px(requireContext(), 5))
                .setDottedLine(true)
                .color(Color.parseColor("#ffc3c1")));

        MarkerOptions carMarker = new MarkerOptions();
        carMarker.position(currentLatLng);
        carMarker.draggable(false);
        carMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_jumeng_car)));
        carMarker.setFlat(true);
        carMarker.rotateAngle(getRotateAngle(currentLatLng, toPoint));

        aMap.addMarker(carMarker);
    }

    /**
     * Converts the heading from start to end into degrees by treating the latitude delta as y and
     * the longitude delta as x, then subtracts 90. Due north (dLat 1, dLng 0) gives atan2 = 90°,
     * which becomes 0; due east (dLat 0, dLng 1) gives 0°, which becomes -90.
     */
    private float getRotateAngle(LatLng startPoint, LatLng endPoint) {
        return (float) (Math.atan2(endPoint.latitude - startPoint.latitude, endPoint.longitude - startPoint.longitude) * 180 / Math.PI) - 90;
    }

    /**
     * The map view relies on these forwarded lifecycle calls for resume, pause, state saving and
     * destruction.
     */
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
    public void complete(int type) {

    }

    @Override
    public void showError(int type, Throwable throwable) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy:
                copyTxt(orderNumber);
                break;
            case R.id.order_back:
                getActivity().finish();
                break;
            case R.id.phone:
                // With no driver phone loaded yet, the tap is ignored and no call is recorded.
                if (StringUtils.isEmpty(phoneCall)) {
                    return;
                }
                // The contact is recorded under "CONTACT_DRIVER" together with the order number
                // and phone, only when an order number exists, before dialing.
                if (!TextUtils.isEmpty(orderNumber)) {
                    MainVM.recordToSp("CONTACT_DRIVER", orderNumber, phoneCall);
                }
                ClientUtils.call(getActivity(), phoneCall);
                break;
        }
    }

    public void copyTxt(String txt) {
        // Puts the order number on the clipboard and shows a confirmation toast for 2000 ms.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        clipboard.setText(txt);
        ToastUtils.showToast(getActivity(), "订单号已复制到您的剪切板", 2000);
    }

    @Override
    public void onOrderZeroDetailSuccess(ZeroOrderDedtailEntity b) {

    }

    @Override
    public void onLineSuccess(TrajectoryEntity b) {
        try {
            // Each location string is "longitude,latitude", so index 1 becomes the latitude. For
            // example, "120.1,30.2" becomes LatLng(30.2, 120.1).
            String[] fromArray = b.getFromCityLocation().split(",");
            String[] toArray = b.getToCityLocation().split(",");

            LatLng fLatLng = new LatLng(Double.parseDouble(fromArray[1]), Double.parseDouble(fromArray[0]));
            LatLng tLatLng = new LatLng(Double.parseDouble(toArray[1]), Double.parseDouble(toArray[0]));
            setMapLines(b.getUserDriverLocationAddress(), fLatLng, tLatLng);

            // The camera centres on the same point the car marker uses: the last driver point, or
            // the origin if none was reported. The zoom is 10 with no tilt or bearing.
            LatLng toLatLng = fLatLng;
            if (!b.getUserDriverLocationAddress().isEmpty()) {
                TrajectoryEntity.UserDriverLocationAddress currLoc = b.getUserDriverLocationAddress().get(b.getUserDriverLocationAddress().size() - 1);
                toLatLng = new LatLng(currLoc.getLat(), currLoc.getLng());
            }

            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(toLatLng, 10, 0, 0));
            aMap.animateCamera(cameraUpdate);
        } catch (Exception e) {

        }
    }

    @Override
    public void onOrderDetailSuccess(OrderDetailEntity b) {
        // Without a driver object nothing is shown, and the log list also stays unchanged.
        if (b == null || b.getUserDriverDTO() == null) {
            return;
        }
        //车型
        String vehicleTxt = "";
        if (!StringUtils.isEmpty(b.getUserDriverDTO().getCarNumber())) {
            vehicleTxt += b.getUserDriverDTO().getCarNumber();
        }
        if (!StringUtils.isEmpty(b.getUserDriverDTO().getCarType())) {
            if (!StringUtils.isEmpty(vehicleTxt)) {
                vehicleTxt += ("/" + b.getUserDriverDTO().getCarType());
            } else {
                vehicleTxt = b.getUserDriverDTO().getCarType();
            }
        }
        if (!StringUtils.isEmpty(b.getUserDriverDTO().getCarLength())) {
            if (!StringUtils.isEmpty(vehicleTxt)) {
                vehicleTxt += ("/" + b.getUserDriverDTO().getCarLength() + "米");
            } else {
                vehicleTxt += (b.getUserDriverDTO().getCarLength() + "米");
            }
        }
        if (!StringUtils.isEmpty(b.getUserDriverDTO().getCarLoad())) {
            if (!StringUtils.isEmpty(vehicleTxt)) {
                vehicleTxt += ("/" + b.getUserDriverDTO().getCarLoad() + "吨");
            } else {
                vehicleTxt += (b.getUserDriverDTO().getCarLoad() + "吨");
            }
        }
        carType.setText(vehicleTxt);
        realName.setText(b.getUserDriverDTO().getRealname());
        phoneCall = b.getUserDriverDTO().getPhone();
        GlideUtils.loadCircleImage(getActivity(), b.getUserDriverDTO().getLogo(), avatar);
        // The list is refilled in place rather than replaced, since the adapter holds the same
        // list object.
        if (b.getOrderLogModels() != null) {
            list.clear();
            list.addAll(b.getOrderLogModels());
            lineTrajectAdapter.setData(list);
        }
    }
}
