/*
 * Holds typed references to the views of the fragment_user_course_details layout, so callers do
 * not repeat lookups. A caller either inflates the layout through one of the inflate overloads,
 * which end in bind, or passes an already inflated root straight to bind. bind looks up fifteen
 * child views by id in a fixed order and hands them all to the private constructor, so a binding
 * object exists only when every view was found. The root must be a FrameLayout, and getRoot
 * returns that same view for the caller to place in the hierarchy.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserCourseDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot; it is the
   * same view bind casts to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgIdentified;

  @NonNull
  public final CircleImageView imgTeacherAvatar;

  @NonNull
  public final LinearLayout llBugTip;

  @NonNull
  public final LinearLayout llRelatedCourse;

  @NonNull
  public final LinearLayout llTeacherName;

  @NonNull
  public final RecyclerView rvRelatedCourse;

  @NonNull
  public final NestedScrollView scrollSl;

  @NonNull
  public final TextView tvCourseAbstract;

  @NonNull
  public final TextView tvForeginTeacher;

  @NonNull
  public final TextView tvPurchaseTip1;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as the project's own ExpandableTextView, so the layout must declare that class for this
   * id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvTeacherAbstract;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvVerifyTag;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views
   * taken from one tree.
   */
  private FragmentUserCourseDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgIdentified,
      @NonNull CircleImageView imgTeacherAvatar, @NonNull LinearLayout llBugTip,
      @NonNull LinearLayout llRelatedCourse, @NonNull LinearLayout llTeacherName,
      @NonNull RecyclerView rvRelatedCourse, @NonNull NestedScrollView scrollSl,
      @NonNull TextView tvCourseAbstract, @NonNull TextView tvForeginTeacher,
      @NonNull TextView tvPurchaseTip1, @NonNull TextView tvState,
      @NonNull ExpandableTextView tvTeacherAbstract, @NonNull TextView tvTeacherName,
      @NonNull TextView tvVerifyTag) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgIdentified = imgIdentified;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.llBugTip = llBugTip;
    this.llRelatedCourse = llRelatedCourse;
    this.llTeacherName = llTeacherName;
    this.rvRelatedCourse = rvRelatedCourse;
    this.scrollSl = scrollSl;
    this.tvCourseAbstract = tvCourseAbstract;
    this.tvForeginTeacher = tvForeginTeacher;
    this.tvPurchaseTip1 = tvPurchaseTip1;
    this.tvState = tvState;
    this.tvTeacherAbstract = tvTeacherAbstract;
    this.tvTeacherName = tvTeacherName;
    this.tvVerifyTag = tvVerifyTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout width and height cannot be turned into layout params
   * until the view is added to some container.
   */
  @NonNull
  public static FragmentUserCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without adding the view. Attaching is done by hand below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_user_course_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, whether inflated here or elsewhere; findViewById
   * searches the root and all its descendants, so nesting depth does not matter.
   */
  @NonNull
  public static FragmentUserCourseDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed and not
      // the last one found.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_identified;
      ImageView imgIdentified = rootView.findViewById(R.id.img_identified);
      if (imgIdentified == null) {
        break missingId;
      }

      id = R.id.img_teacher_avatar;
      CircleImageView imgTeacherAvatar = rootView.findViewById(R.id.img_teacher_avatar);
      if (imgTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bug_tip;
      LinearLayout llBugTip = rootView.findViewById(R.id.ll_bug_tip);
      if (llBugTip == null) {
        break missingId;
      }

      id = R.id.ll_related_course;
      LinearLayout llRelatedCourse = rootView.findViewById(R.id.ll_related_course);
      if (llRelatedCourse == null) {
        break missingId;
      }

      id = R.id.ll_teacher_name;
      LinearLayout llTeacherName = rootView.findViewById(R.id.ll_teacher_name);
      if (llTeacherName == null) {
        break missingId;
      }

      id = R.id.rv_related_course;
      RecyclerView rvRelatedCourse = rootView.findViewById(R.id.rv_related_course);
      if (rvRelatedCourse == null) {
        break missingId;
      }

      id = R.id.scroll_sl;
      NestedScrollView scrollSl = rootView.findViewById(R.id.scroll_sl);
      if (scrollSl == null) {
        break missingId;
      }

      id = R.id.tv_course_abstract;
      TextView tvCourseAbstract = rootView.findViewById(R.id.tv_course_abstract);
      if (tvCourseAbstract == null) {
        break missingId;
      }

      id = R.id.tv_foregin_teacher;
      TextView tvForeginTeacher = rootView.findViewById(R.id.tv_foregin_teacher);
      if (tvForeginTeacher == null) {
        break missingId;
      }

      id = R.id.tv_purchase_tip_1;
      TextView tvPurchaseTip1 = rootView.findViewById(R.id.tv_purchase_tip_1);
      if (tvPurchaseTip1 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_teacher_abstract;
      ExpandableTextView tvTeacherAbstract = rootView.findViewById(R.id.tv_teacher_abstract);
      if (tvTeacherAbstract == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_verify_tag;
      TextView tvVerifyTag = rootView.findViewById(R.id.tv_verify_tag);
      if (tvVerifyTag == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here even though every child was found.
      return new FragmentUserCourseDetailsBinding((FrameLayout) rootView, contentLayout,
          imgIdentified, imgTeacherAvatar, llBugTip, llRelatedCourse, llTeacherName, rvRelatedCourse,
          scrollSl, tvCourseAbstract, tvForeginTeacher, tvPurchaseTip1, tvState, tvTeacherAbstract,
          tvTeacherName, tvVerifyTag);
    }
    // Reached only after a break. For example, if tv_state is absent, the lookups through
    // tv_purchase_tip_1 succeed, id holds R.id.tv_state, and the name comes back in the form
    // package:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are discarded and no binding is created; the caller sees only
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
