/*
 * Binds the select-image revise layout, whose root is a LinearLayout, to typed references for its
 * speaker player, type layout, image selection layout and sentence view. inflate creates the tree
 * from the layout resource and passes its root to bind. bind looks up the four children by id in
 * order and builds the holder through the private constructor, so the fields are set once and are
 * non-null.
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
import com.evredor.review.ui.view.ReviseSelectImageLayout;
import com.evredor.view.SplitTextView;

public final class FragmentReviseSelectImageBinding implements ViewBinding {
  /**
   * getRoot returns this with the LinearLayout type; unlike the RelativeLayout-rooted bindings,
   * this class has no rlRoot alias.
   */
  private final LinearLayout rootView;

  public final FormSpeakerPlayer formSpeakerPlayer;

  public final FormTypeLayout formTypeLayout;

  public final ReviseSelectImageLayout selectImageLayout;

  public final SplitTextView tvSentence;

  private FragmentReviseSelectImageBinding(LinearLayout rootView,
      FormSpeakerPlayer formSpeakerPlayer, FormTypeLayout formTypeLayout,
      ReviseSelectImageLayout selectImageLayout, SplitTextView tvSentence) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.selectImageLayout = selectImageLayout;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true, addView
    // attaches the root, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_revise_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseSelectImageBinding bind(@NonNull View rootView) {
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

      id = R.id.selectImageLayout;
      ReviseSelectImageLayout selectImageLayout = rootView.findViewById(id);
      if (selectImageLayout == null) {
        break missingId;
      }

      // The resource id is tv_sentence, not the field name tvSentence, so a missing view here is
      // reported as tv_sentence.
      id = R.id.tv_sentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all four lookups succeed.
      return new FragmentReviseSelectImageBinding((LinearLayout) rootView, formSpeakerPlayer,
          formTypeLayout, selectImageLayout, tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
