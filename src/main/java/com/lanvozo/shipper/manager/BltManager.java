/*
 * Wraps the default Bluetooth adapter in an app-wide singleton for finding and pairing devices.
 * initBltManager must run first, because until then the adapter is null and clickBlt does nothing.
 * registerBltReceiver installs one receiver that turns found, bond-state and disconnect broadcasts
 * into OnRegisterBltReceiver callbacks. clickBlt reports bonded devices through that same listener
 * before it starts discovery, so a receiver should be registered beforehand. Pairing requests
 * report their outcome to a Handler as messages instead.
 */
package com.lanvozo.shipper.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.lanvozo.shipper.util.ToastUtils;

/**
 * 蓝牙打印机：开启蓝牙、搜索设备、配对，并把搜索与配对结果交给页面
 */
public class BltManager {

    /** createBond 的结果码，与打印页 handler 约定：3 已配对，4 配对成功，77 配对失败 */
    public static final int MSG_BONDED = 3;
    public static final int MSG_BOND_SUCCESS = 4;
    public static final int MSG_BOND_FAIL = 77;

    /**
     * Created lazily under the class lock in getInstance and never released.
     */
    private static BltManager instance;

    /**
     * Null when the device has no Bluetooth or before initBltManager has run; the methods that use
     * it check for that.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds at most one receiver at a time; registerBltReceiver drops the old one first.
     */
    private BroadcastReceiver receiver;

    public static synchronized BltManager getInstance() {
        if (instance == null) {
            instance = new BltManager();
        }
        return instance;
    }

    /**
     * context is not used, and a repeat call just reads the default adapter again.
     */
    public void initBltManager(Context context) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** 设备不支持蓝牙时提示 */
    public void checkBleDevice(Context context) {
        // The toast also shows if initBltManager has not run yet, because the field is still null
        // then.
        if (bluetoothAdapter == null) {
            ToastUtils.showToast(context, "当前设备不支持蓝牙");
        }
    }

    /** 蓝牙未开启时请求开启（结果回到 requestCode），已开启时开始搜索 */
    public void clickBlt(Activity activity, int requestCode) {
        if (bluetoothAdapter == null) {
            return;
        }
        // Returns after asking to enable Bluetooth, so this method must be called again once the
        // user agrees in order to search.
        if (!bluetoothAdapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
            return;
        }
        if (bluetoothAdapter.isDiscovering()) {
            // Discovery that is already running is cancelled before it is restarted below.
            bluetoothAdapter.cancelDiscovery();
        }
        // 已配对设备先报给页面，再搜索周围设备
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            // Without a registered receiver, bonded devices are not reported at all, though
            // discovery still starts.
            if (receiver instanceof BltReceiver) {
                ((BltReceiver) receiver).listener.onBluetoothDevice(device);
            }
        }
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Any state other than bonded or bonding, including unknown values, reads as unpaired.
     */
    public String bltStatus(int bondState) {
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                return "已配对";
            case BluetoothDevice.BOND_BONDING:
                return "正在配对";
            default:
                return "未配对";
        }
    }

    /** 配对，结果以 MSG_BONDED / MSG_BOND_SUCCESS / MSG_BOND_FAIL 发给 handler，obj 为设备 */
    public void createBond(BluetoothDevice device, Handler handler) {
        // A device that is already bonded is reported at once and no bond is requested.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            handler.sendMessage(Message.obtain(handler, MSG_BONDED, device));
            return;
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // createBond returns whether pairing started, not whether it finished. MSG_BOND_SUCCESS
        // therefore means the request began, and the end state arrives later through the
        // receiver's bond-state callbacks.
        boolean started = device.createBond();
        handler.sendMessage(Message.obtain(handler, started ? MSG_BOND_SUCCESS : MSG_BOND_FAIL, device));
    }

    public void registerBltReceiver(Context context, OnRegisterBltReceiver listener) {
        // Unregistering first keeps repeat calls from leaving an older receiver registered.
        unregisterReceiver(context);
        receiver = new BltReceiver(listener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Must be undone by unregisterReceiver with this same context.
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // registered on another context
            }
            // Cleared in either case, so the next registration starts fresh.
            receiver = null;
        }
    }

    private static class BltReceiver extends BroadcastReceiver {
        final OnRegisterBltReceiver listener;

        BltReceiver(OnRegisterBltReceiver listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // All three handled actions carry EXTRA_DEVICE, and an intent without one is dropped.
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                listener.onBluetoothDevice(device);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // The new bond state is read from the device itself, not from the intent's state
                // extra.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        listener.onBltIng(device);
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        listener.onBltEnd(device);
                        break;
                    default:
                        // BOND_NONE and any other state end up here, which covers pairing that
                        // ended without a bond.
                        listener.onBltNone(device);
                        break;
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                listener.onBltDisconnect(device);
            }
        }
    }

    /** 搜索与配对状态回调（页面以匿名类实现） */
    public static class OnRegisterBltReceiver {
        /**
         * Every callback is an empty default, so a page overrides only the ones it needs.
         */
        public void onBluetoothDevice(BluetoothDevice bluetoothDevice) {
        }

        public void onBltIng(BluetoothDevice bluetoothDevice) {
        }

        public void onBltEnd(BluetoothDevice bluetoothDevice) {
        }

        public void onBltNone(BluetoothDevice bluetoothDevice) {
        }

        public void onBltDisconnect(BluetoothDevice bluetoothDevice) {
        }
    }
}
