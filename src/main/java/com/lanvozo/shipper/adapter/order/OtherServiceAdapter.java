/*
 * Lists optional services as expandable rows. Each row shows a service title, and when the
 * entity's up flag is set, it also shows a price field and a group of tag labels. The label
 * group's selection mode comes from the entity's multiple-choice value. Its picks come from the
 * entity's saved selection, from the row's own previous state for the same entity, or default to
 * the first label. Label clicks and up/down arrow clicks are passed to the registered
 * OnItemClickLinstener together with the row position.
 */
package com.lanvozo.shipper.adapter.order;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.customview.InputFilterMinMax;
import com.lanvozo.shipper.customview.LabelsView;
import com.lanvozo.shipper.entity.order.OtherServiceEntity;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

public class OtherServiceAdapter extends Base_Adapter {

    private List<OtherServiceEntity> list;

    /**
     * May stay null. Every click handler below checks it before calling.
     */
    public OtherServiceAdapter.OnItemClickLinstener onItemClickLinstener;

    public void setOnItemClickLinstener( OtherServiceAdapter.OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    public OtherServiceAdapter(Context context, List list, boolean onMore) {
        super(context, list, onMore);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_other_service, null);
            holder.down = findView(convertView, R.id.down);
            holder.edt = findView(convertView, R.id.edt);
            holder.title = findView(convertView, R.id.title);
            holder.more_select = findView(convertView, R.id.more_select);
            holder.up = findView(convertView, R.id.up);
            holder.labels_lay = findView(convertView, R.id.labels_lay);
            holder.labels = findView(convertView, R.id.labels);
            holder.line = findView(convertView, R.id.line);
            holder.top_desc = findView(convertView, R.id.top_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OtherServiceEntity otherServiceEntity = (OtherServiceEntity) getItem(position);
        if (otherServiceEntity != null) {
            holder.title.setText(StringUtils.isEmpty(otherServiceEntity.getServiceName()) ? "" : otherServiceEntity.getServiceName());
            // Only the first row shows the top description, so the text appears once, above all
            // the services.
            if (position == 0) {
                holder.top_desc.setVisibility(View.VISIBLE);
            } else {
                holder.top_desc.setVisibility(View.GONE);
            }
            // Filters run in array order: lengthFilter first handles the leading dot and the
            // decimal limit, then the InputFilterMinMax built with bounds 1.0 and 1000.0 sees the
            // text. They are set again on every bind because recycled rows reuse the same
            // EditText.
            holder.edt.setFilters(new InputFilter[]{lengthFilter, new InputFilterMinMax(1.0, 1000.0)});
            if (otherServiceEntity.getTagNameList() != null) {
                // A value of 1 gives multi-select and shows the more_select hint. Any other value
                // gives SINGLE_IRREVOCABLY and hides the hint.
                if (otherServiceEntity.getMultipleChoice() == 1) {
                    holder.labels.setSelectType(LabelsView.SelectType.MULTI);
                    holder.more_select.setVisibility(View.VISIBLE);
                } else {
                    holder.labels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                    holder.more_select.setVisibility(View.GONE);

                }
                // Read before setLabels, which may reset the current selection; the old picks are
                // then restored only when this row last showed the same service.
                List<Integer> select = holder.boundEntity == otherServiceEntity ? holder.labels.getSelectLabels() : null;
                holder.boundEntity = otherServiceEntity;
                holder.labels.setLabels(otherServiceEntity.getTagNameList());

                // A non-empty saved selection on the entity takes priority. Otherwise the picks
                // read above are reapplied, or index 0 is selected when there are none, so a row
                // bound to a new service starts with its first tag chosen.
                if (otherServiceEntity.getTagNameListSelect() == null || otherServiceEntity.getTagNameListSelect().size() <= 0) {

                    if (select == null || select.size() == 0) {
                        holder.labels.setSelects(new int[]{0});
                    } else {
                        holder.labels.setSelects(select);
                    }
                } else {
                    holder.labels.setSelects(otherServiceEntity.getTagNameListSelect());
                }
            }

            // An up entity is shown expanded: the down arrow is swapped for the up arrow and the
            // price field is shown. The label area and its divider appear only when the entity has
            // a tag list.
            if (otherServiceEntity.isUp()) {
                holder.down.setVisibility(View.GONE);
                holder.up.setVisibility(View.VISIBLE);
                holder.edt.setVisibility(View.VISIBLE);
                if (otherServiceEntity.getTagNameList() != null) {
                    holder.labels_lay.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                } else {
                    holder.labels_lay.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);

                }
            } else {
                holder.down.setVisibility(View.VISIBLE);
                holder.up.setVisibility(View.GONE);
                holder.edt.setVisibility(View.GONE);
                holder.labels_lay.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);

            }
            // doubleTrans drops a ".0" from whole prices, so 25.0 shows as "25". A price of zero
            // or less clears the field.
            holder.edt.setText(otherServiceEntity.getPrice() > 0 ? doubleTrans(otherServiceEntity.getPrice()) : "");
          // Listeners are replaced on each bind so they capture this bind's position and holder.
          // position2 is the clicked label's index and position is the row's index.
          holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
              @Override
              public void onLabelClick(TextView label, Object data, int position2) {
                  if(onItemClickLinstener!=null){
                      onItemClickLinstener.onLabelsClick(holder.labels,holder.labels.getSelectType(),position2,position);
                  }
              }
          });
          holder.down.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if(onItemClickLinstener!=null){
                      onItemClickLinstener.onDownClick(position);
                  }
              }
          });
            holder.up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickLinstener!=null){
                        onItemClickLinstener.onUpClick(position);
                    }
                }
            });
        }


        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView more_select;
        ImageView down, up;
        LabelsView labels;
        EditText edt;
        View line;
        LinearLayout labels_lay;
        TextView top_desc;
        /**
         * The entity this row last displayed. getView compares it by reference to decide whether
         * the current label picks belong to the same service.
         */
        OtherServiceEntity boundEntity;

    }

    /**
     * Callbacks report the row index. onLabelsClick also passes the label group, its current
     * select type and the clicked label's index.
     */
    public interface OnItemClickLinstener {
        void onLabelsClick(LabelsView labelsView, LabelsView.SelectType selectType, int position2, int index);
        void onUpClick(int position);
        void onDownClick(int position);
    }

    /**
     * Limits the price to two decimal places and turns a leading dot into "0.". Returning null
     * accepts the input as typed, and returning "" rejects it.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typing "." into an empty field inserts "0." instead, so the text never starts with a
            // dot.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1) {
                if (str[1].length() == 2) {   // 小数点后两位
                    // With dest "12.34" (length 5, dot at index 2), insertion points 3, 4 and 5
                    // give 2, 1 and 0, which are below 3, so the input is rejected. Point 2, just
                    // before the dot, gives 3, so integer digits can still be added.
                    if (dest.length() - dstart < 3) {
                        return "";
                    }
                }
            }
            return null;
        }
    };

    /**
     * Math.round(5.0) - 5.0 is 0, so 5.0 becomes "5" through the long cast. Math.round(5.5) is 6,
     * so 5.5 stays "5.5".
     */
    private String doubleTrans(double num) {
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }


}
