/*
 * Keeps one shared list of observers for the novice gift icon and passes show and hide events out
 * to them. Callers register through getInstance. showNoviceGift and hideNoviceGift then call each
 * registered observer directly on the calling thread, in registration order.
 */
package com.evredor.profile.utils;

import com.evredor.profile.model.NoviceGiftState;

import java.util.ArrayList;

/**
 * 新手礼包管理
 */

public class NoviceGiftManager {

    private static NoviceGiftManager noviceGiftManager = new NoviceGiftManager();

    public static NoviceGiftManager getInstance() {
        return noviceGiftManager;
    }

    private ArrayList<Observer> mObservers = new ArrayList<>();

    //注册新手礼包通知
    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // Duplicates are judged by equals and ignored, so one observer gets each event once.
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    //注销新手礼包通知
    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // Removal also goes by equals, and removing an unregistered observer does nothing.
            int index = mObservers.indexOf(observer);
            if (index != -1) {
                mObservers.remove(index);
            }
        }
    }

    //显示新手礼包图标
    public void showNoviceGift(NoviceGiftState  data){
        // The same data object is handed to every observer in turn.
        for (NoviceGiftManager.Observer observer : mObservers) {
            observer.showNoviceGift(data);
        }
    }

    //隐藏新手礼包
    public void hideNoviceGift(){
        for (NoviceGiftManager.Observer observer : mObservers) {
            observer.hideNoviceGift();
        }
    }

    public interface Observer {

        //显示或更新新手礼包图标
        void showNoviceGift(NoviceGiftState data);

        //隐藏新手礼包
        void hideNoviceGift();
    }
}
