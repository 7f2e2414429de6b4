/*
 * Binds the activity_popupwindow layout, rooted at a LinearLayout, to typed fields. The inflate
 * overloads create the layout and pass its root to bind. bind treats the root itself as
 * layoutOrganizationmessageBack and searches inside it for the two required children. It fails
 * with an exception naming the first id it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityPopupwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutOrganizationmessageBack;
    @NonNull
    public final LinearLayout llPopup;
    @NonNull
    public final ListView lvPopup;

    private ActivityPopupwindowBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout layoutOrganizationmessageBack,
                                       @NonNull LinearLayout llPopup, @NonNull ListView lvPopup) {
        this.rootView = rootView;
        this.layoutOrganizationmessageBack = layoutOrganizationmessageBack;
        this.llPopup = llPopup;
        this.lvPopup = lvPopup;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false; the view is added only when attachToParent is true, and that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPopupwindowBinding bind(@NonNull View rootView) {
        // The root view itself is the layoutOrganizationmessageBack view.
        LinearLayout layoutOrganizationmessageBack = (LinearLayout) rootView;

        int id;
        // id is set before each search, so on a break it holds the id that failed. With ll_popup
        // present and lv_popup absent, the message names lv_popup.
        missingId: {
            id = R.id.ll_popup;
            LinearLayout llPopup = (LinearLayout) rootView.findViewById(id);
            if (llPopup == null) {
                break missingId;
            }

            id = R.id.lv_popup;
            ListView lvPopup = (ListView) rootView.findViewById(id);
            if (lvPopup == null) {
                break missingId;
            }

            return new ActivityPopupwindowBinding((LinearLayout) rootView, layoutOrganizationmessageBack, llPopup,
                    lvPopup);
        }
        // Converts the id left by the break into its package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
