/*
 * Inflates the shared empty-state layout and fills its image, title and message from fixed
 * resources; the fragment takes no arguments and keeps no state, so newInstance only constructs
 * it.
 */
package com.evredor.fragments.Homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.fragments.BaseFragment;

/**
 * Page shown in place of the homework cards when friends have no homework to review.
 */
public class FragmentNoHomework extends BaseFragment {

    public static FragmentNoHomework newInstance() {
        return new FragmentNoHomework();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.layout_common_multiple_status_empty, container, false);
        ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(R.drawable.img_multiple_status_empty);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.content_empty);
        ((TextView) view.findViewById(R.id.tvContent)).setText(R.string.empty_no_content_tip);
        return view;
    }
}
