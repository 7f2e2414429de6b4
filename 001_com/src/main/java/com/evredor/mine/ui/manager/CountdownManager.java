/*
 * Holds one app-wide coupon countdown and passes each tick to the registered observers. setData
 * reads the discount and the remaining seconds from a CouponStateBean, cancels any running timer
 * and starts a new one that ticks once a second. Each tick and the finish call the notify methods,
 * which loop over the observer list. hasCountdown is true from setData until the timer finishes or
 * destroy runs. destroy cancels the timer and drops the singleton, so the next getInstance call
 * builds a fresh manager with an empty observer list.
 */
package com.evredor.mine.ui.manager;

import android.os.CountDownTimer;

import com.evredor.course.utils.CourseSubManager;
import com.evredor.mine.model.CouponStateBean;

import java.util.ArrayList;

public class CountdownManager {
    private static CountdownManager countdownManager;

    private CountDownTimer countDownTimer;

    private ArrayList<Observer> mObservers = new ArrayList<>();

    private boolean hasCountdown;

    private int discount;

    private int second;

    /**
     * Creates the instance lazily under a lock on the CourseSubManager class object. The second
     * null check stops a thread that waited on that lock from creating another instance.
     */
    public static CountdownManager getInstance() {
        if (countdownManager == null) {
            synchronized (CourseSubManager.class) {
                if (countdownManager == null) {
                    countdownManager = new CountdownManager();
                }
            }
        }
        return countdownManager;
    }

    /**
     * Null and duplicate observers are ignored, so an observer registered twice is still notified
     * once per tick.
     */
    public void addObserver(Observer observer){
        if(observer==null){
            return;
        }
        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    /**
     * Finds the observer by equals through indexOf; an observer that was never added is left
     * alone.
     */
    public void removeObserver(Observer observer){
        if(observer==null){
            return;
        }
        synchronized (mObservers) {
            int i = mObservers.indexOf(observer);
            if (i != -1){
                mObservers.remove(i);
            }
        }
    }

    public void notifyCouponCountdown(int discount, int second){
        for (Observer observer : mObservers) {
            observer.onCouponCountdown(discount, second);
        }
    }

    public void notifyCouponCountdownFinished(){
        for (Observer observer : mObservers) {
            observer.onCouponCountdownFinished();
        }
    }

    public void setData(CouponStateBean couponStateBean){
        discount = couponStateBean.getDiscount();
        second = couponStateBean.getTimeRemaining();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // The timer lasts 1000 ms per remaining second and ticks every 1000 ms, so 90 seconds
        // gives a 90000 ms timer. The seconds passed on are truncated: a tick with 89400 ms left
        // reports 89.
        countDownTimer = new CountDownTimer(1000L * second, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownManager.notifyCouponCountdown(discount, (int) (millisUntilFinished / 1000));
            }
            public void onFinish() {
                countdownManager.notifyCouponCountdownFinished();
                hasCountdown = false;
            }
        };
        // Set to true here, and set back to false only by onFinish, destroy or setHasCountdown.
        hasCountdown = true;
        countDownTimer.start();
    }


    public boolean isHasCountdown() {
        return hasCountdown;
    }

    /**
     * 销毁
     */
    public void destroy(){
        hasCountdown = false;
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Clearing the static reference makes getInstance build a new manager, and observers
        // registered on this one are not carried over to it.
        countdownManager = null;
    }

    public void setHasCountdown(boolean hasCountdown) {
        this.hasCountdown = hasCountdown;
    }

    public interface Observer {
        void onCouponCountdown(int discount, int second);

        void onCouponCountdownFinished();
    }
}
