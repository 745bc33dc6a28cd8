/*
 * Chains observables: each merge call builds a MergeObservable from the current source and one
 * more source, then wraps it in a new Merge. getObservable returns the combined result.
 */
package com.lanvozo.shipper.utils.merge;

public class Merge<DATA> {
    public static <DATA> Merge<DATA> create(final SingleObservable<DATA> observable){
        return new Merge<>(observable);
    }
    private final SingleObservable<DATA> observable;
    public Merge(SingleObservable<DATA> observable){
        this.observable = observable;
    }
    /**
     * The handle receives the current chain's value first and the other source's value second, and
     * its output type becomes the new chain's type.
     */
    public <T, OTHER> Merge<T> merge(final SingleObservable<OTHER> otherSingleObservable,
                                                           final MergeHandle<T,DATA,OTHER> handle){
        MergeObservable<T> observable = new MergeObservable<>(this.observable,otherSingleObservable,handle);
        return new Merge<>(observable);
    }

    public SingleObservable<DATA> getObservable() {
        return observable;
    }
}
