/*
 * Binds the activity_kid_course_detail layout, a RelativeLayout root with twelve child views: a
 * back image view, a cover RoundAngleImageView, two RelativeLayouts, a RecyclerView and seven text
 * views. bind finds each child by id in a fixed order, stopping at the first one absent and
 * throwing with its resource name. Only when all twelve exist does it call the private
 * constructor. Both inflate methods route through bind, and every field is final, so a binding
 * never changes which views it points to after creation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ActivityKidCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView get;

  @NonNull
  public final RelativeLayout headPic;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWords;

  /**
   * Takes the root and the twelve children by position, so the argument order in bind must match
   * this list. Swapping two arguments of the same type, such as two TextViews, would compile but
   * bind them to the wrong fields.
   */
  private ActivityKidCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView get,
      @NonNull RelativeLayout headPic, @NonNull ImageView imgBack,
      @NonNull RoundAngleImageView imgCover, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView rvDesc, @NonNull TextView tvChapter, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvSentence, @NonNull TextView tvTitle,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.get = get;
    this.headPic = headPic;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.llTitle = llTitle;
    this.rvDesc = rvDesc;
    this.tvChapter = tvChapter;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the addView below does the
    // attaching, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_kid_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Any failed lookup leaves this block with id on that view. So the constructor call at its end
    // runs only when all twelve lookups succeeded.
    missingId: {
      id = R.id.get;
      TextView get = rootView.findViewById(id);
      if (get == null) {
        break missingId;
      }

      id = R.id.head_pic;
      RelativeLayout headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // The result is implicitly cast to RoundAngleImageView, so the view under img_cover must be
      // that class or a subclass.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      // The view under rv_desc must be an androidx RecyclerView or a subclass, or the implicit
      // cast fails.
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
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

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = rootView.findViewById(id);
      if (tvWords == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; other root types fail with ClassCastException.
      return new ActivityKidCourseDetailBinding((RelativeLayout) rootView, get, headPic, imgBack,
          imgCover, llTitle, rvDesc, tvChapter, tvDesc, tvName, tvSentence, tvTitle, tvWords);
    }
    // For example, with tv_words absent, eleven lookups pass, id ends as R.id.tv_words and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
