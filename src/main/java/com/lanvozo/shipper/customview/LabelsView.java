/*
 * Builds one TextView per data item inside a wrapping flexbox and keeps data, selection and views
 * aligned by child position. Taps go through onLabelTapped, which applies the select type and then
 * reports every tap to the listener, even under NONE. Changing the select type or the labels
 * clears the selection, so set the type before calling setSelects.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in wrapping rows that the user selects: none, one (which a second tap clears),
 * one that can't be cleared (SINGLE_IRREVOCABLY), or several (MULTI).
 */
public class LabelsView extends FlexboxLayout {

    public enum SelectType {
        NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Kept in the same order as the child views, so a child index reads its data from here.
     */
    private final List<Object> labels = new ArrayList<>();
    /**
     * Holds child indexes in the order they were chosen; select keeps them free of duplicates.
     */
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private OnLabelClickListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        // Any selection made under the old rules is dropped.
        clearSelects();
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public <T> void setLabels(List<T> data) {
        // Views, data and selection are rebuilt together so positions stay aligned. A null list
        // leaves the view empty.
        removeAllViews();
        labels.clear();
        selected.clear();
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final TextView label = new TextView(getContext());
            // String.valueOf shows each item's toString text, or "null" for a null item.
            label.setText(String.valueOf(data.get(i)));
            // Uses 12 dp of padding at the sides and 6 dp above and below, with 8 dp gaps to the
            // right and below each label.
            int h = (int) (12 * density), v = (int) (6 * density);
            label.setPadding(h, v, h, v);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, (int) (8 * density), (int) (8 * density));
            // The click handler captures the position, which stays valid until setLabels rebuilds
            // the children.
            label.setOnClickListener(view -> onLabelTapped(label, position));
            labels.add(data.get(i));
            addView(label, lp);
            paint(label, false);
        }
    }

    private void onLabelTapped(TextView label, int position) {
        boolean isSelected = selected.contains(position);
        switch (selectType) {
            case SINGLE:
                // Tapping the chosen label clears it; tapping another label moves the selection
                // there.
                clearSelects();
                if (!isSelected) select(position, true);
                break;
            case SINGLE_IRREVOCABLY:
                // A tap on the chosen label changes nothing, so once a label is chosen one always
                // stays chosen.
                if (!isSelected) {
                    clearSelects();
                    select(position, true);
                }
                break;
            case MULTI:
                // Toggles the tapped label. For example, tapping 2 and then 0 gives
                // getSelectLabels() as [2, 0].
                select(position, !isSelected);
                break;
            default:
                break;
        }
        if (listener != null) listener.onLabelClick(label, labels.get(position), position);
    }

    private void select(int position, boolean on) {
        // Indexes that have no child are ignored.
        if (position < 0 || position >= getChildCount()) return;
        if (on && !selected.contains(position)) selected.add(position);
        // Boxed so that List.remove(Object) removes the value rather than the entry at that index.
        if (!on) selected.remove(Integer.valueOf(position));
        paint((TextView) getChildAt(position), on);
    }

    private void paint(TextView label, boolean on) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        bg.setColor(on ? 0xFFFF9B00 : 0xFFF2F2F2);
        label.setBackground(bg);
        label.setTextColor(on ? Color.WHITE : 0xFF333333);
    }

    public void clearSelects() {
        // Loops over a copy because select removes entries from selected while the loop runs.
        for (Integer i : new ArrayList<>(selected)) select(i, false);
        selected.clear();
    }

    public void setSelects(int... positions) {
        clearSelects();
        for (int p : positions) {
            select(p, true);
            // Unless the type is MULTI, only the first position is applied.
            if (selectType != SelectType.MULTI) break;
        }
    }

    public void setSelects(List<Integer> positions) {
        clearSelects();
        for (Integer p : positions) {
            select(p, true);
            if (selectType != SelectType.MULTI) break;
        }
    }

    /** The positions of the selected tags, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    /** The selected tags' data. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> out = new ArrayList<>();
        // The cast is unchecked, so T must match the type that was given to setLabels.
        for (Integer i : selected) out.add((T) labels.get(i));
        return out;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }
}
