/*
 * Binds the revision_header layout: a LinearLayout root with an ImageView and a ProgressBar found
 * by id. inflate creates the layout and hands it to bind. bind throws a NullPointerException
 * naming the first id not found; otherwise it returns a binding whose fields never change.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class RevisionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar pbStudy;

  private RevisionHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ProgressBar pbStudy) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.pbStudy = pbStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevisionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevisionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.revision_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevisionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // img_back is checked before pb_study, so if both are missing the message names img_back.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pb_study;
      ProgressBar pbStudy = rootView.findViewById(id);
      if (pbStudy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new RevisionHeaderBinding((LinearLayout) rootView, imgBack, pbStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
