/*
 * Keeps one shared helper that adds fragments into a single container id. initFragmentHelper must
 * run first, since newInstance returns null until then. Later adds hide the given fragment and
 * push a back-stack entry named setting, which backtoStack pops to reveal the hidden one.
 */
package com.evredor.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SettingsFragmentManager {
    public static FragmentManager fMgr;

    private static SettingsFragmentManager instance;
    public static SettingsFragmentManager newInstance(){
        return instance;
    }

    public static void initFragmentHelper(FragmentManager fragmentManager, int fragmentContentId){
        instance = new SettingsFragmentManager(fragmentManager, fragmentContentId);
    }

    private int fragmentContentId;
    private int isFragmentFlag;

    private SettingsFragmentManager(FragmentManager fragmentManager, int fragmentContentId)  {
        fMgr = fragmentManager;
        this.fragmentContentId = fragmentContentId;
        isFragmentFlag = 0;
    }



    public void addFragment(Fragment hideFragment, Fragment fragment) {
        FragmentTransaction ft = fMgr.beginTransaction();
        //如果isFragmentFlag==0 就不会把第一个fragment添加到栈中
        if (isFragmentFlag == 0) {
            ft.add(fragmentContentId, fragment).commit();
            isFragmentFlag = 1;
        } else {
            //把fragment添加到栈中并且提交
            ft.hide(hideFragment).add(fragmentContentId, fragment).addToBackStack("setting").commit();
        }
    }

    public void backtoStack() {
        fMgr.popBackStack();
    }
}
