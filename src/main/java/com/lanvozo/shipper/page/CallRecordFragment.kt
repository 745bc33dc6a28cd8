/*
 * Shows call records in three tabs: all, connected and not connected. Each tab is a
 * CallRecordTabFragment created with index 0 to 2 and shown in a ViewPager linked to a TabLayout.
 * onCreateView inflates the layout, and onViewCreated then gets the view model and wires the pager
 * and tabs.
 */
package com.lanvozo.shipper.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.databinding.FragmentCallRecordBinding
import com.lanvozo.shipper.page.callrecord.CallRecordTabFragment
import com.lanvozo.shipper.page.callrecord.CallRecordVM
import com.lanvozo.shipper.utils.viewBinding

/**
 * 通话记录页面
 */
class CallRecordFragment : JBaseFragment() {

    /**
     * Bound from the fragment's view, so it is usable only after onCreateView has returned a view.
     */
    private val viewBind by viewBinding(FragmentCallRecordBinding::bind)
    lateinit var mCarFragmentVM: CallRecordVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("通话记录")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_call_record, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment. Reading the lateinit field before this line throws.
        mCarFragmentVM = ViewModelProvider(this).get(CallRecordVM::class.java)


        // List position is the tab index. It must keep the same order and length as pageTitles,
        // because getItem and getPageTitle index both lists with the same position.
        val callRecordTabFragmentList = listOf<CallRecordTabFragment>(
            CallRecordTabFragment.getInstance(0),
            CallRecordTabFragment.getInstance(1),
            CallRecordTabFragment.getInstance(2)
        )
        val pageTitles = listOf<String>("全部", "已接通", "未接通")

        // Tab fragments belong to the child manager. With this behavior only the visible tab
        // reaches resumed, and the others stop at started.
        viewBind.viewpage.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): CallRecordTabFragment {
                return callRecordTabFragmentList[position]
            }

            override fun getCount(): Int {
                return callRecordTabFragmentList.size
            }

            override fun getPageTitle(position: Int): String {
                return pageTitles[position]
            }
        }
        // With three pages, a limit of 2 keeps every tab alive off screen, so switching tabs does
        // not recreate them.
        viewBind.viewpage.offscreenPageLimit = 2
        // Tab labels come from the adapter's getPageTitle.
        viewBind.tablayout.setupWithViewPager(viewBind.viewpage)

    }

    companion object {
        @JvmStatic
        fun newInstance() = CallRecordFragment()
    }
}
