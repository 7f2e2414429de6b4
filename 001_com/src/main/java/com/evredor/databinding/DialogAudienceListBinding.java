/*
 * Binds the dialog_audience_list layout, whose root and llInvite are both LinearLayouts, alongside
 * a RecyclerView rvFriends and a TextView tvInvite. Callers inflate a new tree or bind one they
 * already have. bind resolves the three children in order and either returns a complete holder or
 * throws naming the first id it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogAudienceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Separate from rootView even though both are LinearLayouts. getRoot returns the outer one,
     * and llInvite is the inner view found by its own id.
     */
    @NonNull
    public final LinearLayout llInvite;

    @NonNull
    public final RecyclerView rvFriends;

    @NonNull
    public final TextView tvInvite;

    private DialogAudienceListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llInvite, @NonNull RecyclerView rvFriends,
            @NonNull TextView tvInvite) {
        this.rootView = rootView;
        this.llInvite = llInvite;
        this.rvFriends = rvFriends;
        this.tvInvite = tvInvite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no parent layout params, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudienceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. A true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.dialog_audience_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudienceListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookup order is llInvite, rvFriends, tvInvite. If both rvFriends and tvInvite are
        // absent, only rvFriends is reported, because the break happens before tvInvite is
        // searched.
        missingId: {
            id = R.id.llInvite;
            LinearLayout llInvite = rootView.findViewById(id);
            if (llInvite == null) {
                break missingId;
            }

            id = R.id.rvFriends;
            RecyclerView rvFriends = rootView.findViewById(id);
            if (rvFriends == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new DialogAudienceListBinding((LinearLayout) rootView, llInvite, rvFriends,
                    tvInvite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
