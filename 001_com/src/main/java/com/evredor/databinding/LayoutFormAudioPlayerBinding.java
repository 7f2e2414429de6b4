/*
 * Binds the audio player layout, a LinearLayout root holding one required ImageView. The inflate
 * overloads inflate the layout and hand its root to bind, which throws if img_play is not found
 * and otherwise builds the binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding class for the layout: {@code R.layout.layout_form_audio_player}.
 */
public final class LayoutFormAudioPlayerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPlay;

    private LayoutFormAudioPlayerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imgPlay) {
        this.rootView = rootView;
        this.imgPlay = imgPlay;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFormAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout parameters and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFormAudioPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_form_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFormAudioPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            ImageView imgPlay = rootView.findViewById(R.id.img_play);
            if (imgPlay == null) {
                // id is assigned only on this failure path, which is all that the message code
                // after the block needs.
                id = R.id.img_play;
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutFormAudioPlayerBinding((LinearLayout) rootView, imgPlay);
        }
        // getResourceName turns the numeric ID into a readable name of the form
        // package:id/img_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
