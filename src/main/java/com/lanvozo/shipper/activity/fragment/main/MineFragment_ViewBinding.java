/*
 * Connects MineFragment's view fields to the views in its layout and later lets go of them. The
 * constructor looks up each view by id under the given root view, casts it to the field's type and
 * stores it on the fragment. unbind sets every one of those fields back to null and detaches the
 * binding from the fragment. The constructor must run after the layout is inflated, and unbind may
 * be called only once, when the fragment's view is going away.
 */
package com.lanvozo.shipper.activity.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;
import com.dorrenor.view.PxRelativeLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound and is null after unbind, which is how a second unbind call
     * is detected.
     */
    private MineFragment target;

    /**
     * Must run on the UI thread, with source being the inflated layout root. Every lookup is
     * required: if an id is absent from source, or its view has another type, the lookup throws
     * and names the offending field using the quoted text. The layout and these fields therefore
     * have to change together.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each call finds the descendant of source with the given id and casts it to the class
        // passed last. Because these assignments reach into MineFragment directly, its fields
        // cannot be private.
        target.message_lay = Utils.findRequiredViewAsType(source, R.id.message_lay, "field 'message_lay'", PxRelativeLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.setting_2 = Utils.findRequiredViewAsType(source, R.id.setting_2, "field 'setting_2'", ImageView.class);
        target.setting_1 = Utils.findRequiredViewAsType(source, R.id.setting_1, "field 'setting_1'", ImageView.class);
        // Field name and id differ here: my_account_2 is bound to the view with id account, so
        // renaming either side means changing this line.
        target.my_account_2 = Utils.findRequiredViewAsType(source, R.id.account, "field 'my_account_2'", ImageView.class);
        target.zero_account = Utils.findRequiredViewAsType(source, R.id.zero_account, "field 'zero_account'", ImageView.class);
        target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
        // The TextView block runs down to auth_mine; a layout that swaps one of these ids onto
        // another widget type fails at this cast.
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
        target.account_num = Utils.findRequiredViewAsType(source, R.id.account_num, "field 'account_num'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
        target.txt_account = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txt_account'", TextView.class);
        target.car_manager = Utils.findRequiredViewAsType(source, R.id.car_manager, "field 'car_manager'", TextView.class);
        target.msg_num = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msg_num'", TextView.class);
        target.auth_content = Utils.findRequiredViewAsType(source, R.id.auth_content, "field 'auth_content'", TextView.class);
        target.txt_zero_account = Utils.findRequiredViewAsType(source, R.id.txt_zero_account, "field 'txt_zero_account'", TextView.class);
        target.zero_account_num = Utils.findRequiredViewAsType(source, R.id.zero_account_num, "field 'zero_account_num'", TextView.class);
        target.auth_mine = Utils.findRequiredViewAsType(source, R.id.auth_mine, "field 'auth_mine'", TextView.class);
        // Container fields use PxRelativeLayout and PxLinearLayout, so the layout must declare
        // those classes, or subclasses of them, for the casts to pass.
        target.account_lay = Utils.findRequiredViewAsType(source, R.id.account_lay, "field 'account_lay'", PxRelativeLayout.class);
        target.car_lay = Utils.findRequiredViewAsType(source, R.id.car_lay, "field 'car_lay'", PxLinearLayout.class);
        target.mine_money = Utils.findRequiredViewAsType(source, R.id.mine_money, "field 'mine_money'", PxRelativeLayout.class);
        target.contact_lay = Utils.findRequiredViewAsType(source, R.id.contact_lay, "field 'contact_lay'", PxLinearLayout.class);
        target.about_mine = Utils.findRequiredViewAsType(source, R.id.about_mine, "field 'about_mine'", PxLinearLayout.class);
        target.help_make = Utils.findRequiredViewAsType(source, R.id.help_make, "field 'help_make'", PxLinearLayout.class);
        target.address_book = Utils.findRequiredViewAsType(source, R.id.address_book, "field 'address_book'", PxLinearLayout.class);
        // These four TextViews sit in the same lookup chain, and a missing id stops the binding at
        // that point with an exception.
        target.help_money = Utils.findRequiredViewAsType(source, R.id.help_money, "field 'help_money'", TextView.class);
        target.incomeMoneyTotal = Utils.findRequiredViewAsType(source, R.id.incomeMoneyTotal, "field 'incomeMoneyTotal'", TextView.class);
        target.inviteUserTotal = Utils.findRequiredViewAsType(source, R.id.inviteUserTotal, "field 'inviteUserTotal'", TextView.class);
        target.canUseBanlance = Utils.findRequiredViewAsType(source, R.id.canUseBanlance, "field 'canUseBanlance'", TextView.class);
        target.account_zero_lay = Utils.findRequiredViewAsType(source, R.id.account_zero_lay, "field 'account_zero_lay'", PxRelativeLayout.class);
        target.un_money_lay = Utils.findRequiredViewAsType(source, R.id.un_money_lay, "field 'un_money_lay'", PxLinearLayout.class);
        target.save_money_lay = Utils.findRequiredViewAsType(source, R.id.save_money_lay, "field 'save_money_lay'", PxLinearLayout.class);
        target.save_title_lay = Utils.findRequiredViewAsType(source, R.id.save_title_lay, "field 'save_title_lay'", PxLinearLayout.class);
        target.mine_money_lay = Utils.findRequiredViewAsType(source, R.id.mine_money_lay, "field 'mine_money_lay'", PxLinearLayout.class);
        target.invite_lay = Utils.findRequiredViewAsType(source, R.id.invite_lay, "field 'invite_lay'", PxLinearLayout.class);
        target.mine_draw_lay = Utils.findRequiredViewAsType(source, R.id.mine_draw_lay, "field 'mine_draw_lay'", PxLinearLayout.class);
        target.fy_people_lay = Utils.findRequiredViewAsType(source, R.id.fy_people_lay, "field 'fy_people_lay'", PxLinearLayout.class);
        target.my_bank_lay = Utils.findRequiredViewAsType(source, R.id.my_bank_lay, "field 'my_bank_lay'", PxLinearLayout.class);
        target.layout_blacklist = Utils.findRequiredViewAsType(source, R.id.layout_blacklist, "field 'layout_blacklist'", PxLinearLayout.class);
        target.money_lay = Utils.findRequiredViewAsType(source, R.id.money_lay, "field 'money_lay'", PxRelativeLayout.class);
        target.un_money_image = Utils.findRequiredViewAsType(source, R.id.un_money_image, "field 'un_money_image'", ImageView.class);
        // rxl_youhuiquan is fetched without a type check and stored as a plain View, so any widget
        // with this id is accepted.
        target.rxl_youhuiquan = Utils.findRequiredView(source, R.id.rxl_youhuiquan, "field 'rxl_youhuiquan'");
        target.tv_youhuiquan_num = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_num, "field 'tv_youhuiquan_num'", TextView.class);
        // Same untyped lookup as rxl_youhuiquan: layout_daka only has to exist in the layout.
        target.layout_daka = Utils.findRequiredView(source, R.id.layout_daka, "field 'layout_daka'");
        target.layout_find_car = Utils.findRequiredViewAsType(source, R.id.layout_find_car, "field 'layout_find_car'", PxLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // The target is read before being cleared, so a repeated call fails fast with this
        // exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's hold on the old view tree, so those views can be
        // collected once the view is destroyed. Any field added to the constructor needs a
        // matching line here.
        target.message_lay = null;
        target.avatar = null;
        target.setting_2 = null;
        target.setting_1 = null;
        target.my_account_2 = null;
        target.zero_account = null;
        target.img_status = null;
        target.realName = null;
        target.account_num = null;
        target.txt_money = null;
        target.txt_account = null;
        target.car_manager = null;
        target.msg_num = null;
        target.auth_content = null;
        target.txt_zero_account = null;
        target.zero_account_num = null;
        target.auth_mine = null;
        target.account_lay = null;
        target.car_lay = null;
        target.mine_money = null;
        target.contact_lay = null;
        target.about_mine = null;
        target.help_make = null;
        target.address_book = null;
        target.help_money = null;
        target.incomeMoneyTotal = null;
        target.inviteUserTotal = null;
        target.canUseBanlance = null;
        target.account_zero_lay = null;
        target.un_money_lay = null;
        target.save_money_lay = null;
        target.save_title_lay = null;
        target.mine_money_lay = null;
        target.invite_lay = null;
        target.mine_draw_lay = null;
        target.fy_people_lay = null;
        target.my_bank_lay = null;
        target.layout_blacklist = null;
        target.money_lay = null;
        target.un_money_image = null;
        target.rxl_youhuiquan = null;
        target.tv_youhuiquan_num = null;
        target.layout_daka = null;
        target.layout_find_car = null;
    }
}
