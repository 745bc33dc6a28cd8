/*
 * Shows each ReceiptMessageEntity as one text row holding its title. Inflated rows are reused
 * through a holder kept in the view tag, so findView runs only when a row is first created.
 */
package com.lanvozo.shipper.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.ReceiptMessageEntity;

import java.util.List;

public class ReceiptMessageAdapter extends Base_Adapter {


    public ReceiptMessageAdapter(Context context, List list, boolean onMore) {
        super(context, list, onMore);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_receipt_message, null);
            holder.content = findView(convertView, R.id.content);
            holder.view_line = findView(convertView, R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // When the item is null, the row keeps the title it showed before being reused.
        ReceiptMessageEntity receiptMessageEntity = (ReceiptMessageEntity) getItem(position);
        if (receiptMessageEntity != null) {
            holder.content.setText(receiptMessageEntity.getTitle());
        }

        return convertView;
    }

    /**
     * Caches the row's child views looked up at inflation time. getView binds only content.
     */
    class ViewHolder {
        TextView content;
        View  view_line;
    }


}
