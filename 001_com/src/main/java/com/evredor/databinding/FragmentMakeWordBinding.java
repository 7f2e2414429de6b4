/*
 * Wraps the fragment_make_word layout in an object with one field per required view: an
 * ExpandableLayout, a rounded picture, a type-tip row, two RecyclerViews for answer and choice, a
 * TYTextView answer and a continue TextView, all under a RelativeLayout root. Its fields and
 * lookup order match FragmentMakePhraseBinding; only the class and the layout resource differ.
 * Callers use inflate to create and bind in one step, or bind to attach fields to a tree built
 * elsewhere. Either way, a returned binding has every field set.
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

public final class FragmentMakeWordBinding implements ViewBinding {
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

  private FragmentMakeWordBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMakeWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, so the caller sets them
    // when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_make_word, parent, false);
    // attachToParent true requires a non-null parent; root is added only after inflation so that
    // bind gets root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; the first null breaks out of the labelled block with id
      // still set to that view's ID.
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

      // tv_continue is the last check; passing it means all seven views exist.
      id = R.id.tv_continue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      return new FragmentMakeWordBinding((RelativeLayout) rootView, expandableLayout, imgPic,
          llTypeTip, rvAnswer, rvChoice, tvAnswer, tvContinue);
    }
    // Only reached through a break, so id here is never the ID of a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
