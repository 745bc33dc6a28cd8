/*
 * Each tab's fragment is created on first show and kept in fragments, while MainVM keeps the
 * current tab index and supplies the unread-call count that drives the calls tab's dot. The
 * intent, at start or through onNewIntent, picks the tab: the order list for mType 1 or 2, the
 * source tab for an action, mType 3 or a first launch. Each resume may first upload the calls made
 * from the app, then refreshes the unread count. Waker listeners are registered with the UI and
 * removed on destroy.
 */
package com.lanvozo.shipper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvozo.shipper.activity.fragment.main.MineFragment;
import com.lanvozo.shipper.activity.fragment.main.OrderFragment;
import com.lanvozo.shipper.activity.fragment.main.SourceFragment;
import com.lanvozo.shipper.activity.mine.CarFragment;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.gs.RemoteState;
import com.lanvozo.shipper.customview.RadioButtonDot;
import com.lanvozo.shipper.page.CallRecordFragment;
import com.lanvozo.shipper.presenter.MainPresenter;
import com.lanvozo.shipper.util.wake.JpushListenner;
import com.lanvozo.shipper.util.wake.UriWakeListenner;
import com.lanvozo.shipper.util.wake.Waker;
import com.lanvozo.shipper.view.MainView;
import com.lanvozo.shipper.view.main.MainVM;
import com.lanvozo.shipper.view.main.MainVMKt;

/**
 * Main screen of the legacy generation: five tabs (source, car, order, calls, mine) over one
 * container. The calls tab shows a dot while the server counts unread call records.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    RadioButton rb_mine;
    RadioButton rb_car;
    RadioButton rb_order;
    RadioButton rb_source;
    RadioButtonDot rb_callrecord;

    private MainVM mainVM;
    /**
     * Indexed as the tabs in showPage: 0 source, 1 car, 2 order, 3 calls, 4 mine.
     */
    private final Fragment[] fragments = new Fragment[5];
    private final UriWakeListenner uriWakeListenner = new UriWakeListenner(this);
    private final JpushListenner jpushListenner = new JpushListenner(this);

    /**
     * Opens (or brings back) the main screen with an action for the source tab, e.g.
     * START_LengthSourceFragment_ACTION or SHOW_TrivialSourceFragment_ACTION.
     */
    public static void startWithAction(Activity activity, String action) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MainVMKt.mainActivityActionKEY, action);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_legacy_main;
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initializeData() {
        // Scoped to this activity, so curPageIndex outlives a recreation and handleIntent then
        // leaves the tab as it was.
        mainVM = new ViewModelProvider(this).get(MainVM.class);
        mainVM.getCallhistorylength().observe(this, data -> {
            // Only a successful, non-null count changes the dot; loading or failed results leave
            // it as it was.
            if (data.getRemoteState() == RemoteState.SUCCESS && data.getData() != null) {
                rb_callrecord.setShowSmallDot(data.getData() > 0);
            }
        });
    }

    /**
     * Links from the legacy splash and taps on legacy push notifications wait in Waker until the
     * main screen is there to handle them.
     */
    @Override
    public void initializeUI() {
        Waker.INSTANCE.registerListenner(UriWakeListenner.getUriWakeListennerWake(), uriWakeListenner);
        Waker.INSTANCE.registerListenner(JpushListenner.getPushMessageReceiverWake(), jpushListenner);
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in initializeUI.
        Waker.INSTANCE.unregisterListenner(uriWakeListenner);
        Waker.INSTANCE.unregisterListenner(jpushListenner);
        super.onDestroy();
    }

    @Override
    public void inisenter() {
        rb_source.setOnClickListener(v -> showPage(0));
        rb_car.setOnClickListener(v -> showPage(1));
        rb_order.setOnClickListener(v -> showPage(2));
        rb_callrecord.setOnClickListener(v -> showPage(3));
        rb_mine.setOnClickListener(v -> showPage(4));
        // handleIntent uses mainVM, so initializeData must already have run.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * mType 1 and 2 open the whole and the less-than-truckload order list (with payTypeResult),
     * an action opens the source tab, anything else keeps the current tab (source at first).
     */
    private void handleIntent(Intent intent) {
        mainVM.setActivityAction(intent);
        int type = intent.getIntExtra("mType", 0);
        if (type == 1 || type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("mType", String.valueOf(type));
            // getExtras is not null here, because mType was found. Example: mType 2 with
            // payTypeResult 1 gives arguments mType "2" and payTypeResult "1".
            Object payTypeResult = intent.getExtras().get("payTypeResult");
            if (payTypeResult != null) {
                bundle.putString("payTypeResult", String.valueOf(payTypeResult));
            }
            if (fragments[2] == null) {
                fragments[2] = new OrderFragment();
            }
            fragments[2].setArguments(bundle);
            showPage(2);
        } else if (intent.hasExtra(MainVMKt.mainActivityActionKEY) || type == 3
                || mainVM.getCurPageIndex().getValue() == null) {
            showPage(0);
        }
    }

    private void showPage(int index) {
        if (fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[index] = new SourceFragment();
                    break;
                case 1:
                    fragments[index] = new CarFragment();
                    break;
                case 2:
                    fragments[index] = new OrderFragment();
                    break;
                case 3:
                    fragments[index] = CallRecordFragment.newInstance();
                    break;
                default:
                    fragments[index] = new MineFragment();
                    break;
            }
        }
        // Same order as the fragment indexes, so the button for index is the one checked.
        RadioButton[] tabs = {rb_source, rb_car, rb_order, rb_callrecord, rb_mine};
        tabs[index].setChecked(true);
        replaceFragment(getSupportFragmentManager(), fragments[index], R.id.main_content);
        // Stored in MainVM, so a recreated activity keeps this tab.
        mainVM.getCurPageIndex().setValue(index);
        if (index == 3) {
            // Opening the calls tab clears the unread mark on the server; the dot goes away only
            // once that succeeds.
            mainVM.clearUnread().observe(this, data -> {
                if (data.getRemoteState() == RemoteState.SUCCESS) {
                    rb_callrecord.setShowSmallDot(false);
                }
            });
        }
    }

    /**
     * Uploads the calls placed from the app (recorded by MainVM.recordToSp) once the call log
     * may be read, then asks for the unread count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && !mainVM.getIsupload()) {
            mainVM.getCallHistory(this, list -> {
                if (list.isEmpty()) {
                    mainVM.unreadCount();
                } else {
                    mainVM.uploadCallRecord(list).observe(this, data -> {
                        // Any result but LODING, success or failure alike, moves on to the unread
                        // count, so a failed upload still refreshes the dot.
                        if (data.getRemoteState() != RemoteState.LODING) {
                            mainVM.unreadCount();
                        }
                    });
                }
                // The callback is a Kotlin function returning Unit, which Java has to return
                // explicitly.
                return kotlin.Unit.INSTANCE;
            });
        } else {
            mainVM.unreadCount();
        }
    }

    @Override
    public void onLocationSuccess(String msg) {
    }

    @Override
    public void complete(int type) {
    }

    @Override
    public void showError(int type, Throwable errorString) {
    }
}
