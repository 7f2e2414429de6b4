/*
 * Binds the fragment_spell_word layout, whose RelativeLayout root holds a speaker player, a type
 * layout, a spell-word layout, a check text and a sentence view. Both inflate overloads build the
 * tree and call bind. bind looks the children up by ID in a fixed order and either throws at the
 * first missing one or returns the filled holder. rlRoot is not a separate child but the root
 * itself, so getRoot and rlRoot return the same view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.formType.spell.SpellWordLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentSpellWordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FormSpeakerPlayer formSpeakerPlayer;

    @NonNull
    public final FormTypeLayout formTypeLayout;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final SpellWordLayout spellWordLayout;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final SplitTextView tvSentence;

    private FragmentSpellWordBinding(@NonNull RelativeLayout rootView,
            @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
            @NonNull RelativeLayout rlRoot, @NonNull SpellWordLayout spellWordLayout,
            @NonNull TextView tvCheck, @NonNull SplitTextView tvSentence) {
        this.rootView = rootView;
        this.formSpeakerPlayer = formSpeakerPlayer;
        this.formTypeLayout = formTypeLayout;
        this.rlRoot = rlRoot;
        this.spellWordLayout = spellWordLayout;
        this.tvCheck = tvCheck;
        this.tvSentence = tvSentence;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpellWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpellWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching is done by the explicit
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_spell_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpellWordBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so the break carries the ID of the first view not found. For
        // example, if formSpeakerPlayer and formTypeLayout exist but spellWordLayout does not,
        // tvCheck and tv_sentence are not searched and the message names spellWordLayout.
        missingId: {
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

            // Takes the root itself instead of looking up a child. Because id is left unchanged, a
            // root that is not a RelativeLayout raises ClassCastException rather than the
            // missing-view message.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.spellWordLayout;
            SpellWordLayout spellWordLayout = rootView.findViewById(R.id.spellWordLayout);
            if (spellWordLayout == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = rootView.findViewById(R.id.tvCheck);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_sentence;
            SplitTextView tvSentence = rootView.findViewById(R.id.tv_sentence);
            if (tvSentence == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. rootView and rlRoot are passed as the
            // same object.
            return new FragmentSpellWordBinding((RelativeLayout) rootView, formSpeakerPlayer,
                    formTypeLayout, rlRoot, spellWordLayout, tvCheck, tvSentence);
        }
        // Reached only through a break. It builds the message from the resource name of the
        // recorded ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
