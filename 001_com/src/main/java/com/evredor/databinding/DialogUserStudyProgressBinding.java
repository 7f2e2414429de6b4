/*
 * Wraps the R.layout.dialog_user_study_progress view, holding a CircleImageView, a
 * MaxHeightRecyclerView and three TextViews as public final fields. The inflate overloads inflate
 * without attaching, optionally add the result to a parent, and pass it to bind. bind resolves the
 * five ids in a fixed order and builds the binding only when all exist; otherwise it throws naming
 * the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.recyclerview.MaxHeightRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUserStudyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view under img_avatar must be that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Typed as com.evredor.component.recyclerview.MaxHeightRecyclerView, not plain RecyclerView. A
   * plain RecyclerView under rv_recycler would throw ClassCastException in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView rvRecycler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTalkmateId;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so only bind creates instances, after every view lookup has returned non-null.
   */
  private DialogUserStudyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull MaxHeightRecyclerView rvRecycler,
      @NonNull TextView tvName, @NonNull TextView tvTalkmateId, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rvRecycler = rvRecycler;
    this.tvName = tvName;
    this.tvTalkmateId = tvTalkmateId;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to the parent only
    // when asked. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserStudyProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // With img_avatar and rv_recycler present but tv_name absent, the break leaves id equal to
    // R.id.tv_name, and that name is reported.
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      MaxHeightRecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_talkmate_id;
      TextView tvTalkmateId = rootView.findViewById(id);
      if (tvTalkmateId == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException for a
      // non-LinearLayout root.
      return new DialogUserStudyProgressBinding((LinearLayout) rootView, imgAvatar, rvRecycler,
          tvName, tvTalkmateId, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
