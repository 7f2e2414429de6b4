/*
 * Wraps an inflated fragment_create_dialect_course layout rooted in a ScrollView, holding its
 * rounded image and sentence text view. Either inflate overload passes the new view to bind, which
 * resolves img_pic then tv_sentence and throws on the first one absent. A returned holder
 * therefore never has a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class FragmentCreateDialectCourseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final TextView tvSentence;

  private FragmentCreateDialectCourseBinding(@NonNull ScrollView rootView,
      @NonNull RoundAngleImageView imgPic, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDialectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDialectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params but leaves attaching to
    // the explicit addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_dialect_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDialectCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_pic;
      RoundAngleImageView imgPic = rootView.findViewById(R.id.img_pic);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(R.id.tv_sentence);
      if (tvSentence == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a ScrollView,
      // even after both lookups passed.
      return new FragmentCreateDialectCourseBinding((ScrollView) rootView, imgPic, tvSentence);
    }
    // If img_pic is present but tv_sentence is not, id still holds R.id.tv_sentence here, so that
    // is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
