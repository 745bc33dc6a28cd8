/*
 * Shows the destination entries of a ZeroSendOrderEntity as rows, each with the joined destination
 * address, a weight and volume summary, a value-added summary and the receiving contact. When a
 * summary is empty, a hint string appears in the hint colour instead. Five tappable areas per row
 * forward the row position to an OnClickItemLinstener, and the adapter itself changes no data. The
 * delete icon appears only while the list holds more than one entry.
 */
package com.lanvozo.shipper.adapter.source;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.util.StringUtils;
import com.dorrenor.view.PxLinearLayout;

import java.text.MessageFormat;
import java.util.List;

public class AddressSelectAdapter extends Base_Adapter {
    public AddressSelectAdapter(Context context, List list, boolean isDataChange) {
        super(context, list, isDataChange);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_select, null);
            holder.accretion = findView(convertView, R.id.accretion);

            holder.thing_msg = findView(convertView, R.id.thing_msg);

            holder.address_lay = findView(convertView, R.id.address_lay);
            holder.end_address = findView(convertView, R.id.end_address);
            holder.delete_address = findView(convertView, R.id.delete_address);

            holder.weight_volume_msg = findView(convertView, R.id.weight_volume_msg);
            holder.appreciation_msg = findView(convertView, R.id.appreciation_msg);

            holder.toContact = findView(convertView, R.id.toContact);
            holder.toContactPhone = findView(convertView, R.id.toContactPhone);

            holder.zero_end_address = findView(convertView, R.id.zero_end_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ZeroSendOrderEntity.EndAddressList data = (ZeroSendOrderEntity.EndAddressList) getItem(position);
        if (null != data) {

            // Visibility depends on the size of the whole list: one entry hides delete, and two
            // show it on both rows. Rows bound before the size changes keep their old state until
            // rebound.
            if (list.size() > 1) {
                holder.delete_address.setVisibility(View.VISIBLE);
            } else {
                holder.delete_address.setVisibility(View.GONE);
            }


            // A present end address is shown bold with toAddress appended directly, so "A" and "B"
            // give "AB". Otherwise the text is cleared and bold is turned off, since the paint of
            // a recycled view keeps its last setting.
            if (!StringUtils.isEmpty(data.getEndAddress())) {
                holder.end_address.getPaint().setFakeBoldText(true);
                holder.end_address.setText(MessageFormat.format("{0}{1}", data.getEndAddress(), data.getToAddress()));
            } else {
                holder.end_address.getPaint().setFakeBoldText(false);
                holder.end_address.setText("");
            }

            // An empty summary shows the thing_type hint, unbolded, in address_hint colour, while
            // a filled one is bold and black. Text, bold and colour are set in both branches so
            // recycled rows do not carry over styling.
            if (!StringUtils.isEmpty(data.getMsgWeightVolume())) {
                holder.weight_volume_msg.setText(data.getMsgWeightVolume());
                holder.weight_volume_msg.getPaint().setFakeBoldText(true);
                holder.weight_volume_msg.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.weight_volume_msg.getPaint().setFakeBoldText(false);
                holder.weight_volume_msg.setText(mContext.getResources().getString(R.string.thing_type));
                holder.weight_volume_msg.setTextColor(mContext.getResources().getColor(R.color.address_hint));
            }

            // Same filled-or-hint pattern as the weight summary, using the thing_increment string.
            if (!StringUtils.isEmpty(data.getMsgAppreciation())) {
                holder.appreciation_msg.getPaint().setFakeBoldText(true);
                holder.appreciation_msg.setText(data.getMsgAppreciation());
                holder.appreciation_msg.setTextColor(mContext.getResources().getColor(R.color.black));

            } else {
                holder.appreciation_msg.getPaint().setFakeBoldText(false);
                holder.appreciation_msg.setText(mContext.getResources().getString(R.string.thing_increment));
                holder.appreciation_msg.setTextColor(mContext.getResources().getColor(R.color.address_hint));

            }

            // Contact name and phone are blanked explicitly when empty so a recycled row does not
            // show the previous destination's contact.
            if (!StringUtils.isEmpty(data.getToContact())) {
                holder.toContact.setText(data.getToContact());
            } else {
                holder.toContact.setText("");
            }

            if (!StringUtils.isEmpty(data.getToContactPhone())) {
                holder.toContactPhone.setText(data.getToContactPhone());
            } else {
                holder.toContactPhone.setText("");
            }
        } else {
            holder.end_address.setText("");
            holder.toContact.setText("");
            holder.toContactPhone.setText("");
        }


        // Listeners are attached outside the null check and recreated on every bind, each
        // capturing the final position. Taps on a row therefore report the position it was last
        // bound to.
        holder.accretion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemLinstener != null) {
                    onClickItemLinstener.onAccretionClick(position);
                }
            }
        });

        holder.zero_end_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemLinstener != null) {
                    onClickItemLinstener.onZeroEndAddress(position);
                }
            }
        });

        holder.thing_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemLinstener != null) {
                    onClickItemLinstener.onThingMsgClick(position);
                }
            }
        });

        holder.address_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemLinstener != null) {
                    onClickItemLinstener.onAddressClick(position);
                }
            }
        });

        holder.delete_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemLinstener != null) {
                    onClickItemLinstener.onDeleteAddress(position);
                }
            }
        });

        return convertView;
    }

    /**
     * The four PxLinearLayout fields are tap targets, and the text views show the bound values.
     */
    class ViewHolder {
        PxLinearLayout accretion, thing_msg, address_lay, zero_end_address;
        TextView end_address;
        ImageView delete_address;
        TextView weight_volume_msg, appreciation_msg, toContact, toContactPhone;
    }


    public void setOnClickItemLinstener(OnClickItemLinstener onClickItemLinstener) {
        this.onClickItemLinstener = onClickItemLinstener;
    }

    /**
     * Null until setOnClickItemLinstener runs. Every handler checks it, so taps are dropped before
     * then.
     */
    public OnClickItemLinstener onClickItemLinstener;

    /**
     * One callback per tappable area, each receiving the row's adapter position.
     */
    public interface OnClickItemLinstener {
        void onAccretionClick(int position);

        void onThingMsgClick(int position);

        void onAddressClick(int position);

        void onZeroEndAddress(int position);

        void onDeleteAddress(int position);
    }
}
