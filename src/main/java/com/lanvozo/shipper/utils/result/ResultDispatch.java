/*
 * Tracks pending activity launches for one FragmentManager and routes each result to the listener
 * that asked for it. A launch draws a unique request code, stores the listener under it, and
 * starts the intent through a headless ResultFragment. That fragment is found by tag or added on
 * first use, and it reports results back through handActivityResult. Each listener is removed when
 * its result arrives, so it fires at most once. onDestroyed detaches this dispatcher from the
 * fragment.
 */
package com.lanvozo.shipper.utils.result;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class ResultDispatch implements ActivityResultCallBack {

    private static final String fragment_tag = "com.jm.myresult.result.ResultRegistry.fragment";
    private final FragmentManager fragmentManager;
    /**
     * Listeners still waiting for a result, keyed by the request code passed to the fragment.
     */
    private final Map<Integer, SimOnActivityResultListener> codeToCallBack = new HashMap<>();
    private final Random mRandom = new Random();
    private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;

    public ResultDispatch(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Cached fragment, so the lookup, the add and the addCallBack registration happen only on the
     * first call.
     */
    private ResultFragment _temp;

    /**
     * Reuses the cached fragment; otherwise finds it by tag or creates one, and has it report
     * results back here.
     */
    private ResultFragment getResultFragment() {
        if (_temp != null)
            return _temp;
        _temp = (ResultFragment) fragmentManager.findFragmentByTag(fragment_tag);
        if (_temp == null) {
            _temp = new ResultFragment();
            // Only a new fragment is added; one found by tag is already in the manager.
            fragmentManager.beginTransaction().add(_temp, fragment_tag).commit();
        }
        _temp.addCallBack(this);
        return _temp;
    }

    void launchIntentForResult(Intent intent, SimOnActivityResultListener callBack) {
        // Drawing the code also creates or attaches the fragment, before the listener is stored.
        int random = generateRandomNumber();
        codeToCallBack.put(random, callBack);
        getResultFragment().launchIntentForResult(intent, random);
    }

    private int generateRandomNumber() {
        // The bound is exclusive, so i falls in 0..Integer.MAX_VALUE-0x10000 and adding 0x10000
        // cannot overflow: the largest i, 2147418111, becomes 2147483647, and every code is at
        // least 0x10000.
        int i = mRandom.nextInt(Integer.MAX_VALUE - 0xFFFF);
        // Redraws while the shifted value is still pending here or already in flight on the
        // fragment, so two outstanding launches never share a code.
        while (codeToCallBack.containsKey(i + INITIAL_REQUEST_CODE_VALUE) || getResultFragment().getRequestCodes().contains(i + INITIAL_REQUEST_CODE_VALUE)) {
            i = mRandom.nextInt(Integer.MAX_VALUE - 0xFFFF);
        }
        i += INITIAL_REQUEST_CODE_VALUE;
        return i;
    }

    @Override
    public boolean handActivityResult(int requestCode, int resultCode, Intent data) {
        // Removing rather than reading keeps a listener one-shot; an unknown code returns false so
        // the fragment can offer the result to other callbacks.
        SimOnActivityResultListener remove = codeToCallBack.remove(requestCode);
        if (remove != null) {
            remove.simpOnActivityResult(resultCode, data);
            return true;
        }
        return false;
    }
    public void onDestroyed(){
        if(_temp!=null)
            _temp.removeCallBack(this);
    }
}
