/*
 * Gives typed access to the views of the fragment_mini_form layout: a RelativeLayout root holding
 * image, GIF, text and container views. The inflate overloads inflate the layout detached,
 * optionally add it to the given parent, and hand the root to bind. bind resolves nine children by
 * id in a fixed order and reuses the root itself as the root field. It then returns an immutable
 * holder, or stops at the first missing view and throws an error naming its id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for the fragment_mini_form layout.
 */
@SuppressWarnings("ALL")
public final class FragmentMiniFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout flEvaluation;

    @NonNull
    public final GifImageView imgEvaluation;

    @NonNull
    public final RoundAngleImageView imgPic;

    @NonNull
    public final LinearLayout llImgContainer;

    @NonNull
    public final LinearLayout llRecordLayoutContainer;

    @NonNull
    public final LinearLayout llText;

    /**
     * Not a child lookup: this is the layout root, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TYTextView tvWord;

    private FragmentMiniFormBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout container, @NonNull FrameLayout flEvaluation,
            @NonNull GifImageView imgEvaluation, @NonNull RoundAngleImageView imgPic,
            @NonNull LinearLayout llImgContainer, @NonNull LinearLayout llRecordLayoutContainer,
            @NonNull LinearLayout llText, @NonNull RelativeLayout root, @NonNull TextView tvScore,
            @NonNull TYTextView tvWord) {
        this.rootView = rootView;
        this.container = container;
        this.flEvaluation = flEvaluation;
        this.imgEvaluation = imgEvaluation;
        this.imgPic = imgPic;
        this.llImgContainer = llImgContainer;
        this.llRecordLayoutContainer = llRecordLayoutContainer;
        this.llText = llText;
        this.root = root;
        this.tvScore = tvScore;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the returned view is the layout root; the optional
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_mini_form, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniFormBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        // Each step records its id before searching, so a break out of this block leaves id
        // pointing at the first view that was null.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_evaluation;
            FrameLayout flEvaluation = rootView.findViewById(id);
            if (flEvaluation == null) {
                break missingId;
            }

            id = R.id.img_evaluation;
            // The generic findViewById casts on assignment, so a view with this id that is not a
            // GifImageView throws ClassCastException here.
            GifImageView imgEvaluation = rootView.findViewById(id);
            if (imgEvaluation == null) {
                break missingId;
            }

            id = R.id.img_pic;
            RoundAngleImageView imgPic = rootView.findViewById(id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.ll_img_container;
            LinearLayout llImgContainer = rootView.findViewById(id);
            if (llImgContainer == null) {
                break missingId;
            }

            id = R.id.ll_record_layout_container;
            LinearLayout llRecordLayoutContainer = rootView.findViewById(id);
            if (llRecordLayoutContainer == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout llText = rootView.findViewById(id);
            if (llText == null) {
                break missingId;
            }

            // No lookup is needed because the layout root doubles as the root field; this cast and
            // the one in the constructor call fail with ClassCastException for a
            // non-RelativeLayout root.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TYTextView tvWord = rootView.findViewById(id);
            if (tvWord == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, since several share the
            // LinearLayout type and a swap would still compile.
            return new FragmentMiniFormBinding((RelativeLayout) rootView, container, flEvaluation,
                    imgEvaluation, imgPic, llImgContainer, llRecordLayoutContainer, llText, root,
                    tvScore, tvWord);
        }
        // getResourceName yields the package:type/name form, for example ending in id/tv_word when
        // that text view is absent; it throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
