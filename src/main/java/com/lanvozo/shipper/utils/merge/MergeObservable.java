package com.lanvozo.shipper.utils.merge;

public class MergeObservable<DATA> extends SingleObservable<DATA> {
     public <OTHER, OTHER2> MergeObservable(final SingleObservable<OTHER> observable,
                                               final SingleObservable<OTHER2> observable2,
                                               final MergeHandle<DATA, OTHER, OTHER2> handle){
        // Each source's update is paired with the other's current value, which may still be null.
        // Merging also starts right away if either source has already emitted, because addObserver
        // replays to new observers.
        observable.addObserver((source, concatData) -> MergeObservable.this.next(handle.merge(concatData,observable2.getData())));
        observable2.addObserver((source, concatData) -> MergeObservable.this.next(handle.merge(observable.getData(),concatData)));
    }
}
