/*
 * Holds typed references to the twelve views of the item_talk_list layout under a ConstraintLayout
 * root: cover and masking images, a state icon and its container, a bottom view, a
 * LiverIntroPlayView and six text views. The inflate overloads inflate the layout and pass the
 * root to bind, which can also wrap a root inflated elsewhere. bind looks up every child in field
 * order and returns an instance only when all are found, so a partial binding never exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.LiverIntroPlayView;
import com.evredor.view.RoundAngleImageView;

public final class ItemTalkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final RoundAngleImageView imgMasking;

  @NonNull
  public final ImageView imgState;

  /**
   * This is typed as a plain View, so only View methods are available without a cast, whatever
   * concrete widget the layout declares.
   */
  @NonNull
  public final View llBottom;

  @NonNull
  public final LinearLayout llState;

  /**
   * bind casts the view found under R.id.playView to LiverIntroPlayView when it assigns it, so the
   * layout must declare that type for this id.
   */
  @NonNull
  public final LiverIntroPlayView playView;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ItemTalkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull RoundAngleImageView imgMasking,
      @NonNull ImageView imgState, @NonNull View llBottom, @NonNull LinearLayout llState,
      @NonNull LiverIntroPlayView playView, @NonNull TextView tvLanguage, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvScene, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgMasking = imgMasking;
    this.imgState = imgState;
    this.llBottom = llBottom;
    this.llState = llState;
    this.playView = playView;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvScene = tvScene;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself, with layout params from
    // the parent when one is given. attachToParent true then adds the root to the parent and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups share one id variable, and each sets id before searching, so a failed check
    // breaks out with id on that view. For example, if imgState is found but llBottom is not, the
    // exception names llBottom and the later ids are never checked.
    missingId: {
      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgMasking;
      RoundAngleImageView imgMasking = rootView.findViewById(id);
      if (imgMasking == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.llBottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.playView;
      LiverIntroPlayView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvScene;
      TextView tvScene = rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve views are non-null here. The root cast requires a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemTalkListBinding((ConstraintLayout) rootView, imgCover, imgMasking, imgState,
          llBottom, llState, playView, tvLanguage, tvName, tvNum, tvScene, tvState, tvTitle);
    }
    // This is reached only by a break, and getResourceName maps the failing int id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
