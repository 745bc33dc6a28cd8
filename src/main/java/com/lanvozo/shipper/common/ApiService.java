/*
 * Declares the Retrofit HTTP contract that the shipper client uses to reach its backend. It covers
 * publishing cargo sources and handling driver offers, less-than-truckload ordering, coupons and
 * gift packages, call records, and arrival and departure confirmation. Retrofit builds the
 * implementation from the annotations, and each method maps to one endpoint. Most responses are
 * wrapped in GsBaseEntity, so callers unwrap one common envelope before reading the payload.
 * Methods returning Call are run by the caller with execute or enqueue. Methods returning
 * Observable need an RxJava call adapter on the Retrofit instance and send nothing until
 * subscribed.
 */
package com.lanvozo.shipper.common;

import androidx.annotation.Nullable;

import com.lanvozo.shipper.base.EvaluateStrBean;
import com.lanvozo.shipper.base.EvaluateedInfo;
import com.lanvozo.shipper.entity.ArrivalsEntity;
import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.BlackListItem;
import com.lanvozo.shipper.entity.CalculateBean;
import com.lanvozo.shipper.entity.CallRecodeEntity;
import com.lanvozo.shipper.entity.CarTypeBean;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.CompanyPaymentTypeBean;
import com.lanvozo.shipper.entity.CouPonEntity;
import com.lanvozo.shipper.entity.DepartureEntity;
import com.lanvozo.shipper.entity.DistrictBean;
import com.lanvozo.shipper.entity.DistrictSearchBean;
import com.lanvozo.shipper.entity.DriverOffer;
import com.lanvozo.shipper.entity.DriverSnapshoteEntity;
import com.lanvozo.shipper.entity.EmployeeEntity;
import com.lanvozo.shipper.entity.FranchiseFreeEntity;
import com.lanvozo.shipper.entity.InnerDriverInfo;
import com.lanvozo.shipper.entity.ListByCodeEntity;
import com.lanvozo.shipper.entity.MessageCompeteBean;
import com.lanvozo.shipper.entity.OrderDetail;
import com.lanvozo.shipper.entity.OrderTakeBean;
import com.lanvozo.shipper.entity.OrderTimeEntity;
import com.lanvozo.shipper.entity.ProhibitedBean;
import com.lanvozo.shipper.entity.RecommendCarInfo;
import com.lanvozo.shipper.entity.RedemptionEntity;
import com.lanvozo.shipper.entity.ServiceMoneyBean;
import com.lanvozo.shipper.entity.UserValidEntity;
import com.lanvozo.shipper.entity.flutterentity.ShareEntity;
import com.lanvozo.shipper.entity.order.CouponEntity;
import com.lanvozo.shipper.entity.order.InputThingEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.AddrValidateResult;
import com.lanvozo.shipper.entity.zero.AddressInfo;
import com.lanvozo.shipper.entity.zero.LanvoZoAddress;
import com.lanvozo.shipper.entity.zero.MatchZeroFromBean;
import com.lanvozo.shipper.entity.zero.NetPickUpBean;
import com.lanvozo.shipper.entity.zero.OCResult;
import com.lanvozo.shipper.entity.zero.PopularCity;
import com.lanvozo.shipper.entity.zero.PriceConfig;
import com.lanvozo.shipper.entity.zero.SelectTitleEntity;
import com.lanvozo.shipper.entity.zero.ServiceConfig;
import com.lanvozo.shipper.entity.zero.ServiceType;
import com.lanvozo.shipper.entity.zero.SmartAddr;
import com.lanvozo.shipper.entity.zero.SpeechConfig;
import com.lanvozo.shipper.entity.zero.ZeroCitySearchEntity;
import com.lanvozo.shipper.entity.zero.ZeroLoadCargoBean;
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.http.interceptor.GsMokeInterceptor;
import com.lanvozo.shipper.http.model.GsBaseEntity;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * A raw RequestBody is sent as-is, with no Retrofit converter applied. The caller must
     * serialize the JSON and set the media type before calling. The service money comes back
     * inside the envelope as a ServiceMoneyBean. Endpoints taking Map bodies, such as
     * checkServiceMoney, differ because the configured converter serializes the map for them.
     */
    @POST("eas/fos/app/cargo-source/get-service-money")
    Call<GsBaseEntity<ServiceMoneyBean>> getServiceMoney(
            @Body RequestBody body
    );

    /**
     * Publishes a cargo source from a caller-built RequestBody. The payload is a plain String
     * inside the envelope, so any structure in it must be parsed by the caller. Like
     * getServiceMoney, the body bypasses the converter, so field names and types must match what
     * the caller writes into the JSON.
     */
    @POST("eas/fos/app/cargo-source/cargo-source-release")
    Call<GsBaseEntity<String>> cargoSourceRelease(
            @Body RequestBody body
    );


    /**
     * The paging and filter values travel inside the RequestBody, not as query or form fields, so
     * the caller builds them into the JSON. The result is a list of DriverOffer. An offer picked
     * from this list is later confirmed through confirmation, using its driverCode, offerAmount
     * and offerId.
     */
    @POST("eas/fos/app/driver-offer/get-page")
    Call<GsBaseEntity<List<DriverOffer>>> driverOffer(
            @Body RequestBody body
    );

    @FormUrlEncoded
    @POST("eas/fos/app/cargo-source/cargo-source-cancel")
    Call<GsBaseEntity<Object>> cancelOrder(
            @Field("cargoSourceNumber") String cargoSourceNumber
    );

    /**
     * 自定义通讯录
     *
     * @param contactName   人名的名字
     * @param contactPhone  人名的电话
     * @param city          城市
     * @param cityId        城市code
     * @param detailAddress 详细地址
     * @param label         是否通知收货人
     * @param remark        备注
     */
    @FormUrlEncoded
    @POST("fy/app/shipper/mine/addOrUpdateCustomAddress")
    Call<GsBaseEntity<Object>> addAddress(@Field("contactName") String contactName,
                                          @Field("contactPhone") String contactPhone,
                                          @Field("city") String city,
                                          @Field("cityId") String cityId,
                                          @Field("detailedAddress") String detailAddress,
                                          @Field("notifyConsignee") String label,
                                          @Field("remark") String remark);

    /**
     * POST with no parameters. Retrofit still sends a request body for POST, so the server
     * receives an empty body. The result is the list of cargo models offered when entering goods
     * for a shipper order.
     */
    @POST("fy/app/shipper/order/getCargoModelList")
    Call<GsBaseEntity<List<InputThingEntity>>> getThingList();

    /**
     * Runs the real-name check with phone, realName and idCode as form fields. Because it returns
     * an RxJava Observable, each subscription sends a fresh request, and nothing is sent if no one
     * subscribes. The leading slash makes it resolve from the host root rather than under the base
     * URL path.
     */
    @POST("/eas/fy/app/shipper/name/check")
    @FormUrlEncoded
    Observable<GsBaseEntity<String>> check(@Field("phone") String phone,
                                           @Field("realName") String realName,
                                           @Field("idCode") String idCode
    );

    /**
     * GET with one query parameter. A null id drops the parameter entirely, so the server sees a
     * request with no id. It returns DistrictBean items, unlike requestGlobalAddress, which takes
     * the same id query on another path.
     */
    @GET("eas/add/district")
    Call<GsBaseEntity<List<DistrictBean>>> getDistrictById(
            @Query("id") String id
    );

    /**
     * The map is serialized by the Retrofit converter into the JSON body, so its keys become the
     * JSON property names. The values must be types the converter can write. On success the
     * payload is untyped Object, so callers act on the envelope result.
     */
    @POST("eas/fos/app/cargo-source/check-offer")
    Call<GsBaseEntity<Object>> checkServiceMoney(
            @Body Map<String, Object> map
    );

    /**
     * Adds a reply to a driver snapshot using a caller-serialized RequestBody. It sits beside
     * driverSnapshotPage, which lists the snapshots that a reply would refer to. The response
     * carries only the envelope, with an Object payload.
     */
    @POST("eas/fy/app/order/driver-snapshot/add-reply")
    Call<GsBaseEntity<Object>> addReply(
            @Body RequestBody body
    );

    /**
     * This shares its query shape with getDistrictById but takes a different path and returns
     * LanvoZoAddress, so the two results are not interchangeable.
     */
    @GET("eas/mini/fy/district")
    Call<GsBaseEntity<List<LanvoZoAddress>>> requestGlobalAddress(
            @Query("id") String id
    );


    /***
     * 更新送货性质
     * @param deliveryNature
     */
    @GsMokeInterceptor.Moke(false)
    @FormUrlEncoded
    @POST("eas/fy/app/company/update-delivery-nature")
    Call<GsBaseEntity<Object>> updateDeliveryNature(
            @Field("deliveryNature") int deliveryNature
    );

    /**
     * 获取用户优惠券列表
     */
    @GsMokeInterceptor.Moke(false)
    @FormUrlEncoded
    @POST("eas/css/app/user/coupon/list")
    Observable<GsBaseEntity<List<CouPonEntity>>> couponList(
            @Field("couponStatus") int couponStatus
    );

    /**
     * 获取可用优惠券
     */
    @FormUrlEncoded
    @POST("eas/css/app/user/coupon/detail/all")
    Call<GsBaseEntity<List<CouponEntity>>> getCoupon(
            @Field("pickUpCode") String pickUpCode,
            @Field("amount") String amount,
            @Field("lineType") int lineType,
            @Field("specialLineCode") String specialLineCode
    );

    /***
     * 获取兑换码信息
     * @param rexchangecode
     */
    @GsMokeInterceptor.Moke(false)
    @GET("eas/css/app/gift-package/redemption/code")
    Call<GsBaseEntity<RedemptionEntity>> getRedemption(
            @Query("redemptionCode") String rexchangecode
    );

    /***
     * 兑换码确认兑换
     * @param redemptionCode
     */
    @GsMokeInterceptor.Moke(false)
    @FormUrlEncoded
    @POST("eas/css/app/gift-package/redemption")
    Observable<GsBaseEntity<Object>> exchangeRedemption(
            @Field("redemptionCode") String redemptionCode
    );

    /***
     * 获取礼包领取状态
     */
    @GsMokeInterceptor.Moke(false)
    @GET("eas/css/app/gift-package/user/valid")
    Observable<GsBaseEntity<UserValidEntity>> uservalid();

    /**
     * 确认领取礼包
     */
    @FormUrlEncoded
    @POST("eas/css/app/gift-package/receive/confirm")
    Observable<GsBaseEntity<Object>> receiveConfirm(
            @Field("giftPackageCode") String giftPackageCode
    );

    /**
     * Plain GET with no parameters that returns an OrderTakeBean. As with other Call methods, the
     * request goes out only when the caller runs execute or enqueue, and a Call object can be run
     * only once unless cloned.
     */
    @GET("eas/fcs/app/order/check-set-take")
    Call<GsBaseEntity<OrderTakeBean>> getTake();


    /**
     * 司机快照信息
     * page  分页查询接口
     */
    @FormUrlEncoded
    @POST("/eas/fy/app/order/driver-snapshot/page")
    Call<GsBaseEntity<List<DriverSnapshoteEntity>>> driverSnapshotPage(
            @Field("platform") int platform,
            @Field("skip") int skip,
            @Field("pageSize") int pageSize,
            @Field("orderNumber") String orderNumber
    );


    /**
     * 根据订单号获取评价信息
     */
    @POST("eas/fcs/app/order/zeroLoad/appraise/getByOrderNumber")
    @FormUrlEncoded
    Call<GsBaseEntity<List<EvaluateedInfo>>> getByOrderNumber(
            @Field("orderNumber") String orderNumber
    );

    /**
     * 对零担进行评价评价
     */
    @POST("eas/fcs/app/order/zeroLoad/appraise/saveAppraise")
    Call<GsBaseEntity<Object>> save(
            @Body RequestBody body
    );

    /**
     * 获取评价标签
     */
    @POST("eas/fcs/app/order/zeroLoad/getAppraiseModel")
    @FormUrlEncoded
    Call<GsBaseEntity<List<EvaluateStrBean>>> getmEvaluateStrs(
            @Field("evaluate") String type
            , @Field("orderType") String typezz
    );

    /**
     * 查询订单耗时
     */
    @POST("fy/appDriver/getLoadAndFinishTime")
    Call<GsBaseEntity<OrderTimeEntity>> getConfigSignTime();

    /**
     * 获取零担货物列表
     */
    @GET("eas/fcs/app/order/zeroLoad/cargo")
    Call<GsBaseEntity<List<ZeroLoadCargoBean>>> zeroLoadCargo();

    /**
     * 获取运费
     */
    @POST("eas/fcs/app/order/zeroLoad/freight")
    Call<GsBaseEntity<ZeroLoadFreightBean>> zeroLoadFreight(
            @Body Map<String, Object> body
    );

    /**
     * 获取发货的包装方式
     */
    @GET("eas/fcs/app/order/zeroLoad/pack")
    Call<GsBaseEntity<List<ListByCodeEntity>>> zeroLoadPack();

    /**
     * 关键词高亮搜索
     */
    @FormUrlEncoded
    @POST("eas/add/ext/highlight-search")
    Call<GsBaseEntity<List<DistrictSearchBean>>> highlightSearch(
            @Field("keywords") String cityName,
            @Field("level") String level
    );

    /**
     * 查询字典值
     *
     * @param code
     */
    @GsMokeInterceptor.Moke(specialUri = "listByCode1024", value = false)
    @GET("fy/sysDict/listByCode/{code}")
    Call<GsBaseEntity<List<ListByCodeEntity>>> listByCode(@Path("code") int code);

    /**
     * 获取货值险
     *
     * @param code
     */
    @POST("eas/fcs/app/order/zeroLoad/claim-worth/money")
    Call<GsBaseEntity<Double>> requestInsuredPrice(@Body Map<String, Object> code);

    /**
     * 发货地址检测
     *
     * @param code
     */
    @POST("eas/fcs/app/order/zeroLoad/validateZeroAddress")
    Call<GsBaseEntity<AddrValidateResult>> requestValidateZeroAddress(@Body Map<String, Object> code);

    /**
     * 保存零担地址
     *
     * @param code
     */
    @POST("eas/fcs/app/order/zeroLoad/address")
    Call<GsBaseEntity<Object>> requestAddZeroAddress(@Body Map<String, Object> code);

    /**
     * 智能识别地址
     *
     * @param code
     */
    @POST("eas/fcs/app/order/zeroLoad/extraction/convertAddr")
    Call<GsBaseEntity<SmartAddr>> requestConvertAddr(@Body Map<String, Object> code);

    @Multipart
    @POST("eas/fcs/app/order/zeroLoad/ocr/deliveryAddress")
    Call<GsBaseEntity<OCResult>> requestOCResult(@PartMap Map<String, RequestBody> params,
                                                 @Part MultipartBody.Part image);


    /**
     * 获取货值险价格区间
     *
     * @param lineType
     * @param pickUpID
     */
    @GET("eas/fcs/app/order/zeroLoad/claim-worth/config")
    Call<GsBaseEntity<PriceConfig>> requestPriceConfig(@Query("lineType") String lineType,
                                                       @Query("pickUpId") String pickUpID);

    /**
     * 获取发票类型
     *
     * @param lineType
     */
    @GET("eas/fcs/app/order/zeroLoad/receipt/type")
    Call<GsBaseEntity<List<SelectTitleEntity>>> requestReceiptType(@Query("lineType") String lineType);

    /**
     * 获取增值服务
     *
     * @param lineType
     */
    @GET("eas/fcs/app/order/zeroLoad/added/service")
    Call<GsBaseEntity<List<ServiceType>>> requestServicetType(@Query("lineType") String lineType);

    /**
     * 获取自助下单业务热门始发城市
     */
    @GET("eas/fcs/app/order/zeroLoad/hot/from/city")
    Call<GsBaseEntity<List<PopularCity>>> requestPopularCityFrom();

    /**
     * 自主下单 根据始发地id 获取目的地热线
     *
     * @param params
     */
    @POST("eas/fcs/app/order/zeroLoad/hot/to/city")
    Call<GsBaseEntity<List<PopularCity>>> requestPopularCityTo(@Body Map<String, Object> params);

    /**
     * 获取开通零担线路的始发城市
     *
     * @param params
     */
    @GsMokeInterceptor.Moke(false)
    @POST("eas/fcs/app/order/zeroLoad/from/city")
    Call<GsBaseEntity<List<LanvoZoAddress>>> requestLanvozoFromAddress(@Body Map<String, Object> params);

    /**
     * This is the v2 path for destination cities. It returns the same LanvoZoAddress list type as
     * the from-city call, so callers can share parsing.
     */
    @GsMokeInterceptor.Moke(false)
    @POST("eas/fcs/app/order/zeroLoad/v2/to/city")
    Call<GsBaseEntity<List<LanvoZoAddress>>> requestLanvozoToAddress(@Body Map<String, Object> params);

    /**
     * Uploads several call records in one request. The list is serialized by the caller into the
     * RequestBody, so Retrofit does not check its shape. The records later come back through
     * callRecord, and unread state is tracked by unreadCount and clearUnread.
     */
    @POST("eas/fy/call-record/batch-add")
    Call<GsBaseEntity<Object>> batchAdd(@Body RequestBody params);

    /**
     * 自助下单搜索城市或地址
     *
     * @param params
     */
    @POST("eas/fcs/app/order/zeroLoad/to/city/line")
    Call<GsBaseEntity<List<PopularCity>>> requestSearchCityTo(@Body Map<String, Object> params);


    /**
     * 根据经纬度获取地址详情
     *
     * @param params
     */
    @POST("eas/fcs/app/order/zeroLoad/lat/lng/detail")
    Call<GsBaseEntity<PopularCity>> requestAddressDetail(@Body Map<String, Object> params);

    /**
     * 获取阿里语音识别相关配置
     */
    @GET("eas/fcs/app/order/zeroLoad/getAliSpeechRecognitionToken")
    Call<GsBaseEntity<SpeechConfig>> requestSpeechConfig();

    /**
     * 获取自助下单工单电话
     */
    @GET("eas/fcs/app/order/zeroLoad/getConsultingTelephone")
    Call<GsBaseEntity<String>> requestPhoneConfig();

    /**
     * 获取增值服务列表
     *
     * @param pickUpId
     * @param lineType
     */
    @GET("eas/fcs/app/order/zeroLoad/pick/added/config")
    Call<GsBaseEntity<ServiceConfig>> requestServiceConfig(@Query("pickUpId") String pickUpId, @Query("lineType") String lineType);

    /**
     * 获取发货地址
     */
    @GET("eas/fcs/app/order/zeroLoad/getDefaultFromAddress")
    Call<GsBaseEntity<AddressInfo>> getDefaultFromAddress();

    /**
     * 创建订单
     *
     * @param params
     */
    @POST("eas/fcs/app/order/zeroLoad/create")
    Call<GsBaseEntity<String>> createZeroLoad(@Body Map<String, Object> params);

    /**
     * 一键下单
     */
    @POST("eas/fcs/app/order/zeroLoad/oneKey/createOrder")
    Call<GsBaseEntity<AddrValidateResult>> createAddressFromLastPrice(@Body RequestBody body);

    /**
     * 获取零担订单支付信息
     */
    @GET("eas/mini/fy/zero/pay-info")
    Call<GsBaseEntity<ZeroOrderCreateEntivity>> payinfo(@Query("orderNumber") String orderNumber);

    /**
     * 获取零担线路搜索城市
     */
    @FormUrlEncoded
    @POST("eas/fy/order/zeroLoad/to/city/line")
    Observable<GsBaseEntity<List<ZeroCitySearchEntity>>> searchZeroLoadCity(@Field("cityName") String cityName, @Field("pickUpCode") String pickUpCode);

    /**
     * 获取零担送货服务类型
     */
    @FormUrlEncoded
    @POST("eas/fy/order/zeroLoad/pick/send-cargo/service-type")
    Observable<GsBaseEntity<List<ListByCodeEntity>>> serviceType(@Field("toCityCode") String toCityCode, @Field("pickUpCode") String pickUpCode);

    /**
     * @param orderId
     * @des 分享的详情
     */

    @GET("dps/fy/order/share/snap-msg/{orderNumber}")
    Call<GsBaseEntity<ShareEntity>> share(@Path("orderNumber") String orderId);

    /**
     * @param body
     * @des 送货服务类型
     */

    @POST("eas/fcs/app/order/zeroLoad/pick/send-cargo/service-type")
    Call<GsBaseEntity<List<ListByCodeEntity>>> sendCargoServiceType(@Body RequestBody body);

    /**
     * @param body
     * @des 取货服务类型
     */

    @POST("eas/fcs/app/order/zeroLoad/pick/service-type")
    Call<GsBaseEntity<List<ListByCodeEntity>>> pickServiceType(@Body RequestBody body);

    /**
     * @des 获取加盟费信息
     */
    @GET("/eas/fy/vip/get-franchise-fee")
    Call<GsBaseEntity<FranchiseFreeEntity>> franchisefee();

    /**
     * @des 获取保证金金额
     */
    @GET("eas/fos/app/cargo-source/deposit/amount")
    Call<GsBaseEntity<Double>> depositAmount();

    /**
     * @param lng
     * @param lat
     * @param detailedAddress
     * @des 根据位置匹配零担始发区域
     */
    @FormUrlEncoded
    @POST("eas/fcs/app/order/zeroLoad/matchZeroFrom")
    Call<GsBaseEntity<MatchZeroFromBean>> matchZeroFrom(@Field("lng") double lng, @Field("lat") double lat, @Field("detailedAddress") String detailedAddress);

    /**
     * @param platform
     * @des 分页查询通话记录
     */
    @GsMokeInterceptor.Moke(false)
    @FormUrlEncoded
    @POST("eas/fy/call-record/page")
    Call<GsBaseEntity<List<CallRecodeEntity>>> callRecord(
            @Field("state") String platform,
            @Field("pageSize") int pageSize,
            @Field("skip") int skip
    );

    /**
     * POST with no parameters that marks call records as read. After it succeeds, a fresh
     * unreadCount request is the way to read the new count. No local counter is kept in this
     * interface, so any badge a caller shows must be refreshed from that call.
     */
    @POST("eas/fy/call-record/clear-unread")
    Call<GsBaseEntity<Object>> clearUnread();

    /**
     * Paging and filter criteria go in the map, which the converter turns into the JSON body. The
     * server decides which keys it reads, so changes to key names must be made in the callers that
     * fill the map. It returns a list of BlackListItem.
     */
    @GsMokeInterceptor.Moke(false)
    @POST("eas/fcs/publicity/get-page-list")
    Call<GsBaseEntity<List<BlackListItem>>> getBlackList(@Body Map<String, Object> map);

    /**
     * Sends five form fields to update a call-record remark. A null argument is left out of the
     * form, not sent as an empty string. Callers that mean to clear a value must pass an empty
     * string, not null. freight is passed as a String, so no number formatting happens here.
     */
    @GsMokeInterceptor.Moke(false)
    @FormUrlEncoded
    @POST("eas/fy/call-record/update-remark")
    Call<GsBaseEntity<Object>> uploadReamrk(
            @Field("orderNumber") String orderNumber,
            @Field("driverCode") String driverCode,
            @Field("remark") String remark,
            @Field("freight") String freight,
            @Field("otherRemark") String otherRemark);


    /**
     * Returns the unread call-record count as an Integer inside the envelope. The boxed type means
     * the caller must handle a missing value before unboxing. Calling clearUnread first and then
     * this method is the order that reflects the cleared state.
     */
    @GET("eas/fy/call-record/unread/count")
    Call<GsBaseEntity<Integer>> unreadCount();

    /**
     * @des 获取是否禁运单词
     */
    @GET("eas/fy/sysDict/prohibited-word-detection/1016")
    Call<GsBaseEntity<ProhibitedBean>> prohibited(
            @Query("text") String text
    );


    /**
     * @des 获取禁运词列表
     */
    @GET("eas/fcs/app/sysDict/prohibited-word-list/{detectionCode}")
    Call<GsBaseEntity<List<String>>> prohibitedWordList(
            @Path("detectionCode") int detectionCode
    );


    /**
     * 货车类型长度
     */
    @GET("eas/fcs/app/car/get-car-type-and-length")
    Call<GsBaseEntity<CarTypeBean>> getCarType();


    /**
     * 预充保证金
     */
    @FormUrlEncoded
    @POST("fy/app/pay/payInitialFee")
    Call<String> payInitialFee(
            @Field("amount") int amount,
            @Field("payType") int payType
    );


    /**
     * 获取销售员工信息
     */
    @GET("das/sas/sale/employee/{trackCode}")
    Observable<GsBaseEntity<EmployeeEntity>> employee(
            @Path("trackCode") String trackCode
    );


    /**
     * 校验到达时间
     */
    @FormUrlEncoded
    @POST("eas/fos/app/cargo-source/check-arrival-time")
    Call<GsBaseEntity<Object>> checkTime(
            @Field("departureTime") String departureTime,
            @Field("arrivalTime") String arrivalTime,
            @Field("startAddress") String startAddress,
            @Field("endAddress") String endAddress
    );


    /**
     * @des 确认司机报价
     */
    @FormUrlEncoded
    @POST("eas/fos/app/cargo-source/driver-offer/confirmation")
    Call<GsBaseEntity<InnerDriverInfo>> confirmation(
            @Field("driverCode") String driverCode,
            @Field("offerAmount") String offerAmount,
            @Field("cargoSourceNumber") String cargoSourceNumber,
            @Field("offerId") String offerId
    );


    /**
     * 货源再次下单
     */
    @GET("eas/fos/app/cargo-source/add-cargo-source-again/{cargoSourceNumber}")
    Observable<GsBaseEntity<CargoSourceAgainBean>> addsourceAgain(
            @Path("cargoSourceNumber") String cargoSourceNumber
    );


    /**
     * 公司的付款方式
     */
    @GET("eas/fy/company/company-payment-type")
    Call<GsBaseEntity<CompanyPaymentTypeBean>> companyPaymentType();


    /**
     * 获取整车约定运费下限
     */
    @GET("eas/fy/sysConfig/get-config-value?name=zcLowerLimitAgreedFreight")
    Call<GsBaseEntity<BigDecimal>> getZcLowerLimitAgreedFreight();


    /**
     * 获取推荐车型
     */
    @FormUrlEncoded
    @POST("eas/fcs/app/car/recommend/car-type-length")
    Call<GsBaseEntity<RecommendCarInfo>> getRecommendCarInfo(@Field("weight") Double weight);


    /**
     * 计算保费
     */
    @POST("eas/fos/app/cargo-source/calculate-premium")
    Call<GsBaseEntity<CalculateBean>> calculatePremium(@Body RequestBody body);


    /**
     * 重置货源的司机信息
     */
    @POST("eas/fos/app/cargo-source/reset-cargo-source-driver-info")
    Observable<GsBaseEntity<Object>> getPutDriver(@Body RequestBody body);


    /**
     * 获取消息公告
     */
    @FormUrlEncoded
    @POST("eas/fy/app/shipper/mine/getTransportNoticePageList")
    Observable<GsBaseEntity<MessageCompeteBean>> getTransportNoticePageList(
            @Field("pageSize") int pageSize,
            @Field("maxId") String maxId
    );

    /**
     * 获取取货网点
     */
    @POST("eas/fcs/app/order/zeroLoad/take/pick-up")
    Call<GsBaseEntity<NetPickUpBean>> takePickUp(@Body RequestBody body);

    /**
     * 获取取货服务类型
     */
    @GET("eas/fcs/app/order/zeroLoad/pick/get-cargo/service-type/{pickUpCode}")
    Observable<GsBaseEntity<List<ListByCodeEntity>>> quhuoServiceType(
            @Path("pickUpCode") String pickUpCode
    );

    /**
     * 查看某一个货源的 司机确认报价是多少？
     */
    @FormUrlEncoded
    @POST("eas/fos/app/driver-offer/get-detail")
    Call<GsBaseEntity<OrderDetail>> orderDetail(@Field("cargoSourceNumber") String cargoSourceNumber,
                                                @Field("driverCode") @Nullable String driverCode);


    /**
     * 获取客服信息
     */
    @GET("eas/kfs/app/udesk/get/shipper")
    Call<GsBaseEntity<Map<String, Object>>> udeskServer(
            @QueryMap Map<String, Object> params
    );


    /**
     * 文件上传
     */
    @Multipart
    @POST
    Call<GsBaseEntity<List<AuthUploadEntity>>> upload(
            @Url String url,
            @Part MultipartBody.Part file
    );


    /**
     * Requests arrival confirmation details for an order. lng and lat are boxed Double, so null is
     * allowed and drops that field from the form. Non-null numbers are sent through toString; for
     * example, 116.4 goes out as "116.4". The matching submission is arrivalsConfirmSubmit, which
     * takes a caller-built RequestBody.
     */
    @FormUrlEncoded
    @POST("dps/fy/order/arrivals-confirm-info")
    Call<GsBaseEntity<ArrivalsEntity>> arrivalsConfirmInfo(@Field("orderNumber") String orderNumber,
                                                           @Field("lng") Double lng,
                                                           @Field("lat") Double lat,
                                                           @Field("currentAddress") String currentAddress);

    /**
     * 提交到达确认
     */
    @POST("dps/fy/order/arrivals-confirm-submit")
    Call<GsBaseEntity<Object>> arrivalsConfirmSubmit(@Body RequestBody body);


    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> downLoad(
           @Url String url
    );


    /**
     * Retrofit URL-encodes the cargoSourceNumber path segment and rejects a null path value with
     * an IllegalArgumentException, so callers must pass a non-null number. This path rebuilds a
     * cargo source from an order. addsourceAgain returns the same CargoSourceAgainBean type from
     * the cargo-source path instead.
     */
    @GET("eas/fcs/app/order/add-cargo-source-again-by-order/{cargoSourceNumber}")
    Observable<GsBaseEntity<CargoSourceAgainBean>> addCargoSourceAgain(
            @Path("cargoSourceNumber") String cargoSourceNumber
    );

    /**
     * Pins or unpins a call record for one order, with isTop sent as its decimal form, for example
     * 1 or 0. Since isTop is a primitive int it is always sent, while a null orderNumber is left
     * out of the form.
     */
    @GsMokeInterceptor.Moke(false)
    @FormUrlEncoded
    @POST("eas/fy/call-record/top")
    Call<GsBaseEntity<Object>> toTopRecord(@Field("orderNumber") String orderNumber,@Field("isTop") int isTop);


    /**
     * The single argument is sent under the form key orderNumber whatever its parameter name, so
     * callers must pass the order number here. The returned DepartureEntity feeds the confirmation
     * that departureConfirmSubmit later posts with a caller-serialized RequestBody. These two
     * calls mirror the arrival pair above.
     */
    @FormUrlEncoded
    @POST("eas/fcs/app/order/departure-confirm-info")
    Call<GsBaseEntity<DepartureEntity>> departureConfirmInfo(@Field("orderNumber") String driverCode);


    /**
     * 提交发车确认
     */
    @POST("eas/fcs/app/order/driver-loadging-order")
    Call<GsBaseEntity<Object>> departureConfirmSubmit(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("eas/fy/app/shipper/mine/user")
    Call<GsBaseEntity<UserInfoBean>> userinfo();

}
