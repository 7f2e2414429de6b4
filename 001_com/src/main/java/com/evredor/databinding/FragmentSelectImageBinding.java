/*
 * Wraps the fragment_select_image layout, exposing its four named child views as final fields.
 * Callers either inflate the layout, which in turn calls bind, or call bind on a view tree they
 * already hold; bind resolves each id, raises an error naming the first absent view and otherwise
 * builds the instance through the private constructor. The root must be a LinearLayout for the
 * cast in bind to succeed.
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
import com.evredor.course.ui.view.formType.selectImage.SelectImageLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final SelectImageLayout selectImageLayout;

  @NonNull
  public final SplitTextView tvSentence;

  private FragmentSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull SelectImageLayout selectImageLayout, @NonNull SplitTextView tvSentence) {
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
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done with addView below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor call and falls through to the
    // exception; id then holds the id of the view that was not found, for example
    // R.id.selectImageLayout when only that view is absent.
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
      SelectImageLayout selectImageLayout = rootView.findViewById(id);
      if (selectImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new FragmentSelectImageBinding((LinearLayout) rootView, formSpeakerPlayer,
          formTypeLayout, selectImageLayout, tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
