/*
 * Keeps the latest value and pushes it to observers in the order they were added. A late observer
 * is sent the stored value only if next has run at least once, even when that value is null.
 */
package com.lanvozo.shipper.utils.merge;

import java.util.LinkedList;
import java.util.List;

public class SingleObservable<DATA> {
    private DATA data;
    /**
     * Counts calls to next; it is only compared with zero, to tell "never emitted" apart from
     * "emitted null".
     */
    private int nextTime = 0;
    private final List<Observer<DATA>> observers = new LinkedList<>();
    public synchronized void next(DATA data){
        nextTime++;
        this.data = data;
        notifyObserver();
    }

    public synchronized DATA getData() {
        return data;
    }

    /**
     * This runs inside next's lock, so observer callbacks run while the lock is held.
     */
    private void notifyObserver(){
        for(int i = 0;i < observers.size();i++){
            observers.get(i).update(this, data);
        }
    }

    public synchronized void addObserver(Observer<DATA> observer){
        observers.add(observer);
        if(nextTime > 0) {
            observer.update(this, data);
        }
    }
}
