/*
 * Binds the activity_popupwindow_center layout, rooted at a LinearLayout, to typed fields in the
 * same way as ActivityPopupwindowBinding. Either inflate overload builds the layout and calls
 * bind. bind uses the root as layoutOrganizationmessageBack and requires ll_popup and lv_popup to
 * exist beneath it. The two classes share field names but bind different layout resources.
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

public final class ActivityPopupwindowCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutOrganizationmessageBack;
    @NonNull
    public final LinearLayout llPopup;
    @NonNull
    public final ListView lvPopup;

    private ActivityPopupwindowCenterBinding(@NonNull LinearLayout rootView,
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
    public static ActivityPopupwindowCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPopupwindowCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created unattached; addView follows only on request, so the parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_popupwindow_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPopupwindowCenterBinding bind(@NonNull View rootView) {
        // The root view itself is the layoutOrganizationmessageBack view.
        LinearLayout layoutOrganizationmessageBack = (LinearLayout) rootView;

        int id;
        // ll_popup is checked before lv_popup; if both are absent, only ll_popup is named.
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

            return new ActivityPopupwindowCenterBinding((LinearLayout) rootView, layoutOrganizationmessageBack,
                    llPopup, lvPopup);
        }
        // Runs only after a break, and id still identifies the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
