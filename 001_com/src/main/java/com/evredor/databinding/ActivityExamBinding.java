/*
 * Binds R.layout.activity_exam, whose RelativeLayout root holds four FrameLayout containers, two
 * LinearLayouts, a nested title binding, a content RelativeLayout and a countdown text. bind finds
 * each by id in field order and stops at the first absent one with a NullPointerException that
 * names it; inflate builds the tree and delegates to bind. Two fields differ from a plain lookup:
 * llTitle holds the result of LayoutExamTitleBinding.bind on the ll_title view, and rlRoot is the
 * root view itself.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frCardContainer;

  @NonNull
  public final FrameLayout frNameContainer;

  @NonNull
  public final FrameLayout frProgress;

  @NonNull
  public final FrameLayout frTopContainer;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llRecordLayoutContainer;

  /**
   * Holds a LayoutExamTitleBinding built in bind from the ll_title view, rather than the view
   * itself.
   */
  @NonNull
  public final LayoutExamTitleBinding llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Same object as rootView, exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCountDown;

  private ActivityExamBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frCardContainer, @NonNull FrameLayout frNameContainer,
      @NonNull FrameLayout frProgress, @NonNull FrameLayout frTopContainer,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llRecordLayoutContainer,
      @NonNull LayoutExamTitleBinding llTitle, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.frCardContainer = frCardContainer;
    this.frNameContainer = frNameContainer;
    this.frProgress = frProgress;
    this.frTopContainer = frTopContainer;
    this.llCountDown = llCountDown;
    this.llRecordLayoutContainer = llRecordLayoutContainer;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only. The root is added by addView below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.fr_card_container;
      FrameLayout frCardContainer = rootView.findViewById(id);
      if (frCardContainer == null) {
        break missingId;
      }

      id = R.id.fr_name_container;
      FrameLayout frNameContainer = rootView.findViewById(id);
      if (frNameContainer == null) {
        break missingId;
      }

      id = R.id.fr_progress;
      FrameLayout frProgress = rootView.findViewById(id);
      if (frProgress == null) {
        break missingId;
      }

      id = R.id.fr_top_container;
      FrameLayout frTopContainer = rootView.findViewById(id);
      if (frTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = rootView.findViewById(id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_record_layout_container;
      LinearLayout llRecordLayoutContainer = rootView.findViewById(id);
      if (llRecordLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // No catch surrounds this call, so any exception LayoutExamTitleBinding.bind throws leaves
      // this method directly instead of reaching the missing-id message below.
      LayoutExamTitleBinding binding_llTitle = LayoutExamTitleBinding.bind(llTitle);

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root itself fills rlRoot with no findViewById, so this step cannot break and id keeps
      // the value rl_content.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Both casts need a RelativeLayout root; otherwise the earlier cast for rlRoot throws
      // ClassCastException first.
      return new ActivityExamBinding((RelativeLayout) rootView, frCardContainer, frNameContainer,
          frProgress, frTopContainer, llCountDown, llRecordLayoutContainer, binding_llTitle,
          rlContent, rlRoot, tvCountDown);
    }
    // For example, with tv_count_down absent every earlier lookup succeeds and the nested title
    // binding is built, and the message ends with the name of tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
