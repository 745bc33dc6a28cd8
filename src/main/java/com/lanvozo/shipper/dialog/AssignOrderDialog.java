/*
 * Shows a non-cancelable popup saying an order was assigned to the user: setData fills the
 * assigner's name, two cities and the freight total from an AssignOrderEntity. The close icon only
 * dismisses it, and the round button dismisses it before passing the click to the listener given
 * to setOnOrderDetailClick.
 */
package com.lanvozo.shipper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.entity.order.AssignOrderEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.MessageFormat;

public class AssignOrderDialog extends Dialog  implements View.OnClickListener{

    private  View view;
    private  TextView txtAssignName;
    private TextView txtMoney,txtFromAddress,txtStartAddress;
    private QMUIRoundButton roundButton;
    private ImageView imgClose;
    private QMUIRadiusImageView imgHead;
    private  String oderNumber;
    /**
     * Everything is inflated and wired here, so setData and setOnOrderDetailClick can be called
     * right after construction and before show.
     */
    public AssignOrderDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_assign_order, null);
        txtAssignName = view.findViewById(R.id.txt_assign_name);
        txtMoney = view.findViewById(R.id.txt_money);
        txtFromAddress = view.findViewById(R.id.txt_from_address);
        txtStartAddress = view.findViewById(R.id.txt_start_address);
        roundButton = view.findViewById(R.id.round_button);
        imgClose = view.findViewById(R.id.img_close);
        imgHead = view.findViewById(R.id.img_head);
        imgClose.setOnClickListener(this);
        // With cancel disabled, the back key does not close the dialog; only the close icon or the
        // round button does.
        setCancelable(false);
        setContentView(view);


    }
    /**
     * A null entity leaves the text shown earlier untouched.
     */
    public  void  setData(AssignOrderEntity assignOrderEntity){
        if (view==null|| assignOrderEntity==null)return;
        // The real name replaces {0} in the message; MessageFormat prints a null argument as the
        // text "null".
        txtAssignName.setText(MessageFormat.format("{0}指派订单给你",assignOrderEntity.getRealname()));
        // The start-address view gets the origin city and the from-address view gets the
        // destination city.
        txtStartAddress.setText(assignOrderEntity.getFromCity());
        txtFromAddress.setText(assignOrderEntity.getToCity());
        txtMoney.setText(assignOrderEntity.getFreightTotal());
        oderNumber = assignOrderEntity.getNumber();

    }

    /**
     * The wrapper dismisses first and then forwards the click, and a null listener only dismisses.
     * Calling this again replaces the earlier wrapper.
     */
    public void setOnOrderDetailClick(View.OnClickListener onClickListener){
        if (roundButton!=null) roundButton.setOnClickListener(view -> {
            AssignOrderDialog.this.dismiss();
            if (onClickListener !=null)onClickListener.onClick(view);
        });
    }

    /**
     * Skips super.show() while the dialog is already showing, so repeated calls open only one
     * window.
     */
    @Override
    public void show() {
        if (!isShowing()){
            super.show();
        }
    }


    /**
     * Only the close icon is registered with this listener, so a click here just closes the
     * dialog.
     */
    @Override
    public void onClick(View view) {

        dismiss();
    }
}
