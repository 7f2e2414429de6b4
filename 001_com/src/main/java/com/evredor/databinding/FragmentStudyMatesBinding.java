/*
 * Binds the fragment_study_mates layout under a LinearLayout root. It exposes a message icon, a
 * count TextView, two RelativeLayouts, a SlidingTabLayout and a NoScrollViewPager. Both inflate
 * overloads funnel into bind, which searches the six children in declaration order and stops at
 * the first absent one. It then throws a NullPointerException with that view's resource name. The
 * constructor runs only after every lookup succeeds, so each public field is non-null in a
 * returned binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.view.NoScrollViewPager;

public final class FragmentStudyMatesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMessage;

    /**
     * Typed as RelativeLayout, and the bind lookup must return that type for the assignment to
     * hold.
     */
    @NonNull
    public final RelativeLayout llOffset;

    @NonNull
    public final RelativeLayout messageLayout;

    @NonNull
    public final SlidingTabLayout tabDiscovery;

    @NonNull
    public final TextView tvMessageNum;

    @NonNull
    public final NoScrollViewPager viewpager;

    private FragmentStudyMatesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgMessage, @NonNull RelativeLayout llOffset,
            @NonNull RelativeLayout messageLayout, @NonNull SlidingTabLayout tabDiscovery,
            @NonNull TextView tvMessageNum, @NonNull NoScrollViewPager viewpager) {
        this.rootView = rootView;
        this.imgMessage = imgMessage;
        this.llOffset = llOffset;
        this.messageLayout = messageLayout;
        this.tabDiscovery = tabDiscovery;
        this.tvMessageNum = tvMessageNum;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyMatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyMatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false lets the inflater derive layout params for it without adding
        // the view. The addView below does the attaching and fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_study_mates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyMatesBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break always names the first missing child. For
        // example, if img_message, ll_offset and message_layout are found but tab_discovery is
        // absent, tv_message_num and viewpager are skipped and the message names tab_discovery.
        missingId: {
            id = R.id.img_message;
            ImageView imgMessage = rootView.findViewById(R.id.img_message);
            if (imgMessage == null) {
                break missingId;
            }

            id = R.id.ll_offset;
            RelativeLayout llOffset = rootView.findViewById(R.id.ll_offset);
            if (llOffset == null) {
                break missingId;
            }

            id = R.id.message_layout;
            RelativeLayout messageLayout = rootView.findViewById(R.id.message_layout);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.tab_discovery;
            SlidingTabLayout tabDiscovery = rootView.findViewById(R.id.tab_discovery);
            if (tabDiscovery == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            TextView tvMessageNum = rootView.findViewById(R.id.tv_message_num);
            if (tvMessageNum == null) {
                break missingId;
            }

            id = R.id.viewpager;
            NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all six children were found. The root is cast to LinearLayout, and
            // any other root type throws ClassCastException.
            return new FragmentStudyMatesBinding((LinearLayout) rootView, imgMessage, llOffset,
                    messageLayout, tabDiscovery, tvMessageNum, viewpager);
        }
        // Runs only after a break, converting the stored ID to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
