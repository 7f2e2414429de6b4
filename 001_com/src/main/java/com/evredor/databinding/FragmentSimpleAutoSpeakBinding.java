/*
 * Binds the auto-speak fragment layout, giving typed access to the speaker player, the form-type
 * header and a sentence view of split text. inflate builds the tree and bind resolves each
 * required child by ID, failing fast with the missing view's resource name. The root view and
 * rlRoot are one RelativeLayout object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentSimpleAutoSpeakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SplitTextView tvSentence;

  private FragmentSimpleAutoSpeakBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull RelativeLayout rlRoot, @NonNull SplitTextView tvSentence) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.rlRoot = rlRoot;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleAutoSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout parameters from the XML are not applied to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleAutoSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_auto_speak, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleAutoSpeakBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order: player, header, then sentence; the first one missing
    // decides the reported ID.
    missingId: {
      id = R.id.formSpeakerPlayer;
      FormSpeakerPlayer formSpeakerPlayer = rootView.findViewById(id);
      if (formSpeakerPlayer == null) {
        break missingId;
      }

      id = R.id.formTypeLayout;
      FormTypeLayout formTypeLayout = rootView.findViewById(id);
      if (formTypeLayout == null) {
        break missingId;
      }

      // No lookup is done for rlRoot, so it never breaks the block; it only requires the root to
      // be a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvSentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new FragmentSimpleAutoSpeakBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, rlRoot, tvSentence);
    }
    // id here is the ID of the lookup that returned null, since each check assigns id before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
