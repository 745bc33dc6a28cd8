/*
 * Binds endpoint entries to rows, each pairing an app address and a web address with titles built
 * from the entry's own titles plus fixed labels. Sub-views are looked up once per inflated row and
 * cached in a ViewHolder stored as the view's tag.
 */
package com.lanvozo.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.UpdateHttpEntity;

import java.util.List;

public class UpdateHttpAdapter extends Base_Adapter {

    public UpdateHttpAdapter(Context ctx, List list, boolean differentParage) {
        super(ctx, list, differentParage);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_update_http_error, null);
            viewHolder.app_content = (TextView) findView(convertView, R.id.app_content);
            viewHolder.web_content = (TextView) findView(convertView, R.id.web_content);
            viewHolder.app_title = (TextView) findView(convertView, R.id.app_title);
            viewHolder.web_title = (TextView) findView(convertView, R.id.web_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Items must be UpdateHttpEntity.Url instances, since any other type throws
        // ClassCastException at this cast; a null item leaves the row's text as last bound.
        UpdateHttpEntity.Url data = (UpdateHttpEntity.Url) getItem(position);
        if (data != null) {
            viewHolder.app_content.setText(data.getAppUrl());
            viewHolder.web_content.setText(data.getWebUrl());
            // The entry's app title gets a fixed label appended directly, with no space between
            // them; the web title on the next line follows the same pattern.
            viewHolder.app_title.setText(data.getAppTitle() + "app接口地址:");
            viewHolder.web_title.setText(data.getWebTitle() + "web接口地址:");


        }
        return convertView;
    }

    /**
     * Four text views cached per inflated row and reused through the view's tag.
     */
    class ViewHolder {
        TextView app_content;
        TextView web_content;
        TextView app_title;
        TextView web_title;
    }
}
