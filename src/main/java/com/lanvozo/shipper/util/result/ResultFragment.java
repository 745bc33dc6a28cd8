/*
 * Fragment that runs one activity-for-result launch at a time and passes the outcome to a
 * listener. launchIntentForResult stores the pending request and starts it at once if the fragment
 * is already added. Otherwise onActivityCreated starts it on first creation. onActivityResult
 * clears the stored request before calling the listener.
 */
package com.lanvozo.shipper.util.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ResultFragment extends Fragment {
    private RequestResultOptions requestResultOptions;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code is not compared. Clearing the field before the callback lets the
        // listener queue a new launch without tripping the "has request" check.
        RequestResultOptions temp=requestResultOptions;
        requestResultOptions=null;
        if(temp!=null){
            temp.listener.simpOnActivityResult(resultCode,data);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the deferred launch only on a fresh creation, not when the fragment is restored
        // from saved state.
        if(savedInstanceState==null){
            startActivityIfNeed();
        }
    }


    void launchIntentForResult(Intent intent, int requestCode, SimOnActivityResultListener listener) {
        // Only one request may be pending; a second launch before its result arrives throws.
        if(requestResultOptions!=null) throw new RuntimeException("has request");
        requestResultOptions=new RequestResultOptions(intent,requestCode,listener);
        startActivityIfNeed();
    }

    private void startActivityIfNeed(){
        // While the fragment is not yet added, the launch waits for onActivityCreated.
        if(isAdded()){
            startActivityForResult(requestResultOptions.intent,requestResultOptions.requestCode);
        }
    }
}
