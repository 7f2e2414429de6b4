/*
 * Binds the simple make-sentence fragment layout, giving typed access to the speaker player, the
 * form-type header and the sentence-building area. inflate builds the tree and hands its root to
 * bind, which resolves the three child views in turn and wraps them with the root. rlRoot and the
 * root view are the same RelativeLayout.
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
import com.evredor.course.ui.view.formType.simpleMakeSentence.SimpleMakeSentenceLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

public final class FragmentSimpleMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final SimpleMakeSentenceLayout makeSentenceLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  private FragmentSimpleMakeSentenceBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull SimpleMakeSentenceLayout makeSentenceLayout, @NonNull RelativeLayout rlRoot) {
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
  public static FragmentSimpleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_make_sentence, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the returned root the inflated layout rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleMakeSentenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the three lookups jump to one shared error path; id always
    // holds the last ID tried when the break happens.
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
      SimpleMakeSentenceLayout makeSentenceLayout = rootView.findViewById(id);
      if (makeSentenceLayout == null) {
        break missingId;
      }

      // rlRoot comes from the root, after all lookups, so it needs no null check.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new FragmentSimpleMakeSentenceBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, makeSentenceLayout, rlRoot);
    }
    // A failed lookup, such as a layout without the sentence area, reports that view's resource
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
