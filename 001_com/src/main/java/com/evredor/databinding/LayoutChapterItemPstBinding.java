/*
 * Holds typed references to the chapter item layout's thirteen views under a LinearLayout root, so
 * callers reach them through fields instead of repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every view by id in a fixed order and builds the
 * object only when all of them are present. Otherwise it throws, naming the first id it failed to
 * find. The fields never change after construction, so an instance stays tied to the one view tree
 * it was built from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CircularProgressBar;
import com.evredor.view.RadiusImageView;
import com.evredor.view.expandablelayout.ExpandableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChapterItemPstBinding implements ViewBinding {
  /**
   * The view that getRoot hands back; it is the same view passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CircleImageView imgChapterSmall;

  @NonNull
  public final RadiusImageView imgCover;

  @NonNull
  public final ImageView imgImprovement;

  @NonNull
  public final ImageView imgTest;

  @NonNull
  public final ImageView imgTextbook;

  @NonNull
  public final LinearLayout llTopArea;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvChapterDes;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommonDes;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from inflate or bind, which make sure every argument was found
   * and is non-null.
   */
  private LayoutChapterItemPstBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull CircleImageView imgChapterSmall,
      @NonNull RadiusImageView imgCover, @NonNull ImageView imgImprovement,
      @NonNull ImageView imgTest, @NonNull ImageView imgTextbook, @NonNull LinearLayout llTopArea,
      @NonNull CircularProgressBar progressBar, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvChapterDes, @NonNull TextView tvChapterName,
      @NonNull TextView tvCommonDes, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgChapterSmall = imgChapterSmall;
    this.imgCover = imgCover;
    this.imgImprovement = imgImprovement;
    this.imgTest = imgTest;
    this.imgTextbook = imgTextbook;
    this.llTopArea = llTopArea;
    this.progressBar = progressBar;
    this.rlImage = rlImage;
    this.tvChapterDes = tvChapterDes;
    this.tvChapterName = tvChapterName;
    this.tvCommonDes = tvCommonDes;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterItemPstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterItemPstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always left false here and done by the addView below, so the root is added just
    // once.
    View root = inflater.inflate(R.layout.layout_chapter_item_pst, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout missing any required id fails here with
    // the exception from bind.
    return bind(root);
  }

  @NonNull
  public static LayoutChapterItemPstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id still
    // holds the id that was not found. For example, if both img_cover and tv_progress were
    // missing, the exception would name img_cover because it is checked first.
    missingId: {
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.img_chapter_small;
      CircleImageView imgChapterSmall = rootView.findViewById(id);
      if (imgChapterSmall == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RadiusImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_improvement;
      ImageView imgImprovement = rootView.findViewById(id);
      if (imgImprovement == null) {
        break missingId;
      }

      id = R.id.img_test;
      ImageView imgTest = rootView.findViewById(id);
      if (imgTest == null) {
        break missingId;
      }

      id = R.id.img_textbook;
      ImageView imgTextbook = rootView.findViewById(id);
      if (imgTextbook == null) {
        break missingId;
      }

      id = R.id.ll_top_area;
      LinearLayout llTopArea = rootView.findViewById(id);
      if (llTopArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_chapter_des;
      TextView tvChapterDes = rootView.findViewById(id);
      if (tvChapterDes == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_common_des;
      TextView tvCommonDes = rootView.findViewById(id);
      if (tvCommonDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast needs the root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-id error.
      return new LayoutChapterItemPstBinding((LinearLayout) rootView, expandableLayout,
          imgChapterSmall, imgCover, imgImprovement, imgTest, imgTextbook, llTopArea, progressBar,
          rlImage, tvChapterDes, tvChapterName, tvCommonDes, tvProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout element by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
