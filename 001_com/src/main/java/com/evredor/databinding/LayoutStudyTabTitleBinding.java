/*
 * Gives typed access to the views of the layout_study_tab_title layout, whose root is a
 * ConstraintLayout. The inflate methods build the layout and pass its root to bind. bind resolves
 * eighteen required children by id in a fixed order and hands them, together with the root, to the
 * private constructor. A lookup that finds nothing ends bind with an exception that names that id,
 * so a binding that is returned never holds a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code call getRoot, which returns the ConstraintLayout at
 * the top of the layout.
 */
public final class LayoutStudyTabTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgDailyTask;

  @NonNull
  public final ImageView imgMemberSign;

  /**
   * Typed as CircleImageView from the circleimageview library, so the view with this id must be of
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPartner;

  @NonNull
  public final ImageView imgPartnerBorder;

  @NonNull
  public final ImageView imgTaskRedDot;

  @NonNull
  public final LinearLayout llCurrentCourse;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTodaySpeak;

  @NonNull
  public final LinearLayout llTodayStudy;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPartnerTip;

  @NonNull
  public final TextView tvTodaySpeak;

  @NonNull
  public final TextView tvTodayStudy;

  /**
   * Private so that only bind creates instances, after it has checked every reference for null;
   * the constructor only copies the references into the final fields.
   */
  private LayoutStudyTabTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgDailyTask,
      @NonNull ImageView imgMemberSign, @NonNull CircleImageView imgPartner,
      @NonNull ImageView imgPartnerBorder, @NonNull ImageView imgTaskRedDot,
      @NonNull LinearLayout llCurrentCourse, @NonNull LinearLayout llName,
      @NonNull LinearLayout llTask, @NonNull LinearLayout llTodaySpeak,
      @NonNull LinearLayout llTodayStudy, @NonNull TextView tvCourseName,
      @NonNull TextView tvDailyTask, @NonNull TextView tvNamePrefix, @NonNull TextView tvNickname,
      @NonNull TextView tvPartnerTip, @NonNull TextView tvTodaySpeak,
      @NonNull TextView tvTodayStudy) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgDailyTask = imgDailyTask;
    this.imgMemberSign = imgMemberSign;
    this.imgPartner = imgPartner;
    this.imgPartnerBorder = imgPartnerBorder;
    this.imgTaskRedDot = imgTaskRedDot;
    this.llCurrentCourse = llCurrentCourse;
    this.llName = llName;
    this.llTask = llTask;
    this.llTodaySpeak = llTodaySpeak;
    this.llTodayStudy = llTodayStudy;
    this.tvCourseName = tvCourseName;
    this.tvDailyTask = tvDailyTask;
    this.tvNamePrefix = tvNamePrefix;
    this.tvNickname = tvNickname;
    this.tvPartnerTip = tvPartnerTip;
    this.tvTodaySpeak = tvTodaySpeak;
    this.tvTodayStudy = tvTodayStudy;
  }

  /**
   * Returns the ConstraintLayout the binding was built on; this is the view a caller adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that fit it, while false keeps
    // inflate returning this layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_study_tab_title, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in turn and stops at the first one that is
   * missing. The labeled block below lets any failed check skip the constructor call and reach the
   * throw, with id still set to the failed lookup.
   */
  @NonNull
  public static LayoutStudyTabTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.img_arrow_down;
      ImageView imgArrowDown = rootView.findViewById(id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.imgDailyTask;
      ImageView imgDailyTask = rootView.findViewById(id);
      if (imgDailyTask == null) {
        break missingId;
      }

      id = R.id.imgMemberSign;
      ImageView imgMemberSign = rootView.findViewById(id);
      if (imgMemberSign == null) {
        break missingId;
      }

      id = R.id.imgPartner;
      CircleImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.imgPartnerBorder;
      ImageView imgPartnerBorder = rootView.findViewById(id);
      if (imgPartnerBorder == null) {
        break missingId;
      }

      id = R.id.imgTaskRedDot;
      ImageView imgTaskRedDot = rootView.findViewById(id);
      if (imgTaskRedDot == null) {
        break missingId;
      }

      id = R.id.ll_current_course;
      LinearLayout llCurrentCourse = rootView.findViewById(id);
      if (llCurrentCourse == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.llTodaySpeak;
      LinearLayout llTodaySpeak = rootView.findViewById(id);
      if (llTodaySpeak == null) {
        break missingId;
      }

      id = R.id.llTodayStudy;
      LinearLayout llTodayStudy = rootView.findViewById(id);
      if (llTodayStudy == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvDailyTask;
      TextView tvDailyTask = rootView.findViewById(id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.tvNamePrefix;
      TextView tvNamePrefix = rootView.findViewById(id);
      if (tvNamePrefix == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPartnerTip;
      TextView tvPartnerTip = rootView.findViewById(id);
      if (tvPartnerTip == null) {
        break missingId;
      }

      id = R.id.tvTodaySpeak;
      TextView tvTodaySpeak = rootView.findViewById(id);
      if (tvTodaySpeak == null) {
        break missingId;
      }

      id = R.id.tvTodayStudy;
      TextView tvTodayStudy = rootView.findViewById(id);
      if (tvTodayStudy == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException, and only after all eighteen lookups have succeeded.
      return new LayoutStudyTabTitleBinding((ConstraintLayout) rootView, imgArrowDown, imgDailyTask,
          imgMemberSign, imgPartner, imgPartnerBorder, imgTaskRedDot, llCurrentCourse, llName,
          llTask, llTodaySpeak, llTodayStudy, tvCourseName, tvDailyTask, tvNamePrefix, tvNickname,
          tvPartnerTip, tvTodaySpeak, tvTodayStudy);
    }
    // Converts the id of the failed lookup into its resource name, so the message names the first
    // missing view; for example, a layout without tvNickname is reported under that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
