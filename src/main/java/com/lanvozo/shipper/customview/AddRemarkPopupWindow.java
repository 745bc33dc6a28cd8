/*
 * A full-screen popup with a remark field and a price field. Confirm reads both texts, passes them
 * to the callback given at construction, then dismisses. Cancel dismisses without calling back,
 * and the clear button empties only the remark. Both edit fields are looked up in the constructor,
 * so setContent can prefill them before or after the popup is shown.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lanvozo.shipper.R;

/**
 * 运费标签 输入的测量框 PopupWindow
 */
public class AddRemarkPopupWindow extends PopupWindow {

    /**
     * Optional listener; when it is null, confirm only closes the popup.
     */
    private OnInputRemarkSuccessCallback mInputRemarkSuccessCallback;

    private EditText remarkEdit,priceEdit;

    public AddRemarkPopupWindow(Context context, OnInputRemarkSuccessCallback callback) {
        mInputRemarkSuccessCallback = callback;
        // 设置背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent drawable as the window background, so only the inflated layout is visible
        // over the screen.
        setBackgroundDrawable(colorDrawable);
        // Inflated with a null root, so the layout root's own size attributes are not applied; the
        // width and height set next decide the popup size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_add_remark_layout, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both calls write the same input-method-mode property, so the second value replaces the
        // first.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setInputMethodMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        setOutsideTouchable(true);
        // 设置可触
        setFocusable(true);

        setTouchable(true);

        // Fields are kept so that setContent and the confirm handler can reach the same views.
        remarkEdit = view.findViewById(R.id.popup_remark_edit);
        priceEdit = view.findViewById(R.id.popup_price_edit);

        view.findViewById(R.id.clearTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the remark; the price text stays as typed.
                remarkEdit.setText("");
            }
        });

        view.findViewById(R.id.popup_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popup_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Texts are read from the fields at the moment of confirm, so an untouched field
                // yields an empty string.
                String remark = remarkEdit.getText().toString();
                String price = priceEdit.getText().toString();
                if (mInputRemarkSuccessCallback!=null){
                    mInputRemarkSuccessCallback.onRemarkSuccess(remark, price);
                }

                // Runs after the callback returns, so the callback sees the popup still showing.
                dismiss();
            }
        });


    }

    /**
     * Writes straight into both fields, replacing whatever the user typed earlier.
     */
    public void setContent(String remark, String price) {
        remarkEdit.setText(remark);
        priceEdit.setText(price);
    }

    public interface OnInputRemarkSuccessCallback {
        void onRemarkSuccess(String remark, String price);
    }


}
