/*
 * Connects the fragment's annotated view fields to the views in its inflated layout by id. The
 * constructor fills each field from the source view. unbind sets them back to null and refuses to
 * run a second time.
 */
package com.lanvozo.shipper.activity.fragment.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SlideBottomLayout;
import com.dorrenor.view.PxLinearLayout;

public class TrajectoryCarFragment_ViewBinding implements Unbinder {
    private TrajectoryCarFragment target;

    /**
     * Every lookup is required, so a missing id or wrong view type fails when binding rather than
     * later when the field is used.
     */
    @UiThread
    public TrajectoryCarFragment_ViewBinding(TrajectoryCarFragment target, View source) {
        this.target = target;

        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
        target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumberTxt'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
        target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
        target.top_lay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'top_lay'", PxLinearLayout.class);
        // top_line is looked up as a plain View with no type cast, since its field is declared as
        // View.
        target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
        target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
    }

    /**
     * The stored target is cleared first, so a second unbind finds null and throws
     * IllegalStateException. After unbind, each bound field on the fragment is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TrajectoryCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_view = null;
        target.carType = null;
        target.realName = null;
        target.orderNumberTxt = null;
        target.copy = null;
        target.avatar = null;
        target.phone = null;
        target.order_back = null;
        target.top_lay = null;
        target.top_line = null;
        target.slideLayout = null;
    }
}
