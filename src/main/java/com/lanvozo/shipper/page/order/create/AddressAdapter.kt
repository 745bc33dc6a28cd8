/*
 * Shows a route as a RecyclerView list made of loading stops, one divider entry and unloading
 * stops, all held in one mutable list where the divider's position separates start addresses from
 * end addresses. The row type comes from each entry's divider and dialog flags. A stop row takes
 * its badge, tint, hint and delete button from where it sits relative to the divider. Clicks go to
 * the OnItemViewClick listener with the holder's current adapter position. Callers replace either
 * side with setStartAddress or setEndAddress, read them back with getStartAddress or
 * getEndAddress, and turn a list position into an index within its side with getAddressIndex.
 */
package com.lanvozo.shipper.page.order.create

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.utils.clickWithTrigger

class AddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created from the first parent passed to onCreateViewHolder and reused for every later
     * inflation.
     */
    private var inflater: LayoutInflater? = null

    /**
     * Starts as one empty start stop, the divider and one empty end stop, so the divider begins at
     * index 1; entries before it are loading stops and entries after it are unloading stops.
     */
    val addresss: MutableList<AddressBeanWithZXInfo> = mutableListOf(
            AddressBeanWithZXInfo(AddressBean(), isDivide = false, showDialog = false),
            AddressBeanWithZXInfo(null, isDivide = true, showDialog = false),
            AddressBeanWithZXInfo(AddressBean(), isDivide = false, showDialog = false))

    /**
     * Only decides whether the divider row shows its add button; nothing here caps the list
     * length.
     */
    var needMoreAddress: Boolean = true

    var mOnItemViewClick: OnItemViewClick? = null

    /**
     * Linear scan for the first divider entry; returns -1 when there is none, which the
     * range-based methods below then use as a bound.
     */
    fun divideIndex(): Int {
        for ((index, address) in addresss.withIndex()) {
            if (address.isDivide) {
                return index
            }
        }
        return -1
    }

    /**
     * A divider with showDialog gives 2 and a plain divider gives 1; any other entry gets the
     * default type from super, which onCreateViewHolder sends to the stop-row layout through its
     * else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val isDivide = addresss[position].isDivide
        val showDialog = addresss[position].showDialog
        return if (isDivide) {
            if (showDialog) 2 else 1
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { this@AddressAdapter.inflater = it }
        return when (viewType) {
            1 -> return DivideAddressViewHolder(inflater.inflate(R.layout.item_whole_truck_address_divide, parent, false))
            2 -> return QuickDivideAddressViewHolder(inflater.inflate(R.layout.item_quick_find_car_divide, parent, false))
            else -> {
                AddressViewHolder(inflater.inflate(R.layout.item_whole_truck_address, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return addresss.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isDivide = addresss[position].isDivide
        val showDialog = addresss[position].showDialog
        if (isDivide) {
            if (showDialog) {
                bindQuickDivideViewHolder(holder)
            } else {
                bindDivideViewHolder(holder)
            }
        } else {
            bindAddressViewHolder(holder, position)
        }

    }

    private fun bindAddressViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddressViewHolder
        // Index 0 is the first loading stop and the last index is the final unloading stop, so
        // those two rows hide the delete icon and only intermediate stops, badged "途", can be
        // removed.
        if (position < divideIndex()) {
            holder.tv_head.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#12AB67"))
            if (position == 0) {
                holder.tv_head.text = "装"
                holder.iv_delete.visibility = View.GONE
            } else {
                holder.tv_head.text = "途"
                holder.iv_delete.visibility = View.VISIBLE
            }
            holder.tv_address.hint = "请填写装货地址"
        } else {
            holder.tv_head.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF602B"))
            if (position == addresss.size - 1) {
                holder.tv_head.text = "卸"
                holder.iv_delete.visibility = View.GONE
            } else {
                holder.tv_head.text = "途"
                holder.iv_delete.visibility = View.VISIBLE
            }
            holder.tv_address.hint = "请填写收货地址"
        }

        val addressBean = addresss[position].addresss
        val city = addressBean?.city ?: ""
        val address = addressBean?.address ?: ""
        holder.tv_address.text = city + address
        val contact = addressBean?.contact ?: ""
        val phone = addressBean?.phone ?: ""
        val con = contact + " " + phone
        // When contact and phone are both empty, con is just the single separating space, so
        // length 1 means there is nothing to show.
        holder.tv_contact.text = if (con.length == 1) "" else con

        // Listeners are set again on every bind, and bindingAdapterPosition is read when the click
        // happens, so a row that moved without being rebound still reports its current position.
        holder.itemView.clickWithTrigger {
            mOnItemViewClick?.onClick(it, holder.bindingAdapterPosition)
        }
        holder.tv_address_list.clickWithTrigger {
            mOnItemViewClick?.onChildClick(it, holder.bindingAdapterPosition)
        }
        holder.iv_delete.clickWithTrigger {
            mOnItemViewClick?.onChildClick(it, holder.bindingAdapterPosition)
        }
    }

    private fun bindDivideViewHolder(holder: RecyclerView.ViewHolder) {
        holder as DivideAddressViewHolder
        holder.iv_add.visibility = if (needMoreAddress) View.VISIBLE else View.GONE
        holder.iv_add.clickWithTrigger {
            mOnItemViewClick?.onChildClick(it, holder.bindingAdapterPosition)
        }
    }

    private fun bindQuickDivideViewHolder(holder: RecyclerView.ViewHolder) {
        holder as QuickDivideAddressViewHolder
        holder.tvAddressUp.clickWithTrigger {
            mOnItemViewClick?.onChildClick(it, holder.bindingAdapterPosition)
        }

        holder.tvAddressDown.clickWithTrigger {
            mOnItemViewClick?.onChildClick(it, holder.bindingAdapterPosition)
        }
    }

    fun getStartAddress(): List<AddressBean> {
        val addressList = ArrayList<AddressBean>()
        // The !! expects every non-divider entry to hold a bean; with no divider the range 0 until
        // -1 is empty.
        for (index in 0 until divideIndex()) {
            addressList.add(addresss[index].addresss!!)
        }
        return addressList
    }

    fun getEndAddress(): List<AddressBean> {
        val addressList = ArrayList<AddressBean>()
        // Example: for [A, B, divider, C], divideIndex is 2 and the range 3 until 4 yields [C].
        for (index in divideIndex() + 1 until addresss.size) {
            addressList.add(addresss[index].addresss!!)
        }
        return addressList
    }

    fun getAddressInfo(position: Int): AddressBean? {
        return addresss[position].addresss
    }

    /**
     * Drops the first divideIndex entries, meaning every start stop, and then inserts the new ones
     * at index 0, so afterwards the divider sits at addressList.size.
     */
    fun setStartAddress(addressList: List<AddressBean>) {
        val divideIndex = divideIndex()
        run {
            val iterator = addresss.iterator()
            var temp = 0
            while (iterator.hasNext() && temp != divideIndex) {
                iterator.next()
                iterator.remove()
                temp++
            }
        }
        val newAddress = addressList.map {
            AddressBeanWithZXInfo(it)
        }
        addresss.addAll(0, newAddress)
        notifyDataSetChanged()
    }

    /**
     * Example with [A, B, divider, C, D]: position 1 returns 1 and position 4 returns 4 - 2 - 1 =
     * 1; the divider's own position returns -1.
     */
    fun getAddressIndex(position: Int): Int {
        return if (position >= divideIndex()) {
            position - divideIndex() - 1
        } else {
            position
        }
    }

    /**
     * Keeps the divider and everything before it, clears all entries after it, then inserts the
     * new stops directly after the divider.
     */
    fun setEndAddress(addressList: List<AddressBean>) {
        val divideIndex = divideIndex()
        run {
            val iterator = addresss.iterator()
            var temp = 0
            while (iterator.hasNext()) {
                iterator.next()
                // temp counts positions in the list as it was before removal, because removing
                // through the iterator does not advance it.
                if (temp > divideIndex) {
                    iterator.remove()
                }
                temp++
            }
        }

        val newAddress = addressList.map {
            AddressBeanWithZXInfo(it)
        }
        addresss.addAll(divideIndex + 1, newAddress)
        notifyDataSetChanged()
    }


    /**
     * Checks only the stop just before the divider and the one just after it for a non-empty
     * adCode, so other stops are not checked; both neighbours are read by index, so each side
     * needs at least one entry.
     */
    fun addressIsAllEdit(): Boolean {
        val divideIndex = divideIndex()
        val bean1 = addresss[divideIndex - 1]

        val adCode1 = bean1.addresss?.adCode
        // the entry after the divider is only read when the one before it is filled in
        return !adCode1.isNullOrEmpty() && !addresss[divideIndex + 1].addresss?.adCode.isNullOrEmpty()
    }

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_head = itemView.findViewById<TextView>(R.id.tv_head)
        val tv_address = itemView.findViewById<TextView>(R.id.tv_address)
        val tv_address_list = itemView.findViewById<TextView>(R.id.tv_address_list)
        val tv_contact = itemView.findViewById<TextView>(R.id.tv_contact)
        val iv_delete = itemView.findViewById<ImageView>(R.id.iv_delete)
    }

    class DivideAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_add = itemView.findViewById<ImageView>(R.id.iv_add)
    }

    class QuickDivideAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAddressUp = itemView.findViewById<TextView>(R.id.tv_address_up)
        val tvAddressDown = itemView.findViewById<TextView>(R.id.tv_address_down)
    }


    /**
     * onClick fires for a whole stop row; onChildClick passes the tapped child view, such as the
     * address-list text, the delete or add icon, or one of the quick divider's two texts, so the
     * receiver can tell them apart.
     */
    interface OnItemViewClick {
        fun onClick(view: View, position: Int)
        fun onChildClick(view: View, position: Int)
    }


    /**
     * A null bean marks the divider entry; with the default flags, each AddressBean wrapped by the
     * setters becomes a plain stop row.
     */
    class AddressBeanWithZXInfo(var addresss: AddressBean?, val isDivide: Boolean = false, val showDialog: Boolean = false)
}
