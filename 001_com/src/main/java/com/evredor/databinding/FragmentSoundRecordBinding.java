/*
 * Binds the fragment_sound_record layout, with a LinearLayout root holding an aspect-ratio card, a
 * rounded image, a play-voice view and a sentence text view. inflate creates the tree, optionally
 * attaches it, and calls bind. bind resolves the four children by ID in order and stops at the
 * first one missing. It builds the binding only when every child was found; otherwise it throws a
 * NullPointerException naming the absent ID.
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
import com.evredor.view.AspectRatioCardView;
import com.evredor.view.LineRectPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public final class FragmentSoundRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AspectRatioCardView cardView;

    @NonNull
    public final RoundAngleImageView imgPic;

    @NonNull
    public final LineRectPlayView plPlayVoiceView;

    @NonNull
    public final TYTextView tvSentence;

    private FragmentSoundRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AspectRatioCardView cardView, @NonNull RoundAngleImageView imgPic,
            @NonNull LineRectPlayView plPlayVoiceView, @NonNull TYTextView tvSentence) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgPic = imgPic;
        this.plPlayVoiceView = plPlayVoiceView;
        this.tvSentence = tvSentence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root carries no parent-specific layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoundRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout-param generation only. attachToParent true with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_sound_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is always the ID of the lookup in progress, so a break exits with the first missing
        // view's ID. For example, if card_view and img_pic are found but pl_play_voice_view is
        // not, tv_sentence is skipped and the message names pl_play_voice_view.
        missingId: {
            id = R.id.card_view;
            AspectRatioCardView cardView = rootView.findViewById(R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.img_pic;
            RoundAngleImageView imgPic = rootView.findViewById(R.id.img_pic);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.pl_play_voice_view;
            LineRectPlayView plPlayVoiceView = rootView.findViewById(R.id.pl_play_voice_view);
            if (plPlayVoiceView == null) {
                break missingId;
            }

            id = R.id.tv_sentence;
            TYTextView tvSentence = rootView.findViewById(R.id.tv_sentence);
            if (tvSentence == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, matching the declared type
            // that getRoot returns.
            return new FragmentSoundRecordBinding((LinearLayout) rootView, cardView, imgPic,
                    plPlayVoiceView, tvSentence);
        }
        // Only a break reaches this point. It converts the stored ID to its resource name before
        // throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
