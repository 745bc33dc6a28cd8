/*
 * Shows the tracking page for a zero-load order. A single route request returns the union order
 * number, the track log entries and the driver positions, and onLineSuccess pushes these into the
 * header, the list adapter and the map. The map drawing matches the driver tracking screen: start
 * and end markers, a solid path through the positions, a dashed segment to the destination and a
 * rotated car marker. The copy button uses the union number from that response rather than the
 * intent's order number, and the fragment forwards its lifecycle calls to the map view.
 */
package com.lanvozo.shipper.activity.fragment.orderlist;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lanvozo.shipper.adapter.order.LineTrajectZeroAdapter;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.entity.order.OrderDetailEntity;
import com.lanvozo.shipper.entity.order.TrajectoryEntity;
import com.lanvozo.shipper.entity.zero.ZeroOrderDedtailEntity;
import com.lanvozo.shipper.presenter.order.TrajectoryPresenter;
import com.lanvozo.shipper.util.AbScreenUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.TrajectoryView;

import java.util.ArrayList;
import java.util.List;

public class TrajectoryZeroOrderFragment extends BaseFragment<TrajectoryPresenter>
        implements TrajectoryView, View.OnClickListener {


    @BindView(R.id.copy)
    TextView copy;

    @BindView(R.id.list_view)
    ListView list_view;

    @BindView(R.id.orderNumber)
    TextView orderNumberTxt;

    @BindView(R.id.order_back)
    ImageView order_back;

    private int mType;
    /**
     * Filled from the route response. It is null until then, so copy does nothing before data
     * arrives.
     */
    private String jm_order_code;

    private LineTrajectZeroAdapter lineTrajectAdapter;

    private String orderNumber = "";

    /**
     * The same instance is given to the adapter. onLineSuccess clears it and refills it on each
     * response.
     */
    private List<TrajectoryEntity.ZeroLoadOrderTrack> list = new ArrayList<>();

    private TextureMapView mapView;
    private AMap aMap;
    private View view;


    @Override
    protected TrajectoryPresenter getPresenter() {
        return new TrajectoryPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Uses its own layout, which must also contain a view with the route_driver_map id.
        view = inflater.inflate(R.layout.item_over_zero, null);
        mapView = view.findViewById(R.id.route_driver_map);
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        init();
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            // The on-map zoom buttons are turned off on this screen.
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }

        mType = getActivity().getIntent().getIntExtra("type", 1);
        orderNumber = getActivity().getIntent().getStringExtra("orderNumber");

        JSONObject object = new JSONObject();
        object.put("orderNumber", orderNumber);
        // Only the order number is sent, and the single response fills the header, the list and
        // the map.
        mPresenter.getZeroLine(object.toJSONString());

        lineTrajectAdapter = new LineTrajectZeroAdapter(getActivity(), list, false);
        list_view.setAdapter(lineTrajectAdapter);
    }


    @Override
    public void initLinstener() {
        copy.setOnClickListener(this);
        order_back.setOnClickListener(this);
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
                // Copying is skipped while the union number is null or empty.
                if (!StringUtils.isEmpty(jm_order_code))
                    copyTxt(jm_order_code);
                break;
            case R.id.order_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Puts the given text on the system clipboard and shows a confirmation toast for 2000 ms.
     */
    public void copyTxt(String teamNo) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        cmb.setText(teamNo);
        ToastUtils.showToast(getActivity(), "聚盟单号已复制到您的剪切板", 2000);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLineSuccess(TrajectoryEntity trajectoryEntity) {
        // Saved for the copy button and also shown in the header.
        jm_order_code = trajectoryEntity.getUnionOrderNumber();
        orderNumberTxt.setText("聚盟单号：" + trajectoryEntity.getUnionOrderNumber());
        // The list is always cleared first, so a response without track entries leaves the log
        // list empty.
        list.clear();
        // Entries are added only when the response carries a non-null track list.
        if (trajectoryEntity.getZeroLoadOrderTrack() != null)
            list.addAll(trajectoryEntity.getZeroLoadOrderTrack());

        lineTrajectAdapter.setData(list);

        try {
            // Locations are strings holding longitude, then a comma, then latitude. A missing part
            // or a non-number throws, and the catch below swallows it, which skips the remaining
            // drawing and the camera move.
            String[] fromSplit = trajectoryEntity.getFromCityLocation().split(",");
            String[] toSplit = trajectoryEntity.getToCityLocation().split(",");
            // Index 1 becomes latitude and index 0 becomes longitude, so "120.1,30.2" gives
            // LatLng(30.2, 120.1).
            LatLng fromCityLocation = new LatLng(Double.parseDouble(fromSplit[1]), Double.parseDouble(fromSplit[0]));
            LatLng toCityLocation = new LatLng(Double.parseDouble(toSplit[1]), Double.parseDouble(toSplit[0]));

            setMapLines(trajectoryEntity.getUserDriverLocationAddress(), fromCityLocation, toCityLocation);
            //获取汽车自动加载最新移动到当前的坐标点
            LatLng center;
            // Centers on the last position in list order, or on the start city when there are
            // none.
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
        // Overlays are added without clearing the map first, so a repeated response layers new
        // markers and lines over the old ones.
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
        // order.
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
        // 90. A destination one unit north and one unit east gives 45-90 = -45, and one due north
        // gives 0.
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

    /**
     * This callback and the three below are left empty, so detail results, completion and errors
     * cause no UI change on this screen.
     */
    @Override
    public void onOrderDetailSuccess(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void onOrderZeroDetailSuccess(ZeroOrderDedtailEntity orderDetailEntity) {

    }

    @Override
    public void complete(int code) {

    }

    @Override
    public void showError(int code, Throwable e) {

    }
}
