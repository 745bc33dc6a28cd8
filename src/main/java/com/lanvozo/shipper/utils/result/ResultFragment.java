/*
 * Headless fragment that starts activities for results on behalf of registered callbacks. Launches
 * requested before onCreate are queued and started, in request order, once the fragment is
 * created. Each started code is kept in requestCodes until its result arrives, and each result is
 * offered to the callbacks in registration order until one claims it.
 */
package com.lanvozo.shipper.utils.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ResultFragment extends Fragment {

    private final List<ActivityResultCallBack> callBacks = new LinkedList<>();
    private final List<Integer> requestCodes = new LinkedList<>();
    /**
     * Stays false until onCreate; launches before then are queued, since a fragment added by an
     * asynchronous commit cannot start activities yet.
     */
    private boolean isOncreate = false;
    private final List<LaunchIntent> launchIntents = new LinkedList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast selects remove(Object), so the code value itself is removed and not the element
        // at that index.
        requestCodes.remove((Integer) requestCode);
        // The first callback returning true stops the loop; later callbacks never see that result.
        for (int i = 0; i < callBacks.size(); i++) {
            if (callBacks.get(i).handActivityResult(requestCode, resultCode, data))
                return;
        }
    }

    /**
     * Returns the live list rather than a copy; ResultDispatch reads it to avoid reusing an
     * in-flight code.
     */
    public List<Integer> getRequestCodes() {
        return requestCodes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOncreate = true;
        // Each entry is removed before it is started, so the queue is drained exactly once in
        // insertion order.
        Iterator<LaunchIntent> it = launchIntents.iterator();
        while (it.hasNext()) {
            LaunchIntent next = it.next();
            it.remove();
            realStart(next.intent, next.requestCode);
        }
    }

    void launchIntentForResult(Intent intent, int requestCode) {
        if (isOncreate) {
            realStart(intent, requestCode);
        } else {
            LaunchIntent launchIntent = new LaunchIntent();
            launchIntent.intent = intent;
            launchIntent.requestCode = requestCode;
            launchIntents.add(launchIntent);
        }
    }

    private void realStart(Intent intent, int requestCode) {
        // Recorded before starting, so a code drawn meanwhile cannot collide with this one.
        requestCodes.add(requestCode);
        startActivityForResult(intent, requestCode);
    }

    private static class LaunchIntent {
        Intent intent;
        int requestCode;
    }

    public void addCallBack(ActivityResultCallBack callBack) {
        callBacks.add(callBack);
    }

    public void removeCallBack(ActivityResultCallBack callBack) {
        callBacks.remove(callBack);
    }
}
