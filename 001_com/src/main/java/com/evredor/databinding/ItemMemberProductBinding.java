/*
 * Binds the item_member_product layout, a FrameLayout root containing a divider view, an
 * ArcLineLinearLayout, a RelativeLayout for the original price and six text views. The inflate
 * overloads create the hierarchy and delegate to bind, which resolves the nine children by their
 * snake_case ids and maps them to camelCase fields. Construction happens only after all nine
 * lookups succeed, so every field is non-null. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.member.ui.view.ArcLineLinearLayout;

public final class ItemMemberProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A plain View with no narrower type, so any view class carrying the line id satisfies the
     * lookup.
     */
    @NonNull
    public final View line;

    /**
     * Declared as ArcLineLinearLayout, so a view with id ll_item of another class fails with
     * ClassCastException at the lookup.
     */
    @NonNull
    public final ArcLineLinearLayout llItem;

    @NonNull
    public final RelativeLayout rlOriginalPrice;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthNum;

    @NonNull
    public final TextView tvOriginPrices;

    @NonNull
    public final TextView tvPrices;

    @NonNull
    public final TextView tvTag;

    private ItemMemberProductBinding(@NonNull FrameLayout rootView, @NonNull View line,
            @NonNull ArcLineLinearLayout llItem, @NonNull RelativeLayout rlOriginalPrice,
            @NonNull TextView tvAverage, @NonNull TextView tvMonth, @NonNull TextView tvMonthNum,
            @NonNull TextView tvOriginPrices, @NonNull TextView tvPrices, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.line = line;
        this.llItem = llItem;
        this.rlOriginalPrice = rlOriginalPrice;
        this.tvAverage = tvAverage;
        this.tvMonth = tvMonth;
        this.tvMonthNum = tvMonthNum;
        this.tvOriginPrices = tvOriginPrices;
        this.tvPrices = tvPrices;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; add getRoot() to a container before it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Attachment is done by addView instead,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberProductBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Ids use the layout's snake_case names, for example R.id.tv_origin_prices for
        // tvOriginPrices, so renaming an id in the layout must be mirrored here.
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_item;
            ArcLineLinearLayout llItem = rootView.findViewById(id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.rl_original_price;
            RelativeLayout rlOriginalPrice = rootView.findViewById(id);
            if (rlOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_average;
            TextView tvAverage = rootView.findViewById(id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_num;
            TextView tvMonthNum = rootView.findViewById(id);
            if (tvMonthNum == null) {
                break missingId;
            }

            id = R.id.tv_origin_prices;
            TextView tvOriginPrices = rootView.findViewById(id);
            if (tvOriginPrices == null) {
                break missingId;
            }

            id = R.id.tv_prices;
            TextView tvPrices = rootView.findViewById(id);
            if (tvPrices == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // Nine positional arguments, six of them TextView, must stay in constructor order. A
            // swap between two text views would compile and silently bind the wrong view.
            return new ItemMemberProductBinding((FrameLayout) rootView, line, llItem, rlOriginalPrice,
                    tvAverage, tvMonth, tvMonthNum, tvOriginPrices, tvPrices, tvTag);
        }
        // Runs only after a break, so id names the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
