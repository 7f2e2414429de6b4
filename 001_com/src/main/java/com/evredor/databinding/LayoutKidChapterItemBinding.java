/*
 * Gives typed access to the views of R.layout.layout_kid_chapter_item, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called directly with a
 * view that is already inflated. bind looks up fourteen child views by id and passes them to the
 * private constructor. Every field is final and set once, and each one points into the view tree
 * that getRoot returns.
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

/**
 * 说明：儿童产品chapter item
 */
public final class LayoutKidChapterItemBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts it to LinearLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills each public view field from the id with the same name in snake case, for example
   * tvChapterName from R.id.tv_chapter_name. None of them can be null.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CircleImageView imgChapterSmall;

  @NonNull
  public final ImageView imgDraw;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final RadiusImageView imgKidCover;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgWords;

  @NonNull
  public final LinearLayout llTopArea;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlKidImage;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommonDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvProgress;

  /**
   * This constructor is private, so bind is its only caller; it only stores the references it is
   * given.
   */
  private LayoutKidChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull CircleImageView imgChapterSmall,
      @NonNull ImageView imgDraw, @NonNull ImageView imgExpand, @NonNull RadiusImageView imgKidCover,
      @NonNull ImageView imgSong, @NonNull ImageView imgWords, @NonNull LinearLayout llTopArea,
      @NonNull CircularProgressBar progressBar, @NonNull RelativeLayout rlKidImage,
      @NonNull TextView tvChapterName, @NonNull TextView tvCommonDes, @NonNull TextView tvDes,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgChapterSmall = imgChapterSmall;
    this.imgDraw = imgDraw;
    this.imgExpand = imgExpand;
    this.imgKidCover = imgKidCover;
    this.imgSong = imgSong;
    this.imgWords = imgWords;
    this.llTopArea = llTopArea;
    this.progressBar = progressBar;
    this.rlKidImage = rlKidImage;
    this.tvChapterName = tvChapterName;
    this.tvCommonDes = tvCommonDes;
    this.tvDes = tvDes;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes; use the three-argument
   * form when the view goes into a container.
   */
  @NonNull
  public static LayoutKidChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the view is added once.
    View root = inflater.inflate(R.layout.layout_kid_chapter_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects the children of a view inflated from this layout, throwing NullPointerException that
   * names the first required id it cannot find.
   */
  @NonNull
  public static LayoutKidChapterItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose view was missing.
    int id;
    // A null lookup breaks out of this labeled block and skips the return. Lookups run in field
    // order, so if both expandable_layout and tv_des are missing, only expandable_layout is
    // reported.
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

      id = R.id.img_draw;
      ImageView imgDraw = rootView.findViewById(id);
      if (imgDraw == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = rootView.findViewById(id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_kid_cover;
      RadiusImageView imgKidCover = rootView.findViewById(id);
      if (imgKidCover == null) {
        break missingId;
      }

      id = R.id.img_song;
      ImageView imgSong = rootView.findViewById(id);
      if (imgSong == null) {
        break missingId;
      }

      id = R.id.img_words;
      ImageView imgWords = rootView.findViewById(id);
      if (imgWords == null) {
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

      id = R.id.rl_kid_image;
      RelativeLayout rlKidImage = rootView.findViewById(id);
      if (rlKidImage == null) {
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

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutKidChapterItemBinding((LinearLayout) rootView, expandableLayout,
          imgChapterSmall, imgDraw, imgExpand, imgKidCover, imgSong, imgWords, llTopArea,
          progressBar, rlKidImage, tvChapterName, tvCommonDes, tvDes, tvProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
