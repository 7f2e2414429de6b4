/*
 * Binds the simple make-sentence revise layout to typed view references. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up three children by id, reuses
 * the RelativeLayout root as rlRoot and hands them to the private constructor, so every field is
 * set once and is non-null. Unlike FragmentReviseSimpleMakeSentenceCheckBinding, this class has no
 * tvCheck field.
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
import com.evredor.review.ui.view.ReviseSimpleMakeSentenceLayout;

public final class FragmentReviseSimpleMakeSentenceBinding implements ViewBinding {
  /**
   * Exposed by getRoot and also published as rlRoot.
   */
  private final RelativeLayout rootView;

  public final FormSpeakerPlayer formSpeakerPlayer;

  public final FormTypeLayout formTypeLayout;

  public final ReviseSimpleMakeSentenceLayout makeSentenceLayout;

  public final RelativeLayout rlRoot;

  private FragmentReviseSimpleMakeSentenceBinding(RelativeLayout rootView,
      FormSpeakerPlayer formSpeakerPlayer, FormTypeLayout formTypeLayout,
      ReviseSimpleMakeSentenceLayout makeSentenceLayout, RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.makeSentenceLayout = makeSentenceLayout;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseSimpleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-generated layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseSimpleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does that when asked, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_revise_simple_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseSimpleMakeSentenceBinding bind(@NonNull View rootView) {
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

      // Taken from the root with no lookup, so this step can fail only with a ClassCastException
      // when the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new FragmentReviseSimpleMakeSentenceBinding((RelativeLayout) rootView,
          formSpeakerPlayer, formTypeLayout, makeSentenceLayout, rlRoot);
    }
    // Reached only through a break, with id set to the first missing view. For example, a missing
    // formSpeakerPlayer stops every later lookup, giving a name ending in id/formSpeakerPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
