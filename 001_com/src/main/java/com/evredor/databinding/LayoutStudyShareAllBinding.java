/*
 * Wraps the view tree of layout_study_share_all, whose root is a LinearLayout, and exposes its
 * children as typed, non-null fields. The inflate methods create the tree and pass its root to
 * bind. bind checks each required child in a fixed order and then calls the private constructor,
 * which only stores the references. The avatar field uses the app's own CircleImageView class.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;

public final class LayoutStudyShareAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlShareBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyChapter;

  @NonNull
  public final TextView tvStudyDays;

  private LayoutStudyShareAllBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlShareBg, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvStudyChapter, @NonNull TextView tvStudyDays) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llBottom = llBottom;
    this.rlShareBg = rlShareBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStudyChapter = tvStudyChapter;
    this.tvStudyDays = tvStudyDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyShareAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyShareAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below, so that bind
    // gets the root and not the parent.
    View root = inflater.inflate(R.layout.layout_study_share_all, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyShareAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early keeps in id the first id that was not found. Reaching its
    // end returns the finished binding.
    missingId: {
      // The root is not cast until every child has been found. A layout with a missing child
      // therefore reports that id before a wrong root type is detected.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_share_bg;
      RelativeLayout rlShareBg = rootView.findViewById(id);
      if (rlShareBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study_chapter;
      TextView tvStudyChapter = rootView.findViewById(id);
      if (tvStudyChapter == null) {
        break missingId;
      }

      id = R.id.tv_study_days;
      TextView tvStudyDays = rootView.findViewById(id);
      if (tvStudyDays == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all seven
      // lookups have succeeded.
      return new LayoutStudyShareAllBinding((LinearLayout) rootView, imgAvatar, llBottom, rlShareBg,
          tvDesc, tvName, tvStudyChapter, tvStudyDays);
    }
    // For example, if ll_bottom is missing but img_avatar exists, id holds ll_bottom and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
