/*
 * Binds the item_mate_detail_head layout, a LinearLayout root holding an avatar image, a
 * collection image and five TextViews. inflate creates the tree and passes its root to bind, which
 * resolves the seven views by id in a fixed order and stops at the first one missing, naming it in
 * a NullPointerException. The root is cast to LinearLayout only after all seven lookups succeed,
 * so a wrong root type shows up as ClassCastException rather than as a missing-id error.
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

public final class ItemMateDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvExposureWorksNum;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemMateDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView ivCollection,
      @NonNull TextView tvDiscription, @NonNull TextView tvExposureWorksNum,
      @NonNull TextView tvListTitle, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivCollection = ivCollection;
    this.tvDiscription = tvDiscription;
    this.tvExposureWorksNum = tvExposureWorksNum;
    this.tvListTitle = tvListTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMateDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; with false
    // it returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_mate_detail_head, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateDetailHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id whose view came back
    // null.
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tv_discription;
      TextView tvDiscription = rootView.findViewById(id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tv_exposure_works_num;
      TextView tvExposureWorksNum = rootView.findViewById(id);
      if (tvExposureWorksNum == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMateDetailHeadBinding((LinearLayout) rootView, imgAvatar, ivCollection,
          tvDiscription, tvExposureWorksNum, tvListTitle, tvName, tvTitle);
    }
    // For example, a layout that lacks tv_list_title but holds the four views before it yields a
    // message ending in package:id/tv_list_title. tv_name and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
