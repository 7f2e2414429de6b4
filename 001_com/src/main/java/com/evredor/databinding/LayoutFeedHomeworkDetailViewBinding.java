/*
 * Binds layout_feed_homework_detail_view to five typed fields, among them a CustomAudioPlayView
 * and a RichTextView. inflate creates the view tree and hands it to bind, which looks up each
 * child by id under the RelativeLayout root. bind returns an instance only when all five views are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedHomeworkDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHomeworkPrize;

  @NonNull
  public final CustomAudioPlayView rlpPlay;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvHomeworkText;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private LayoutFeedHomeworkDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHomeworkPrize, @NonNull CustomAudioPlayView rlpPlay,
      @NonNull RichTextView tvContent, @NonNull TextView tvCourseName,
      @NonNull TextView tvHomeworkText) {
    this.rootView = rootView;
    this.imgHomeworkPrize = imgHomeworkPrize;
    this.rlpPlay = rlpPlay;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvHomeworkText = tvHomeworkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedHomeworkDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedHomeworkDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that inflate returns the layout root. A given parent only supplies the
    // root's layout parameters here.
    View root = inflater.inflate(R.layout.layout_feed_homework_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedHomeworkDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The fixed order decides the reported id. For example, if rlp_play and tv_course_name are
      // both absent, the message names rlp_play.
      id = R.id.img_homework_prize;
      ImageView imgHomeworkPrize = rootView.findViewById(id);
      if (imgHomeworkPrize == null) {
        break missingId;
      }

      id = R.id.rlp_play;
      CustomAudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_homework_text;
      TextView tvHomeworkText = rootView.findViewById(id);
      if (tvHomeworkText == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Reached only when all five lookups
      // succeeded.
      return new LayoutFeedHomeworkDetailViewBinding((RelativeLayout) rootView, imgHomeworkPrize,
          rlpPlay, tvContent, tvCourseName, tvHomeworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
