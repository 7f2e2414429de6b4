/*
 * Gives typed access to the views of the activity_pst_course_detail layout under a RelativeLayout
 * root, among them a RoundAngleImageView from the app's view package and a RecyclerView. The two
 * inflate overloads create the tree and pass it to bind. bind checks twelve ids one after another
 * and either returns a fully populated holder or throws, naming the first missing id. Callers use
 * the public final fields directly and attach getRoot where the screen needs it.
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

// IDEA: view binding 简化 findViewByID
public final class ActivityPstCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A field, not a method: callers write binding.get to reach the TextView whose id is get.
   */
  @NonNull
  public final TextView get;

  @NonNull
  public final RelativeLayout headPic;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * Held as a RelativeLayout, so the element with id ll_title must be a RelativeLayout or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvPoster;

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

  private ActivityPstCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView get,
      @NonNull RelativeLayout headPic, @NonNull ImageView imgBack,
      @NonNull RoundAngleImageView imgCover, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView rvPoster, @NonNull TextView tvChapter, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvSentence, @NonNull TextView tvTitle,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.get = get;
    this.headPic = headPic;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.llTitle = llTitle;
    this.rvPoster = rvPoster;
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

  /**
   * Inflates without a parent, so the root keeps no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityPstCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView runs only when attachToParent is true, and in that
   * case parent must not be null.
   */
  @NonNull
  public static ActivityPstCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pst_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPstCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted id, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The first of twelve lookups; each null result jumps past the return to the exception, so
      // the order of these blocks sets which id a message reports when several are missing.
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
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_poster;
      RecyclerView rvPoster = rootView.findViewById(id);
      if (rvPoster == null) {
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

      // Reached only when every lookup succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityPstCourseDetailBinding((RelativeLayout) rootView, get, headPic, imgBack,
          imgCover, llTitle, rvPoster, tvChapter, tvDesc, tvName, tvSentence, tvTitle, tvWords);
    }
    // getResourceName expands the stored int into a readable package:type/entry name for the
    // exception message, for example naming tv_words if only that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
