/*
 * Binds the repeat-reading layout: inflate loads it with a RelativeLayout root, and bind resolves
 * nine child views by ID into final fields, including the praise layout, the image container, the
 * record-layout container and the sentence text view. One more field, root, is the root view
 * itself rather than a looked-up child. Binding either completes with every field non-null or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.PraiseLayout;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public final class FragmentPstRepeatReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PraiseLayout customPraiseLayout;

  @NonNull
  public final FrameLayout frImgContainer;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LinearLayout llRecordLayoutContainer;

  @NonNull
  public final LinearLayout llTypeTip;

  /**
   * Same object that getRoot returns. bind assigns it by casting rootView, so it needs no ID
   * lookup and cannot trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TYTextView tvSentence;

  /**
   * Effectively receives the root twice, once as rootView and once as root, both being the same
   * RelativeLayout passed in by bind.
   */
  private FragmentPstRepeatReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull PraiseLayout customPraiseLayout,
      @NonNull FrameLayout frImgContainer, @NonNull ImageView imgCollect,
      @NonNull RoundAngleImageView imgPic, @NonNull LinearLayout llRecordLayoutContainer,
      @NonNull LinearLayout llTypeTip, @NonNull RelativeLayout root, @NonNull TextView tvContinue,
      @NonNull TYTextView tvSentence) {
    this.rootView = rootView;
    this.container = container;
    this.customPraiseLayout = customPraiseLayout;
    this.frImgContainer = frImgContainer;
    this.imgCollect = imgCollect;
    this.imgPic = imgPic;
    this.llRecordLayoutContainer = llRecordLayoutContainer;
    this.llTypeTip = llTypeTip;
    this.root = root;
    this.tvContinue = tvContinue;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPstRepeatReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPstRepeatReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout's own root, which bind needs. A
    // true attachToParent then adds that root through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pst_repeat_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPstRepeatReadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id pointing at
    // the view that was missing.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_praise_layout;
      PraiseLayout customPraiseLayout = rootView.findViewById(id);
      if (customPraiseLayout == null) {
        break missingId;
      }

      id = R.id.fr_img_container;
      FrameLayout frImgContainer = rootView.findViewById(id);
      if (frImgContainer == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_pic;
      RoundAngleImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_record_layout_container;
      LinearLayout llRecordLayoutContainer = rootView.findViewById(id);
      if (llRecordLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_type_tip;
      LinearLayout llTypeTip = rootView.findViewById(id);
      if (llTypeTip == null) {
        break missingId;
      }

      // Between the checks, root is taken from rootView by cast. A root that is not a
      // RelativeLayout throws ClassCastException here, before tvContinue and tvSentence are looked
      // up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TYTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new FragmentPstRepeatReadingBinding((RelativeLayout) rootView, container,
          customPraiseLayout, frImgContainer, imgCollect, imgPic, llRecordLayoutContainer,
          llTypeTip, root, tvContinue, tvSentence);
    }
    // Only reached through a break. getResourceName converts id into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
