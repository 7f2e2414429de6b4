/*
 * Binds the make-sentence check layout, which holds the same player, header and sentence-building
 * area as the plain make-sentence layout plus a check label. inflate builds the tree, and bind
 * looks up the four children by ID and wraps them with the root. rlRoot is the root RelativeLayout
 * itself, not a separate child, so every instance shares one object for both.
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
import com.evredor.course.ui.view.formType.simpleMakeSentence.SimpleMakeSentenceLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

public final class FragmentSimpleMakeSentenceCheckBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvCheck;

  private FragmentSimpleMakeSentenceCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull SimpleMakeSentenceLayout makeSentenceLayout, @NonNull RelativeLayout rlRoot,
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
  public static FragmentSimpleMakeSentenceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleMakeSentenceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_make_sentence_check, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when asked to attach to a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleMakeSentenceCheckBinding bind(@NonNull View rootView) {
    // The four lookups run in order: player, header, sentence area, check label; the first missing
    // one ends the block and is named in the error.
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
      SimpleMakeSentenceLayout makeSentenceLayout = rootView.findViewById(id);
      if (makeSentenceLayout == null) {
        break missingId;
      }

      // Cast of the root, placed between lookups; it cannot trigger the missing-ID path, only a
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Last lookup, so tvCheck is reported only when the three earlier views were all found.
      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentSimpleMakeSentenceCheckBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, makeSentenceLayout, rlRoot, tvCheck);
    }
    // Builds the message from the resource name of id, which was assigned just before the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
