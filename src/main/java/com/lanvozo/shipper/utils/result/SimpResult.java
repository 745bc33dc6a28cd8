/*
 * Process-wide entry point for launching an intent and getting its result through a listener. A
 * ResultDispatch is kept per host activity or support fragment, backed by the activity's support
 * FragmentManager or the fragment's child FragmentManager. It is keyed by the host's class name
 * plus hashCode and created on first use. A lifecycle observer added at creation removes and
 * detaches that dispatcher when the host is destroyed, so a later host instance gets a fresh one.
 */
package com.lanvozo.shipper.utils.result;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;

public class SimpResult {
    /**
     * Eagerly created singleton; every caller shares one map.
     */
    private static final SimpResult simpResult = new SimpResult();
    //k=className+hashcode
    public Map<String, ResultDispatch> clazzNameToResultRegister = new HashMap<>();

    public static SimpResult getInstance() {
        return simpResult;
    }


    public void startActivityForResult(FragmentActivity activity, Intent intent, SimOnActivityResultListener callBack) {
        getResultRegistry(activity).launchIntentForResult(intent, callBack);
    }

    public void startActivityForResult(Fragment fragment, Intent intent, SimOnActivityResultListener callBack) {
        getResultRegistry(fragment).launchIntentForResult(intent, callBack);
    }

    public void startActivityForResult(android.app.Fragment fragment, Intent intent, SimOnActivityResultListener callBack ) {
    }

    private ResultDispatch getResultRegistry(FragmentActivity activity) {
        // The hash suffix separates two live instances of the same class, which would otherwise
        // share a dispatcher.
        String key = activity.getClass().getName() + activity.hashCode();
        ResultDispatch resultRegister = clazzNameToResultRegister.get(key);
        if (resultRegister == null) {
            resultRegister = new ResultDispatch(activity.getSupportFragmentManager());
            clazzNameToResultRegister.put(key, resultRegister);
            // Registered only when the dispatcher is created, so each key gets exactly one
            // observer.
            observer(activity.getLifecycle(),key);
        }
        return resultRegister;
    }

    private ResultDispatch getResultRegistry(Fragment fragment) {
        String key = fragment.getClass().getName() + fragment.hashCode();
        ResultDispatch resultRegister = clazzNameToResultRegister.get(key);
        if (resultRegister == null) {
            // Using the child manager places the ResultFragment inside this fragment, so results
            // arrive through it.
            resultRegister = new ResultDispatch(fragment.getChildFragmentManager());
            clazzNameToResultRegister.put(key, resultRegister);
            observer(fragment.getLifecycle(),key);
        }
        return resultRegister;
    }

    private void observer(Lifecycle lifecycle, String key) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // The ON_DESTROY event has DESTROYED as its target state, so cleanup runs once per
            // host on destruction.
            if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                ResultDispatch remove = clazzNameToResultRegister.remove(key);
                if (remove != null)
                    remove.onDestroyed();
            }
        });

    }
}
