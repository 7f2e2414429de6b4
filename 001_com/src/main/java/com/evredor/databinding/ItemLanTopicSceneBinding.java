/*
 * Holds typed references to the views of the item_lan_topic_scene layout, whose LinearLayout root
 * is also exposed as llItem. Both inflate methods build the layout and pass its root to bind,
 * which finds head_pic, img_cover, tv_desc, tv_desc_translation and tv_name by id in that order
 * and throws on the first one absent. A returned binding therefore has every field set, with
 * llItem and the private root field being the same view object.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemLanTopicSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headPic;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTranslation;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private ItemLanTopicSceneBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headPic, @NonNull RoundAngleImageView imgCover,
      @NonNull LinearLayout llItem, @NonNull TextView tvDesc,
      @NonNull TextView tvDescTranslation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvDescTranslation = tvDescTranslation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanTopicSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container; the three-argument
    // form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanTopicSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound; attaching
    // is left to addView, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_lan_topic_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanTopicSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the first view not found; e.g.
      // if tv_desc exists but tv_desc_translation does not, the message reports
      // tv_desc_translation.
      id = R.id.head_pic;
      // head_pic is a RelativeLayout found by id among the root's descendants, separate from the
      // root.
      RelativeLayout headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root serves as llItem with no lookup or null check; a root that is not a LinearLayout
      // throws ClassCastException here, before tv_desc is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_translation;
      TextView tvDescTranslation = rootView.findViewById(id);
      if (tvDescTranslation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLanTopicSceneBinding((LinearLayout) rootView, headPic, imgCover, llItem,
          tvDesc, tvDescTranslation, tvName);
    }
    // Reached only by a break; converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
