package com.evredor.fragments;

import com.evredor.view.scrollableLayout.ScrollableHelper;

/**
 * 高级可滑动的Fragment
 * 1.继承LazyLoadBaseFragment
 * 2.实现ScrollableHelper.ScrollableContainer接口
 */
public abstract class AdvancedScrollAbleFragment extends LazyLoadBaseFragment implements ScrollableHelper.ScrollableContainer {
}
