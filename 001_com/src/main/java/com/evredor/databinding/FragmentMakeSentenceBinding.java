/*
 * Wraps the fragment_make_sentence tree, whose RelativeLayout root holds a FormSpeakerPlayer, a
 * FormTypeLayout, a MakeSentenceLayout and the tvCheck text view. Inflation feeds into bind, which
 * finds the four children in a fixed order and throws on the first one missing. The root is stored
 * twice, as rootView and as rlRoot.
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
import com.evredor.course.ui.view.formType.makeSentence.MakeSentenceLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

public final class FragmentMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final MakeSentenceLayout makeSentenceLayout;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCheck;

  private FragmentMakeSentenceBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull MakeSentenceLayout makeSentenceLayout, @NonNull RelativeLayout rlRoot,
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
  public static FragmentMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so parent only contributes layout params; addView below attaches the
    // view when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeSentenceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.formSpeakerPlayer;
      // The view type comes from the declared local type; a different class under this id fails
      // the implicit cast with ClassCastException.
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
      MakeSentenceLayout makeSentenceLayout = rootView.findViewById(id);
      if (makeSentenceLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it never triggers the error path, and id still
      // names makeSentenceLayout here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentMakeSentenceBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, makeSentenceLayout, rlRoot, tvCheck);
    }
    // Example: if makeSentenceLayout is absent, formSpeakerPlayer and formTypeLayout are found,
    // the break leaves id at makeSentenceLayout, and tvCheck is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
