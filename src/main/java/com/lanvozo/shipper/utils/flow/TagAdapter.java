/*
 * Shows a list of text tags in a RecyclerView, one dialog_tag_item row per entry, and passes the
 * tapped tag's text to an optional listener. Each view holder looks up its text view and its
 * clickable body once. Every bind sets the text and attaches a fresh click handler for that row.
 */
package com.lanvozo.shipper.utils.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private List<String> tags;
    private OnTagItemClickListener onTagItemClickListener;

    /**
     * The listener may be null, in which case taps are ignored.
     */
    public TagAdapter(List<String> tags, OnTagItemClickListener onTagItemClickListener) {
        this.tags = tags;
        this.onTagItemClickListener = onTagItemClickListener;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_tag_item, parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.bind(tags.get(position));
        // The handler is set again on every bind because holders are reused for other positions,
        // and a handler left from an earlier row would report the wrong tag.
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTagItemClickListener!= null){
                    onTagItemClickListener.onItemClick(tags.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView tagTextView;
        private ShapeLinearLayout body;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            // tvTag and body must exist in dialog_tag_item; otherwise findViewById returns null
            // and bind or the click setup fails.
            tagTextView = itemView.findViewById(R.id.tvTag);
            body = itemView.findViewById(R.id.body);
        }

        public void bind(String tag) {
            tagTextView.setText(tag);
        }
    }

    // 定义接口
    public interface OnTagItemClickListener {
        void onItemClick(String tag);
    }
}
