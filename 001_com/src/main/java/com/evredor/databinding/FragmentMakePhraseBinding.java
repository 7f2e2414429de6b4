/*
 * Gives typed, non-null access to the views of the fragment_make_phrase layout. Its root is a
 * RelativeLayout holding an ExpandableLayout, a rounded picture, a type-tip row, answer and choice
 * RecyclerViews, a TYTextView answer and a continue TextView. inflate turns the layout into a
 * detached tree, optionally adds it to a parent, then hands it to bind. bind finds seven children
 * by ID in declaration order; the first null result stops the search and becomes an exception
 * naming that ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;
import com.evredor.view.expandablelayout.ExpandableLayout;

public final class FragmentMakePhraseBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; bind casts to it and getRoot returns it with that narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LinearLayout llTypeTip;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvChoice;

  @NonNull
  public final TYTextView tvAnswer;

  @NonNull
  public final TextView tvContinue;

  private FragmentMakePhraseBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull RoundAngleImageView imgPic,
      @NonNull LinearLayout llTypeTip, @NonNull RecyclerView rvAnswer,
      @NonNull RecyclerView rvChoice, @NonNull TYTextView tvAnswer, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgPic = imgPic;
    this.llTypeTip = llTypeTip;
    this.rvAnswer = rvAnswer;
    this.rvChoice = rvChoice;
    this.tvAnswer = tvAnswer;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakePhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakePhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives root the parent's LayoutParams while keeping
    // it as the returned view for bind.
    View root = inflater.inflate(R.layout.fragment_make_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakePhraseBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it names the missing one.
    int id;
    missingId: {
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = (ExpandableLayout) rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.img_pic;
      RoundAngleImageView imgPic = (RoundAngleImageView) rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_type_tip;
      LinearLayout llTypeTip = (LinearLayout) rootView.findViewById(id);
      if (llTypeTip == null) {
        break missingId;
      }

      // Both RecyclerViews must be present; a layout with only one of them fails at the ID of the
      // missing one.
      id = R.id.rv_answer;
      RecyclerView rvAnswer = (RecyclerView) rootView.findViewById(id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_choice;
      RecyclerView rvChoice = (RecyclerView) rootView.findViewById(id);
      if (rvChoice == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TYTextView tvAnswer = (TYTextView) rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the top element of the tree passed in
      // is of another type.
      return new FragmentMakePhraseBinding((RelativeLayout) rootView, expandableLayout, imgPic,
          llTypeTip, rvAnswer, rvChoice, tvAnswer, tvContinue);
    }
    // getResourceName produces the full package:type/entry name, which follows the message prefix
    // as is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
