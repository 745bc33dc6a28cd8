/*
 * Shared entry point that launches an intent for result from an activity or fragment and routes
 * the outcome to a listener. Each launch finds or adds a ResultFragment under a fixed tag in the
 * activity's fragment manager. It then takes a request code from a rolling counter and hands the
 * intent, code and listener to that fragment.
 */
package com.lanvozo.shipper.util.result;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SimpResult {

    /**
     * Single instance created at class load, so the counter and fragment cache below are shared by
     * every caller.
     */
    private static  SimpResult simpResult=new SimpResult();
    private int version=0;
    /**
     * Bridges the gap after an add is committed but before the fragment manager runs it, when
     * findFragmentByTag cannot yet see the new fragment.
     */
    private ResultFragment cacheFragment;
    private Handler handler=new Handler(Looper.getMainLooper());

    public static SimpResult getInstance(){
        return simpResult;
    }

    public void startActivityForResult(FragmentActivity activity, Intent intent, SimOnActivityResultListener listener) {
        ResultFragment resultFragment=getResultFragment(activity.getSupportFragmentManager());
        // Codes run 0 to 2000 first. At 2000 the counter becomes 2001, so the next call resets it
        // to 1000 and returns 1000, and after that codes cycle 1000 to 2000.
        if(version>2000){
            version=1000;
        }
        int _version=version++;

        resultFragment.launchIntentForResult(intent,_version,listener);

    }


    public void startActivityForResult(Fragment fragment, Intent intent, SimOnActivityResultListener listener) {
        // Uses the fragment's host activity, so the result fragment is attached to the activity
        // rather than nested in the calling fragment.
        startActivityForResult(getActivity(fragment),intent,listener);

    }

    private FragmentActivity getActivity(Fragment fragment){
        return fragment.getActivity();
    }

    private ResultFragment getResultFragment(FragmentManager fragmentManager){
        // Reuses the fragment already tagged in this manager, or the one just committed, so
        // repeated launches share a single fragment.
        ResultFragment result= (ResultFragment) fragmentManager.findFragmentByTag(SIMP_RESULT_FRAGMENT_TAG);
        if(result==null) result=cacheFragment;
        if(result==null){
            result=new ResultFragment();
            fragmentManager.beginTransaction().add(result, SIMP_RESULT_FRAGMENT_TAG).commit();
            cacheFragment=result;
            // Cleared on a later main-loop pass; the cache only needs to cover the interval until
            // the commit runs and the tag lookup finds the fragment.
            handler.post(() -> cacheFragment=null);
        }
        return result;

    }



    private static final String SIMP_RESULT_FRAGMENT_TAG="SimpResult_FRAGMENT_TAG";
}
