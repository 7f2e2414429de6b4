package com.evredor.fragments.utlcc;

import android.os.Bundle;
import android.view.View;

/**
 * Base for the pages that review a wrong practice answer inside a pager: chooseForm is the form the
 * user picked (argument "chooseForm"), and lazyLoad runs whenever the page becomes visible once
 * its view exists.
 */
public abstract class BaseUtlccPracticeErrorFragment extends BaseUtlccExamFragment {

    protected int chooseForm;
    protected boolean isVisible;

    @Override
    public void getArgument() {
        super.getArgument();
        // -1 when no choice was passed; the arguments themselves must be present.
        chooseForm = getArguments().getInt("chooseForm", -1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Skipped while the view does not exist yet; onViewCreated covers that case.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager may mark the first page visible before its view is made.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
    }

    /**
     * May run each time the page is shown, so repeated calls must be harmless.
     */
    protected abstract void lazyLoad();
}
