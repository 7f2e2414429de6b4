/*
 * Holds typed references to the views of the learn_header layout, whose root is a LinearLayout.
 * Callers either inflate the layout with one of the two inflate overloads or pass an existing view
 * tree to bind. Both paths end in bind, which looks up the five child views by ID and passes them,
 * with the root, to the private constructor. Once built, the references are final, and getRoot
 * returns the same root that was bound.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LearnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRedHeart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llRedHeart;

  @NonNull
  public final ProgressBar pbStudy;

  @NonNull
  public final TextView tvRedHeart;

  private LearnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRedHeart, @NonNull ImageView imgBack,
      @NonNull LinearLayout llRedHeart, @NonNull ProgressBar pbStudy,
      @NonNull TextView tvRedHeart) {
    this.rootView = rootView;
    this.imageRedHeart = imageRedHeart;
    this.imgBack = imgBack;
    this.llRedHeart = llRedHeart;
    this.pbStudy = pbStudy;
    this.tvRedHeart = tvRedHeart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout parameters from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, because attaching is done below with
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.learn_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each stores its ID in id first, so when a break leaves the
    // block, id names the first view that was not found; for example, a tree lacking img_back and
    // tvRedHeart reports img_back.
    missingId: {
      id = R.id.imageRedHeart;
      ImageView imageRedHeart = rootView.findViewById(id);
      if (imageRedHeart == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llRedHeart;
      LinearLayout llRedHeart = rootView.findViewById(id);
      if (llRedHeart == null) {
        break missingId;
      }

      id = R.id.pb_study;
      ProgressBar pbStudy = rootView.findViewById(id);
      if (pbStudy == null) {
        break missingId;
      }

      id = R.id.tvRedHeart;
      TextView tvRedHeart = rootView.findViewById(id);
      if (tvRedHeart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, and it runs
      // only after all five lookups have succeeded.
      return new LearnHeaderBinding((LinearLayout) rootView, imageRedHeart, imgBack, llRedHeart,
          pbStudy, tvRedHeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
