/*
 * Base activity for presenter-driven screens, built on the Rx lifecycle activity. onCreate runs a
 * fixed order: status bar styling, registration with AppExit and EventBus, the layout from
 * getLayoutId with its top title, the oncreateSaveInstance hook, view binding, presenter creation
 * and attachment, then initializeData, initializeUI, the back-button listener and inisenter.
 * onDestroy unregisters from EventBus and AppExit and then cancels and detaches the presenter. It
 * also offers navigation helpers, animated message dialogs whose confirm button calls
 * dialogConfig, a paged refresh scheme driven by position and getLodeData, a per-activity wait
 * dialog and an input filter.
 */
package com.lanvozo.shipper.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.TopTitleView;
import com.lanvozo.shipper.dialog.AssignOrderDialog;
import com.lanvozo.shipper.dialog.CustomWaitDialog;
import com.lanvozo.shipper.entity.order.AssignOrderEntity;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLifeActivity<P extends BaseContract.BasePresenter> extends RxAppCompatActivity {

    protected P mPresenter;
    /**
     * Unlike the fragment's, this wait dialog belongs to each activity instance.
     */
    public CustomWaitDialog progressDialog = null;
    protected abstract P getPresenter();

    protected abstract int getLayoutId();

    public<T extends View> T findView(int id){
        return (T)findViewById(id);
    }

    public TopTitleView topTitleView;

    private int mDuration = -1;
    private Window window = null;
    /**
     * Kept between dialogShow calls; a type outside 1 to 14 reuses it.
     */
    private Effectstype effect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the window flags are in place before the layout is
        // attached.
        initSystemBarTint();
        addActivity();

        // Registered unconditionally: EventBus needs at least one @Subscribe method, which
        // showAssignOrderDialogEvent supplies, and onDestroy unregisters just as unconditionally.
        EventBus.getDefault().register(this);
        // -1 means no layout is set here; topTitleView then stays null and the back-button wiring
        // is skipped.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
            // The layout is expected to hold a TopTitleView with id R.id.top; without one,
            // topTitleView is null.
            topTitleView = (TopTitleView)findView(R.id.top);
        }
        // Runs before ButterKnife.bind and before the presenter exists, so bound fields and
        // mPresenter are still null inside this hook.
        oncreateSaveInstance(savedInstanceState);
        ButterKnife.bind(this);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // This activity is passed both as the context and as the view.
            mPresenter.attachView(this, this
            );
        }
        initializeData();
        initializeUI();
        initBaseLinstener();
        inisenter();
    }

    public void  addActivity(){
        AppExit.getInstance().addActivity(this);
    }



    public void oncreateSaveInstance(Bundle savedInstanceState){}

    public void initializeData(){}

    public void initializeUI(){}

    private void initBaseLinstener() {
        if (topTitleView == null) return;
        topTitleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 1) {
                    // -1 is Activity.RESULT_OK, set only when mType is 1, so a caller that used
                    // startActivityForResult receives RESULT_OK.
                    setResult(-1);
                }
                finish();
            }
        });
    }



    public void dialogConfig(){}

    /**
     * Records the type passed to the latest dialogShowMsg, so dialogConfig can tell which dialog
     * was confirmed.
     */
    private int typeDialog;


    /**
     * Example: calling dialogShowMsg(text, 2, label) and then tapping confirm dismisses the dialog
     * and calls dialogConfig, where getTypeDialog() returns 2; the close button only dismisses.
     */
    public void dialogShowMsg(String msg, int type, String dialogMsg){
        typeDialog = type;
        LayoutInflater factory = LayoutInflater.from(this);
        final View v = factory.inflate(R.layout.item_exit, null);
        final NiftyDialogBuilder dialogBuilder1= dialogShow(1,v,true);
        TextView cancel = (TextView)dialogBuilder1.findViewById(R.id.close);
        TextView config = (TextView)dialogBuilder1.findViewById(R.id.config);
        TextView title = (TextView)dialogBuilder1.findViewById(R.id.content);
        title.setText(msg);
        config.setText(dialogMsg);
        config.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogBuilder1.dismiss();
                dialogConfig();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogBuilder1.dismiss();
            }
        });
    }

    public int getTypeDialog() {
        return typeDialog;
    }

    /**
     * Single-button variant: the close button and the liner_la view are hidden and the confirm
     * label is fixed, while type is still stored for dialogConfig.
     */
    public void dialogShowMsg(String msg,int type){
        typeDialog = type;
        LayoutInflater factory = LayoutInflater.from(this);
        final View v = factory.inflate(R.layout.item_exit, null);
        final NiftyDialogBuilder dialogBuilder1= dialogShow(1,v,true);
        TextView cancel = (TextView)dialogBuilder1.findViewById(R.id.close);
        TextView config = (TextView)dialogBuilder1.findViewById(R.id.config);
        TextView title = (TextView)dialogBuilder1.findViewById(R.id.content);
        View view = dialogBuilder1.findViewById(R.id.liner_la);
        cancel.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        title.setText(msg);
        config.setText("知道了");
        config.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogBuilder1.dismiss();
                dialogConfig();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogBuilder1.dismiss();
            }
        });
    }

    public void goActivity(Context mContext,Class<?> calss){
        Intent intent = new Intent();
        intent.setClass(mContext,calss);
        startActivity(intent);
    }

    /**
     * type is the request code handed back to onActivityResult.
     */
    public void goActivityForResult(Context mContext,Class<?> clazz,int type){
        Intent intent = new Intent();
        intent.setClass(mContext,clazz);
        startActivityForResult(intent,type);
    }

    public RefreshLayout refreshLayout;
    /**
     * Current page index: 0 after a refresh, plus one for each load-more.
     */
    public int position = 0;



    public void getLodeData(){};

    /**
     * Not called by the base; a paged subclass calls it with true once a layout containing
     * R.id.refreshLayout is set.
     */
    public void initBaseView(boolean isPage){
        if (!isPage) return;
        refreshLayout = (RefreshLayout)findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: from 0, two load-more gestures leave position at 2 when getLodeData
                // runs.
                position+=1;
                getLodeData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                position = 0;
                getLodeData();
            }
        });
    }

    public void getLodeSuccess() {
        // Example: after a refresh, position is 0 and the refresh spinner closes; after two
        // load-mores it is 2 and the footer closes instead. refreshLayout must already be set by
        // initBaseView(true).
        if (position == 0){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    public void goActivityOneValues(Context mContext,Class<?> calss, String key, String value){
        Intent intent =  new Intent();
        intent.putExtra(key,value);
        intent.setClass(mContext,calss);
        startActivity(intent);
    }

    public void goActivityOneValues(Context mContext,Class<?> calss, String key, int value){
        Intent intent =  new Intent();
        intent.putExtra(key,value);
        intent.setClass(mContext,calss);
        startActivity(intent);
    }
    public void goActivityOneValues(Context mContext,Class<?> calss, String key, boolean value){
        Intent intent =  new Intent();
        intent.putExtra(key,value);
        intent.setClass(mContext,calss);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unconditional, matching the unconditional register in onCreate.
        EventBus.getDefault().unregister(this);
        AppExit.getInstance().removeActivity(this);
        if (mPresenter != null) {
            // cancelAll comes before detachView, while the presenter still holds this activity.
            mPresenter.cancelAll();
            mPresenter.detachView();
        }
        System.gc();
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the activity, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 更改状态栏颜色，需要有状态栏才有效果，状态透明的无效果
     */
    protected int setStatusBarColor() {
        // Color used by the non-translucent branch of initSystemBarTint; subclasses override it to
        // change the color.
        return getResources().getColor(R.color.app_top);
    }

    /**
     * 设置状态，更改状态栏的参数
     */
    protected void initSystemBarTint() {
        Window window = getWindow();
        // When translucentStatusBar() is true, API 21 and above lay content out behind a
        // transparent bar and API 19 to 20 use a translucent bar; the early return skips the
        // light-status-bar step at the end.
        if (translucentStatusBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // 设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return;
        } else {
            // API 21 and above color the bar with setStatusBarColor(), API 19 to 20 use a
            // translucent bar with a tint view, and older versions keep the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(setStatusBarColor());

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(setStatusBarColor());
            }
        }
        //设置白色状态栏
        if (Constant.isMiUIV6OrAbove()) {
            // Picks one of three Constant helpers, chosen by Constant's two checks in order, with
            // the native helper as the fallback.
            Constant.MIUISetStatusBarLightMode(this, true);
        } else if (Constant.isFlymeV4OrAbove()) {
            Constant.setFlymeLightStatusBar(this, true);
        } else {
            Constant.setAndroidNativeLightStatusBar(this, true);
        }
    }

    /**
     * 是否沉浸状态栏
     */
    protected boolean translucentStatusBar() {
        // Subclasses return true to draw content under a transparent status bar.
        return false;
    }


    /**
     * When 1, the title-bar back button sets RESULT_OK before finishing.
     */
    public int mType = 0;

    public int getColorPrimary() {
        // Resolves the theme's colorPrimary, following references, and returns the raw data, which
        // holds the color value when the attribute resolves to a color.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    public NiftyDialogBuilder dialogShow(int type, View v, boolean isCanceled){
        NiftyDialogBuilder dialogBuilder= NiftyDialogBuilder.getInstance(this);
        // Types 1 to 14 each pick an effect; any other value reuses the last effect, which is null
        // before the first valid call.
        switch (type) {
            case 1:
                effect = Effectstype.Fadein;
                break;
            case 2:
                effect = Effectstype.Slideright;
                break;
            case 3:
                effect = Effectstype.Slideleft;
                break;
            case 4:
                effect = Effectstype.Slidetop;
                break;
            case 5:
                effect = Effectstype.SlideBottom;
                break;
            case 6:
                effect = Effectstype.Newspager;
                break;
            case 7:
                effect = Effectstype.Fall;
                break;
            case 8:
                effect = Effectstype.Sidefill;
                break;
            case 9:
                effect = Effectstype.Fliph;
                break;
            case 10:
                effect = Effectstype.Flipv;
                break;
            case 11:
                effect = Effectstype.RotateBottom;
                break;
            case 12:
                effect = Effectstype.RotateLeft;
                break;
            case 13:
                effect = Effectstype.Slit;
                break;
            case 14:
                effect = Effectstype.Shake;
                break;
        }
        // Unlike the fragment version, the custom view is set with the application context.
        dialogBuilder
                .withDuration(400)
                .withEffect(effect)
                .isCancelableOnTouchOutside(isCanceled)//isCanceled 点击外部关闭
                .setCustomView(v,getApplicationContext())
                .show();
        return dialogBuilder;
    }


    public void startProgressDialog(Context context) {
        // The dialog is reused until stopProgressDialog clears it, even if a different context is
        // passed later.
        if (progressDialog == null) {
            progressDialog = new CustomWaitDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private AssignOrderDialog assDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAssignOrderDialogEvent(AssignOrderEntity event) {
        // A null event is ignored; otherwise one AssignOrderDialog is created lazily and kept for
        // the life of the activity.
        if (event == null) {
            return;
        }
        if (assDialog == null) {
            assDialog = new AssignOrderDialog(this);
        }

    }


    public InputFilter inputFilter = new InputFilter() {
        // Matches any character outside ASCII letters, digits, underscore and the CJK range U+4E00
        // to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // Returning null keeps the inserted text, and returning an empty string drops it. The
            // whole source is checked, so pasting "ab!" drops all three characters while "ab_1" is
            // kept.
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };


    /**
     * Returns 12 entries, each the string "1".
     */
    public List<String> getTestList(){
        List<String> datas = new ArrayList<>();
        for (int i=0;i<12;i++) {
            datas.add("1");
        }
        return datas;
    }



    /**
     * Last hook of onCreate, run after the back-button listener is wired.
     */
    public void inisenter(){
    }
}
