/*
 * Wraps an inflated fragment_simple_repeat_reading tree, whose root is a RelativeLayout, and
 * exposes its recorder, speaker player, type layout, sentence view, skip text and container as
 * typed final fields. Both inflate overloads end in bind, which looks up each child by ID under
 * the root. It stops at the first absent child and throws an exception naming it, so the private
 * constructor runs only when every lookup succeeds. The object only holds references, so callers
 * read its fields once inflate or bind has returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.recorder.FormAudioRecorder;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentSimpleRepeatReadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FormAudioRecorder formAudioRecorder;

    @NonNull
    public final FormSpeakerPlayer formSpeakerPlayer;

    @NonNull
    public final FormTypeLayout formTypeLayout;

    /**
     * Refers to the same object that getRoot returns, because bind casts the root view instead of
     * searching for a child.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final SplitTextView tvSentence;

    @NonNull
    public final TextView tvSkip;

    private FragmentSimpleRepeatReadingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout container, @NonNull FormAudioRecorder formAudioRecorder,
            @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
            @NonNull RelativeLayout rlRoot, @NonNull SplitTextView tvSentence,
            @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.container = container;
        this.formAudioRecorder = formAudioRecorder;
        this.formSpeakerPlayer = formSpeakerPlayer;
        this.formTypeLayout = formTypeLayout;
        this.rlRoot = rlRoot;
        this.tvSentence = tvSentence;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleRepeatReadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until some
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleRepeatReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit parent, while
        // attaching is left to the check below. Parent must be non-null whenever attachToParent is
        // true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_simple_repeat_reading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleRepeatReadingBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
        // first view not found. For example, if container and formAudioRecorder are found but
        // formSpeakerPlayer is absent, the message names formSpeakerPlayer and the later lookups
        // never run.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.formAudioRecorder;
            FormAudioRecorder formAudioRecorder = rootView.findViewById(R.id.formAudioRecorder);
            if (formAudioRecorder == null) {
                break missingId;
            }

            id = R.id.formSpeakerPlayer;
            FormSpeakerPlayer formSpeakerPlayer = rootView.findViewById(R.id.formSpeakerPlayer);
            if (formSpeakerPlayer == null) {
                break missingId;
            }

            id = R.id.formTypeLayout;
            FormTypeLayout formTypeLayout = rootView.findViewById(R.id.formTypeLayout);
            if (formTypeLayout == null) {
                break missingId;
            }

            // The root doubles as rlRoot without a lookup, so id is not updated here. A root that
            // is not a RelativeLayout fails with ClassCastException rather than the missing-ID
            // message.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvSentence;
            SplitTextView tvSentence = rootView.findViewById(R.id.tvSentence);
            if (tvSentence == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = rootView.findViewById(R.id.tv_skip);
            if (tvSkip == null) {
                break missingId;
            }

            return new FragmentSimpleRepeatReadingBinding((RelativeLayout) rootView, container,
                    formAudioRecorder, formSpeakerPlayer, formTypeLayout, rlRoot, tvSentence,
                    tvSkip);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
