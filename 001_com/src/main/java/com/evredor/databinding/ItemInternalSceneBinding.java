/*
 * Binds the layout item_internal_scene, a FrameLayout root holding a background view, an image, a
 * title frame, a RecyclerView and three text views. bind looks up the seven children by ID in a
 * fixed order and stops at the first one that is absent, naming it in a NullPointerException. When
 * all seven are found, it builds a binding whose fields are final. rootViewBg is not a child but
 * the root itself.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemInternalSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so image methods need a cast by the caller.
   */
  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * Same object as getRoot returns; bind takes it from the root, not by ID.
   */
  @NonNull
  public final FrameLayout rootViewBg;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  private ItemInternalSceneBinding(@NonNull FrameLayout rootView, @NonNull View imgBg,
      @NonNull ImageView imgPartner, @NonNull FrameLayout llTitle,
      @NonNull FrameLayout rootViewBg, @NonNull RecyclerView rvRole, @NonNull TextView tvDesc,
      @NonNull TextView tvTeacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgPartner = imgPartner;
    this.llTitle = llTitle;
    this.rootViewBg = rootViewBg;
    this.rvRole = rvRole;
    this.tvDesc = tvDesc;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. The root joins the parent
    // only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_internal_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBg;
      View imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgPartner;
      ImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Taken between lookups without setting id, so a root of the wrong type fails with
      // ClassCastException and is never reported as a missing ID.
      FrameLayout rootViewBg = (FrameLayout) rootView;

      id = R.id.rvRole;
      RecyclerView rvRole = rootView.findViewById(id);
      if (rvRole == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInternalSceneBinding((FrameLayout) rootView, imgBg, imgPartner, llTitle,
          rootViewBg, rvRole, tvDesc, tvTeacher, tvTitle);
    }
    // Example: if imgBg, imgPartner and llTitle are found but rvRole is not, id still holds
    // R.id.rvRole and the message ends in its resource name. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
