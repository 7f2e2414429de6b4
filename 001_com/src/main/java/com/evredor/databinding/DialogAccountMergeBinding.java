/*
 * Binds the dialog_account_merge layout, which shows a current and an other account. Each has a
 * CircleImageView avatar and ID, name and detail TextViews, and the layout adds complete and skip
 * TextViews. Both inflate overloads load the layout and defer to bind, which resolves all ten
 * children by ID. bind either returns an immutable binding or throws, naming the first absent
 * view. The LinearLayout root is exposed only through getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAccountMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both avatar fields are typed CircleImageView, so the layout must declare that type for these
   * IDs or the lookups below throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgCurrentAvatar;

  @NonNull
  public final CircleImageView imgOtherAvatar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentDetail;

  @NonNull
  public final TextView tvCurrentId;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvOtherDetail;

  @NonNull
  public final TextView tvOtherId;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvSkip;

  private DialogAccountMergeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgCurrentAvatar, @NonNull CircleImageView imgOtherAvatar,
      @NonNull TextView tvComplete, @NonNull TextView tvCurrentDetail,
      @NonNull TextView tvCurrentId, @NonNull TextView tvCurrentName,
      @NonNull TextView tvOtherDetail, @NonNull TextView tvOtherId, @NonNull TextView tvOtherName,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imgCurrentAvatar = imgCurrentAvatar;
    this.imgOtherAvatar = imgOtherAvatar;
    this.tvComplete = tvComplete;
    this.tvCurrentDetail = tvCurrentDetail;
    this.tvCurrentId = tvCurrentId;
    this.tvCurrentName = tvCurrentName;
    this.tvOtherDetail = tvOtherDetail;
    this.tvOtherId = tvOtherId;
    this.tvOtherName = tvOtherName;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches the view on its own. The explicit
    // addView below runs only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_account_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountMergeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups run in a fixed sequence. Each stores its ID in id first, so breaking out of
      // the labeled block at any point leaves exactly the failing ID for the error message.
      id = R.id.img_current_avatar;
      CircleImageView imgCurrentAvatar = rootView.findViewById(id);
      if (imgCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.img_other_avatar;
      CircleImageView imgOtherAvatar = rootView.findViewById(id);
      if (imgOtherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_current_detail;
      TextView tvCurrentDetail = rootView.findViewById(id);
      if (tvCurrentDetail == null) {
        break missingId;
      }

      id = R.id.tv_current_id;
      TextView tvCurrentId = rootView.findViewById(id);
      if (tvCurrentId == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = rootView.findViewById(id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_other_detail;
      TextView tvOtherDetail = rootView.findViewById(id);
      if (tvOtherDetail == null) {
        break missingId;
      }

      id = R.id.tv_other_id;
      TextView tvOtherId = rootView.findViewById(id);
      if (tvOtherId == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The root cast comes last here, so a
      // non-LinearLayout root with every child present fails with ClassCastException instead of
      // the missing-ID error.
      return new DialogAccountMergeBinding((LinearLayout) rootView, imgCurrentAvatar,
          imgOtherAvatar, tvComplete, tvCurrentDetail, tvCurrentId, tvCurrentName, tvOtherDetail,
          tvOtherId, tvOtherName, tvSkip);
    }
    // For example, if tv_current_id is absent, the two avatars, tv_complete and tv_current_detail
    // have already passed. The remaining five views are never checked, and the message ends with
    // the tv_current_id resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
