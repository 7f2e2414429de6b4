/*
 * Binds the talk kid layout: its root LinearLayout also serves as coordinateMain, and a
 * SmartRefreshLayout is found inside it. The inflate overloads produce the root and pass it to
 * bind, which needs only one id lookup.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTalkKidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind assigns it from the cast root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout coordinateMain;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentTalkKidBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout coordinateMain, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.coordinateMain = coordinateMain;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTalkKidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTalkKidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching happens in the addView below,
        // before bind runs.
        View root = inflater.inflate(R.layout.fragment_talk_kid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTalkKidBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // There is no findViewById and no id assignment here, because the root itself is this
            // view. A root of the wrong type fails at this cast before any lookup.
            LinearLayout coordinateMain = (LinearLayout) rootView;

            id = R.id.refreshLayout;
            // This is the only lookup, so a missing refreshLayout is the one case that reaches the
            // throw below.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentTalkKidBinding((LinearLayout) rootView, coordinateMain, refreshLayout);
        }
        // id is definitely assigned here, because the only break comes after the refreshLayout id
        // is set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
