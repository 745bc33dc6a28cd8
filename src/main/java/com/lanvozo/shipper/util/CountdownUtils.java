/*
 * Runs a countdown of one tick per second on RxJava and reports the start, each remaining second
 * and the end to a listener on the main thread. The stream is bound to the given lifecycle
 * provider, and dispose detaches the listener and cancels the stream.
 */
package com.lanvozo.shipper.util;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {

    private long mTime;
    private LifecycleProvider mLifecycle;
    private OnCountdownChangeListener mListener;
    private Disposable mDisposable;

    public CountdownUtils(LifecycleProvider provider, long time, OnCountdownChangeListener listener) {
        mLifecycle = provider;
        mTime = time;
        mListener = listener;
    }

    public void dispose() {
        mListener = null;
        // The listener is cleared first, so an emission already queued finds null and is dropped;
        // a later start on this object also does nothing.
        if (mDisposable == null || mDisposable.isDisposed()) return;
        mDisposable.dispose();
    }



    public void start() {
        if (mListener == null) return;
        mListener.onStart();
        // Emits 0 to mTime-1, the first at once and then one per second. For mTime 3, onChange
        // gets 2, 1 and 0, then onFinish runs; mTime 0 goes straight to onFinish.
        mDisposable = Flowable.intervalRange(0,mTime,0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle.bindToLifecycle())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        if (mListener == null) return;
                        mListener.onChange(mTime- time - 1);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mListener == null) return;
                        mListener.onFinish();
                    }
                })
                .subscribe();
    }

    public interface OnCountdownChangeListener{

        void onStart();

        void onChange(long time);

        void onFinish();
    }
}
