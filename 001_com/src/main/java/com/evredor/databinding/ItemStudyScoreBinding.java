/*
 * Binds the item_study_score layout: an indicator image, basic and speaking score containers with
 * their text fields, a RecyclerView, a dash-line view and a title, all under a LinearLayout root.
 * inflate inflates the layout, attaches it to the parent only when asked, and then delegates to
 * bind. bind resolves eight ids in declaration order, and the first one that is missing stops the
 * search and is reported by name in a NullPointerException. Callers therefore either get a binding
 * with every field set or get an exception, never a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemStudyScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final LinearLayout llBasicScore;

  @NonNull
  public final LinearLayout llSpeakingScore;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final View tabDashLine;

  @NonNull
  public final TextView tvBasicScore;

  @NonNull
  public final TextView tvSpeakingScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only caller is bind, which passes arguments already checked for null.
   */
  private ItemStudyScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIndicator,
      @NonNull LinearLayout llBasicScore, @NonNull LinearLayout llSpeakingScore,
      @NonNull RecyclerView rvRecycler, @NonNull View tabDashLine, @NonNull TextView tvBasicScore,
      @NonNull TextView tvSpeakingScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.llBasicScore = llBasicScore;
    this.llSpeakingScore = llSpeakingScore;
    this.rvRecycler = rvRecycler;
    this.tabDashLine = tabDashLine;
    this.tvBasicScore = tvBasicScore;
    this.tvSpeakingScore = tvSpeakingScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so it returns the inflated root for bind.
    // When attachToParent is true, the code below does the adding instead, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_study_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyScoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.img_indicator;
      // findViewById searches the whole subtree, including the root. A match of the wrong class
      // throws ClassCastException on the cast.
      ImageView imgIndicator = (ImageView) rootView.findViewById(id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.ll_basic_score;
      LinearLayout llBasicScore = (LinearLayout) rootView.findViewById(id);
      if (llBasicScore == null) {
        break missingId;
      }

      id = R.id.ll_speaking_score;
      LinearLayout llSpeakingScore = (LinearLayout) rootView.findViewById(id);
      if (llSpeakingScore == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tab_dash_line;
      // Kept as a plain View with no cast, so any widget class under tab_dash_line is accepted.
      View tabDashLine = rootView.findViewById(id);
      if (tabDashLine == null) {
        break missingId;
      }

      id = R.id.tv_basic_score;
      TextView tvBasicScore = (TextView) rootView.findViewById(id);
      if (tvBasicScore == null) {
        break missingId;
      }

      id = R.id.tv_speaking_score;
      TextView tvSpeakingScore = (TextView) rootView.findViewById(id);
      if (tvSpeakingScore == null) {
        break missingId;
      }

      // tv_title is looked up last. If it is missing while everything before it was found, the
      // error names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast on the root can still fail after all eight lookups succeed, if the
      // layout's top element is of another type.
      return new ItemStudyScoreBinding((LinearLayout) rootView, imgIndicator, llBasicScore,
          llSpeakingScore, rvRecycler, tabDashLine, tvBasicScore, tvSpeakingScore, tvTitle);
    }
    // getResourceName turns the integer id into a full name of the form package:id/entry, so the
    // message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
