/*
 * Address entry step of whole-truck ordering. It shows the given districts read-only and collects
 * the detailed address, contact and phone. On submit it returns all of them, along with the
 * unchanged "districts" and "Id", so the caller can tell which address slot the result belongs to.
 */
package com.lanvozo.shipper.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.util.ToastUtils

/**
 * 整车下单填写地址：带入 "districts"（省-市-区）和 "Id"，填写详细地址与联系人后原样带回，
 * 并附 "address"、"contact"、"phone"
 */
class AddAddressNewActivity : JBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_address_new)
        jmToolBar.setTitle("填写地址")
        val districts = intent.getStringExtra("districts")
        val id = intent.getStringExtra("Id")
        findViewById<TextView>(R.id.tv_city).text = districts
        findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            val address = findViewById<EditText>(R.id.et_address).text.toString().trim()
            val contact = findViewById<EditText>(R.id.et_name).text.toString().trim()
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            // Only the detailed address is required; an empty contact or phone is returned as "".
            if (address.isEmpty()) {
                ToastUtils.showToast(this, "请输入详细地址")
                return@setOnClickListener
            }
            // Leaving by back without submitting keeps the default RESULT_CANCELED, so the caller
            // gets no address.
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("districts", districts)
                .putExtra("Id", id)
                .putExtra("address", address)
                .putExtra("contact", contact)
                .putExtra("phone", phone))
            finish()
        }
    }
}
