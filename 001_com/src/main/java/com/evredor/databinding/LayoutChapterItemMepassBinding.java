/*
 * Binds the chapter item variant in R.layout.layout_chapter_item_mepass. It has the same kinds of
 * views as the full chapter item but no img_core, img_improve or rl_image, which leaves nine
 * children under a LinearLayout root. inflate creates the tree and may attach it, then hands it to
 * bind. bind looks up each child in a fixed order. It returns a binding with every field non-null
 * or throws on the first ID it cannot find.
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
import com.evredor.view.CircularProgressBar;
import com.evredor.view.RadiusImageView;
import com.evredor.view.expandablelayout.ExpandableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChapterItemMepassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.expandable_layout; the view at that ID must be this project's ExpandableLayout
   * or assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CircleImageView imgChapterSmall;

  /**
   * Must be a RadiusImageView in the layout, unlike imgChapterSmall, which must be a
   * CircleImageView.
   */
  @NonNull
  public final RadiusImageView imgCover;

  @NonNull
  public final LinearLayout llTopArea;

  /**
   * Looked up through the camelCase R.id.progressBar; the layout must use this exact ID.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView tvChapterDes;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommonDes;

  @NonNull
  public final TextView tvProgress;

  private LayoutChapterItemMepassBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull CircleImageView imgChapterSmall,
      @NonNull RadiusImageView imgCover, @NonNull LinearLayout llTopArea,
      @NonNull CircularProgressBar progressBar, @NonNull TextView tvChapterDes,
      @NonNull TextView tvChapterName, @NonNull TextView tvCommonDes, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgChapterSmall = imgChapterSmall;
    this.imgCover = imgCover;
    this.llTopArea = llTopArea;
    this.progressBar = progressBar;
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
  public static LayoutChapterItemMepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterItemMepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout parameters come from parent; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_chapter_item_mepass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterItemMepassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup searches all descendants of the root; the first ID that returns null ends the
      // block and becomes the one reported.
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

      id = R.id.ll_top_area;
      LinearLayout llTopArea = rootView.findViewById(id);
      if (llTopArea == null) {
        break missingId;
      }

      // With both progressBar and tv_progress missing, the block exits here, so only progressBar
      // is named in the error.
      id = R.id.progressBar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutChapterItemMepassBinding((LinearLayout) rootView, expandableLayout,
          imgChapterSmall, imgCover, llTopArea, progressBar, tvChapterDes, tvChapterName,
          tvCommonDes, tvProgress);
    }
    // Example: if only tvCommonDes is missing, seven lookups succeed and id is R.id.tv_common_des
    // at the break, so that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
