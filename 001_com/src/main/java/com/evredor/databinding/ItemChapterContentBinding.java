/*
 * Binds the item_chapter_content layout: a rounded cover image, a type icon and a sentence text,
 * all under a LinearLayout root. bind looks up the three children in order and exposes the root
 * twice, through getRoot() and through the llRoot field, which name the same object. Any missing
 * child makes bind throw with that child's resource name.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemChapterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSentence;

  private ItemChapterContentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgType,
      @NonNull LinearLayout llRoot, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgType = imgType;
    this.llRoot = llRoot;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params; pass a parent to the other
    // overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // Assigned without updating id. The next step sets id to tv_sentence before its lookup, so
      // the message still names the right view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new ItemChapterContentBinding((LinearLayout) rootView, imgCover, imgType, llRoot,
          tvSentence);
    }
    // The lookups stop at the first absent view, so the message names only one id even when
    // several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
