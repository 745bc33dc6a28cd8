/*
 * Lists Bluetooth devices as "name-address" rows and gives one device a highlight background. The
 * highlight is keyed by device address, not by row index: choiceItem stores an address and
 * refreshes the list, and getView compares each row's device address against it.
 */
package com.lanvozo.shipper.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;

import java.util.List;

public class BloothSearchAdapter extends Base_Adapter {
    /**
     * Holds a device address despite its name, and starts empty until choiceItem is called.
     */
    private String checkPosition = "";

    public BloothSearchAdapter(Context ctx, List list, boolean differentParage) {
        super(ctx, list, differentParage);
    }

    /**
     * Callers pass the device's address, not a list index; notifyDataSetChanged re-binds the
     * visible rows so the old highlight clears and the new one appears.
     */
    public void choiceItem(String position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        BluetoothDevice device = (BluetoothDevice) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_blt, null);
            viewHolder = new ViewHolder();
            viewHolder.blt_address = (TextView) convertView.findViewById(R.id.blt_address);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // Both branches set a background because a recycled row view keeps whatever colour its
        // previous device had.
        if (checkPosition.equals(device.getAddress())) {
            viewHolder.blt_address.setBackgroundResource(R.color.city_DDD);
        } else {
            viewHolder.blt_address.setBackgroundResource(R.color.white);
        }
        viewHolder.blt_address.setText(device.getName() + "-" + device.getAddress());
        return convertView;
    }

    private class ViewHolder {
        TextView blt_address;
    }
}
