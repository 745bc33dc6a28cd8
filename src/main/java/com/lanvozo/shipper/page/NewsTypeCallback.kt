/*
 * Handles the detail of a tapped news item. A loading indicator is shown while the request runs
 * and dismissed on both success and failure. On success, only LINK content opens a WebViewActivity
 * at the returned URL with a fixed default title.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.NewsType
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

public class NewsTypeCallback(private val homeFragment: HomeFragment) : RemoteDataCall<NewsType> {

    override fun successCall(data: NewsType) {
        homeFragment.dismissLoading()
        // Content types other than LINK only dismiss the loading indicator and open nothing.
        if (data.contentType == "LINK") {
            homeFragment.startActivity(
                WebViewActivity.getIntent(
                    homeFragment.requireActivity(),
                    WebViewParam().apply {
                        url = data.content
                        defaultTitle = "星帆资讯"
                    }
                )
            )
        }
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        homeFragment.dismissLoading()
    }

    override fun loadingCall() {
        super.loadingCall()
        homeFragment.showLoading()
    }
}
