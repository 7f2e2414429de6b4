/*
 * Wraps the picture_preview layout. inflate builds the view tree from that layout and hands its
 * root to bind, which looks up ten child views by id and stores them in final fields alongside the
 * root. bind can also be called directly on a view inflated elsewhere. The constructor is private,
 * so objects come only from these static methods. A binding is returned only when every lookup
 * succeeds, so each public field is non-null for the life of the object.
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
import com.evredor.view.picture.lib.widget.PreviewViewPager;

public final class PicturePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final LinearLayout idLlOk;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView pictureTitle;

  /**
   * Typed as the project's PreviewViewPager, so callers reach its methods without a cast.
   */
  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvOk;

  private PicturePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView check,
      @NonNull LinearLayout idLlOk, @NonNull LinearLayout llCheck,
      @NonNull ImageView pictureLeftBack, @NonNull TextView pictureTitle,
      @NonNull PreviewViewPager previewPager, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout selectBarLayout, @NonNull TextView tvImgNum,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.check = check;
    this.idLlOk = idLlOk;
    this.llCheck = llCheck;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureTitle = pictureTitle;
    this.previewPager = previewPager;
    this.rlTitle = rlTitle;
    this.selectBarLayout = selectBarLayout;
    this.tvImgNum = tvImgNum;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout parameters for the root from a container;
    // callers who need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only so the root's layout parameters are
    // generated from it; attaching is then done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a view still leaves root added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PicturePreviewBinding bind(@NonNull View rootView) {
    // Any absent view breaks out with its id, which is reported below.
    int id;
    // id records the lookup in progress, so a break leaves it at the view that was not found.
    // Example: if check, id_ll_ok and ll_check are found but picture_left_back is not, the block
    // exits with id equal to R.id.picture_left_back, and the later ids are never looked up.
    missingId: {
      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.id_ll_ok;
      LinearLayout idLlOk = rootView.findViewById(id);
      if (idLlOk == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = rootView.findViewById(id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      PreviewViewPager previewPager = rootView.findViewById(id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      RelativeLayout selectBarLayout = rootView.findViewById(id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast is reached only after all ten lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new PicturePreviewBinding((LinearLayout) rootView, check, idLlOk, llCheck,
          pictureLeftBack, pictureTitle, previewPager, rlTitle, selectBarLayout, tvImgNum, tvOk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
