/*
 * Binds the activity_select_course layout into ten required child views plus its LinearLayout
 * root. The inflate methods build the tree and call bind. bind checks each id in turn and returns
 * a binding only when every view exists. Otherwise it throws with the first missing id's name. Two
 * separate RecyclerView fields, rvRecycler and rvLanguage, come from different ids, so each must
 * exist on its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.azlist.AZWaveSideBarView;

/**
 * Fields are final and set once in the constructor, so a binding never points at views from
 * another inflation.
 */
public final class ActivitySelectCourseBinding implements ViewBinding {
  /**
   * The root returned by getRoot, obtained by casting the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  /**
   * Despite its name, the ll_title view is declared as a FrameLayout. A view with that id of
   * another type would fail the cast in bind.
   */
  @NonNull
  public final FrameLayout llTitle;

  /**
   * A MultipleStatusContainer found by id like the other children, and just as required.
   */
  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind's null checks are the only gate before any field is set.
   */
  private ActivitySelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AZWaveSideBarView barList, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight, @NonNull FrameLayout llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvRecycler, @NonNull RecyclerView rvLanguage, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barList = barList;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rlContent = rlContent;
    this.rvRecycler = rvRecycler;
    this.rvLanguage = rvLanguage;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. attachToParent set to true then
    // adds the view and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a null result jumps past the return to the
    // exception. With img_right and tv_title both missing, the message names img_right, because it
    // is checked first.
    missingId: {
      id = R.id.bar_list;
      AZWaveSideBarView barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      // This lookup and rv_language below are separate steps. Finding one RecyclerView does not
      // satisfy the other.
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = rootView.findViewById(id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting happens only after all ten lookups pass, so a non-LinearLayout root shows up as
      // ClassCastException, not as a missing view.
      return new ActivitySelectCourseBinding((LinearLayout) rootView, barList, imgBack, imgRight,
          llTitle, multipleStatusContainer, rlContent, rvRecycler, rvLanguage, tvNext, tvTitle);
    }
    // getResourceName supplies the readable id name that the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
