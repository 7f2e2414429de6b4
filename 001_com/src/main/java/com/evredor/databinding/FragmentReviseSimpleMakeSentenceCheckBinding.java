/*
 * Binds the make-sentence check revise layout to typed view references. It matches
 * FragmentReviseSimpleMakeSentenceBinding plus a tvCheck TextView, and marks every field and
 * constructor parameter @NonNull. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves four children by id in order, reuses the RelativeLayout root as
 * rlRoot and calls the private constructor, so each field is set once.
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
import com.evredor.review.ui.view.ReviseSimpleMakeSentenceLayout;

public final class FragmentReviseSimpleMakeSentenceCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot and published again as rlRoot; the two always name the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final ReviseSimpleMakeSentenceLayout makeSentenceLayout;

  /**
   * Set by bind to the root itself rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCheck;

  private FragmentReviseSimpleMakeSentenceCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull ReviseSimpleMakeSentenceLayout makeSentenceLayout, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.makeSentenceLayout = makeSentenceLayout;
    this.rlRoot = rlRoot;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseSimpleMakeSentenceCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseSimpleMakeSentenceCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_revise_simple_make_sentence_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseSimpleMakeSentenceCheckBinding bind(@NonNull View rootView) {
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

      id = R.id.makeSentenceLayout;
      ReviseSimpleMakeSentenceLayout makeSentenceLayout = rootView.findViewById(id);
      if (makeSentenceLayout == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a RelativeLayout throws ClassCastException
      // before tvCheck is searched for.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentReviseSimpleMakeSentenceCheckBinding((RelativeLayout) rootView,
          formSpeakerPlayer, formTypeLayout, makeSentenceLayout, rlRoot, tvCheck);
    }
    // Only the first absent view in lookup order is named: if makeSentenceLayout and tvCheck are
    // both missing, the message ends in id/makeSentenceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
