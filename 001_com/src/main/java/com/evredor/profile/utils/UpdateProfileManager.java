/*
 * Broadcasts profile edits to registered observers through one shared list, reached via
 * getInstance. Observers are added once each and removed on demand under a lock on the list. Each
 * notify method calls the matching Observer callback on every registered observer, in registration
 * order, on the caller's thread. Name, photo, introduction and the three learning preferences
 * carry the new value, while the preferred language, privacy and native language notices carry
 * none.
 */
package com.evredor.profile.utils;

import com.evredor.bean.login.LanguageItem;

import java.util.ArrayList;

/**
 * 资料变化通知manager类
 */

public class UpdateProfileManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static UpdateProfileManager updateProfileManager = new UpdateProfileManager();

    public static UpdateProfileManager getInstance() {
        return updateProfileManager;
    }

    private ArrayList<Observer> mObservers = new ArrayList<>();

    //注册资料变化通知
    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // contains uses equals, so registering the same observer twice keeps one entry and
            // gives one callback per notice.
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    //注销资料变化通知
    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // indexOf plus remove(int) deletes only the first equal entry, which is the only one,
            // given the check in addObserver.
            int index = mObservers.indexOf(observer);
            if (index != -1) {
                mObservers.remove(index);
            }
        }
    }

    //通知 昵称的变化
    public void notifyUpdateName(String name){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateName(name);
        }
    }

    //通知 头像的变化
    public void notifyUpdatePhoto(String photo){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updatePhoto(photo);
        }
    }

    //通知 个人简介的变化
    public void notifyUpdateIntroduction(String introduction){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateIntroduction(introduction);
        }
    }

    //通知 学习偏好-1 的变化
    public void notifyUpdateFirstPrefer(LanguageItem item){
        // Each preference slot has its own callback, so observers can tell which of the three
        // changed; the item is passed on unchecked, null included.
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateFirstPrefer(item);
        }
    }

    //通知 学习偏好-2 的变化
    public void notifyUpdateSecondPrefer(LanguageItem item){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateSecondPrefer(item);
        }
    }

    //通知 学习偏好-3 的变化
    public void notifyUpdateThirdPrefer(LanguageItem item){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateThirdPrefer(item);
        }
    }

    //通知 偏好语言的变化
    public void notifyUpdatePreferLanguage(){
        // No value is passed here, nor in the privacy and native language notices.
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updatePreferLanguage();
        }
    }

    //通知 个人能见度的变化
    public void notifyUpdateProfilePrivacy(){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateProfilePrivacy();
        }
    }

    //通知 母语的变化
    public void notifyUpdateNativeLanguage(){
        for (UpdateProfileManager.Observer observer : mObservers) {
            observer.updateNativeLanguage();
        }
    }

    /**
     * Implementers must supply all nine callbacks, and each one matches one notify method above.
     */
    public interface Observer {

        //更新昵称
        void updateName(String name);

        //修改头像
        void updatePhoto(String photo);

        //修改个人简介
        void updateIntroduction(String introduction);

        //学习偏好-1
        void updateFirstPrefer(LanguageItem item);

        //学习偏好-2
        void updateSecondPrefer(LanguageItem item);

        //学习偏好-3
        void updateThirdPrefer(LanguageItem item);

        //更新偏好语言
        void updatePreferLanguage();

        //更新个人能见度
        void updateProfilePrivacy();

        //更新母语
        void updateNativeLanguage();
    }
}
