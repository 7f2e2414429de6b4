/*
 * Keeps one shared list of FocusChangeObserver objects and passes each focus change to every one
 * of them. Adding and removing lock the list, and notification works from a copy.
 */
package com.evredor.component.lifecyclelistener;

import java.util.ArrayList;

public class FocusManager {

    private static FocusManager focusManager;

    private ArrayList<FocusChangeObserver> mObservers = new ArrayList<FocusChangeObserver>();


    public static FocusManager getInstance() {
        if (focusManager == null) {
            synchronized (FocusManager.class) {
                if (focusManager == null) {
                    focusManager = new FocusManager();
                }
            }
        }
        return focusManager;
    }

    /**
     * Null is ignored, and an observer already in the list is not added twice, so each one gets
     * one call per change.
     */
    public void addObserver(FocusChangeObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (mObservers) {
            if (mObservers.contains(observer)) {
                return;
            }

            mObservers.add(observer);
        }
    }

    public void removeObserver(FocusChangeObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (mObservers) {
            // indexOf compares with equals. An unknown observer is simply ignored.
            final int pos = mObservers.indexOf(observer);
            if (pos == -1) {
                return;
            }
            mObservers.remove(pos);
        }
    }

    public void notifyFocusChanged(boolean isFocused) {
        final FocusChangeObserver[] snapshot;
        synchronized (mObservers) {
            // The list is copied under the lock and the observers are called outside it. This lets
            // a callback add or remove observers without a ConcurrentModificationException or
            // holding the lock.
            snapshot = mObservers.toArray(new FocusChangeObserver[mObservers.size()]);
        }
        for (FocusChangeObserver observer : snapshot) {
            observer.onFocusChanged(isFocused);
        }
    }
}
