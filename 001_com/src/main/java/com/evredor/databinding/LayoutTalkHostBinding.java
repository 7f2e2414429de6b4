/*
 * Gives typed access to fifteen views of layout_talk_host under a ConstraintLayout root. These are
 * the RippleImageView imgAvatar, the tvName, tvDesc and tvLanName texts, the imgMuted, imgOffline,
 * imgProp, imgMicroSetting and imgTrans icons with their containers, and two title texts. Both
 * inflate overloads end in bind, which resolves every id in a fixed order and throws on the first
 * one absent, so a built binding holds no null field. The fields are final, so each binding stays
 * tied to the one tree it was built from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RippleImageView;

public final class LayoutTalkHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ConstraintLayout clTranslate;

  @NonNull
  public final FrameLayout flProp;

  /**
   * Declared as RippleImageView so its own methods need no cast. The lookup fails with
   * ClassCastException if the layout has another class at imgAvatar.
   */
  @NonNull
  public final RippleImageView imgAvatar;

  @NonNull
  public final ImageView imgMicroSetting;

  @NonNull
  public final ImageView imgMuted;

  @NonNull
  public final ImageView imgOffline;

  @NonNull
  public final ImageView imgProp;

  @NonNull
  public final ImageView imgTrans;

  @NonNull
  public final FrameLayout mutedLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLanName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransBroadChineseTitle;

  @NonNull
  public final TextView tvTransBroadEnglishTitle;

  /**
   * The sixteen arguments must follow the field order. Several share a type: rootView, clTopic and
   * clTranslate; the five ImageView icons; flProp and mutedLayout; and the five TextView fields. A
   * swapped pair would compile but bind the wrong views.
   */
  private LayoutTalkHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopic, @NonNull ConstraintLayout clTranslate,
      @NonNull FrameLayout flProp, @NonNull RippleImageView imgAvatar,
      @NonNull ImageView imgMicroSetting, @NonNull ImageView imgMuted, @NonNull ImageView imgOffline,
      @NonNull ImageView imgProp, @NonNull ImageView imgTrans, @NonNull FrameLayout mutedLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvLanName, @NonNull TextView tvName,
      @NonNull TextView tvTransBroadChineseTitle, @NonNull TextView tvTransBroadEnglishTitle) {
    this.rootView = rootView;
    this.clTopic = clTopic;
    this.clTranslate = clTranslate;
    this.flProp = flProp;
    this.imgAvatar = imgAvatar;
    this.imgMicroSetting = imgMicroSetting;
    this.imgMuted = imgMuted;
    this.imgOffline = imgOffline;
    this.imgProp = imgProp;
    this.imgTrans = imgTrans;
    this.mutedLayout = mutedLayout;
    this.tvDesc = tvDesc;
    this.tvLanName = tvLanName;
    this.tvName = tvName;
    this.tvTransBroadChineseTitle = tvTransBroadChineseTitle;
    this.tvTransBroadEnglishTitle = tvTransBroadEnglishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root, which bind expects. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_talk_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups search below the root at any depth, and their order decides which id is reported
    // when several are missing. For example, with clTopic and tvName both absent, clTopic is
    // named.
    missingId: {
      id = R.id.clTopic;
      ConstraintLayout clTopic = rootView.findViewById(id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.clTranslate;
      ConstraintLayout clTranslate = rootView.findViewById(id);
      if (clTranslate == null) {
        break missingId;
      }

      // Ids mix styles, such as fl_prop and img_prop beside camelCase ids like mutedLayout. Each
      // field keeps a camelCase name while the lookup uses the id as declared.
      id = R.id.fl_prop;
      FrameLayout flProp = rootView.findViewById(id);
      if (flProp == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      RippleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMicroSetting;
      ImageView imgMicroSetting = rootView.findViewById(id);
      if (imgMicroSetting == null) {
        break missingId;
      }

      id = R.id.imgMuted;
      ImageView imgMuted = rootView.findViewById(id);
      if (imgMuted == null) {
        break missingId;
      }

      id = R.id.imgOffline;
      ImageView imgOffline = rootView.findViewById(id);
      if (imgOffline == null) {
        break missingId;
      }

      id = R.id.img_prop;
      ImageView imgProp = rootView.findViewById(id);
      if (imgProp == null) {
        break missingId;
      }

      id = R.id.imgTrans;
      ImageView imgTrans = rootView.findViewById(id);
      if (imgTrans == null) {
        break missingId;
      }

      id = R.id.mutedLayout;
      FrameLayout mutedLayout = rootView.findViewById(id);
      if (mutedLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLanName;
      TextView tvLanName = rootView.findViewById(id);
      if (tvLanName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTransBroadChineseTitle;
      TextView tvTransBroadChineseTitle = rootView.findViewById(id);
      if (tvTransBroadChineseTitle == null) {
        break missingId;
      }

      id = R.id.tvTransBroadEnglishTitle;
      TextView tvTransBroadEnglishTitle = rootView.findViewById(id);
      if (tvTransBroadEnglishTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new LayoutTalkHostBinding((ConstraintLayout) rootView, clTopic, clTranslate, flProp,
          imgAvatar, imgMicroSetting, imgMuted, imgOffline, imgProp, imgTrans, mutedLayout, tvDesc,
          tvLanName, tvName, tvTransBroadChineseTitle, tvTransBroadEnglishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
