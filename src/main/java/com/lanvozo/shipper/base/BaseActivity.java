/*
 * Serves as the shared parent for the app's screens. onCreate runs a fixed sequence: status-bar
 * tinting, registration with AppExit and EventBus, layout inflation, ButterKnife binding and
 * presenter attachment, then the subclass hooks initializeData, initializeUI and inisenter;
 * onDestroy undoes the registrations and detaches the presenter. Subclasses supply getLayoutId and
 * getPresenter and may override the empty hooks. Helpers cover starting activities with extras,
 * NiftyDialogBuilder message dialogs whose confirm button calls dialogConfig, a wait dialog,
 * fragment add and show/hide switching, an input filter and reading a picked contact. The
 * deprecated refresh helpers share position, which onRefresh resets, onLoadMore increments and
 * getLodeSuccess reads.
 */
package com.lanvozo.shipper.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.CursorLoader;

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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity base
 *
 * @param <P>
 */
public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends
        AppCompatActivity {

    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog, so the
     * next start builds a new dialog from whatever context it is given.
     */
    public CustomWaitDialog progressDialog = null;

    /**
     * Created on the first non-null AssignOrderEntity event and reused for every later event.
     */
    private AssignOrderDialog assDialog;

    /**
     * typeDialog value that makes the confirm button of the three-argument dialogShowMsg call
     * getKillApp after dialogConfig.
     */
    private static final int KILL_APP = 986;

    /**
     * Message.what sent by replaceFragment and matched in handler to drop a fragment from
     * fragmentsCache.
     */
    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;

    /**
     * 头部布局
     */
    public TopTitleView topTitleView;

    /**
     * Set by dialogShow from its type code; a code outside 1..14 leaves the previous value in
     * place, which is null before any valid code has been used.
     */
    private Effectstype effect;

    /**
     * 控制下拉刷新
     */
    public RefreshLayout refreshLayout;

    private int mDuration = -1;
    private Window window = null;
    /**
     * When 1, the title bar back button reports RESULT_OK to the caller before finishing; any
     * other value finishes with the default result.
     */
    public int mType = 0;

    /**
     * Stays null when getPresenter returns null, and then both the attach in onCreate and the
     * cleanup in onDestroy are skipped.
     */
    protected P mPresenter;

    /**
     * View
     */
    public <T extends View> T findView(int id) {
        // Unchecked cast: the type the caller assigns to decides T, so a mismatched view type
        // throws ClassCastException at the call site, and an id absent from the layout yields
        // null.
        return (T) findViewById(id);
    }

    /**
     * Returning -1 skips setContentView and leaves topTitleView null, which in turn makes
     * initBaseLinstener return without adding a back listener.
     */
    protected abstract int getLayoutId();

    /**
     * Called once in onCreate, after ButterKnife binding; a null return is allowed.
     */
    protected abstract P getPresenter();

    /**
     * 获取数据
     */
    @Deprecated
    public void getLodeData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated from saved state; getKillApp
        // then runs before super.onCreate and before any setup.
        if (savedInstanceState != null) {
            getKillApp();
        }
        super.onCreate(savedInstanceState);
        // 设置导航颜色
        initSystemBarTint();
        // 初始化activity
        addActivity();
        // Registered before the layout and hooks so the @Subscribe method below can receive events
        // from the start; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
            // Looked up in every layout; null when the layout has no view with this id.
            topTitleView = findView(R.id.m_top_title_layout);
        }
        // Runs after setContentView but before ButterKnife.bind, so an override cannot use bound
        // fields yet.
        oncreateSaveInstance(savedInstanceState);
        ButterKnife.bind(this);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // The activity is passed both as the Context and as the view the presenter talks to.
            mPresenter.attachView(this, this);
        }
        // Hook order: data first, then UI, then the base back listener, then inisenter.
        initializeData();
        initializeUI();
        initBaseLinstener();
        inisenter();
    }

    /**
     * 重启app
     */
    private void restart() {

        // Returns without restarting when Constant.isFastDoubleClick(2000) reports true.
        if (Constant.isFastDoubleClick(2000)) {
            return;
        }
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        /*Intent.FLAG_ACTIVITY_CLEAR_TOP ：
        如果正在启动的Activity已在栈中，则将其之上的Activity都清理出栈
        （如当前 栈 ello->world->MainActivity ，即将启动的Activity为world，
        那么清理后 栈 剩下 hello->world ）若将启动模式设置为standard，则会将 world也清理出栈，然后创建一个新的world推入栈中。*/
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//将Activity清理出栈并重建
        // FLAG_ACTIVITY_CLEAR_TOP plus the launcher intent brings the launch activity back with
        // the activities above it cleared.
        startActivity(intent);
    }

    /**
     * 添加到activity管理类
     */
    public void addActivity() {
        // Registration lets getKillApp's AppExit exit call reach this activity; onDestroy removes
        // it again.
        AppExit.getInstance().addActivity(this);
    }

    public void inisenter() {

    }

    /**
     * 初始化一个数据 override
     */
    public void initializeData() {

    }

    /**
     * 初始化UI override
     */

    public void initializeUI() {

    }

    /**
     * oncreate改用初始化 override
     */

    public void oncreateSaveInstance(Bundle savedInstanceState) {

    }

    /**
     * 初始化删除activity基本监听
     */
    private void initBaseLinstener() {
        if (topTitleView == null) {
            return;
        }
        topTitleView.getBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With mType 1 the caller's onActivityResult sees RESULT_OK; otherwise finish()
                // alone reports the default result.
                if (mType == 1) {
                    BaseActivity.this.setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    private int typeDialog;

    /**
     * 提示dialog有退出app功能
     */
    @Deprecated
    public void dialogShowMsg(String msg, final int typeDialog, String textOne) {
        // Stored in the field so the click listener and getTypeDialog read the latest value; a
        // newer dialog call overwrites it.
        this.typeDialog = typeDialog;
        View inflate = LayoutInflater.from(this).inflate(
                R.layout.item_exit, null);
        // Type 1 selects the Fadein effect, and true lets a touch outside the dialog close it.
        final NiftyDialogBuilder dialogBuilder = dialogShow(1, inflate, true);
        TextView tv_close = (TextView) dialogBuilder.findViewById(R.id.close);
        TextView tv_config = (TextView) dialogBuilder.findViewById(R.id.config);
        TextView tv_content = (TextView) dialogBuilder
                .findViewById(R.id.content);
        tv_content.setText(msg);
        tv_config.setText(textOne);
        // Confirm order is dismiss, then the dialogConfig hook, then, only for KILL_APP,
        // getKillApp.
        tv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                dialogConfig();
                //退出app
                if (BaseActivity.this.typeDialog == KILL_APP) {
                    getKillApp();
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();

            }
        });
    }

    /**
     * 获取dialog返回值
     *
     * @return
     */
    public int getTypeDialog() {
        return typeDialog;
    }

    /**
     * dialogn确定响应事件
     */
    public void dialogConfig() {
    }

    /**
     * 提示dialog 只是弹出messge
     */
    public void dialogShowMsg(String msg, final int typeDialog) {
        // Same layout as the two-button version, turned into a single-button notice below.
        this.typeDialog = typeDialog;
        View inflate = LayoutInflater.from(this).inflate(
                R.layout.item_exit, null);
        final NiftyDialogBuilder dialogBuilder = dialogShow(1, inflate, true);
        TextView tv_close = (TextView) dialogBuilder.findViewById(R.id.close);
        TextView tv_config = (TextView) dialogBuilder.findViewById(R.id.config);
        TextView tv_content = (TextView) dialogBuilder
                .findViewById(R.id.content);
        View tv_line = dialogBuilder
                .findViewById(R.id.m_delete_line);
        // Hiding both the cancel button and its divider leaves only the confirm button visible.
        tv_close.setVisibility(View.GONE);
        tv_line.setVisibility(View.GONE);
        tv_content.setText(msg);
        tv_config.setText("知道了");
        tv_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                dialogConfig();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();

            }
        });
    }

    /**
     * 退出整个app
     */
    public void getKillApp() {
        // A repeated call that Constant.isFastDoubleClick(2000) flags returns without exiting.
        if (Constant.isFastDoubleClick(2000)) {
            return;
        }
        // 退出删除所有activity
        AppExit.getInstance().exit();
        // AppExit's exit runs before this finish, so the registered activities are handled first.
        this.finish();
        ActivityManager an = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Kills every process in the returned list except this one, and kills its own pid only
        // after the loop, since killing itself first would stop the loop.
        List<ActivityManager.RunningAppProcessInfo> appProcessList = an
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            if (appProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(appProcess.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 角色转化使用Context和类名
     */
    public void goActivity(Context context, Class<?> activity) {
        Intent intent = new Intent();
        // Explicit intent: context only supplies the package for setClass, while startActivity is
        // called on this activity.
        intent.setClass(context, activity);
        startActivity(intent);
    }

    /**
     * 带响应requet
     */
    public void goActivityForResult(Context context, Class<?> activity, int requst) {
        Intent intent = new Intent();
        intent.setClass(context, activity);
        // The result comes back to this activity's onActivityResult with requst as its
        // requestCode.
        startActivityForResult(intent, requst);
    }

    /**
     * 输入过滤：只允许字母、数字、中文和下划线
     */
    public InputFilter inputFilter = new InputFilter() {
        // Matches any single character that is not an ASCII letter, digit, underscore or in the
        // range U+4E00 to U+9FA5.
        Pattern p = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");//过滤规则

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Scans the whole source sequence, not only start..end.
            Matcher matcher = p.matcher(source);
            // Returning null keeps the inserted text unchanged and "" drops all of it: typing
            // "a_1" is accepted, while pasting "ab!" inserts nothing, not "ab".
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };

    /**
     * 下拉刷新布局
     *
     * @param isAddLisener 是否监听界面
     */
    @Deprecated
    public void initBaseView(boolean isAddLisener) {
        // With false the method returns before the lookup, so refreshLayout keeps whatever value
        // it already had.
        if (!isAddLisener) {
            return;
        }
        // The layout must contain a view with id base_refreshLayout.
        refreshLayout = findView(R.id.base_refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more advances the page: three load-mores after a refresh give position
                // 3.
                position++;
                getLodeData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 0.
                position = 0;
                getLodeData();
            }
        });
    }

    @Deprecated
    public int position = 0;

    @Deprecated
    public void getLodeSuccess() {
        //刷新成功
        if (position == 0) {
            // Position 0 means the last request was a refresh, so that animation ends; any other
            // value ends the load-more animation.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregistered after super.onDestroy, which matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        // 删除一个
        AppExit.getInstance().removeActivity(this);
        if (mPresenter != null) {
            // cancelAll runs before detachView, so pending tasks are cancelled while the presenter
            // still holds the view.
            mPresenter.cancelAll();
            mPresenter.detachView();
        }
    }

    /**
     * 描述：onCreate传参数到下一个Activity override
     *
     * @param context
     * @param activity
     * @param str      第一个参数
     * @param msg      第二个参数
     */
    public void goActivityOneValues(Context context, Class<?> activity, String str,
                                    String msg) {
        Intent intent = new Intent();
        // str is the extra's key and msg its value; the target reads it with getStringExtra(str).
        intent.putExtra(str, msg);
        intent.setClass(context, activity);
        startActivity(intent);
    }

    /**
     * override
     */
    public void goActivityOneValues(Context context, Class<?> activity, String str,
                                    int msg) {
        Intent intent = new Intent();
        // The target reads this value with getIntExtra(str, default).
        intent.putExtra(str, msg);
        intent.setClass(context, activity);
        startActivity(intent);
    }

    /**
     * override
     */
    public void goActivityOneValues(Context context, Class<?> activity, String str,
                                    boolean msg) {
        Intent intent = new Intent();
        // The target reads this value with getBooleanExtra(str, default).
        intent.putExtra(str, msg);
        intent.setClass(context, activity);
        startActivity(intent);
    }

    /**
     * 描述： 获取联系人信息
     *
     * @param uri
     */
    public String[] getPhoneContacts(Uri uri) {
        // Slot 0 receives the display name and slot 1 the number; both stay null when the cursor
        // has no rows.
        String[] contact = new String[2];
        try {
            CursorLoader cursorLoader = new CursorLoader(this, uri, null, null,
                    null, null);
            // loadInBackground runs the query synchronously on the calling thread.
            Cursor cursor = cursorLoader.loadInBackground();

            if (cursor.moveToFirst()) {
                // The catch below turns any exception, such as a null cursor or a missing name
                // column, into a null result.
                int phoneNumberIndex = cursor
                        .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                contact[0] = cursor.getString(phoneNumberIndex);
                int phoneNums = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                contact[1] = cursor.getString(phoneNums);
            }
            cursor.close();
            return contact;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null means the query failed, whereas an array of nulls means it returned no row.
        return null;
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
        // The toolbar home button finishes the activity, and the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected int setStatusBarColor() {
        // Default status bar color; subclasses override it to change the tint.
        return getResources().getColor(R.color.app_top);
    }

    /**
     * Subclasses return true to draw their layout under a transparent status bar.
     */
    protected boolean translucentStatusBar() {
        return false;
    }

    protected void initSystemBarTint() {
        Window window = getWindow();
        if (translucentStatusBar()) {
            // On API 21+ the layout extends behind a transparent bar; on API 19 and 20 only the
            // translucent flag is available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            //SDK >=21
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21+ the bar is opaque and painted with setStatusBarColor().
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(setStatusBarColor());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19 and 20 the bar is made translucent and SystemBarTintManager paints the
                // color behind it.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                SystemBarTintManager mTintManager = new SystemBarTintManager(this);
                mTintManager.setStatusBarTintEnabled(true);
                mTintManager.setStatusBarTintColor(setStatusBarColor());
            }
            // Only in the non-translucent branch, exactly one of the three Constant
            // light-status-bar calls runs, tried in this order, each with true.
            if (Constant.isMiUIV6OrAbove()) {
                Constant.MIUISetStatusBarLightMode(this, true);
            } else if (Constant.isFlymeV4OrAbove()) {
                Constant.setFlymeLightStatusBar(this, true);
            } else {
                Constant.setAndroidNativeLightStatusBar(this, true);
            }

        }
    }


    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, data holds the color value when the attribute resolves to a
        // color.
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;//R.attr.colorPrimary
    }

    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;//R.attr.colorPrimaryDark
    }

    /**
     * Type codes 1 to 14 pick an effect, with a fixed 400 ms duration; the builder is returned so
     * callers can find views inside the custom view.
     */
    public NiftyDialogBuilder dialogShow(int type, View view, boolean is) {
        NiftyDialogBuilder inStent = NiftyDialogBuilder.getInstance(this);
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
            default:
                break;
        }
        inStent.withDuration(400).withEffect(effect)
                .isCancelableOnTouchOutside(is).setCustomView(view,
                getApplicationContext()).show();
        return inStent;
    }

    public void startProgressDialog(Context context) {
        // An existing dialog is reused, so context is only used on the first call after a stop.
        if (progressDialog == null) {
            progressDialog = new CustomWaitDialog(context);
        }
        progressDialog.show();
    }

    /**
     * 显示一页面的Fragment
     *
     * @param resId
     * @param fragment
     */
    protected void addFragment(int resId, Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(resId, fragment);
        // Adding to the back stack makes Back remove this fragment before leaving the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * 隐藏当前Fragment 替换成另一个
     *
     * @param fragmentManager
     * @param toFragment
     * @param container
     */
    @SuppressLint("RestrictedApi")
    public void replaceFragment(FragmentManager fragmentManager, Fragment toFragment, int container) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //隐藏当前所有Fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every fragment the manager holds is hidden, including toFragment itself, which the show
        // below reverses.
        for (Fragment f : fragments
        ) {
            ft.hide(f);
        }
        // commit runs the transaction later, so isAdded can still be false on a quick second call;
        // the cache entry blocks a second add until the handler message clears it.
        if (!toFragment.isAdded() && !fragmentsCache.contains(toFragment)) {
            fragmentsCache.add(toFragment);
            ft.add(container, toFragment).commit();

            // The message goes to the main-looper handler, which removes toFragment from the cache
            // on a later loop turn.
            Message message = Message.obtain();
            message.what = ID_REMOVE_FRAGMENT_MANAGER;
            message.obj = toFragment;
            handler.sendMessage(message);
        } else {
            ft.show(toFragment).commit();
        }

    }

    /**
     * The initial capacity of 4 only presizes the list; it grows as needed.
     */
    private ArrayList<Fragment> fragmentsCache = new ArrayList<>(4);

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == ID_REMOVE_FRAGMENT_MANAGER) {
                // Removing by object identity clears exactly the fragment that replaceFragment
                // added.
                fragmentsCache.remove(msg.obj);
            }
        }
    };


    public void stopProgressDialog() {
        // Nulling the field after dismiss makes the next startProgressDialog build a new dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAssignOrderDialogEvent(AssignOrderEntity assignOrderEntity) {
        // Null events are ignored and create no dialog.
        if (assignOrderEntity == null) {
            return;
        }
        if (assDialog == null) {
            assDialog = new AssignOrderDialog(this);
        }
    }

    public List<String> getTestList() {
        List<String> integers = new ArrayList<>();
        // Returns a new list of twelve "1" strings on every call.
        for (int i = 0; i < 12; i++) {
            integers.add("1");
        }

        return integers;
    }

}
