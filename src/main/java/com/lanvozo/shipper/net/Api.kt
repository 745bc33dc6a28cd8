/*
 * Declares the Retrofit HTTP contract the shipper client uses to reach its backend. Every method
 * except getthumb and downLoad targets the relative path api/gateway.do, sometimes with one extra
 * path segment, and is told apart mainly by its @ApiCode value and its query, path or body
 * parameters. Retrofit builds the implementation at run time, so the interface holds no state and
 * each call stands alone. Suspend methods hand the decoded body straight to a coroutine and throw
 * on transport or non-2xx failures. Methods returning Call send nothing until the caller executes
 * or enqueues the Call.
 */
package com.lanvozo.shipper.net

import com.lanvozo.shipper.bean.AdvertisementModel
import com.lanvozo.shipper.bean.AdvertisingContent
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.AliYunUpConfig
import com.lanvozo.shipper.bean.AppVersionEntity
import com.lanvozo.shipper.bean.AppealReason
import com.lanvozo.shipper.bean.ApplyPayDetail
import com.lanvozo.shipper.bean.ArrivalsEntity
import com.lanvozo.shipper.bean.BannerContent
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.bean.BaseItemEntity
import com.lanvozo.shipper.bean.BatchSignResult
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.BindPrivacyPhoneResult
import com.lanvozo.shipper.bean.BulkConfigAndHistory
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CallRecodeEntity
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.ChangeFreightModel
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.CouponList
import com.lanvozo.shipper.bean.CustomerServiceInfo
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.DepartureEntity
import com.lanvozo.shipper.bean.DistrictBean
import com.lanvozo.shipper.bean.DistrictSearchBean
import com.lanvozo.shipper.bean.DriverOffer
import com.lanvozo.shipper.bean.DriverPriceItem
import com.lanvozo.shipper.bean.ErrItemBean
import com.lanvozo.shipper.bean.EvaluateStrBean
import com.lanvozo.shipper.bean.EvaluateedInfo
import com.lanvozo.shipper.bean.FaceInfoResult
import com.lanvozo.shipper.bean.FaceModel
import com.lanvozo.shipper.bean.GrabConfirmInfo
import com.lanvozo.shipper.bean.GrabConfirmResponse
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.bean.GrabOfferListInfo
import com.lanvozo.shipper.bean.GrabSourceDetail
import com.lanvozo.shipper.bean.InviteIncomeBean
import com.lanvozo.shipper.bean.LabelPrintEntity
import com.lanvozo.shipper.bean.LatLngBean
import com.lanvozo.shipper.bean.MarketingEntity
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.bean.NJBankState
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.NewsMessage
import com.lanvozo.shipper.bean.NewsType
import com.lanvozo.shipper.bean.NormalFreightModel
import com.lanvozo.shipper.bean.OrderAppealDetail
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.OrderLocation
import com.lanvozo.shipper.bean.OrderServiceMoneyModel
import com.lanvozo.shipper.bean.PolicyTypeConfig
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.ReceiptList
import com.lanvozo.shipper.bean.RecommendCarInfo
import com.lanvozo.shipper.bean.ResourceInfo
import com.lanvozo.shipper.bean.SearchDriverBean
import com.lanvozo.shipper.bean.SearchPlateBean
import com.lanvozo.shipper.bean.ServiceMoney
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.bean.SetTakePermission
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.bean.SourceDriverHead
import com.lanvozo.shipper.bean.SourceLog
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.bean.TrajectoryDetail
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.UserPayType
import com.lanvozo.shipper.bean.UserState
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.WholeEvalate
import com.lanvozo.shipper.bean.WholeEvaluateedInfo
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.bean.XishangStepBean
import com.lanvozo.shipper.bean.ZeroLoadLogInfo
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.CouponEntity
import com.lanvozo.shipper.bean.zero.LanvoZoAddress
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.MatchZeroFromBean
import com.lanvozo.shipper.bean.zero.NetPickUpBean
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.PriceConfig
import com.lanvozo.shipper.bean.zero.ProhibitedBean
import com.lanvozo.shipper.bean.zero.SelectTitleEntity
import com.lanvozo.shipper.bean.zero.ServiceConfig
import com.lanvozo.shipper.bean.zero.ServiceType
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.bean.zero.TrivalOrderDetail
import com.lanvozo.shipper.bean.zero.ZeroLoadCargoBean
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.bean.zero.ZeroOrderCreateEntivity
import com.weldevo.base.net.ApiCode

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Without this annotation Kotlin emits wildcard types such as Map<String, ? extends Object> for
 * the Map<String, Any> parameters. Retrofit rejects parameter types that contain wildcards when it
 * parses a method, so this annotation keeps every signature here usable.
 */
@JvmSuppressWildcards
interface Api {
    /**
     * Returns a Call, so no request goes out until execute or enqueue runs. Failures reach the
     * caller through the Response or Callback rather than as exceptions. A Call can run only once,
     * so it must be cloned to resend it.
     */
    @ApiCode("2d5473ded784")
    @POST("api/gateway.do")
    fun updateSEM(
        @Body map: Map<String, Any>
    ): Call<BaseEntity<Any>>


    /*******
     * 修改订单信息
     */
    @ApiCode("2a78bd01d481")
    @POST("api/gateway.do")
    suspend fun editOrderNumberInfo(
        @Body map: Map<String, Any>
    ): BaseEntity<Any>


    //取消订单
    @ApiCode("d5a5deddc064")
    @POST("api/gateway.do")
    fun cancelOrder(
        @Body map: Map<String, Any>
    ): Call<BaseEntity<Any>>

    /**
     * 根据运单号获取运单详情
     * @param orderNumber 运单号
     */
    @ApiCode("33d92a22b8d1")
    @GET("api/gateway.do")
    suspend fun orderDetail(
        @Query("orderNumber") orderNumber: String
    ): BaseEntity<OrderDetailBean>

    /**
     * 出发确认提交信息检测
     * @param orderNumber 运单号
     */
    @ApiCode("c8ebb7fd4e63")
    @GET("api/gateway.do")
    fun departCheck(
        @Query("orderNumber") orderNumber: String
    ): Call<BaseEntity<Any>>

    /**
     * 到达确认提交信息检测
     * @param orderNumber 运单号
     */
    @ApiCode("b936bda15e2a")
    @GET("api/gateway.do")
    fun arrivalsCheck(
        @Query("orderNumber") orderNumber: String,
        @Query("flag") flag: String
    ): Call<BaseEntity<ArrivalsEntity>>


    /**
     * 出发确认信息
     */
    @ApiCode("6829c6b2bc15")
    @POST("api/gateway.do")
    suspend fun departureConfirmInfo(
        @Body map: Map<String, Any>
    ): BaseEntity<DepartureEntity>


    /**
     * 出发确认。提交信息
     */
    @ApiCode("e675debfe7d2")
    @POST("api/gateway.do")
    suspend fun departureConfirmSubmit(
        @Body body: RequestBody
    ): BaseEntity<Any>


    /**
     * 根据运单号获取确认到达信息
     * @param orderNumber 运单号
     */
    @ApiCode("b936bda15e2a")
    @GET("api/gateway.do")
    suspend fun arrivalsConfirmInfo(
        @Query("orderNumber") orderNumber: String,
        @Query("flag") flag: String?
    ): BaseEntity<ArrivalsEntity>


    /**
     * 到达确认。提交信息
     */
    @ApiCode("9f733522510e")
    @POST("api/gateway.do")
    suspend fun arrivalsConfirmSubmit(
        @Body body: RequestBody
    ): BaseEntity<Any>


    /**
     * 批量签收
     */
    @ApiCode("f8e7f131b547")
    @POST("api/gateway.do")
    suspend fun batchSign(
        @Body map: Map<String, Any>
    ): BaseEntity<BatchSignResult>

    /**
     * 添加
     */
    @ApiCode("0dbcf5464455")
    @POST("api/gateway.do")
    suspend fun addAddressBook(
        @Body map: Map<String, Any>
    ): BaseEntity<Any>

    /**
     * 添加
     */
    @ApiCode("334ae2057336")
    @POST("api/gateway.do")
    suspend fun addAddressBooks(
        @Body map: Map<String, Any>
    ): BaseEntity<Any>


    /**
     * 更新
     */
    @ApiCode("2ed6cfa32590")
    @POST("api/gateway.do")
    suspend fun update(
        @Body map: Map<String, Any>
    ): BaseEntity<Any>

    /**
     * 删除
     */
    @ApiCode("d27c28c60ae9")
    @POST("api/gateway.do")
    suspend fun delect(
        @Body map: Map<String, Any>
    ): BaseEntity<Any>


    /**
     * 默认设置
     */
    @ApiCode("6cb4203a23aa")
    @GET("api/gateway.do")
    suspend fun defaultFlag(
        @Query("addressBookCode") addressBookCode: String,
        @Query("defaultFlag") defaultFlag: Int
    ): BaseEntity<Any>

    /**
     * 分页查询
     */
    @ApiCode("047a0ecc256b")
    @POST("api/gateway.do")
    suspend fun pageList(
        @Body map: Map<String, Any>
    ): BaseEntity<MutableList<WholeAddress>>


    /**
     * 删除接口
     */
    @ApiCode("0cb443dcd858")
    @GET("api/gateway.do")
    suspend fun deleteAddressBook(@Query("addressBookCode") code: String): BaseEntity<Any>

    /**
     * 编辑接口
     */
    @ApiCode("b747edad77b2")
    @POST("api/gateway.do")
    suspend fun editAddressBook(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * 查看接口
     */
    @ApiCode("0ad36a713507")
    @GET("api/gateway.do")
    suspend fun defaultAddress(): BaseEntity<MutableList<WholeAddress>>


    /**
     * 查看接口
     */
    @ApiCode("5e6d8e929247")
    @POST("api/gateway.do")
    suspend fun load(@Body map: Map<String, Any>): BaseEntity<MutableList<WholeModelBean>>


    /**
     * 获取货物类型的 list
     */
    @ApiCode("3145d6610556")
    @POST("api/gateway.do")
    suspend fun getGoodsNameList(): BaseEntity<MutableList<NameInfo>>


    /***********
     * 根据运单号查看定位信息
     */
    @ApiCode("398ffb9f8140")
    @GET("api/gateway.do")
    suspend fun getLatLngInfo(@Query("bizNo") bizNo: String): BaseEntity<MutableList<LatLngBean>>


    /***********
     * 更换头像
     */
    @ApiCode("dc44bc04d46b")
    @POST("api/gateway.do")
    suspend fun updatePortrait(@Body body: Map<String, Any>): BaseEntity<Any>


    /***********
     * 缩略图
     *
     */
    @GET
    fun getthumb(@Url url: String): Call<ResponseBody>


    /************
     * 下载
     */
    @GET
    @Streaming
    fun downLoad(@Url url: String): Call<ResponseBody>


    /*****
     *  运费发布列表
     */
    @ApiCode("26d1da8b2f8c")
    @POST("api/gateway.do")
    suspend fun getUnPublishedList(@Body map: Map<String, Any>): BaseEntity<List<OrderItem>>

    /*****
     *  新的运费发布列表
     */
    @ApiCode("9361076532d7")
    @POST("api/gateway.do")
    suspend fun requestNewSearchSourceOrOrderList(@Body map: Map<String, Any>): BaseEntity<List<OrderItem>>

    /*****
     *  临时单运单列表
     */
    @ApiCode("Kig1YCwxs0HO")
    @POST("api/gateway.do")
    suspend fun requestTrivialOrderList(@Body map: Map<String, Any>): BaseEntity<MutableList<OrderItem>>

    /*****
     *  临时单运单列表的配置
     */
    @ApiCode("3092c1cb28ec")
    @GET("api/gateway.do")
    suspend fun requestTrivialShipConfig(): BaseEntity<SysConfigInfo>

    /*****
     *  运费 修改
     */
    @ApiCode("2dd69a532baa")
    @POST("api/gateway.do")
    suspend fun updatePrice(@Body map: Map<String, Any>): BaseEntity<Any>

    /*****
     *   修改运费
     */
    @ApiCode("69f43c89cb1e")
    @POST("api/gateway.do")
    suspend fun requestModifyPrice(@Body map: Map<String, Any>): BaseEntity<Any>

    /*****
     *   订单置顶
     */
    @ApiCode("b8e296e0407b")
    @POST("api/gateway.do")
    suspend fun setTop(@Body body: Map<String, Any>): BaseEntity<Any>


    /*****
     *   订单删除
     */
    @ApiCode("dadb2d2de224")
    @POST("api/gateway.do")
    suspend fun cancelCargo(@Body map: Map<String, Any>): BaseEntity<Any>


    /*****
     *   检测订单状态
     */
    @ApiCode("ba0c1b15c030")
    @POST("api/gateway.do")
    fun checkOrderState(@Body map: Map<String, Any>): Call<BaseEntity<Any>>


    /**
     * 获取客服
     *
     */
    @ApiCode("64a0dabd669f")
    @GET("api/gateway.do")
    suspend fun requestCustomService(): BaseEntity<CustomerServiceInfo>

    /**
     * 是否开户信息
     *
     */
    @ApiCode("cc708199f1cc")
    @GET("api/gateway.do")
    suspend fun getOpenAccountSwitch(): BaseEntity<String>

    /**
     * 单子数
     *
     */
    @ApiCode("21b0080f376b")
    @GET("api/gateway.do")
    suspend fun zcBillCount(): BaseEntity<Int?>

    /**
     * 单子数
     *
     */
    @ApiCode("ecf0df5b9eae")
    @GET("api/gateway.do")
    suspend fun ldBillCount(): BaseEntity<Int?>

    /**
     * 零担自定义：运费里的计算运费
     *
     */
    @ApiCode("1a8402792aa4")
    @POST("api/gateway.do")
    suspend fun zeroLoadFreight(@Body body: Map<String, Any>): BaseEntity<ZeroLoadFreightBean>

    /**
     * 零担自定义：收货地址
     *
     */
    @ApiCode("06b0b844a579")
    @POST("api/gateway.do")
    suspend fun zeroLoadToAddress(@Body params: Map<String, Any>): BaseEntity<List<UnloadAddress>>

    /**
     * 零担自定义：返回订单地址的校验结果。
     *
     */
    @ApiCode("908cf27e50f5")
    @POST("api/gateway.do")
    suspend fun createAddressFromLastPrice(@Body obj: RequestBody): BaseEntity<AddrValidateResult>

    /**
     * 零担自定义：零担订单详情
     *
     */
    @ApiCode("cb5f305d1b38")
    @POST("api/gateway.do")
    suspend fun zeroOrderDetail(@Body map: Map<String, Any>): BaseEntity<TrivalOrderDetail>

    /**
     * 零担自定义：指定收货地址
     *
     */
    @ApiCode("84049e46d2d7")
    @POST("api/gateway.do")
    suspend fun zeroLoadAssignToAddress(@Body params: Map<String, Any>): BaseEntity<MutableList<UnloadAddress>>

    /**
     * 零担自定义：发货地址
     *
     */
    @ApiCode("4667b5be3680")
    @POST("api/gateway.do")
    suspend fun zeroLoadFromAddress(@Body map: Map<String, Any>): BaseEntity<List<UnloadAddress>>

    /**
     * 零担自定义：货物信息配置
     *
     */
    @ApiCode("ba0cac156972")
    @GET("api/gateway.do")
    suspend fun zeroLoadCargo(): BaseEntity<MutableList<ZeroLoadCargoBean>>

    /**
     * 零担自定义：创建零担订单
     *
     */
    @ApiCode("813951a92930")
    @POST("api/gateway.do")
    suspend fun createZeroLoad(@Body param: Map<String, Any>): BaseEntity<String>

    /**
     * 取货地址
     */
    @ApiCode("872cd976d4b4")
    @POST("api/gateway.do")
    suspend fun takePickUp(@Body map: RequestBody): BaseEntity<NetPickUpBean>

    /**
     * 评价原因
     */
    @ApiCode("faab050fe9ba")
    @POST("api/gateway.do")
    suspend fun getmEvaluateStrs(@Body map: Map<String, Any>): BaseEntity<List<EvaluateStrBean>>

    /**
     * The configured converter serializes the map's keys and values into the request body, so the
     * caller alone decides which fields are sent; the result list's length is set by the server.
     */
    @ApiCode("da36fd9a7a2c")
    @POST("api/gateway.do")
    suspend fun getByOrderNumber(@Body map: Map<String, Any>): BaseEntity<List<EvaluateedInfo>>

    /**
     * The outcome comes back as a Boolean payload inside BaseEntity rather than as an HTTP status,
     * so callers must read the data field.
     */
    @ApiCode("50773bd55216")
    @POST("api/gateway.do")
    suspend fun multiSave(@Body map: Map<String, Any>): BaseEntity<Boolean>

    /**
     * This is the only method whose path carries a fixed literal segment after api/gateway.do.
     * Retrofit URL-encodes the text argument into the query string, so spaces and non-ASCII
     * characters are escaped.
     */
    @GET("api/gateway.do/1016")
    @ApiCode("26455cdf7b0b")
    suspend fun prohibited(@Query("text") text: String): BaseEntity<ProhibitedBean>

    /**
     * BaseEntity<Any> leaves the payload untyped, so callers can only read the wrapper or cast the
     * data themselves.
     */
    @ApiCode("c18ad4a4e94f")
    @POST("api/gateway.do")
    suspend fun addOrUpdateCustomAddress(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Posts the caller's map and decodes the payload into AdvertisementModel.
     */
    @ApiCode("NLTXKvvDiClK")
    @POST("api/gateway.do")
    suspend fun advertisementRequest(@Body map: Map<String, Any>): BaseEntity<AdvertisementModel>

    @ApiCode("a3f887781e9c")
    @GET("api/gateway.do/{driverOfferId}")
    suspend fun agreeDriverOffer(@Path("driverOfferId") driverOfferId: Int): BaseEntity<Any>

    /**
     * The confirmation result is typed as GrabConfirmResponse, unlike refuseGrabOrder, whose
     * payload stays untyped.
     */
    @ApiCode("d8bb6b9cb66d")
    @POST("api/gateway.do")
    suspend fun agreeGrabOrder(@Body body: Map<String, Any>): BaseEntity<GrabConfirmResponse>

    /**
     * Pairs with cancelAssignDriver; both post a map and ignore the payload type.
     */
    @ApiCode("1381585cf5a9")
    @POST("api/gateway.do")
    suspend fun assignDriver(@Body body: Map<String, Any>): BaseEntity<Any>

    /**
     * The result is typed BindPrivacyPhoneResult; the map's contents are set entirely by the
     * caller.
     */
    @ApiCode("bdfd58144c4c")
    @POST("api/gateway.do")
    suspend fun bindPrivacyPhone(@Body body: Map<String, Any>): BaseEntity<BindPrivacyPhoneResult>

    /**
     * A GET with a single query parameter, so the order number appears only in the URL.
     */
    @ApiCode("afa51371e92a")
    @GET("api/gateway.do")
    suspend fun bulkOrderRevokeSign(@Query("orderNumber") orderNumber: String): BaseEntity<Any>

    /**
     * Retrofit percent-encodes String path values, so a sourceNo containing a slash becomes %2F
     * and stays one segment instead of adding a path level.
     */
    @ApiCode("32a26563ca72")
    @GET("api/gateway.do/{sourceNo}")
    suspend fun bulkSourceAgain(@Path("sourceNo") sourceNo: String): BaseEntity<BulkSourceAgainBean>

    /**
     * Decodes into the same BulkSourceAgainBean as bulkSourceAgain, but the path segment is an
     * order number instead of a source number.
     */
    @ApiCode("8fe475a1320f")
    @GET("api/gateway.do/{orderNumber}")
    suspend fun bulkSourceAgainByOrder(@Path("orderNumber") orderNumber: String): BaseEntity<BulkSourceAgainBean>

    /**
     * Takes a prebuilt RequestBody, so the caller supplies both the bytes and the media type and
     * the converter leaves them untouched.
     */
    @ApiCode("fcad7f9553a6")
    @POST("api/gateway.do")
    suspend fun calculatePremium(@Body toRequestBody: RequestBody): BaseEntity<CalculateBean>

    /**
     * The list payload decodes into CallRecodeEntity items.
     */
    @ApiCode("81cecb189cbc")
    @POST("api/gateway.do")
    suspend fun callRecord(@Body map: Map<String, Any>): BaseEntity<List<CallRecodeEntity>>

    @ApiCode("b265a19f0916")
    @POST("api/gateway.do")
    suspend fun cancelAssignDriver(@Body body: Map<String, Any>): BaseEntity<Any>

    @ApiCode("f996db086709")
    @GET("api/gateway.do")
    suspend fun cargoBulkSourceDetail(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<CargoSourceBean>

    /**
     * The cargo source number travels as a path segment here, not as a query parameter as in
     * cargoSourceDetail.
     */
    @ApiCode("3b1ff26336b3")
    @GET("api/gateway.do/{cargoSourceNumber}")
    suspend fun cargoSourceAgain(@Path("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<CargoSourceAgainBean>

    @ApiCode("c8513d357a7c")
    @GET("api/gateway.do")
    suspend fun cargoSourceDetail(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<CargoSourceBean>

    /**
     * The payload is a String, so any identifier the server returns arrives unparsed.
     */
    @ApiCode("8186de3c49f0")
    @POST("api/gateway.do")
    suspend fun cargoSourceRelease(@Body toRequestBody: RequestBody): BaseEntity<String>

    /**
     * Returns a String rather than a typed model; callers interpret its content themselves.
     */
    @ApiCode("0ddb71d2e96a")
    @GET("api/gateway.do/{cargoSourceNumber}")
    suspend fun checkAssignDriver(@Path("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<String>

    /**
     * Call-based like updateSEM, so the response must be pulled by execute or enqueue rather than
     * awaited.
     */
    @ApiCode("72290ff449c5")
    @POST("api/gateway.do")
    fun checkNJBankState(@Body map: Map<String, Any>): Call<BaseEntity<NJBankState>>

    /**
     * Only the wrapper matters to callers, since the payload is typed Any.
     */
    @ApiCode("b16213f71edc")
    @POST("api/gateway.do")
    suspend fun checkServiceMoney(@Body param: Map<String, Any>): BaseEntity<Any>

    /**
     * A GET with no parameters; any context the server needs must come from headers added outside
     * this interface.
     */
    @ApiCode("7002d6035542")
    @GET("api/gateway.do")
    suspend fun checkXSResourceInfo(): BaseEntity<ResourceInfo>

    /**
     * Parameterless, like checkXSResourceInfo, but decodes into UserState.
     */
    @ApiCode("d8d6c4703c4a")
    @GET("api/gateway.do")
    suspend fun checkXSStatus(): BaseEntity<UserState>

    /**
     * Mirrors openBulkSource with the same query key; both return a String payload.
     */
    @ApiCode("0cb56f06ff83")
    @GET("api/gateway.do")
    suspend fun closeBulkSource(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<String>

    /**
     * The map is posted and the payload is a String.
     */
    @ApiCode("akBBRxJdWqyC")
    @POST("api/gateway.do")
    suspend fun completeTask(@Body map: Map<String, Any>): BaseEntity<String>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("176dfce73071")
    @POST("api/gateway.do")
    suspend fun confirmDrivePrice(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Typed Int rather than the Int? used by zcBillCount and ldBillCount.
     */
    @ApiCode("285f6fa3fdce")
    @GET("api/gateway.do")
    suspend fun couponCount(): BaseEntity<Int>

    /**
     * As a GET with a path parameter, it sends no body; the number lives only in the URL.
     */
    @ApiCode("a84000c98bf1")
    @GET("api/gateway.do/{cargoSourceNumber}")
    suspend fun deleteUnPublishSource(@Path("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<Any>

    /**
     * The amount arrives as a String, so numeric parsing is up to the caller.
     */
    @ApiCode("yKp0o3rxRgDp")
    @GET("api/gateway.do")
    suspend fun depositAmount(): BaseEntity<String>

    @ApiCode("8c6b628adefe")
    @GET("api/gateway.do")
    suspend fun dispatcherBulkList(): BaseEntity<List<ItemDispatcherBean>>

    @ApiCode("76b0365bc489")
    @GET("api/gateway.do")
    suspend fun dispatcherList(): BaseEntity<List<ItemDispatcherBean>>

    @ApiCode("d6662fd133c8")
    @POST("api/gateway.do")
    suspend fun driverOffer(@Body body: RequestBody): BaseEntity<List<DriverOffer>>

    /**
     * The payload is a String.
     */
    @ApiCode("b3a40deac5ad")
    @POST("api/gateway.do")
    suspend fun editOrderFreight(@Body map: Map<String, Any>): BaseEntity<String>

    /**
     * The order number goes in the query, and the list payload decodes into ErrItemBean.
     */
    @ApiCode("0eddb4426de0")
    @GET("api/gateway.do")
    suspend fun errDetail(@Query("orderNumber") orderNumber: String): BaseEntity<List<ErrItemBean>>

    /**
     * The source number is a path segment; the result is ChangeFreightModel.
     */
    @ApiCode("0205d70596a0")
    @GET("api/gateway.do/{sourceNo}")
    suspend fun freightDetail(@Path("sourceNo") sourceNo: String): BaseEntity<ChangeFreightModel>

    @ApiCode("37efddddc0c6")
    @POST("api/gateway.do")
    suspend fun getAgentList(@Body map: Map<String, Any>): BaseEntity<List<QuickAgentInfo>>

    /**
     * Takes a caller-built RequestBody and decodes into BidMoney.
     */
    @ApiCode("4b43ebc21d3a")
    @POST("api/gateway.do")
    suspend fun getBidMoney(@Body body: RequestBody): BaseEntity<BidMoney>

    /**
     * A parameterless GET returning CarTypeBean.
     */
    @ApiCode("d76d9c76f423")
    @GET("api/gateway.do")
    suspend fun getCarType(): BaseEntity<CarTypeBean>

    /**
     * The map is posted and the coupons come back as a list of CouponEntity.
     */
    @ApiCode("c068290cd692")
    @POST("api/gateway.do")
    suspend fun getCoupon(@Body body: Map<String, Any>): BaseEntity<List<CouponEntity>>

    /**
     * A parameterless GET whose payload is AddressInfo.
     */
    @ApiCode("9bc605499655")
    @GET("api/gateway.do")
    suspend fun getDefaultFromAddress(): BaseEntity<AddressInfo>

    /**
     * The id is sent as a String query value, so numeric ids must be converted by the caller.
     */
    @ApiCode("ktXKAz3CUG0v")
    @GET("api/gateway.do")
    suspend fun getDistrictById(@Query("id") id: String): BaseEntity<List<DistrictBean>>

    /**
     * Int path parameter, as in agreeDriverOffer; the payload is GrabDriverOfferV2.
     */
    @ApiCode("99cc8457328f")
    @GET("api/gateway.do/{driverOfferId}")
    suspend fun getDriverOfferDetail(@Path("driverOfferId") driverOfferId: Int): BaseEntity<GrabDriverOfferV2>

    /**
     * The path segment is the cargo source number; the result is GrabOfferListInfo.
     */
    @ApiCode("dd4ffd549eea")
    @GET("api/gateway.do/{cargoSourceNumber}")
    suspend fun getDriverOfferList(@Path("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<GrabOfferListInfo>

    /**
     * The map is posted and the result decodes into FaceModel.
     */
    @ApiCode("4bc855372b3e")
    @POST("api/gateway.do")
    suspend fun getFaceVerification(@Body map: Map<String, Any>): BaseEntity<FaceModel>

    /**
     * Int path placeholder, substituted the same way as in agreeDriverOffer.
     */
    @ApiCode("415c02899bce")
    @GET("api/gateway.do/{driverOfferId}")
    suspend fun getGrabOrderConfirmInfo(@Path("driverOfferId") driverOfferId: Int): BaseEntity<GrabConfirmInfo>

    /**
     * Posts a map and decodes into RecommendCarInfo.
     */
    @ApiCode("ff7793ef923d")
    @POST("api/gateway.do")
    suspend fun getRecommendCarInfo(@Body map: Map<String, Any>): BaseEntity<RecommendCarInfo>

    @ApiCode("e10e1dac85b1")
    @POST("api/gateway.do")
    suspend fun getServiceMoney(@Body body: RequestBody): BaseEntity<ServiceMoneyBean>

    /**
     * Returns a bare Int count.
     */
    @ApiCode("15aa2f91a2d5")
    @GET("api/gateway.do")
    suspend fun getUnpublishedNumber(): BaseEntity<Int>

    /**
     * The roleType query is passed as a String.
     */
    @ApiCode("879342083d75")
    @GET("api/gateway.do")
    suspend fun getprocess(@Query("roleType") roleType: String): BaseEntity<XishangStepBean>

    /**
     * A Call, so synchronous use through execute blocks the calling thread until the Boolean
     * result arrives.
     */
    @ApiCode("49a89d8e4c7c")
    @GET("api/gateway.do")
    fun globalRequestCanCreateOrder(): Call<BaseEntity<Boolean>>

    @ApiCode("1a5eb3cd0a24")
    @POST("api/gateway.do")
    suspend fun grabBrowse(@Body body: Map<String, Any>): BaseEntity<List<GrabDriverOffer>>

    /**
     * Same shape as grabBrowse.
     */
    @ApiCode("70ca09b0007e")
    @POST("api/gateway.do")
    suspend fun grabContactedDriver(@Body body: Map<String, Any>): BaseEntity<List<GrabDriverOffer>>

    /**
     * Same shape as grabBrowse.
     */
    @ApiCode("937ecff5bbd8")
    @POST("api/gateway.do")
    suspend fun grabIntentDriver(@Body body: Map<String, Any>): BaseEntity<List<GrabDriverOffer>>

    /**
     * Same shape as grabBrowse.
     */
    @ApiCode("bc12d7d60cdf")
    @POST("api/gateway.do")
    suspend fun grabRecommend(@Body body: Map<String, Any>): BaseEntity<List<GrabDriverOffer>>

    @ApiCode("69b34f24a8cb")
    @GET("api/gateway.do")
    suspend fun grabSourceDetail(@QueryMap map: Map<String, Any>): BaseEntity<GrabSourceDetail>

    /**
     * The list payload decodes into DistrictSearchBean items.
     */
    @ApiCode("827889b3c546")
    @POST("api/gateway.do")
    suspend fun highlightSearch(@Body map: Map<String, Any>): BaseEntity<List<DistrictSearchBean>>

    /**
     * Posts a map; only the wrapper is meaningful, since the payload is Any.
     */
    @ApiCode("15c61940ab97")
    @POST("api/gateway.do")
    suspend fun markRead(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Decodes into MatchZeroFromBean.
     */
    @ApiCode("bf53c8f97528")
    @POST("api/gateway.do")
    suspend fun matchZeroFrom(@Body map: Map<String, Any>): BaseEntity<MatchZeroFromBean>

    /**
     * The payload is a single WholeEvaluateedInfo, not a list.
     */
    @ApiCode("f73e4963b20b")
    @POST("api/gateway.do")
    suspend fun multiByOrderNum(@Body map: Map<String, Any>): BaseEntity<WholeEvaluateedInfo>

    /**
     * Posts a map and decodes into InviteIncomeBean.
     */
    @ApiCode("5bb565667a9a")
    @POST("api/gateway.do")
    suspend fun myInviteIncome(@Body map: Map<String, Any>): BaseEntity<InviteIncomeBean>

    /**
     * The order number goes in the query and the result is NormalFreightModel.
     */
    @ApiCode("1214be87f000")
    @GET("api/gateway.do")
    suspend fun normalFreightDetail(@Query("orderNumber") orderNumber: String): BaseEntity<NormalFreightModel>

    /**
     * The map is posted with an untyped payload.
     */
    @ApiCode("7bdfba5efde9")
    @POST("api/gateway.do")
    suspend fun offerBargaining(@Body body: Map<String, Any>): BaseEntity<Any>

    /**
     * The Double is sent by its toString form, so 1500.0 becomes offerAmount=1500.0. The payload
     * is a list of Double values.
     */
    @ApiCode("43d7313c5e0f")
    @GET("api/gateway.do")
    suspend fun offerBargainingList(@Query("offerAmount") offerAmount: Double): BaseEntity<List<Double>>

    /**
     * Counterpart of closeBulkSource with the same query key and String payload.
     */
    @ApiCode("bafbe70213e1")
    @GET("api/gateway.do")
    suspend fun openBulkSource(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<String>

    /**
     * Decodes into ZeroOrderCreateEntivity.
     */
    @ApiCode("c376fed877cb")
    @GET("api/gateway.do")
    suspend fun payinfo(@Query("orderNumber") orderNumber: String): BaseEntity<ZeroOrderCreateEntivity>

    @ApiCode("5b3821b864cf")
    @POST("api/gateway.do")
    suspend fun pickServiceType(@Body body: RequestBody): BaseEntity<List<ListByCodeEntity>>

    /**
     * Posts a map and decodes into PreDistanceBean.
     */
    @ApiCode("0289dfba8375")
    @POST("api/gateway.do")
    suspend fun preOrder(@Body map: Map<String, Any>): BaseEntity<PreDistanceBean>

    @ApiCode("9484eddb1f73")
    @GET("api/gateway.do/{cargoSourceNumber}")
    suspend fun publishSource(@Path("cargoSourceNumber") sourceNumber: String): BaseEntity<CargoSourceAgainBean>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("16ef21d32fa3")
    @POST("api/gateway.do")
    suspend fun reOfferPrice(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Int path placeholder, like agreeDriverOffer.
     */
    @ApiCode("90b75f2cd11c")
    @GET("api/gateway.do/{driverOfferId}")
    suspend fun readDriverOffer(@Path("driverOfferId") driverOfferId: Int): BaseEntity<Any>

    /**
     * Posts a map; the payload is untyped, unlike agreeGrabOrder.
     */
    @ApiCode("b34f3c50f852")
    @POST("api/gateway.do")
    suspend fun refuseGrabOrder(@Body body: Map<String, Any>): BaseEntity<Any>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("11faba1a38ed")
    @POST("api/gateway.do")
    suspend fun refusePrice(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("7f0b8f847ae7")
    @POST("api/gateway.do")
    suspend fun requestAddZeroAddress(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Decodes into a single PopularCity.
     */
    @ApiCode("2c6806c25b6a")
    @POST("api/gateway.do")
    suspend fun requestAddressDetail(@Body map: Map<String, Any>): BaseEntity<PopularCity>

    /**
     * The splash screen code is sent as a query value.
     */
    @ApiCode("5ebe0bf41aaa")
    @GET("api/gateway.do")
    suspend fun requestAdvertisingContent(@Query("splashScreenCode") splashScreenCode: String): BaseEntity<AdvertisingContent>

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for isWhite sends only
     * userId.
     */
    @ApiCode("5c4bc8a1c5ac")
    @GET("api/gateway.do")
    suspend fun requestAgentBlackStatus(
        @Query("userId") userId: String,
        @Query("isWhite") isWhite: Int?
    ): BaseEntity<AgentBlackStatus>

    /**
     * Call-based; the upload config is delivered through Response or Callback.
     */
    @ApiCode("jz6mLMuGP8AI")
    @POST("api/gateway.do")
    fun requestAliyunUploadConfig(@Body map: Map<String, Any>): Call<BaseEntity<AliYunUpConfig>>

    /**
     * The order number is a path segment; the result is ApplyPayDetail.
     */
    @ApiCode("2570d96adb3f")
    @GET("api/gateway.do/{orderNumber}")
    suspend fun requestApplyPayDetail(@Path("orderNumber") orderNumber: String): BaseEntity<ApplyPayDetail>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("d42b282ce10d")
    @POST("api/gateway.do")
    suspend fun requestAssignDriver(@Body map: Map<String, Any>): BaseEntity<Any>

    @ApiCode("f1232290b299")
    @POST("api/gateway.do")
    suspend fun requestBannerClick(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * The location code is sent as a query value; the result is a list of BannerContent.
     */
    @ApiCode("ea8447e1396d")
    @GET("api/gateway.do")
    suspend fun requestBanners(@Query("locationCode") locationCode: String): BaseEntity<List<BannerContent>>

    /**
     * Takes a RequestBody and returns a String, the same shape as requestShowMark.
     */
    @ApiCode("0NAsmVtWKoAx")
    @POST("api/gateway.do")
    suspend fun requestBehaviorMark(@Body requsetBody: RequestBody): BaseEntity<String>

    /**
     * Decodes into BulkConfigAndHistory.
     */
    @ApiCode("e67da465c04f")
    @POST("api/gateway.do")
    suspend fun requestBulkGoodsNameList(@Body map: Map<String, Any>): BaseEntity<BulkConfigAndHistory>

    @ApiCode("175c728c3345")
    @GET("api/gateway.do")
    suspend fun requestBulkSourceCodeInfo(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<BulkSourceCode>

    /**
     * A parameterless GET returning BulkSourceConfig.
     */
    @ApiCode("7b21f70af850")
    @GET("api/gateway.do")
    suspend fun requestBulkSourceConfig(): BaseEntity<BulkSourceConfig>

    /**
     * The Call-returning twin of requestBulkSourceCodeInfo.
     */
    @ApiCode("175c728c3345")
    @GET("api/gateway.do")
    fun requestBulkSourceInfo(@Query("cargoSourceNumber") cargoSourceNumber: String): Call<BaseEntity<BulkSourceCode>>

    /**
     * Takes a RequestBody and returns a String, like requestBulkSourceVehicle.
     */
    @ApiCode("82bac5015113")
    @POST("api/gateway.do")
    suspend fun requestBulkSourceTon(@Body toRequestBody: RequestBody): BaseEntity<String>

    @ApiCode("19a548f9742f")
    @POST("api/gateway.do")
    suspend fun requestBulkSourceVehicle(@Body toRequestBody: RequestBody): BaseEntity<String>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("c8a342b2b9ac")
    @POST("api/gateway.do")
    suspend fun requestCancelAppeal(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Boolean payload inside BaseEntity.
     */
    @ApiCode("e4c4ead912d5")
    @POST("api/gateway.do")
    suspend fun requestCheckDelivery(@Body map: Map<String, Any>): BaseEntity<Boolean>

    @ApiCode("752ad064510b")
    @POST("api/gateway.do")
    suspend fun requestConfigValue(@Body map: Map<String, Any>): BaseEntity<ConfigCodeValue>

    @ApiCode("ccdbd0bb3788")
    @Headers("Content-Type: application/json")
    @POST("api/gateway.do")
    fun requestConfigValueCall(): Call<BaseEntity<String>>

    @ApiCode("752ad064510b")
    @POST("api/gateway.do")
    suspend fun requestConfigValueString(@Body map: Map<String, Any>): BaseEntity<ConfigCodeValue>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("7ffee8db0e8b")
    @POST("api/gateway.do")
    suspend fun requestConfirmReceipt(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Decodes into SmartAddr.
     */
    @ApiCode("97d4f2be56be")
    @POST("api/gateway.do")
    suspend fun requestConvertAddr(@Body map: Map<String, Any>): BaseEntity<SmartAddr>

    @ApiCode("f1232290b299")
    @POST("api/gateway.do")
    suspend fun requestCurrencyClick(@Body requsetBody: RequestBody): BaseEntity<String>

    /**
     * A parameterless GET returning a list of CustomizeField.
     */
    @ApiCode("2fd02d531ce5")
    @GET("api/gateway.do")
    suspend fun requestCustomField(): BaseEntity<List<CustomizeField>>

    @ApiCode("d6662fd133c8")
    @POST("api/gateway.do")
    suspend fun requestDriverPriceRecord(@Body map: Map<String, Any>): BaseEntity<List<DriverPriceItem>>

    /**
     * A parameterless GET returning FaceInfoResult.
     */
    @ApiCode("633969505441")
    @GET("api/gateway.do")
    suspend fun requestFaceInfo(): BaseEntity<FaceInfoResult>

    @ApiCode("36b7bd809ae8")
    @POST("api/gateway.do")
    suspend fun requestLanvozoAssignToAddress(@Body map: Map<String, Any>): BaseEntity<List<LanvoZoAddress>>

    /**
     * Same shape as requestLanvozoAssignToAddress.
     */
    @ApiCode("50d9b844f333")
    @POST("api/gateway.do")
    suspend fun requestLanvozoFromAddress(@Body map: Map<String, Any>): BaseEntity<List<LanvoZoAddress>>

    /**
     * Same shape as requestLanvozoAssignToAddress.
     */
    @ApiCode("bc552a56d55a")
    @POST("api/gateway.do")
    suspend fun requestLanvozoToAddress(@Body map: Map<String, Any>): BaseEntity<List<LanvoZoAddress>>

    /**
     * Returns the same LanvoZoAddress list type, but takes its id as a GET query value.
     */
    @ApiCode("yZAEdNuVdTHR")
    @GET("api/gateway.do")
    suspend fun requestGlobalAddress(@Query("id") queryId: String): BaseEntity<List<LanvoZoAddress>>

    /**
     * The list payload decodes into NewsMessage items.
     */
    @ApiCode("3980a028f2ea")
    @POST("api/gateway.do")
    suspend fun requestHomeNews(@Body map: Map<String, Any>): BaseEntity<List<NewsMessage>>

    /**
     * The payload is a single NewsType.
     */
    @ApiCode("89945e40f304")
    @POST("api/gateway.do")
    suspend fun requestHomeNewsType(@Body map: Map<String, Any>): BaseEntity<NewsType>

    /**
     * The Boolean is sent as "true" or "false". The payload is an untyped map, so the runtime
     * types of its values depend on the converter.
     */
    @ApiCode("b4de511a25cf")
    @GET("api/gateway.do")
    suspend fun requestHuiOilToken(
        @Query("autoLogin") autoLogin: Boolean,
        @Query("phone") phone: String
    ): BaseEntity<Map<String, Any>>

    /**
     * The payload is a bare Double.
     */
    @ApiCode("adae640e2afd")
    @POST("api/gateway.do")
    suspend fun requestInsuredPrice(@Body map: Map<String, Any>): BaseEntity<Double>

    /**
     * The Kotlin parameter is named locationCode, but the query key sent is platformCode, taken
     * from the annotation.
     */
    @ApiCode("dbeced44f4b5")
    @GET("api/gateway.do")
    suspend fun requestMarketingAdShow(@Query("platformCode") locationCode: String): BaseEntity<List<MarketingEntity>>

    @ApiCode("92aced3cd6f9")
    @GET("api/gateway.do")
    suspend fun requestModifyPriceDetail(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<ModifyPriceDetail>

    @ApiCode("8a8561e30dbb")
    @GET("api/gateway.do")
    suspend fun requestNoTokenConfigValue(): BaseEntity<ConfigCodeValue>

    @ApiCode("752ad064510b")
    @POST("api/gateway.do")
    fun requestNormalConfigValue(@Body map: Map<String, Any>): Call<BaseEntity<ConfigCodeValue>>

    @ApiCode("7f86fed1b3f6")
    @Multipart
    @POST("api/gateway.do")
    suspend fun requestOCResult(
        @PartMap files: Map<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): BaseEntity<OCResult>

    /**
     * The order number is a path segment; the result is OrderAppealDetail.
     */
    @ApiCode("054ade7be0af")
    @GET("api/gateway.do/{orderNumber}")
    suspend fun requestOrderAppealDetail(@Path("orderNumber") orderNumber: String): BaseEntity<OrderAppealDetail>

    /**
     * Decodes into OrderServiceMoneyModel.
     */
    @ApiCode("0c4b0aaace10")
    @POST("api/gateway.do")
    suspend fun requestOrderServiceMoney(@Body map: Map<String, Any>): BaseEntity<OrderServiceMoneyModel>

    @ApiCode("651ae183e033")
    @POST("api/gateway.do")
    suspend fun requestOrderTrajectory(@Body map: Map<String, Any>): BaseEntity<OrderLocation>

    /**
     * Call-based; the ButtonPermission result must be pulled by execute or enqueue.
     */
    @ApiCode("302ec7ecec5a")
    @GET("api/gateway.do")
    fun requestPermission(): Call<BaseEntity<ButtonPermission>>

    /**
     * The payload is a bare String.
     */
    @ApiCode("896536e04067")
    @GET("api/gateway.do")
    suspend fun requestPhoneConfig(): BaseEntity<String>

    /**
     * A parameterless GET returning PolicyTypeConfig.
     */
    @ApiCode("634ac8728536")
    @GET("api/gateway.do")
    suspend fun requestPolicyConfig(): BaseEntity<PolicyTypeConfig>

    /**
     * A GET with no parameters, while requestPopularCityTo posts a map for the same result type.
     */
    @ApiCode("fccdf64e6af5")
    @GET("api/gateway.do")
    suspend fun requestPopularCityFrom(): BaseEntity<List<PopularCity>>

    @ApiCode("be09fe453e7d")
    @POST("api/gateway.do")
    suspend fun requestPopularCityTo(@Body map: Map<String, Any>): BaseEntity<List<PopularCity>>

    /**
     * Takes lineType then pickUpId, while requestServiceConfig takes them in the reverse order, so
     * positional callers must follow each signature.
     */
    @ApiCode("4789a000968e")
    @GET("api/gateway.do")
    suspend fun requestPriceConfig(
        @Query("lineType") lineType: String,
        @Query("pickUpId") pickUpId: String
    ): BaseEntity<PriceConfig>

    /**
     * Decodes into LabelPrintEntity.
     */
    @ApiCode("897f7b65cc21")
    @POST("api/gateway.do")
    suspend fun requestPrintLabel(@Body map: Map<String, Any>): BaseEntity<LabelPrintEntity>

    /**
     * The list payload decodes into SourceLog items.
     */
    @ApiCode("85add600b34c")
    @GET("api/gateway.do")
    suspend fun requestQueryLog(@Query("cargoSourceNumber") cargoSourceNumber: String): BaseEntity<List<SourceLog>>

    @ApiCode("37efddddc0c6")
    @POST("api/gateway.do")
    suspend fun requestQuickAgentList(@Body map: Map<String, Any>): BaseEntity<List<QuickAgentInfo>>

    /**
     * The list payload decodes into SpecialCarInfo items.
     */
    @ApiCode("23fb19867060")
    @POST("api/gateway.do")
    suspend fun requestQuickSpecialCar(@Body map: Map<String, Any>): BaseEntity<List<SpecialCarInfo>>

    /**
     * The payload is a single SpecialPhoneInfo.
     */
    @ApiCode("35f447dc438d")
    @POST("api/gateway.do")
    suspend fun requestQuickSpecialPhone(@Body map: Map<String, Any>): BaseEntity<SpecialPhoneInfo>

    /**
     * The code is sent as a query value; the result is SpecialPriceInfo.
     */
    @ApiCode("0ab37dae5c59")
    @GET("api/gateway.do")
    suspend fun requestQuickSpecialPrice(@Query("code") code: String): BaseEntity<SpecialPriceInfo>

    /**
     * A parameterless GET returning a list of AppealReason.
     */
    @ApiCode("46f8dd7b4fb3")
    @GET("api/gateway.do")
    suspend fun requestReasonList(): BaseEntity<List<AppealReason>>

    /**
     * The payload is a single ReceiptList object, not a Kotlin list.
     */
    @ApiCode("b75584849213")
    @POST("api/gateway.do")
    suspend fun requestReceiptList(@Body map: Map<String, Any>): BaseEntity<ReceiptList>

    /**
     * The lineType query selects the list of SelectTitleEntity items.
     */
    @ApiCode("6604ae574122")
    @GET("api/gateway.do")
    suspend fun requestReceiptType(@Query("lineType") lineType: String): BaseEntity<List<SelectTitleEntity>>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("ce4e712da664")
    @POST("api/gateway.do")
    suspend fun requestResetSourceDriver(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * The payload is a String.
     */
    @ApiCode("d18c1898ad19")
    @POST("api/gateway.do")
    suspend fun requestSaveAgentRecord(@Body map: Map<String, Any>): BaseEntity<String>

    /**
     * Same List<PopularCity> result as requestPopularCityTo.
     */
    @ApiCode("3bebb3c11bbb")
    @POST("api/gateway.do")
    suspend fun requestSearchCityTo(@Body map: Map<String, Any>): BaseEntity<List<PopularCity>>

    /**
     * Takes pickUpId before lineType, the reverse of requestPriceConfig.
     */
    @ApiCode("14923683dbbf")
    @GET("api/gateway.do")
    suspend fun requestServiceConfig(
        @Query("pickUpId") pickUpId: String,
        @Query("lineType") lineType: String
    ): BaseEntity<ServiceConfig>

    @ApiCode("e10e1dac85b1")
    @POST("api/gateway.do")
    suspend fun requestServiceMoney(@Body map: Map<String, Any>): BaseEntity<ServiceMoney>

    /**
     * The lineType query selects the list of ServiceType items.
     */
    @ApiCode("393f221a3de3")
    @GET("api/gateway.do")
    suspend fun requestServicetType(@Query("lineType") lineType: String): BaseEntity<List<ServiceType>>

    /**
     * A parameterless GET returning SetTakePermission.
     */
    @ApiCode("1b210aa039d1")
    @GET("api/gateway.do")
    suspend fun requestSetTakePermission(): BaseEntity<SetTakePermission>

    /**
     * The only method whose result is wrapped in BaseItemEntity rather than BaseEntity, so code
     * written for BaseEntity does not accept it.
     */
    @ApiCode("WbFDhk42BgnP")
    @POST("api/gateway.do")
    suspend fun requestShipperAppVersion(@Body map: Map<String, Any>): BaseItemEntity<AppVersionEntity>

    /**
     * The phone number is sent in the query string, and the payload is a String.
     */
    @ApiCode("8435ffa1669e")
    @GET("api/gateway.do")
    suspend fun requestShipperPrivatePhone(@Query("phone") phone: String): BaseEntity<String>

    /**
     * Same RequestBody-to-String shape as requestBehaviorMark.
     */
    @ApiCode("uJfC5nx2n80a")
    @POST("api/gateway.do")
    suspend fun requestShowMark(@Body requsetBody: RequestBody): BaseEntity<String>

    /**
     * The list payload decodes into SourceDriverHead items.
     */
    @ApiCode("beeb4b1ff9ae")
    @POST("api/gateway.do")
    suspend fun requestSourceDriverPriceHead(@Body map: Map<String, Any>): BaseEntity<List<SourceDriverHead>>

    /**
     * The lineCode query selects the CouponList payload.
     */
    @ApiCode("715edd2aeeca")
    @GET("api/gateway.do")
    suspend fun requestSpecialCouponList(@Query("lineCode") lineCode: String): BaseEntity<CouponList>

    /**
     * A parameterless GET returning SpeechConfig.
     */
    @ApiCode("cff6bc8e6edb")
    @GET("api/gateway.do")
    suspend fun requestSpeechConfig(): BaseEntity<SpeechConfig>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("d1a5269d5472")
    @POST("api/gateway.do")
    suspend fun requestSubmitAppeal(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("f967fd7a167f")
    @POST("api/gateway.do")
    suspend fun requestSubmitApplyPay(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * The name is sent as a query value; the result is SysConfigInfo, the same type as
     * requestTrivialShipConfig.
     */
    @ApiCode("U3h532hbikZq")
    @GET("api/gateway.do")
    suspend fun requestSysConfigByName(@Query("name") name: String): BaseEntity<SysConfigInfo>

    /**
     * The order number is a path segment; the result is TrajectoryDetail.
     */
    @ApiCode("89ec317cfb1c")
    @GET("api/gateway.do/{orderNumber}")
    suspend fun requestTrajectoryDetail(@Path("orderNumber") orderNumber: String): BaseEntity<TrajectoryDetail>

    /**
     * A GET with a path parameter and an untyped payload.
     */
    @ApiCode("3a88c7f06aec")
    @GET("api/gateway.do/{orderNumber}")
    suspend fun requestUndoCancelOrder(@Path("orderNumber") orderNumber: String): BaseEntity<Any>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("41c05a25eb64")
    @POST("api/gateway.do")
    suspend fun requestUploadReceipt(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * A parameterless GET returning UserInfo.
     */
    @ApiCode("6f203e3e3b6e")
    @GET("api/gateway.do")
    suspend fun requestUserInfo(): BaseEntity<UserInfo>

    /**
     * A parameterless GET returning UserPayType.
     */
    @ApiCode("YITkLpFyf1CZ")
    @GET("api/gateway.do")
    suspend fun requestUserPayTypeInfo(): BaseEntity<UserPayType>

    /**
     * The payload is a Boolean, while requestValidateZeroAddress returns AddrValidateResult.
     */
    @ApiCode("a4c7619c2ef6")
    @POST("api/gateway.do")
    suspend fun requestValidateAssignAddress(@Body map: Map<String, Any>): BaseEntity<Boolean>

    /**
     * Same AddrValidateResult type as createAddressFromLastPrice, but built from a Map instead of
     * a RequestBody.
     */
    @ApiCode("efcd8d2cb57b")
    @POST("api/gateway.do")
    suspend fun requestValidateZeroAddress(@Body map: Map<String, Any>): BaseEntity<AddrValidateResult>

    /**
     * A parameterless GET returning a list of WaitingDeal.
     */
    @ApiCode("c8e16f66a17d")
    @GET("api/gateway.do")
    suspend fun requestWaitingDeal(): BaseEntity<List<WaitingDeal>>

    @ApiCode("26d1da8b2f8c")
    @POST("api/gateway.do")
    suspend fun requestWholeOrderList(@Body map: Map<String, Any>): BaseEntity<List<OrderItem>>

    /**
     * The order number goes in the query; the result is a list of ZeroLoadLogInfo.
     */
    @ApiCode("9b4906784853")
    @GET("api/gateway.do")
    suspend fun requestZeroLoadLogList(@Query("orderNumber") orderNumber: String): BaseEntity<List<ZeroLoadLogInfo>>

    /**
     * Same OrderLocation result as requestOrderTrajectory.
     */
    @ApiCode("d7f59fba7b91")
    @POST("api/gateway.do")
    suspend fun requestZeroOrderTrajectory(@Body map: Map<String, Any>): BaseEntity<OrderLocation>

    /**
     * Takes a caller-built RequestBody with an untyped payload.
     */
    @ApiCode("3e3e579f7005")
    @POST("api/gateway.do")
    suspend fun save(@Body body: RequestBody): BaseEntity<Any>

    @ApiCode("de7641d84d2d")
    @GET("api/gateway.do")
    suspend fun searchDriverList(
        @Query("queryParam") queryParam: String,
        @Query("serialNumber") serialNumber: String
    ): BaseEntity<List<SearchDriverBean>>

    /**
     * Same query keys as searchDriverList.
     */
    @ApiCode("6b179b441bb1")
    @GET("api/gateway.do")
    suspend fun searchPlateList(
        @Query("queryParam") queryParam: String,
        @Query("serialNumber") serialNumber: String
    ): BaseEntity<List<SearchPlateBean>>

    /**
     * The list payload decodes into WholeEvalate items.
     */
    @ApiCode("3c23d6b61d8e")
    @POST("api/gateway.do")
    suspend fun selectMulti(@Body map: Map<String, Any>): BaseEntity<List<WholeEvalate>>

    @ApiCode("5e45ec67aaf3")
    @POST("api/gateway.do")
    suspend fun sendCargoServiceType(@Body body: RequestBody): BaseEntity<List<ListByCodeEntity>>

    @ApiCode("d6d738b98d37")
    @GET("api/gateway.do/{order}")
    suspend fun shareData(@Path("order") order: String): BaseEntity<ShareEntity>

    /**
     * Shares the CargoSourceAgainBean result with cargoSourceAgain and publishSource.
     */
    @ApiCode("98f5db9a0e38")
    @GET("api/gateway.do/{sourceNumber}")
    suspend fun sourceAgain(@Path("sourceNumber") sourceNumber: String): BaseEntity<CargoSourceAgainBean>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("d6235d9253f8")
    @POST("api/gateway.do")
    suspend fun sureAgent(@Body map: Map<String, Any>): BaseEntity<Any>

    @ApiCode("c11f78b8b3b0")
    @GET("api/gateway.do/{templateCode}")
    suspend fun templateDetail(@Path("templateCode") code: String): BaseEntity<TemplateDetailBean>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("9193d042b65f")
    @POST("api/gateway.do")
    suspend fun templateRemove(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("8997f287e3f9")
    @POST("api/gateway.do")
    suspend fun toTopRecord(@Body map: Map<String, Any>): BaseEntity<Any>

    /**
     * Query parameters come from the map, as in grabSourceDetail; the payload is an untyped map.
     */
    @ApiCode("5ddfd76cf829")
    @GET("api/gateway.do")
    suspend fun udeskServer(@QueryMap map: Map<String, Any>): BaseEntity<Map<String, Any>>

    /**
     * Call-based; the result decodes into ConfigCodeValue.
     */
    @ApiCode("61fc1f986986")
    @POST("api/gateway.do")
    fun updateSourceRemark(@Body map: Map<String, Any>): Call<BaseEntity<ConfigCodeValue>>

    /**
     * Posts a map with an untyped payload.
     */
    @ApiCode("c5f6ee407726")
    @POST("api/gateway.do")
    suspend fun uploadReamrk(@Body map: Map<String, Any>): BaseEntity<Any>

    @ApiCode("F2ZWzEoEXY3K")
    @POST("api/gateway.do")
    suspend fun uploadRelaxationLogBatch(@Body body: RequestBody): BaseEntity<Any>

    /**
     * Same signature as uploadRelaxationLogBatch.
     */
    @ApiCode("N5bfZv3gQTip")
    @POST("api/gateway.do")
    suspend fun uploadRelaxationLogBatchNoAuth(@Body body: RequestBody): BaseEntity<Any>

    /**
     * A parameterless GET returning a list of ListByCodeEntity, the same item type as
     * pickServiceType.
     */
    @ApiCode("485da7efffaa")
    @GET("api/gateway.do")
    suspend fun zeroLoadPack(): BaseEntity<List<ListByCodeEntity>>
}
