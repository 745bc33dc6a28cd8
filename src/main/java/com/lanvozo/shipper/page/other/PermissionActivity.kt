/*
 * Lets any Activity request runtime permissions through PermissionX by routing the request through
 * a short-lived FragmentActivity. requestPermission answers at once with onResult(true, all,
 * empty) if everything is already granted. Otherwise it stores the caller's callback in the
 * companion map under a fresh key and starts this activity with that key and the permission array
 * as extras. The activity runs PermissionX with an explanation dialog shown before the system
 * prompt. PermissionX reports back through this class's own onResult, which finishes the screen
 * and hands the result to the stored callback.
 */
package com.lanvozo.shipper.page.other

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.lanvozo.shipper.R
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import kotlin.random.Random

class PermissionActivity : FragmentActivity(), RequestCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key = intent.getIntExtra("key",0)
        // The !! throws if the extra is missing, so the activity must be started through
        // requestPermission, which always sets it.
        permissions = intent.getStringArrayExtra("permissions")!!
        // On recreation the request is not re-run: the activity finishes and its map entry is
        // dropped without calling the callback.
        if(savedInstanceState != null){
            finish()
            mutableMap.remove(key)
            return
        }
        PermissionX
            .init(this)
            .permissions(permissions.toList())
            .explainReasonBeforeRequest()
            .setDialogTintColor(Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)))
            .onExplainRequestReason { scope, deniedList ->
                var message = resources.getString(R.string.permission_notice_string_find_location_normal)
                val positiveText = resources.getString(R.string.permission_notice_agree)
                val negativeText = resources.getString(R.string.permission_notice_deny)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .request(this)
    }

    private lateinit var permissions:Array<String>
    private var key = 0
    companion object{
        /**
         * Process-wide store of pending callbacks; each entry lives from requestPermission until
         * onResult or recreation removes it.
         */
        val mutableMap = mutableMapOf<Int,RequestCallback>()
        public fun requestPermission(activity: Activity, permissions: Array<String>, mRequestCallback: RequestCallback) {
            if(PermissionUtils.isGranted(*permissions)){
                mRequestCallback.onResult(true,permissions.toList(), emptyList())
                return
            }
            var key = addReuestCallBack(mRequestCallback)
            val intent = Intent(activity, PermissionActivity::class.java)
            intent.putExtra("key",key)
            intent.putExtra("permissions",permissions)
            activity.startActivity(intent)
        }
        private fun addReuestCallBack(mRequestCallback: RequestCallback):Int{
            // Keys are drawn from 0..999 and redrawn while taken, so pending requests never share
            // a key; with key 7 already stored, a second draw of 7 loops again.
            var key = Random.nextInt(1000)
            while (mutableMap.keys.contains(key)){
                key = Random.nextInt(1000)
            }
            mutableMap[key] = mRequestCallback
            return key
        }
    }


    override fun onResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        finish()
        // remove returns null for a key already removed, so the safe call delivers each stored
        // callback at most once.
        mutableMap.remove(key)?.onResult(allGranted, grantedList, deniedList)
    }
}
