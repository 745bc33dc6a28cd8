/*
 * Renders AddressListBean entries in one of two row layouts, chosen once per adapter by the type
 * passed to the constructor: type 6 uses item_address_list, and any other value uses
 * item_trivial_address. getView asks getItemViewType and delegates to setCommonView or
 * setTrivialView. Both binders reuse a recycled row through a holder kept in the view's tag and
 * restyle it from the bean at that position. Their click handlers forward the position to the
 * OnAddressClickLinstener set through setOnAddressClickLinstener.
 */
package com.lanvozo.shipper.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.search.AddressListBean;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListAdapter extends Base_Adapter {

    /**
     * Layout selector fixed at construction. getItemViewType returns it unchanged, so every row of
     * one adapter uses the same layout, and a recycled view always carries the matching holder
     * type in its tag.
     */
    private int mType;

    public AddressListAdapter(Context context, List list, boolean isDataChange, int type) {
        super(context, list, isDataChange);
        mType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only the exact value 6 selects the common layout; for example, type 0 or 7 both fall
        // through to the trivial layout.
        if (getItemViewType(position) == 6) {
            return setCommonView(position, convertView, parent);
        } else {
            return setTrivialView(position, convertView, parent);
        }
    }

    /**
     * Inflates and caches the views on first use, and otherwise reuses the holder from the tag. It
     * then sets every view so nothing from the previous position survives recycling.
     */
    private View setCommonView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false);
            holder.addressDesc = convertView.findViewById(R.id.addressDesc);
            holder.name = convertView.findViewById(R.id.name);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.remark = convertView.findViewById(R.id.remark);
            holder.edit_address = convertView.findViewById(R.id.edit_address);
            holder.content_lay = convertView.findViewById(R.id.content_lay);
            //是否发送通知
            holder.tv_isnotice = convertView.findViewById(R.id.tv_isnotice);
            holder.iv_isnotice = convertView.findViewById(R.id.iv_isnotice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressListBean addressListBean = (AddressListBean) getItem(position);
        // A null item leaves the recycled row exactly as it was, including its old click handlers.
        if (null != addressListBean) {
            holder.addressDesc.setText(addressListBean.getCity() + addressListBean.getDetailedAddress());

            holder.name.setText(addressListBean.getContactName());
            // INVISIBLE rather than GONE keeps the name's space in the row when there is no
            // contact name, while an empty remark further down collapses with GONE.
            if (StringUtils.isEmpty(addressListBean.getContactName())) {
                holder.name.setVisibility(View.INVISIBLE);
            } else {
                holder.name.setVisibility(View.VISIBLE);
            }


            // Text is only replaced when a phone is present. An empty phone just hides the view,
            // so the previous row's number may still sit in it, unseen.
            if (!StringUtils.isEmpty(addressListBean.getContactPhone())) {
                holder.phone.setText(addressListBean.getContactPhone());
                holder.phone.setVisibility(View.VISIBLE);
            } else {
                holder.phone.setVisibility(View.INVISIBLE);
            }

            if (!StringUtils.isEmpty(addressListBean.getRemark())) {
                holder.remark.setText(addressListBean.getRemark());
                holder.remark.setVisibility(View.VISIBLE);
            } else {
                holder.remark.setVisibility(View.GONE);
            }

            // An isShow of 2 greys the four texts with line_color, and any other value, for
            // example 1, paints them black. Both branches set all four colours because a recycled
            // row keeps whatever colour it had.
            if(addressListBean.getIsShow()==2){
                holder.addressDesc.setTextColor(mContext.getResources().getColor(R.color.line_color));
                holder.remark.setTextColor(mContext.getResources().getColor(R.color.line_color));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.line_color));
                holder.phone.setTextColor(mContext.getResources().getColor(R.color.line_color));
            }else{
                holder.addressDesc.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.remark.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.phone.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // The notice icon and label are greyed when either notifyConsignee or isShow is 2. For
            // example, notifyConsignee 1 with isShow 2 still greys them, although the label below
            // reads 发送通知. Otherwise the label turns yellow and the icon's colour filter is
            // removed.
            if(addressListBean.getNotifyConsignee()==2||addressListBean.getIsShow()==2){
                holder.iv_isnotice.setColorFilter(Color.parseColor("#CCEEEEEE"));
                holder.tv_isnotice.setTextColor(mContext.getResources().getColor(R.color.line_color));
            }else{
                holder.tv_isnotice.setTextColor(mContext.getResources().getColor(R.color.yellow_ff9b00));
                holder.iv_isnotice.clearColorFilter();
            }
            // The label depends only on notifyConsignee: 2 gives 不发送通知, and every other value
            // gives 发送通知.
            if(addressListBean.getNotifyConsignee()==2){
                holder.tv_isnotice.setText("不发送通知");
            }else{
                holder.tv_isnotice.setText("发送通知");
            }
            // Handlers are replaced on every bind so each captures the position now shown. The
            // listener field is read at click time, so a listener set after binding still receives
            // the click.
            holder.edit_address.setOnClickListener(v -> {
                if (onAddressClickLinstener != null) {
                    onAddressClickLinstener.onAddressClick(position);
                }
            });
            holder.content_lay.setOnClickListener(v -> {
                if (onAddressClickLinstener != null) {
                    onAddressClickLinstener.onItemClick(position);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the looked-up views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView addressDesc;
        TextView name;
        TextView phone;
        TextView remark;
        TextView edit_address;
        LinearLayout content_lay;
        TextView tv_isnotice;
        ImageView iv_isnotice;
    }


    /**
     * Binds item_trivial_address, which adds a default-address checkbox and a notification
     * checkbox and reports four kinds of taps instead of two.
     */
    private View setTrivialView(final int position, View convertView, ViewGroup parent) {
        TrivialViewHolder holder;
        if (convertView == null) {
            holder = new TrivialViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trivial_address, parent, false);
            holder.addressDesc = convertView.findViewById(R.id.address_desc);
            holder.name = convertView.findViewById(R.id.name);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.remark = convertView.findViewById(R.id.remark);
            holder.edit = convertView.findViewById(R.id.tv_edit);
            holder.llPerson = convertView.findViewById(R.id.ll_person);
            holder.llItem = convertView.findViewById(R.id.ll_item);
            holder.flDefault = convertView.findViewById(R.id.fl_default);
            holder.cbDefault = convertView.findViewById(R.id.cb_default);
            holder.cbNotice = convertView.findViewById(R.id.cb_notice);
            convertView.setTag(holder);
        } else {
            holder = (TrivialViewHolder) convertView.getTag();
        }

        AddressListBean addressListBean = (AddressListBean) getItem(position);
        if (null != addressListBean) {
            holder.addressDesc.setText(addressListBean.getCity() + addressListBean.getDetailedAddress());
            // The contact line is hidden only when both name and phone are empty. With a name and
            // no phone it shows the name beside an empty phone text.
            if (TextUtils.isEmpty(addressListBean.getContactName()) && TextUtils.isEmpty(addressListBean.getContactPhone())) {
                holder.llPerson.setVisibility(View.GONE);
            } else {
                holder.llPerson.setVisibility(View.VISIBLE);
                holder.name.setText(addressListBean.getContactName());
                holder.phone.setText(addressListBean.getContactPhone());
            }
            // A null default flag hides the checkbox, and the box is checked only when the flag
            // equals 1, so 0 shows it unchecked. The null test comes first because comparing a
            // null boxed flag with 1 would throw.
            holder.cbDefault.setVisibility(addressListBean.getDefaultFlag() == null ? View.GONE : View.VISIBLE);
            holder.cbDefault.setChecked(addressListBean.getDefaultFlag() != null && addressListBean.getDefaultFlag() == 1);
            // The old listener is removed before setChecked, because setChecked fires the listener
            // when the state changes, and a recycled row's handler would report the new state
            // against its previous position.
            holder.cbNotice.setOnCheckedChangeListener(null);
            // Checked only when notifyConsignee is 1; 2 or any other value leaves it unchecked.
            holder.cbNotice.setChecked(addressListBean.getNotifyConsignee() == 1);
            if (TextUtils.isEmpty(addressListBean.getRemark())) {
                holder.remark.setVisibility(View.GONE);
            } else {
                holder.remark.setVisibility(View.VISIBLE);
                holder.remark.setText(addressListBean.getRemark());
            }
            //编辑
            holder.edit.setOnClickListener(v -> {
                if (onAddressClickLinstener != null) {
                    onAddressClickLinstener.onAddressClick(position);
                }
            });
            //条目点击
            holder.llItem.setOnClickListener(v -> {
                if (onAddressClickLinstener != null) {
                    onAddressClickLinstener.onItemClick(position);
                }
            });
            // 默认
            holder.flDefault.setOnClickListener(v -> {
                if (onAddressClickLinstener != null) {
                    onAddressClickLinstener.onDefaultClick(position);
                }
            });
            // 发通知
            holder.cbNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (onAddressClickLinstener != null) {
                    onAddressClickLinstener.onCheckBoxChange(position, buttonView, isChecked);
                }

            });
        }
        return convertView;
    }

    class TrivialViewHolder {
        TextView addressDesc, name, phone, remark;
        TextView edit;
        LinearLayout llPerson;
        LinearLayout llItem;
        FrameLayout flDefault;
        CheckBox cbDefault;
        CheckBox cbNotice;
    }

    /**
     * Returns the constructor's type whatever the position, which makes the layout choice in
     * getView apply to the whole list.
     */
    @Override
    public int getItemViewType(int position) {
        return mType;
    }


    /**
     * Callbacks for taps on a row, each given the adapter position. The common layout raises only
     * onAddressClick and onItemClick, while the trivial layout raises all four.
     */
    public interface OnAddressClickLinstener {
        /**
         * 编辑地址
         */
        void onAddressClick(int position);

        /**
         * 设为默认
         */
        void onDefaultClick(int position);

        /**
         * 点击条目(选择地址)
         */
        void onItemClick(int position);

        /**
         * 是否通知
         */
        void onCheckBoxChange(int position, CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Null until setOnAddressClickLinstener is called. Every handler checks it, so taps before
     * then are ignored.
     */
    public OnAddressClickLinstener onAddressClickLinstener;

    public void setOnAddressClickLinstener(OnAddressClickLinstener onAddressClickLinstener) {
        this.onAddressClickLinstener = onAddressClickLinstener;
    }

}
