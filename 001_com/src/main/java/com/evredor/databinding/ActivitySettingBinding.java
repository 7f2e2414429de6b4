/*
 * Holds the thirteen views of the settings layout, from the back button to the version text, plus
 * its LinearLayout root. inflate creates the layout and defers to bind, which resolves every view
 * in declaration order. bind either returns a complete binding or throws, so it never returns a
 * partly filled one.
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

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llBlock;

    @NonNull
    public final LinearLayout llClearCache;

    @NonNull
    public final LinearLayout llLanguage;

    @NonNull
    public final LinearLayout llSafety;

    /**
     * Typed as RelativeLayout, unlike the LinearLayout rows, so the view with id llTitle in
     * activity_setting must be of that type for the typed lookup in bind to succeed.
     */
    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * Stores the views as given; only bind calls this, after checking that none is null.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull LinearLayout llAbout, @NonNull LinearLayout llBlock,
            @NonNull LinearLayout llClearCache, @NonNull LinearLayout llLanguage,
            @NonNull LinearLayout llSafety, @NonNull RelativeLayout llTitle,
            @NonNull TextView tvBlock, @NonNull TextView tvCacheSize, @NonNull TextView tvLanguage,
            @NonNull TextView tvLogout, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llAbout = llAbout;
        this.llBlock = llBlock;
        this.llClearCache = llClearCache;
        this.llLanguage = llLanguage;
        this.llSafety = llSafety;
        this.llTitle = llTitle;
        this.tvBlock = tvBlock;
        this.tvCacheSize = tvCacheSize;
        this.tvLanguage = tvLanguage;
        this.tvLogout = tvLogout;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached, so the caller adds the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // addView runs after inflation, so a null parent only matters when attachToParent is true,
        // where it throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Two of the ids, img_back and tv_title, use underscores while the rest match their
            // field names; renaming either in the layout makes its lookup fail.
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llAbout;
            LinearLayout llAbout = rootView.findViewById(id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.llBlock;
            LinearLayout llBlock = rootView.findViewById(id);
            if (llBlock == null) {
                break missingId;
            }

            id = R.id.llClearCache;
            LinearLayout llClearCache = rootView.findViewById(id);
            if (llClearCache == null) {
                break missingId;
            }

            id = R.id.llLanguage;
            LinearLayout llLanguage = rootView.findViewById(id);
            if (llLanguage == null) {
                break missingId;
            }

            id = R.id.llSafety;
            LinearLayout llSafety = rootView.findViewById(id);
            if (llSafety == null) {
                break missingId;
            }

            // Lookups run in field order, so when several views are absent only the first in this
            // order is reported. For example, if both llTitle and tvVersion are missing, llTitle
            // is reported.
            id = R.id.llTitle;
            RelativeLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvBlock;
            TextView tvBlock = rootView.findViewById(id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tvCacheSize;
            TextView tvCacheSize = rootView.findViewById(id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = rootView.findViewById(id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match the return type of getRoot.
            return new ActivitySettingBinding((LinearLayout) rootView, imgBack, llAbout, llBlock,
                    llClearCache, llLanguage, llSafety, llTitle, tvBlock, tvCacheSize, tvLanguage,
                    tvLogout, tvTitle, tvVersion);
        }
        // Reached only through a break, with id set to the last lookup tried, which is the one
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
