/*
 * Binds the select-text revise layout to typed view references. inflate builds the tree from the
 * layout resource and passes its root to bind. bind resolves four children by id in order, reuses
 * the root as rlRoot and builds the holder through the private constructor, so each field is
 * assigned once and is non-null. The layout's root must be a RelativeLayout, or the casts in bind
 * throw ClassCastException.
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
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.ui.view.ReviseSelectTextLayout;

public final class FragmentReviseSelectTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlRoot refers to this same object.
   */
  private final RelativeLayout rootView;

  public final FormSpeakerPlayer formSpeakerPlayer;

  public final FormTypeLayout formTypeLayout;

  /**
   * Not a child view: bind sets it to the root, so rlRoot and getRoot() return the same object.
   */
  public final RelativeLayout rlRoot;

  public final ReviseSelectTextLayout selectTextLayout;

  public final TextView tvCheck;

  private FragmentReviseSelectTextBinding(RelativeLayout rootView,
      FormSpeakerPlayer formSpeakerPlayer, FormTypeLayout formTypeLayout, RelativeLayout rlRoot,
      ReviseSelectTextLayout selectTextLayout, TextView tvCheck) {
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
  public static FragmentReviseSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_revise_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseSelectTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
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

      // The cast happens between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException before selectTextLayout and tvCheck are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.selectTextLayout;
      ReviseSelectTextLayout selectTextLayout = rootView.findViewById(id);
      if (selectTextLayout == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentReviseSelectTextBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, rlRoot, selectTextLayout, tvCheck);
    }
    // If formTypeLayout and tvCheck are both missing, the block exits at formTypeLayout. The
    // message then ends in id/formTypeLayout, and tvCheck goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
