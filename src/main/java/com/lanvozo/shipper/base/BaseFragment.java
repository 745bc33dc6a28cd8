/*
 * Base fragment for presenter-driven screens. onCreate takes the presenter from getPresenter, runs
 * onCreateInit, then attaches the presenter. onCreateView builds the root view once through
 * initView and reuses it when the view is recreated, then binds views, registers with EventBus and
 * runs initLinstener and initData. onDestroy undoes these steps in turn: it cancels and detaches
 * the presenter, unregisters from EventBus and unhooks the root view. Every fragment shares one
 * static wait dialog, which remembers the context that opened it, and subclasses also get
 * navigation helpers, animated dialogs and a paged pull-to-refresh scheme driven by position and
 * getLodeData.
 */
package com.lanvozo.shipper.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.dialog.CustomWaitDialog;
import com.lanvozo.shipper.entity.EmptyBean;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BaseContract.BasePresenter> extends Fragment {

    public Context mContext;
    private Window window = null;
    /**
     * Static, so one wait dialog is shared by every fragment; progressOwner records which context
     * created it, so a request from another context replaces it.
     */
    public static CustomWaitDialog progressDialog = null;
    private static Context progressOwner = null;
    protected View mRootView;
    private boolean isFirst = true;
    protected boolean isVisible;
    private boolean isPrepared;
    private Effectstype effect;


    /**
     * The result is cast by inference to whatever view type the caller assigns it to; a wrong type
     * fails with ClassCastException at that assignment.
     */
    public<T extends View> T findView(View v, int id){
        return v.findViewById(id);
    }

    /**
     * Set in onCreate from getPresenter and may be null; every use below checks for that.
     */
    protected P mPresenter;

    private static void install(){
    }

    private static void restore(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        restore();
        // Dismisses the shared dialog only when this fragment's own activity opened it and is
        // going away, either finishing or being recreated for a configuration change, so a dialog
        // owned by another screen stays up.
        if (progressOwner != null && progressOwner == getActivity()
                && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            stopProgressDialog();
        }
        if (mPresenter != null) {
            // cancelAll runs before detachView, while the presenter still holds this fragment as
            // its view.
            mPresenter.cancelAll();
            mPresenter.detachView();
        }
        // Guarded because registration happens in onCreateView, which may never have run for this
        // instance.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(mRootView==null){
            return;
        }
        // The root view outlives view recreations, so it is detached from its last container here.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent!=null){
            parent.removeView(mRootView);
        }
    }

    public static void startProgressDialog(Context context) {
        // Reuses the existing dialog when the context is the same; a different context gets a
        // fresh dialog.
        if (progressDialog != null && progressOwner != context) {
            // Example: a dialog opened from activity A and then requested from activity B is
            // dismissed here, so B gets its own dialog in the next step.
            stopProgressDialog();
        }
        if (progressDialog == null) {
            progressDialog = new CustomWaitDialog(context);
            progressOwner = context;
        }
        progressDialog.show();
    }

    /**
     * Clearing progressOwner along with the dialog lets the next startProgressDialog build a fresh
     * dialog for any context.
     */
    public static void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            progressOwner = null;
        }
    }

    /**
     * mType is the request code that comes back to this fragment's onActivityResult.
     */
    public void goActivityForResult(Context mContext, Class<?> clazz, int mType){
        Intent intent = new Intent();
        intent.setClass(mContext,clazz);
        startActivityForResult(intent,mType);
    }

    public void goActivity(Context mContext,Class<?> calss){
        Intent intent = new Intent();
        intent.setClass(mContext,calss);
        startActivity(intent);
    }

    public void goActivityValues(Context mContext,Class<?> clazz){
        Intent intent =  new Intent();
        intent.setClass(mContext,clazz);
        startActivity(intent);
    }

    /**
     * The three overloads differ only in the type of the single extra stored under key.
     */
    public void goActivityOneValues(Context mContext,Class<?> calss, String key, boolean value){
        Intent intent =  new Intent();
        intent.putExtra(key,value);
        intent.setClass(mContext,calss);
        startActivity(intent);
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


    protected abstract P getPresenter();

    public void onCreateInit( @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity, captured once here.
        mContext = getActivity();
        // The presenter exists before onCreateInit runs, but attachView is called only after
        // onCreateInit returns.
        mPresenter = getPresenter();
        onCreateInit(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(getActivity(), this
            );
        }
        setHasOptionsMenu(true);
    }
    //初始化Proview,已经eventbus
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView runs only on the first call; when the fragment's view is recreated, for example
        // on returning from the back stack, the same root view and its state are reused.
        if(mRootView==null){
            install();
            mRootView = initView(inflater,savedInstanceState);
        }
        // Binding runs on every call, so ButterKnife fields point into mRootView again after each
        // recreation.
        ButterKnife.bind(this, mRootView);
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // onCreateView can run several times per fragment instance, and EventBus throws when the
        // same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Always passes false, so the base never wires the refresh layout; a paged subclass must
        // call initBaseView(true) itself.
        initBaseView(false);
        // initLinstener and initData run on every view creation, not only the first.
        initLinstener();
        initData();
        // A reused root view may still be attached to its previous container, and a view can have
        // only one parent, so it is removed before being returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent!=null){
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    public abstract View initView(LayoutInflater inflater, Bundle savedInstanceState);

    public void initLinstener(){ }

    public abstract void initData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEventBus(EmptyBean emptyBean){ }

    public void hideSoftKeyboard() {
        // Does nothing when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or
        // when no view has focus; inputMethodManager is set only once onCreateView has run.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Null until initBaseView(true) runs; getLodeSuccess needs it set.
     */
    public RefreshLayout refreshLayout;

    /**
     * Current page index: 0 after a refresh, increased by one for each load-more.
     */
    public int position = 0;
    public void getLodeData(){};
    public InputMethodManager inputMethodManager;
    /**
     * With isPage false the layout is left unwired; with true the root view must contain
     * R.id.refreshLayout.
     */
    public void initBaseView(boolean isPage){
        if (!isPage) return;
        refreshLayout = (RefreshLayout)findView(mRootView,R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: starting from 0, two load-more gestures give position 2 before
                // getLodeData runs.
                position +=1;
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
        // Position 0 means the last request was a refresh, so the refresh spinner closes; any
        // other value, such as 2 after two load-mores, closes the load-more footer instead.
        if (position == 0){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * @param statusId 状态栏
     */
    public void setStatusColor(int statusId) {
        // statusId is a color resource id. API 21 and above color the bar directly, API 19 to 20
        // make it translucent and paint a tint view behind it, and older versions are left
        // unchanged.
        final Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(statusId));

        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(statusId));
        }
    }


    public NiftyDialogBuilder dialogShow(int type, View v, boolean isCanceled){
        NiftyDialogBuilder dialogBuilder= NiftyDialogBuilder.getInstance(getActivity());
        // Types 1 to 14 each pick an effect; any other value keeps the effect from this fragment's
        // previous call, which is null before the first valid one.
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
        // The dialog opens with the chosen effect over a fixed duration of 400, and it closes on
        // an outside touch only when isCanceled is true.
        dialogBuilder.isCancelableOnTouchOutside(isCanceled)
                .withDuration(400)
                .withEffect(effect)
                .setCustomView(v,v.getContext())
                .show();
        return dialogBuilder;
    }

    @SuppressLint("RestrictedApi")
    public void replaceFragment(FragmentManager fm, Fragment fragment, int id) {
        FragmentTransaction ft = fm.beginTransaction();
        // Every fragment the manager holds is hidden first, so after the commit only the target is
        // visible.
        List<Fragment> fs = fm.getFragments();
        for (Fragment f : fs) {
            ft.hide(f);
        }

        // The target is added to container id the first time and only shown afterwards;
        // transaction operations apply in order, so show overrides the hide queued above for the
        // same fragment.
        if (!fragment.isAdded()) {
            ft.add(id, fragment).commit();
        } else {
            ft.show(fragment).commit();
        }
    }

    /**
     * Hook run after the confirm button dismisses one of the message dialogs below.
     */
    public void dialogConfig(){}

    public void dialogShowMsg(String Msg){
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // item_exit must contain the close, config and content views looked up below.
        final View v = factory.inflate(R.layout.item_exit, null);
        final NiftyDialogBuilder dialogBuilder1= dialogShow(1,v,true);
        TextView cancel = (TextView)dialogBuilder1.findViewById(R.id.close);
        TextView config = (TextView)dialogBuilder1.findViewById(R.id.config);
        TextView title = (TextView)dialogBuilder1.findViewById(R.id.content);
        title.setText(Msg);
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

    /**
     * Single-button variant: hides the close button and the liner_la view and gives the confirm
     * button a fixed label.
     */
    public void dialogShowMsg(String Msg, int type){
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View v = factory.inflate(R.layout.item_exit, null);
        final NiftyDialogBuilder dialogBuilder1= dialogShow(1,v,true);
        TextView cancel = (TextView)dialogBuilder1.findViewById(R.id.close);
        TextView config = (TextView)dialogBuilder1.findViewById(R.id.config);
        TextView title = (TextView)dialogBuilder1.findViewById(R.id.content);
        View view = dialogBuilder1.findViewById(R.id.liner_la);
        cancel.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        title.setText(Msg);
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
}
