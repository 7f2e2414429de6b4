/*
 * Wraps the view tree of layout_study_share, whose root is a LinearLayout, and exposes twelve
 * views as typed, non-null fields: the root plus eleven children. The inflate methods create the
 * tree and pass its root to bind. bind checks each child id in the order the fields are declared,
 * throws with the name of the first one absent, and otherwise calls the private constructor to
 * store the references. getRoot returns the LinearLayout root.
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
import com.evredor.view.CircleImageView;

public final class LayoutStudyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the app's own CircleImageView class, so methods that exist only in other image view
   * classes with the same simple name cannot be assumed here.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgMoments;

  @NonNull
  public final ImageView imgQq;

  @NonNull
  public final ImageView imgSina;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyChapter;

  @NonNull
  public final TextView tvStudyDays;

  /**
   * Private so that only bind can create instances, after every argument has been checked for
   * null.
   */
  private LayoutStudyShareBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgBackground,
      @NonNull ImageView imgMoments, @NonNull ImageView imgQq, @NonNull ImageView imgSina,
      @NonNull ImageView imgWechat, @NonNull LinearLayout llBottom, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvStudyChapter, @NonNull TextView tvStudyDays) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBackground = imgBackground;
    this.imgMoments = imgMoments;
    this.imgQq = imgQq;
    this.imgSina = imgSina;
    this.imgWechat = imgWechat;
    this.llBottom = llBottom;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStudyChapter = tvStudyChapter;
    this.tvStudyDays = tvStudyDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The attach flag stays false so that the call returns
    // the new root, which bind needs.
    View root = inflater.inflate(R.layout.layout_study_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id in id before searching. A null result breaks out of the block
    // with id still naming that view.
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, if both img_qq and tv_name are absent, only img_qq is named.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_moments;
      ImageView imgMoments = rootView.findViewById(id);
      if (imgMoments == null) {
        break missingId;
      }

      id = R.id.img_qq;
      ImageView imgQq = rootView.findViewById(id);
      if (imgQq == null) {
        break missingId;
      }

      id = R.id.img_sina;
      ImageView imgSina = rootView.findViewById(id);
      if (imgSina == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study_chapter;
      TextView tvStudyChapter = rootView.findViewById(id);
      if (tvStudyChapter == null) {
        break missingId;
      }

      id = R.id.tv_study_days;
      TextView tvStudyDays = rootView.findViewById(id);
      if (tvStudyDays == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven children have been found. A
      // root of another type fails at this point with ClassCastException.
      return new LayoutStudyShareBinding((LinearLayout) rootView, imgAvatar, imgBackground,
          imgMoments, imgQq, imgSina, imgWechat, llBottom, tvDesc, tvName, tvStudyChapter,
          tvStudyDays);
    }
    // This converts the numeric id into its resource name, so the exception message identifies the
    // missing view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
