/*
 * Merges the fragment callbacks for ViewPager user-visible hints, show/hide and resume/pause into
 * one visibility state. It calls onFragmentFirstVisible, onFragmentVisible and onFragmentInvisible
 * only when that state really changes. Every path goes through dispatchUserVisibleHint, which
 * refuses to turn visible under an invisible lazy parent. That method records the new state and
 * passes it to visible lazy children. isViewCreated holds back setUserVisibleHint until
 * onActivityCreated, and onDestroyView resets the first-visible flag so a recreated view gets
 * onFragmentFirstVisible again.
 */
package com.evredor.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class LazyLoadBaseFragment extends BaseFragment {
    /**
     * Declared for subclasses to hold their inflated view; this class never assigns it.
     */
    protected View rootView = null;
    // 是否第一次进入该Fragment
    private boolean mIsFirstVisible = true;
    /**
     * True from onActivityCreated until onDestroyView.
     */
    private boolean isViewCreated = false;
    /**
     * The last state dispatched; children read it through isSupportVisible to decide whether their
     * parent is visible.
     */
    private boolean currentVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint()有可能在fragment的生命周期外被调用    目的：当Fragment被显示时中及时查询该状态
        // 针对Fragment在ViewPager中使用，false：该fragment目前不可见  true：该fragment目前可见
        if (isViewCreated) {
            // Only transitions are dispatched; a second true while already visible does nothing.
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before dispatching so that later setUserVisibleHint calls are no longer ignored.
        isViewCreated = true;
        // !isHidden()   目的：判断主界面Fragment可见      getUserVisibleHint()  目的：判断当前fragment可见
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding through a FragmentTransaction dispatches false, and showing dispatches true, each
        // subject to the change check.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在viewpager+fragment应用中，如果Fragment页面跳转到其他Activity，不会回调该Fragment的setUserVisibleHint()方法
        // 目的：从该页面再跳回到该Fragment时，会回调该方法
        if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在viewpager+fragment应用中，如果Fragment页面跳转到其他Activity，不会回调该Fragment的setUserVisibleHint()方法
        // 目的：当该Fragment不可见时在onPause方法中分发状态
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * Reads the raw flags, not currentVisibleState, so it can be true before any visible dispatch
     * has happened.
     */
    public boolean isFragmentVisible() {
        return !isHidden() && getUserVisibleHint();
    }


    // 分发可见状态：状态有变化时回调自身，并通知嵌套的子Fragment；父Fragment不可见时不分发可见状态
    private void dispatchUserVisibleHint(boolean isVisible) {
        // Example: a lazy child becomes visible while its lazy parent is hidden. It returns here
        // with its state still false, and the parent later pushes true down through
        // dispatchChildVisibleState.
        if (isVisible && isParentInvisible()) {
            return;
        }
        //有变化才继续
        if (currentVisibleState == isVisible) {
            return;
        }
        // Stored before children are told: a child's isParentInvisible reads this value, and with
        // the old false it would refuse to turn visible.
        currentVisibleState = isVisible;
        if (isVisible) {
            if (mIsFirstVisible) {
                //第一次该Fragment被显示时得到该时间点
                mIsFirstVisible = false;
                // Fires once per view lifetime and runs before onFragmentVisible.
                onFragmentFirstVisible();
            }
            onFragmentVisible();
            //再告诉自己内部的嵌套子Fragment
            dispatchChildVisibleState(true);
        } else {
            //先告诉自身嵌套的子Fragment
            dispatchChildVisibleState(false);
            onFragmentInvisible();
        }
    }

    private boolean isParentInvisible() {
        // A parent fragment that is not a LazyLoadBaseFragment counts as visible.
        Fragment parentFragment = getParentFragment();
        // A parent that is not a LazyLoadBaseFragment counts as visible.
        return parentFragment instanceof LazyLoadBaseFragment
                && !((LazyLoadBaseFragment) parentFragment).isSupportVisible();
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Only children that are not hidden and whose user-visible hint is true are told;
                // the others keep their own state.
                if (child instanceof LazyLoadBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadBaseFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * Default no-op hooks for subclasses; each runs only on a real state change.
     */
    public void onFragmentFirstVisible() {

    }

    public void onFragmentVisible() {

    }

    public void onFragmentInvisible() {

    }


    /**
     * onDestroyView中进行重置操作
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Because of this reset, a recreated view receives onFragmentFirstVisible again.
        mIsFirstVisible = true;
    }

    /**
     * Every concrete subclass must supply this string; this class never calls it.
     */
    public abstract String genJsonLog();

}
