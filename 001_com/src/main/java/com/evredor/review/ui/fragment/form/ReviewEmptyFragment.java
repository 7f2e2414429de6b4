package com.evredor.review.ui.fragment.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.databinding.FormEmptyBinding;
import com.evredor.fragments.BaseFragment;

/**
 * The blank page after the last form of the review slide pager; reaching it ends the round.
 */
public class ReviewEmptyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the fragment's view to the container
        // itself.
        return FormEmptyBinding.inflate(inflater, container, false).getRoot();
    }
}
