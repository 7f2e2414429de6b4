/*
 * Gives typed access to the views of the dialog_daily_coins layout: two images, a plain
 * divider-like View, a ConstraintLayout container and five texts under a LinearLayout root.
 * inflate creates the layout and hands its root to bind. bind resolves the nine children one after
 * another, stops at the first absent ID and reports it through a NullPointerException. The private
 * constructor stores the resolved views only after all lookups succeed, so a returned binding
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogDailyCoinsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDesc;

    @NonNull
    public final ImageView imgMemberSign;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast of their
     * own.
     */
    @NonNull
    public final View line;

    /**
     * A ConstraintLayout despite its name, matching the type its lookup in bind expects.
     */
    @NonNull
    public final ConstraintLayout llCoins;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinNum;

    @NonNull
    public final TextView tvOriginalCoin;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order must match the call in bind, because several parameters share the TextView
     * type and a swap would still compile.
     */
    private DialogDailyCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDesc,
            @NonNull ImageView imgMemberSign, @NonNull View line, @NonNull ConstraintLayout llCoins,
            @NonNull TextView tvCoin, @NonNull TextView tvCoinNum, @NonNull TextView tvOriginalCoin,
            @NonNull TextView tvReceive, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgDesc = imgDesc;
        this.imgMemberSign = imgMemberSign;
        this.line = line;
        this.llCoins = llCoins;
        this.tvCoin = tvCoin;
        this.tvCoinNum = tvCoinNum;
        this.tvOriginalCoin = tvOriginalCoin;
        this.tvReceive = tvReceive;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDailyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers that attach the root themselves, for example as a dialog's
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDailyCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; attachment, if
        // requested, follows through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_daily_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailyCoinsBinding bind(@NonNull View rootView) {
        // Keeps the last attempted ID, so the throw after the block names the first view that
        // could not be found.
        int id;
        // Each lookup either yields a view or jumps out of this block; only a run with all nine
        // found reaches the return inside it.
        missingId: {
            id = R.id.imgDesc;
            ImageView imgDesc = rootView.findViewById(id);
            if (imgDesc == null) {
                break missingId;
            }

            id = R.id.imgMemberSign;
            ImageView imgMemberSign = rootView.findViewById(id);
            if (imgMemberSign == null) {
                break missingId;
            }

            id = R.id.line;
            // A lookup typed as View accepts any view with this ID, so its type is never checked.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llCoins;
            // A view with this ID that is not a ConstraintLayout throws ClassCastException on
            // assignment instead of reaching the null check.
            ConstraintLayout llCoins = rootView.findViewById(id);
            if (llCoins == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvCoinNum;
            TextView tvCoinNum = rootView.findViewById(id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.tvOriginalCoin;
            TextView tvOriginalCoin = rootView.findViewById(id);
            if (tvOriginalCoin == null) {
                break missingId;
            }

            id = R.id.tvReceive;
            TextView tvReceive = rootView.findViewById(id);
            if (tvReceive == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so binding a view with another root type throws
            // ClassCastException.
            return new DialogDailyCoinsBinding((LinearLayout) rootView, imgDesc, imgMemberSign, line, llCoins, tvCoin,
                    tvCoinNum, tvOriginalCoin, tvReceive, tvTitle);
        }
        // Looks the name up in the bound view's own resources, which turns the int ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
