/*
 * Emits a combined value whenever either of two sources emits, pairing the new value with the
 * other source's most recent value through the handle.
 */
package com.lanvozo.shipper.utils.merge;

import java.util.concurrent.atomic.AtomicReference;

public class MergeObservable<DATA> extends SingleObservable<DATA> {
     public <OTHER, OTHER2> MergeObservable(final SingleObservable<OTHER> observable,
                                               final SingleObservable<OTHER2> observable2,
                                               final MergeHandle<DATA, OTHER, OTHER2> handle){
        // Seeded from each source's current data, which is null before that source's first next,
        // so the handle may receive null for that side.
        final AtomicReference<OTHER> latest = new AtomicReference<>(observable.getData());
        final AtomicReference<OTHER2> latest2 = new AtomicReference<>(observable2.getData());
        // addObserver replays a source that has already emitted, so constructing this object can
        // emit right away.
        observable.addObserver((source, concatData) -> {
            latest.set(concatData);
            MergeObservable.this.next(handle.merge(concatData,latest2.get()));
        });
        observable2.addObserver((source, concatData) -> {
            latest2.set(concatData);
            MergeObservable.this.next(handle.merge(latest.get(),concatData));
        });
    }
}
