package com.evredor.fragments;

/**
 * Fragment that loads its data only once it is shown to the user in a pager: isVisible follows the
 * visibility hint, and lazyLoad is called each time the page becomes visible; subclasses check
 * that their views are ready and that nothing was loaded yet.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible mirrors the hint the superclass now holds.
        isVisible = getUserVisibleHint();
        if (isVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        // This runs on every show, not only the first, so lazyLoad must skip work already done.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();
}
