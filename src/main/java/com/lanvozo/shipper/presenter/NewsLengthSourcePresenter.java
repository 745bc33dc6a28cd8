/*
 * Holds the state of a cargo-posting form: origin and destination address lists, goods, car length
 * and type, pickup window, pay settings and a price estimate. The fragment's edits and a sticky
 * "post again" event both change this state, and each change ends in update(), which redraws the
 * attached view. A change to the first origin or the last destination clears orderPreEntity and
 * asks the view for a new estimate. checkTimeIfCan sends the time window and both route ends to
 * LengthSourceVM. setSourceVM must be called before any method that uses sourceVM.
 */
package com.lanvozo.shipper.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.activity.fragment.source.LengthSourceFragment;
import com.lanvozo.shipper.activity.fragment.source.vm.LengthSourceVM;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.gs.RemoteDataCall;
import com.lanvozo.shipper.entity.AddressList;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.RecommendCarInfo;
import com.lanvozo.shipper.entity.order.OrderPreEntity;
import com.lanvozo.shipper.entity.search.SendAddressBean;
import com.lanvozo.shipper.entity.source.CityAddressEntity;
import com.lanvozo.shipper.util.CollectionsUtil;
import com.lanvozo.shipper.util.DateTimeUtil;
import com.lanvozo.shipper.util.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class NewsLengthSourcePresenter extends BasePresenter<LengthSourceFragment> {

    /**
     * Index 0 is treated as the route's starting point; adding, removing or replacing it triggers
     * re-estimation.
     */
    public List<SendAddressBean> fromsendAddressBeanList = new ArrayList<>(2);
    /**
     * The last element is treated as the route's final destination; new stops are inserted before
     * it by addToSendAddressBean.
     */
    public List<SendAddressBean> tosendAddressBeanList = new ArrayList<>(2);

    public ThingsInfo mThingsInfo;
    public Date startTime;
    public Date endTime;
    public String carLength;
    public String carType;
    public OrderPreEntity orderPreEntity;
    public PayInfo payInfo;

    LengthSourceVM sourceVM;
    /**
     * Set only when a reposted event carried valid goods info; while true, recommended car info no
     * longer overwrites a carLength that is already set.
     */
    public boolean hasInputCarInfo = false;


    @Override
    public void attachView(Context context, LengthSourceFragment mView) {
        super.attachView(context, mView);
        // Registering here lets a sticky CargoSourceAgainBean posted before the fragment opened be
        // delivered right away.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void CargoSourceAgainBeanEvent(CargoSourceAgainBean bean) {
        // Removing the sticky event stops it from being delivered again, and refilling the form,
        // on the next registration.
        EventBus.getDefault().removeStickyEvent(bean);

        // 处理地址
        List<AddressList> addressList = bean.getAddressList();
        // Within the same addressType, type 1 entries sort by ascending addressAttribute and other
        // types by descending; for example, type-1 attributes 2,1 become 1,2 and type-2 attributes
        // 1,2 become 2,1.
        CollectionsUtil.sort(addressList, new Function2<AddressList, AddressList, Integer>() {
            @Override
            public Integer invoke(AddressList o1, AddressList o2) {
                int o1Attr = o1.getAddressAttribute();
                int o1Type = o1.getAddressType();
                int o2Attr = o2.getAddressAttribute();
                int o2Type = o2.getAddressType();

                if (o1Type < o2Type) {
                    return -1;
                } else if (o1Type == o2Type) {
                    if (o1Attr == o2Attr) {
                        return 0;
                    } else {
                        if (o1Type == 1) {
                            return o1Attr < o2Attr ? -1 : 1;
                        } else {
                            return o1Attr > o2Attr ? -1 : 1;
                        }
                    }
                } else {
                    return 0;
                }
            }
        });

        // The mapper returns null for every entry that is not type 1, so only origin-type
        // addresses are converted here.
        List<SendAddressBean> tempFromSendAddress
                = CollectionsUtil.map_if(addressList, new Function1<AddressList, SendAddressBean>() {

            @Nullable
            @Override
            public SendAddressBean invoke(AddressList next) {
                if (next.getAddressType() == 1) {
                    // 取数据
                    return transformAddress(next);
                } else {
                    return null;
                }
            }
        });

        List<SendAddressBean> tempToSendAddress
                = CollectionsUtil.map_if(addressList, new Function1<AddressList, SendAddressBean>() {

            @Nullable
            @Override
            public SendAddressBean invoke(AddressList next) {
                if (next.getAddressType() == 2) {
                    // 取数据
                    return transformAddress(next);
                } else {
                    return null;
                }
            }
        });

        // The current lists are replaced only when the event supplies addresses, and always with a
        // new ArrayList so that later add and remove calls work on a mutable list.
        if (!tempFromSendAddress.isEmpty()) {
            fromsendAddressBeanList = new ArrayList<>(tempFromSendAddress);
        }

        if (!tempToSendAddress.isEmpty()) {
            tosendAddressBeanList = new ArrayList<>(tempToSendAddress);
        }

        // 处理支付方式
        PayInfo tempPayInfo = transformPayInfo(bean);
        // The event's pay settings are kept only if they pass checkSafePayInfo; otherwise the
        // current payInfo stays unchanged.
        if (checkSafePayInfo(tempPayInfo)) {
            payInfo = tempPayInfo;
        }

        // 处理货物信息
        ThingsInfo tempThingsInfo = transformThingsInfo(bean);
        if (checkSafeThingsInfo(tempThingsInfo)) {
            // Reaching here means the cargo name and weight are both non-empty.
            hasInputCarInfo = true;
            mThingsInfo = tempThingsInfo;
        }

        //车型
        if (!TextUtils.isEmpty(bean.getVehicleType())) {
            carType = bean.getVehicleType();
        }
        //车长
        if (!TextUtils.isEmpty(bean.getVehicleLength())) {
            carLength = bean.getVehicleLength();
        }

        // 延迟刷新界面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                update();
            }
        }, 200);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter.
     */
    private Handler handler = new Handler();

    private boolean checkSafeThingsInfo(ThingsInfo thingsInfo) {
        // Goods info counts as usable only when both name and weight are present; volume, customer
        // name and source id may be missing.
        if (TextUtils.isEmpty(thingsInfo.thingMsg)) return false;
        if (TextUtils.isEmpty(thingsInfo.weight)) return false;
        return true;
    }

    private ThingsInfo transformThingsInfo(CargoSourceAgainBean bean) {
        ThingsInfo thingsInfo = new ThingsInfo();
        thingsInfo.thingMsg = bean.getCargoName();
        thingsInfo.weight = bean.getWeight();
        // Optional fields are copied only when non-empty, so they stay null when the event leaves
        // them blank.
        if (!TextUtils.isEmpty(bean.getVolume())) {
            thingsInfo.volume = bean.getVolume();
        }
        if (!TextUtils.isEmpty(bean.getCustomerName())) {
            thingsInfo.name = bean.getCustomerName();
        }
        if (!TextUtils.isEmpty(bean.getSourceId())) {
            thingsInfo.innerOrderNumber = bean.getSourceId();
        }
        return thingsInfo;
    }

    private PayInfo transformPayInfo(CargoSourceAgainBean bean) {
        PayInfo payInfo = new PayInfo();

        // 设置支付方式
        int payMethod = bean.getPaymentMethod();
        // Method 30 turns platform payment off but leaves paychannel at its default of company;
        // method 20 selects company and any other value selects personal.
        if (payMethod == 30) {// 线下支付
            payInfo.isPayByFY = false;
        } else {
            payInfo.isPayByFY = true;
            payInfo.paychannel = payMethod == 20 ? PayInfo.PayChannelCompany : PayInfo.PayChannelPersion;
        }
        // 设置结算周期
        payInfo.payTime = bean.getPaymentPromiseDays();
        return payInfo;
    }

    private boolean checkSafePayInfo(PayInfo payInfo) {
        // For users whose authType is 1, company payment is rejected. Because offline payment
        // keeps the company default, method 30 is rejected for these users too.
        if (AppManager.userInfoBean != null && AppManager.userInfoBean.getAuthType() == 1) {
            if (payInfo.paychannel == PayInfo.PayChannelCompany) {// 企业支付
                return false;
            }
        }
        // Only settlement periods of 3, 7, 15 or 30 days are accepted; for example, method 20 with
        // 10 days is rejected.
        return payInfo.payTime == 3 || payInfo.payTime == 7 || payInfo.payTime == 15 || payInfo.payTime == 30;
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // Dropping sourceVM means any later call that reaches checkTimeIfCan or the time setters
        // would fail until setSourceVM is called again.
        sourceVM = null;
    }

    public void removeFromSendAddress(int s) {
        fromsendAddressBeanList.remove(s);
        // Only removing the primary origin changes the route start. A new estimate is requested
        // only if both ends still exist, and the time check is redone after the redraw.
        if (s == 0) {
            orderPreEntity = null;
            if (!fromsendAddressBeanList.isEmpty() && !tosendAddressBeanList.isEmpty()) {
                mView.requestPreOrder();
            }
        }
        update();
        if (s == 0) checkTimeIfCan();
    }

    public void removeToSendAddress(int s) {
        // Whether the removed stop was the final destination must be worked out before removal
        // changes the size; for example, with 3 stops s=2 is last, but after removal it would not
        // be.
        boolean wasLast = s == tosendAddressBeanList.size() - 1;
        tosendAddressBeanList.remove(s);
        if (wasLast) {
            orderPreEntity = null;
            if (!fromsendAddressBeanList.isEmpty() && !tosendAddressBeanList.isEmpty()) {
                mView.requestPreOrder();
            }
        }
        update();
        if (wasLast) checkTimeIfCan();
    }

    public void setFromSendAddressBean(SendAddressBean sendAddressBean, int s) {
        fromsendAddressBeanList.set(s, sendAddressBean);
        // Replacing a later origin leaves the estimate as it is; replacing the first origin
        // re-estimates only when a destination exists.
        if (s == 0) {
            if (!tosendAddressBeanList.isEmpty()) {// 改变第一条地址时重新预估
                orderPreEntity = null;
                // 预估价格
                mView.requestPreOrder();
            }
        }
        update();
    }

    public void setToSendAddressBeanList(SendAddressBean sendAddressBean, int s) {
        tosendAddressBeanList.set(s, sendAddressBean);
        // Only replacing the final destination re-estimates, and only when an origin exists; the
        // time check always runs.
        if (s == tosendAddressBeanList.size() - 1) {// 改变最后一条地址时重新预估
            if (!fromsendAddressBeanList.isEmpty()) {
                orderPreEntity = null;
                //预估接口
                mView.requestPreOrder();
            }
        }
        update();
        checkTimeIfCan();
    }

    public void addFromSendAddressBean(SendAddressBean sendAddressBean) {
        fromsendAddressBeanList.add(sendAddressBean);
        // A size of 1 means the list was empty and this is now the route start.
        if (fromsendAddressBeanList.size() == 1) {
            if (!tosendAddressBeanList.isEmpty()) {
                orderPreEntity = null;
                mView.requestPreOrder();
            }
        }
        update();
    }

    public void addToSendAddressBean(SendAddressBean sendAddressBean) {
        if (!tosendAddressBeanList.isEmpty()) {// 非初次添加逻辑
            // The current final destination is moved back to the end, so [A,B] plus C becomes
            // [A,C,B] and B stays the route's end.
            SendAddressBean temp = tosendAddressBeanList.remove(tosendAddressBeanList.size() - 1);
            tosendAddressBeanList.add(sendAddressBean);
            tosendAddressBeanList.add(temp);
        } else
            tosendAddressBeanList.add(sendAddressBean);
        // Only the first destination triggers an estimate; later stops are inserted before the end
        // and do not change it.
        if (tosendAddressBeanList.size() == 1) {
            orderPreEntity = null;
            //预估
            mView.requestPreOrder();
        }
        update();
        checkTimeIfCan();
    }

    @NotNull
    private SendAddressBean transformAddress(AddressList addressList) {
        SendAddressBean address = new SendAddressBean();
        address.setAddress(addressList.getAddress());
        address.setCity(addressList.getAreaName());
        address.setContact(addressList.getConcatName());
        address.setPhone(addressList.getConcatPhone());
        address.setAdCode(addressList.getAreaCode());
        return address;
    }

    /**
     * Builds the CityAddressEntity from the bean's values before the null checks below. A null
     * city or address therefore stays null in the returned entity, and only the passed-in bean
     * gets "".
     */
    public static CityAddressEntity transfor(SendAddressBean data) {
        CityAddressEntity entity = new CityAddressEntity();
        entity.setAddress(data.getAddress());
        entity.setCity(data.getCity());
        entity.setCityId(data.getAdCode());
        entity.setContact(data.getContact());
        entity.setContactPhone(data.getPhone());
        //添加空判断
        if (data.getCity() == null) {
            data.setCity("");
        }
        if (data.getAddress() == null) {
            data.setAddress("");
        }
        return entity;
    }

    public void setCarInfo(String vehicleLength, String vehicleType) {
        carLength = vehicleLength;
        carType = vehicleType;
        update();
    }

    public void setStartTime(Date date) {
        startTime = date;
        // A new start time clears the end time, so the window has to be picked again. The previous
        // check result is cleared but no new check is sent.
        this.endTime = null;
        update();
        sourceVM.getCheckTimeLD().setValue(null);
    }

    public void setEndTime(Date date) {
        this.endTime = date;
        update();
        checkTimeIfCan();
    }

    private void checkTimeIfCan() {
        // The previous result is cleared first, so when a precondition below fails, the view is
        // left with no check result.
        sourceVM.getCheckTimeLD().setValue(null);
        if (fromsendAddressBeanList.size() < 1) return;
        if (tosendAddressBeanList.size() < 1) return;
        if (endTime == null) return;
        SendAddressBean fromBean = fromsendAddressBeanList.get(0);
        SendAddressBean toBean = tosendAddressBeanList.get(tosendAddressBeanList.size() - 1);
        // Both times are formatted to the whole hour, and each address is the city with every "-"
        // removed followed by the street address; for example, city "A-B" and address "X" give
        // "ABX".
        sourceVM.checkTime(DateTimeUtil.getTime(startTime, "yyyy-MM-dd HH:00"),
                DateTimeUtil.getTime(endTime, "yyyy-MM-dd HH:00"),
                fromBean.getCity().replace("-", "") + fromBean.getAddress(),
                toBean.getCity().replace("-", "") + toBean.getAddress());
    }

    private void update() {
        if (mView != null) mView.update();
    }

    public void setOrderPreEntity(OrderPreEntity orderPreEntity) {
        this.orderPreEntity = orderPreEntity;
        update();
    }

    public void setCityOrderSelectEntity(ThingsInfo thingsInfo) {
        this.mThingsInfo = thingsInfo;
        // Asks for a recommended car for the new goods before redrawing; the recommendation
        // arrives later through the observer.
        setRecommendCarInfo();
        update();
    }

    private void setRecommendCarInfo() {
        // weight is parsed with Double.parseDouble, so a null or non-numeric weight throws before
        // any request is made. The observer is tied to the fragment's view lifecycle.
        sourceVM.recommendCarInfo(Double.parseDouble(mThingsInfo.weight))
                .observe(mView.getViewLifecycleOwner(), remoteData -> remoteData.hand(new RemoteDataCall<RecommendCarInfo>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void successCall(RecommendCarInfo recommendCarInfo) {
                        // A recommendation is applied only when both lists are non-empty; each
                        // list is joined with commas, for example lengths 4.2 and 6.8 become
                        // "4.2,6.8".
                        if (!recommendCarInfo.getCarLengthList().isEmpty() &&
                                !recommendCarInfo.getCarTypeList().isEmpty()) {
                            String carLength = CollectionsUtil.joinToString(recommendCarInfo.getCarLengthList(), ",");
                            String carType = CollectionsUtil.joinToString(recommendCarInfo.getCarTypeList(), ",");
                            if (NewsLengthSourcePresenter.this.carLength == null || !hasInputCarInfo) {
                                setCarInfo(carLength, carType);
                            }
                        }
                    }

                    @Override
                    public void failCall(@NotNull Throwable e) {

                    }
                }));
    }

    // 记录From地址值
    public void saveFromsendAddressBeanListFirst() {
        // Only the first origin is saved, as JSON under "SendAddressBeanKey" in the app's shared
        // preferences; apply() writes it in the background.
        if (!fromsendAddressBeanList.isEmpty()) {
            SendAddressBean temp = fromsendAddressBeanList.get(0);
            SpUtil.getSpData().edit().putString("SendAddressBeanKey", new Gson().toJson(temp)).apply();
        }
    }

    /**
     * Resets the form for a new entry. The first origin is kept so that the next entry starts from
     * the same place.
     */
    public void cleanData() {
        mThingsInfo = null;
        startTime = null;
        endTime = null;
        carLength = null;
        carType = null;
        orderPreEntity = null;

        payInfo = null;// 支付信息销毁
        hasInputCarInfo = false;

        // from 只保留一个
        if (!fromsendAddressBeanList.isEmpty()) {
            // The first element is taken out before clear() and added back, so exactly one origin
            // remains.
            SendAddressBean first = fromsendAddressBeanList.remove(0);
            fromsendAddressBeanList.clear();
            fromsendAddressBeanList.add(first);
        }
        tosendAddressBeanList.clear();
        update();
    }

    public void updatePayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
        update();
    }

    /**
     * Pay settings for the form. isPayByFY is false only for offline payment, and paychannel holds
     * one of the two static channel values.
     */
    public static class PayInfo {
        public boolean isPayByFY;
        public int paychannel;// 支付渠道
        public int payTime;// 设置结算参数
        public static int PayChannelCompany = 0;// 企业支付
        public static int PayChannelPersion = 1;// 个人支付

        // 默认配置
        {
            // Instance initializer defaults: platform payment through the company channel with a
            // 15-day settlement period.
            isPayByFY = true;
            paychannel = PayChannelCompany;
            payTime = 15;
        }

        @NonNull
        @Override
        public PayInfo clone() {
            // Builds a new instance rather than calling super.clone(); the initializer defaults
            // are overwritten by the three copied fields.
            PayInfo temp = new PayInfo();
            temp.paychannel = this.paychannel;
            temp.isPayByFY = this.isPayByFY;
            temp.payTime = this.payTime;
            return temp;
        }
    }

    /**
     * Goods details as strings; weight must be numeric text because setRecommendCarInfo parses it
     * as a double.
     */
    public static class ThingsInfo {
        public String name;
        public String thingMsg;
        public String volume;
        public String weight;
        public String innerOrderNumber;

        @NonNull
        @Override
        public ThingsInfo clone() {
            ThingsInfo temp = new ThingsInfo();
            temp.name = this.name;
            temp.thingMsg = this.thingMsg;
            temp.volume = this.volume;
            temp.innerOrderNumber = this.innerOrderNumber;
            temp.weight = this.weight;
            return temp;
        }
    }

    public void setSourceVM(LengthSourceVM sourceVM) {
        this.sourceVM = sourceVM;
    }
}
