/*
 * Holds the item_study_duration layout: a LinearLayout root, a CircleImageView avatar, a rank
 * image and layout, and three TextViews. inflate builds the root, attaches it only on request and
 * hands it to bind. bind runs six lookups in order and uses the root itself as llItem. It returns
 * an instance only when every lookup succeeds, and otherwise throws NullPointerException with the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStudyDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgRank;

  /**
   * Always the same object as the root returned by getRoot, so changing one changes the other.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStudyDuration;

  /**
   * Private, so llItem is always the cast root and every other child has been checked for null in
   * bind.
   */
  private ItemStudyDurationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgRank, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llRank, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvStudyDuration) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgRank = imgRank;
    this.llItem = llItem;
    this.llRank = llRank;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvStudyDuration = tvStudyDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and the flag is false, so bind gets the
    // inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_study_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the throw can name the ID that failed. If img_avatar
      // and img_rank are found but ll_rank is not, the message names ll_rank.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = rootView.findViewById(id);
      if (imgRank == null) {
        break missingId;
      }

      // The root layout itself is the ll_item view.
      LinearLayout llItem = (LinearLayout) rootView;

      // Searching resumes after llItem, which had no ID to check because the root is cast directly
      // and never searched for.
      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_study_duration;
      TextView tvStudyDuration = rootView.findViewById(id);
      if (tvStudyDuration == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts succeed only when the root is a
      // LinearLayout.
      return new ItemStudyDurationBinding((LinearLayout) rootView, imgAvatar, imgRank, llItem,
          llRank, tvName, tvRank, tvStudyDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
