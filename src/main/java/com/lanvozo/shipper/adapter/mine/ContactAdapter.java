/*
 * Shows contacts in an alphabetical list where the first row of each letter group carries a letter
 * header above the name and optional phone. A section is identified by the character code of a
 * contact's first sort letter. Header placement relies on the list being ordered so that contacts
 * with the same letter sit next to each other. updateContactInfoList swaps the whole backing list
 * and refreshes the views.
 */
package com.lanvozo.shipper.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.entity.ContactInfo;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {
    private List<ContactInfo> mContactInfoList;
    private LayoutInflater inflater;

    public ContactAdapter(Context context, List<ContactInfo> contactInfoList) {
        this.mContactInfoList = contactInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mContactInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mContactInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.contact_list_item, null);
            viewHolder.tv_letter = (TextView) convertView.findViewById(R.id.tv_contact_index_letter);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_contact_name);
            viewHolder.tv_contact_phone = (TextView) convertView.findViewById(R.id.tv_contact_phone);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ContactInfo contactInfo = mContactInfoList.get(position);
        int section = getSectionForPosition(position);
        // A header shows only when this row is the first with its letter; for sort letters A, A,
        // B, rows 0 and 2 get headers. getPositionForSection scans from the start, so each bind
        // costs a pass over the earlier rows.
        if (position == getPositionForSection(section)) {
            viewHolder.tv_letter.setVisibility(View.VISIBLE);
            viewHolder.tv_letter.setText(String.valueOf(contactInfo.getSortLetters().charAt(0)));
        } else {
            viewHolder.tv_letter.setVisibility(View.GONE);
        }
        viewHolder.tv_name.setText(contactInfo.getRawName());
        // An empty phone removes the line with GONE so the row shrinks.
        if (StringUtils.isEmpty(contactInfo.getPhone())) {
            viewHolder.tv_contact_phone.setVisibility(View.GONE);
        } else {
            viewHolder.tv_contact_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_contact_phone.setText(contactInfo.getPhone());
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the first position whose section code equals the argument, or -1 when no contact
     * starts with that letter.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            int sortStr = getSectionForPosition(i);
            if (section == sortStr) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the char value of the first sort letter, so 'B' gives 66. An empty
        // sortLetters would throw StringIndexOutOfBoundsException here.
        return mContactInfoList.get(position).getSortLetters().charAt(0);
    }

    public void updateContactInfoList(List<ContactInfo> contactInfoList) {
        // Keeps the caller's list reference rather than a copy, so the caller's later edits appear
        // after the next notifyDataSetChanged.
        this.mContactInfoList = contactInfoList;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
        TextView tv_contact_phone;
        View view_line;
    }

    private static boolean DEBUG = false;
}
