/*
 * Binds a guide layout whose root is a LinearLayout, exposing its image view and item container as
 * final fields. The inflate overloads build the view tree and then hand it to bind, and callers
 * that already have the view call bind directly. Either way, bind looks each child up once and
 * stops at the first one that is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("ALL")
public final class LayoutGuideSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  @NonNull
  public final LinearLayout llItem;

  private LayoutGuideSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicGuide, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.imgPicGuide = imgPicGuide;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching happens
    // separately below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last looked-up resource, so a break reports the view that failed; if
    // img_pic_guide is found but ll_item is not, the message names ll_item.
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new LayoutGuideSelectLanguageBinding((LinearLayout) rootView, imgPicGuide, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
