/*
 * Binds the switch-language layout's back button, title bar, content container, status view and
 * list to typed fields. Callers get an instance through the inflate overloads or through bind.
 * bind finds the six child views one at a time in a fixed order; it stops at the first one that is
 * absent and throws with its resource name. Otherwise it wraps them with the root cast to
 * LinearLayout. The status view has the app's MultipleStatusView type, so its id must point at a
 * view of that class, or the assignment from findViewById fails with a ClassCastException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class FragmentSwitchLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final MultipleStatusView msView;

    @NonNull
    public final RecyclerView rvRecycler;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view once. The fields are final, so rebinding needs a new instance from bind.
     */
    private FragmentSwitchLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
            @NonNull MultipleStatusView msView, @NonNull RecyclerView rvRecycler,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llContent = llContent;
        this.llTitle = llTitle;
        this.msView = msView;
        this.rvRecycler = rvRecycler;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The explicit addView below does the
        // attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_switch_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwitchLanguageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so the code after the labeled block knows which
            // view was not found.
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ms_view;
            MultipleStatusView msView = rootView.findViewById(id);
            if (msView == null) {
                break missingId;
            }

            // rv_recycler is searched only under this root, so the same id used in the study
            // statistics layout does not clash here.
            id = R.id.rv_recycler;
            RecyclerView rvRecycler = rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentSwitchLanguageBinding((LinearLayout) rootView, imgBack, llContent,
                    llTitle, msView, rvRecycler, tvTitle);
        }
        // Only a break gets here, which leaves id set to the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
