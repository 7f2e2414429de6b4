/*
 * Binds the multi-image selection revise layout to typed view references, mirroring
 * FragmentReviseSelectImageBinding but holding a ReviseSelectMultiImageLayout. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds four children by id in a
 * fixed order and passes them, with the root cast to LinearLayout, to the private constructor, so
 * every field is set once and is non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.ui.view.ReviseSelectMultiImageLayout;
import com.evredor.view.SplitTextView;

public final class FragmentReviseSelectImageMultiBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a LinearLayout; this class has no separate alias field for it.
   */
  private final LinearLayout rootView;

  public final FormSpeakerPlayer formSpeakerPlayer;

  public final FormTypeLayout formTypeLayout;

  public final ReviseSelectMultiImageLayout selectMultiImageLayout;

  public final SplitTextView tvSentence;

  private FragmentReviseSelectImageMultiBinding(LinearLayout rootView,
      FormSpeakerPlayer formSpeakerPlayer, FormTypeLayout formTypeLayout,
      ReviseSelectMultiImageLayout selectMultiImageLayout, SplitTextView tvSentence) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.selectMultiImageLayout = selectMultiImageLayout;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseSelectImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseSelectImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true the root is added below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_revise_select_image_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseSelectImageMultiBinding bind(@NonNull View rootView) {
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

      id = R.id.selectMultiImageLayout;
      ReviseSelectMultiImageLayout selectMultiImageLayout = rootView.findViewById(id);
      if (selectMultiImageLayout == null) {
        break missingId;
      }

      // Looked up by the resource name tv_sentence, so an error here names tv_sentence rather than
      // tvSentence.
      id = R.id.tv_sentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new FragmentReviseSelectImageMultiBinding((LinearLayout) rootView, formSpeakerPlayer,
          formTypeLayout, selectMultiImageLayout, tvSentence);
    }
    // Lookups stop at the first null, so with selectMultiImageLayout and tvSentence both absent,
    // only id/selectMultiImageLayout appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
