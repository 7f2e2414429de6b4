/*
 * Binds the live_course_detail_header layout, whose root is a RelativeLayout, to eleven typed
 * child references, including a RecyclerView and the app's MyBaseVideoPlayer. inflate creates the
 * tree from that layout, and bind resolves the children by ID in the order they are declared, then
 * hands them with the root to the private constructor. A caller holding a binding can reach any of
 * these views directly and use getRoot to place the header in a container; the class itself does
 * not configure any of the views it holds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.video.MyBaseVideoPlayer;

public final class LiveCourseDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final ImageView imgTeacherCertifie;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rvOutline;

  @NonNull
  public final TextView tvOutlineNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final MyBaseVideoPlayer videoplayer;

  /**
   * Private so that instances come only from bind, which makes sure each argument was found in the
   * tree.
   */
  private LiveCourseDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPraise, @NonNull ImageView imgTeacherCertifie,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llVideo,
      @NonNull RecyclerView rvOutline, @NonNull TextView tvOutlineNum,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvTeacherDesc,
      @NonNull TextView tvTeacherName, @NonNull TextView tvViewAll,
      @NonNull MyBaseVideoPlayer videoplayer) {
    this.rootView = rootView;
    this.imgPraise = imgPraise;
    this.imgTeacherCertifie = imgTeacherCertifie;
    this.llPraise = llPraise;
    this.llVideo = llVideo;
    this.rvOutline = rvOutline;
    this.tvOutlineNum = tvOutlineNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
    this.tvViewAll = tvViewAll;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the root
    // gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_course_detail_header, parent, false);
    // Attachment is done here, not by the inflater, which received false; a true flag with a null
    // parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCourseDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eleven lookups run in sequence, and the first one that returns null breaks out with id
    // set to its ID, so later views are never searched. For example, if rv_outline is absent, the
    // four earlier lookups succeed, id equals R.id.rv_outline, and the message names that
    // resource.
    missingId: {
      id = R.id.img_praise;
      ImageView imgPraise = rootView.findViewById(id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.img_teacher_certifie;
      ImageView imgTeacherCertifie = rootView.findViewById(id);
      if (imgTeacherCertifie == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_outline;
      // The RecyclerView is stored as found; this class attaches no adapter or layout manager to
      // it.
      RecyclerView rvOutline = rootView.findViewById(id);
      if (rvOutline == null) {
        break missingId;
      }

      id = R.id.tv_outline_num;
      TextView tvOutlineNum = rootView.findViewById(id);
      if (tvOutlineNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_teacher_desc;
      TextView tvTeacherDesc = rootView.findViewById(id);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      MyBaseVideoPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, and a root of
      // another type throws ClassCastException here.
      return new LiveCourseDetailHeaderBinding((RelativeLayout) rootView, imgPraise,
          imgTeacherCertifie, llPraise, llVideo, rvOutline, tvOutlineNum, tvPraiseNum,
          tvTeacherDesc, tvTeacherName, tvViewAll, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
