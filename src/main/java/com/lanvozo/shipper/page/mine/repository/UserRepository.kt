/*
 * Wraps the remote API for the user's profile, bill and coupon counts, customer-service details,
 * payment types, status and resource checks, face verification, bulk-source lookup and invite
 * income. Almost every method is a suspend function that gets the Api service from NetManager,
 * makes one call inside the inherited apiCall block and returns the response entity unchanged.
 * requestUserInfo also stores the returned user data in UserInfoManage before handing it back.
 * requestExec stands apart: it posts JSON through a lazily built WeOkHttp client and blocks the
 * calling thread on a latch until that client's callback delivers a GetFaceIdResponse or an
 * IOException.
 */
package com.lanvozo.shipper.page.mine.repository

import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.CommonBaseEntity
import com.lanvozo.shipper.bean.CustomerServiceInfo
import com.lanvozo.shipper.bean.FaceModel
import com.lanvozo.shipper.bean.GetFaceIdResponse
import com.lanvozo.shipper.bean.InviteIncomeBean
import com.lanvozo.shipper.bean.ResourceInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.UserPayType
import com.lanvozo.shipper.bean.UserState
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import com.webank.mbank.wehttp.OnNetThread
import com.webank.mbank.wehttp.WeLog
import com.webank.mbank.wehttp.WeOkHttp
import com.webank.mbank.wehttp.WeReq
import java.io.IOException
import java.util.concurrent.CountDownLatch

class UserRepository : JBaseDepository() {

    /**
     * @Description  返回用户信息
     **/
    suspend fun requestUserInfo() =
        apiCall {
            val baseDate: BaseEntity<UserInfo> =
                NetManager.getInstance().getService(Api::class.java).requestUserInfo()
            // The save comes after the service call inside the same block, so the stored user info
            // is replaced only when that call returns; if it throws, this line is never reached.
            UserInfoManage.getInstance().saveUserInfo(baseDate.returnResult)
            baseDate
        }

    /**
     * @Description   支出账单数量
     **/
    suspend fun zcBillCount() =
        apiCall {
            // The declared type here and in ldBillCount is Int?, so the count may come back null,
            // unlike couponCount, which declares a plain Int.
            val baseDate: CommonBaseEntity<Int?> =
                NetManager.getInstance().getService(Api::class.java).zcBillCount()
            baseDate
        }

    /**
     * @Description   零担账单数量
     **/
    suspend fun ldBillCount() =
        apiCall {
            val baseDate: CommonBaseEntity<Int?> =
                NetManager.getInstance().getService(Api::class.java).ldBillCount()
            baseDate
        }

    /**
     * @Description   优惠券个数
     **/
    suspend fun couponCount() =
        apiCall {
            val baseDate: CommonBaseEntity<Int> =
                NetManager.getInstance().getService(Api::class.java).couponCount()
            baseDate
        }

    /**
     * @Description     请求客服数据信息
     **/
    suspend fun requestCustomService() =
        apiCall {
            val baseDate: CommonBaseEntity<CustomerServiceInfo> =
                NetManager.getInstance().getService(Api::class.java).requestCustomService()
            baseDate
        }

    /**
     * @Description   查询用户支付方式
     **/
    suspend fun requestUserPayTypeInfo() =
        apiCall {
            val baseDate: CommonBaseEntity<UserPayType> =
                NetManager.getInstance().getService(Api::class.java).requestUserPayTypeInfo()
            baseDate
        }

    /**
     * @Description     查询XS状态
     **/
    suspend fun checkXSStatus() =
        apiCall {
            val baseDate: CommonBaseEntity<UserState> =
                NetManager.getInstance().getService(Api::class.java).checkXSStatus()
            baseDate
        }

    /**
     * @Description     查询XS资源信息
     **/
    suspend fun checkXSResourceInfo() =
        apiCall {
            val baseDate: CommonBaseEntity<ResourceInfo> =
                NetManager.getInstance().getService(Api::class.java).checkXSResourceInfo()
            baseDate
        }

    /**
     * @Description     人像识别
     **/
    suspend fun getFaceVerification(name: String, idCard: String) =
        apiCall {
            // The service receives the name and ID number together in one map, under the keys
            // "name" and "idCard".
            val parms: MutableMap<String, Any> = mutableMapOf()
            parms["name"] = name
            parms["idCard"] = idCard
            val baseDate: CommonBaseEntity<FaceModel> =
                NetManager.getInstance().getService(Api::class.java).getFaceVerification(parms)
            baseDate
        }

    /**
    @Description    获取人脸identify
     **/
    private val myOkHttp: WeOkHttp by lazy {
        // Built on the first requestExec call and reused for every later one; Kotlin's default
        // lazy initialisation is synchronized, so concurrent first calls still create only one
        // client.
        val http = WeOkHttp()
        // All three timeout values are 20, with no request or response logging.
        http.config().timeout(20, 20, 20).log(WeLog.Level.NONE)
        http
    }

    /**
     * Turns the callback-based post into a blocking call: params are sent as the JSON body, and
     * the method either returns the parsed response or rethrows the IOException passed to
     * onFailed. The calling thread is held for the whole request.
     */
    fun requestExec(params: MutableMap<String, Any>): GetFaceIdResponse {
        // Both variables are written from a callback and read after await; countDown followed by a
        // returning await on the same CountDownLatch makes those writes visible to the waiting
        // thread.
        var resResponse: GetFaceIdResponse? = null
        var failure: IOException? = null
        // A count of one, released by onSuccess or onFailed, so the await below returns only after
        // a response or a failure has been stored.
        val latch = CountDownLatch(1)
        myOkHttp.post("https://idasc.webank.com/api/server/getfaceid")
            .bodyJson(params)
            .execute(
                GetFaceIdResponse::class.java,
                object : WeReq.WeCallback<GetFaceIdResponse> {
                    override fun onFailed(
                        request: WeReq<*>?,
                        fail_type: Int,
                        code: Int,
                        message: String?,
                        exception: IOException
                    ) {
                        failure = exception
                        latch.countDown()
                    }

                    // Left empty because the result is taken only from onFailed and onSuccess.
                    override fun onStart(request: WeReq<*>?) {
                    }

                    @OnNetThread
                    override fun onSuccess(
                        weInfo: WeReq<*>?,
                        response: GetFaceIdResponse,
                    ) {
                        resResponse = response
                        latch.countDown()
                    }

                    override fun onFinish() {
                    }
                })
        // Waits with no timeout, so the caller stays blocked until onSuccess or onFailed counts down.
        latch.await()
        // A stored failure wins: the IOException from onFailed is rethrown as is, and resResponse
        // is never read on that path.
        failure?.let { throw it }
        // Non-null here when no failure was stored, because onSuccess counts down only after the
        // assignment above.
        return resResponse!!
    }


    /**
     * @Description     Udesk服务信息
     **/
    suspend fun udeskServer(param: Map<String, Any>) =
        apiCall {
            // The param map is passed to the service unchanged, and the reply is typed only as a
            // map of string keys to any values.
            val baseDate: CommonBaseEntity<Map<String, Any>> =
                NetManager.getInstance().getService(Api::class.java).udeskServer(param)
            baseDate
        }

    /**
     * @Description     查询散货信息
     **/
    suspend fun requestBulkSourceCodeInfo(cargoSourceNumber: String) =
        apiCall {
            // cargoSourceNumber is passed straight through as the service call's only argument.
            val baseDate: CommonBaseEntity<BulkSourceCode> =
                NetManager.getInstance().getService(Api::class.java)
                    .requestBulkSourceCodeInfo(cargoSourceNumber)
            baseDate
        }

    /**
     * @Description     查询我的邀请收益
     **/
    suspend fun myInviteIncome() =
        apiCall {
            // Both entries are fixed strings, so every call sends the same featureName and
            // appVersion whoever the user is.
            val param: MutableMap<String, Any> = mutableMapOf()
            param["featureName"] = "蜂狂赚钱"
            param["appVersion"] = "4.3.2"
            val baseDate: CommonBaseEntity<InviteIncomeBean> =
                NetManager.getInstance().getService(Api::class.java).myInviteIncome(param)
            baseDate
        }
}
