/*
 * Binds the fragment_select_simiar_word layout, whose root is a RelativeLayout, to final fields
 * for its named views. inflate builds the tree and hands the root to bind; bind looks up four
 * views by id and takes rlRoot from the root itself, then builds the instance through the private
 * constructor. rlRoot and the value from getRoot are therefore the same object.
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
import com.evredor.course.ui.view.formType.selectText.SelectTextLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

public final class FragmentSelectSimiarWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SelectTextLayout selectTextLayout;

  @NonNull
  public final TextView tvCheck;

  /**
   * rootView and rlRoot receive the same object when called from bind.
   */
  private FragmentSelectSimiarWordBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull RelativeLayout rlRoot, @NonNull SelectTextLayout selectTextLayout,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.rlRoot = rlRoot;
    this.selectTextLayout = selectTextLayout;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSimiarWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSimiarWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_select_simiar_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSimiarWordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is saved before its search so that a break leaves id on the first view not found.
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

      // The root view itself is the rl_root layout
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.selectTextLayout;
      SelectTextLayout selectTextLayout = rootView.findViewById(id);
      if (selectTextLayout == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // rlRoot was taken by casting rootView rather than by lookup, so the layout needs no rl_root
      // id; if the root is not a RelativeLayout that cast throws ClassCastException after
      // formSpeakerPlayer and formTypeLayout were found, and the missing-view error is not
      // reached.
      return new FragmentSelectSimiarWordBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, rlRoot, selectTextLayout, tvCheck);
    }
    // For example, if tvCheck alone is absent, id is R.id.tvCheck and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
