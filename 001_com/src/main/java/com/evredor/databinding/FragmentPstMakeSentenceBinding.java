/*
 * Binds the make-sentence layout, whose root is a RelativeLayout: inflate loads the layout, and
 * bind resolves seven child views by ID, among them the expandable layout, two RecyclerViews and
 * the answer and continue text views. The static methods are the only way to build a binding. bind
 * either returns one with every field set or throws a NullPointerException naming the first
 * missing ID.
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

public final class FragmentPstMakeSentenceBinding implements ViewBinding {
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

  /**
   * Takes the views bind has already found; the constructor itself performs no checks.
   */
  private FragmentPstMakeSentenceBinding(@NonNull RelativeLayout rootView,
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
    // Declared as RelativeLayout, narrowing the View return type of ViewBinding so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPstMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPstMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the root take the parent's layout
    // parameters while inflate still returns the layout's own root for bind. Attachment is left to
    // addView.
    View root = inflater.inflate(R.layout.fragment_pst_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPstMakeSentenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order of the fields. The first to return null breaks out with id
    // set to its ID, and no later lookups run.
    missingId: {
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.img_pic;
      RoundAngleImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_type_tip;
      LinearLayout llTypeTip = rootView.findViewById(id);
      if (llTypeTip == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = rootView.findViewById(id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_choice;
      RecyclerView rvChoice = rootView.findViewById(id);
      if (rvChoice == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TYTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      return new FragmentPstMakeSentenceBinding((RelativeLayout) rootView, expandableLayout,
          imgPic, llTypeTip, rvAnswer, rvChoice, tvAnswer, tvContinue);
    }
    // Reached only through a break. For example, if only the continue text view were absent, the
    // first six lookups pass and the message names the tv_continue resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
