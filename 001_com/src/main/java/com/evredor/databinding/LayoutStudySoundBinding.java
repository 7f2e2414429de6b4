/*
 * Holds a LinearLayout root and six children: an ImageView, two LinearLayouts, a RecyclerView and
 * two TextViews. Both inflate overloads delegate to bind after inflation. bind locates each child
 * by id in a fixed order and aborts with a NullPointerException naming the first missing id;
 * otherwise it passes all six to the private constructor. The public fields are final, so each one
 * keeps the view found at bind time.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutStudySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMemberSign;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private LayoutStudySoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMemberSign, @NonNull LinearLayout llSound,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvSound, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMemberSign = imgMemberSign;
    this.llSound = llSound;
    this.llTitle = llTitle;
    this.rvSound = rvSound;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent; the flag only decides whether addView runs, and addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_study_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudySoundBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Walk order is img_member_sign, ll_sound, ll_title, rv_sound, tv_complete, tv_title. If
      // ll_title alone is missing, two lookups succeed before the break and the message names
      // ll_title.
      id = R.id.img_member_sign;
      ImageView imgMemberSign = rootView.findViewById(id);
      if (imgMemberSign == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = rootView.findViewById(id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_sound;
      RecyclerView rvSound = rootView.findViewById(id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable after all six null checks pass; the cast to LinearLayout relies on the
      // layout's root type.
      return new LayoutStudySoundBinding((LinearLayout) rootView, imgMemberSign, llSound, llTitle,
          rvSound, tvComplete, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
