/*
 * Binds the full chapter item layout: a LinearLayout root holding an ExpandableLayout, a
 * CircularProgressBar, several images and four text views, twelve children in all. inflate creates
 * the tree from R.layout.layout_chapter_item and may attach it, then passes it to bind. bind
 * resolves each child by ID in declaration order. It returns a binding only when every child is
 * found and otherwise throws with the first missing ID. Callers reach the children through the
 * public final fields.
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

public final class LayoutChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From the project's own expandablelayout package; found by R.id.expandable_layout.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CircleImageView imgChapterSmall;

  @NonNull
  public final ImageView imgCore;

  /**
   * A RadiusImageView, distinct from the CircleImageView used for imgChapterSmall; the layout must
   * declare each with these exact types or assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView imgCover;

  @NonNull
  public final ImageView imgImprove;

  @NonNull
  public final LinearLayout llTopArea;

  /**
   * Found by R.id.progressBar, a camelCase ID among otherwise snake_case ones; the layout must
   * match it exactly.
   */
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

  private LayoutChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull CircleImageView imgChapterSmall,
      @NonNull ImageView imgCore, @NonNull RadiusImageView imgCover, @NonNull ImageView imgImprove,
      @NonNull LinearLayout llTopArea, @NonNull CircularProgressBar progressBar,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvChapterDes,
      @NonNull TextView tvChapterName, @NonNull TextView tvCommonDes, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgChapterSmall = imgChapterSmall;
    this.imgCore = imgCore;
    this.imgCover = imgCover;
    this.imgImprove = imgImprove;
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
  public static LayoutChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching; addView below attaches explicitly and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // findViewById searches the whole subtree under the root, so each view may sit at any depth.
      // If two views share an ID, the first match is returned.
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

      id = R.id.img_core;
      ImageView imgCore = rootView.findViewById(id);
      if (imgCore == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RadiusImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_improve;
      ImageView imgImprove = rootView.findViewById(id);
      if (imgImprove == null) {
        break missingId;
      }

      id = R.id.ll_top_area;
      LinearLayout llTopArea = rootView.findViewById(id);
      if (llTopArea == null) {
        break missingId;
      }

      // Order matters for errors: with progressBar and tv_progress both missing, the block exits
      // here and only progressBar is reported.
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

      // The cast requires a LinearLayout root; any other root throws ClassCastException even when
      // all twelve children were found.
      return new LayoutChapterItemBinding((LinearLayout) rootView, expandableLayout,
          imgChapterSmall, imgCore, imgCover, imgImprove, llTopArea, progressBar, rlImage,
          tvChapterDes, tvChapterName, tvCommonDes, tvProgress);
    }
    // Example: if only imgImprove is missing, the four earlier lookups succeed and id is
    // R.id.img_improve at the break, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
