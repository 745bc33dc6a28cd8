/*
 * Opens the goods-info screen from the fragment, passing along the view model's current package
 * info when one exists, and registers GoodsInfoResultListener through SimpResult so the returned
 * selection flows back into the same view model.
 */
package com.lanvozo.shipper.activity.trivial

import android.content.Intent
import android.view.View

import com.lanvozo.shipper.util.result.SimpResult
import com.lanvozo.shipper.page.trivial.TrivialGoodsInfoActivity

class GoodsInfoClickListener(val fragment: TrivialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent()
        val goodsInfo = fragment.mTrivialFragVM.mPckInfoLD.value
        if(goodsInfo != null){
            intent.putExtra("GoodsInfo",goodsInfo)
        }
        intent.setClass(fragment.activity!!, TrivialGoodsInfoActivity::class.java)
        SimpResult.getInstance().startActivityForResult(fragment, intent, GoodsInfoResultListener(this))
    }
}
