/*
 * Gives typed access to the fragment_fillgap layout: a rounded picture, a type-tip row, a choices
 * RecyclerView, a TextSwitcher and two TYTextView sentence views under a LinearLayout root.
 * inflate creates the tree from the layout and delegates to bind, and bind can also be used alone
 * on an existing tree. bind resolves six children in a fixed order and throws a
 * NullPointerException naming the first absent ID, so no binding is ever built with a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public final class FragmentFillgapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LinearLayout llTypeTip;

  @NonNull
  public final RecyclerView rvChoices;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TYTextView tvSentence;

  @NonNull
  public final TYTextView tvSentenceText;

  private FragmentFillgapBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgPic, @NonNull LinearLayout llTypeTip,
      @NonNull RecyclerView rvChoices, @NonNull TextSwitcher textSwitcher,
      @NonNull TYTextView tvSentence, @NonNull TYTextView tvSentenceText) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.llTypeTip = llTypeTip;
    this.rvChoices = rvChoices;
    this.textSwitcher = textSwitcher;
    this.tvSentence = tvSentence;
    this.tvSentenceText = tvSentenceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillgapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillgapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fillgap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillgapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.rv_choices;
      RecyclerView rvChoices = (RecyclerView) rootView.findViewById(id);
      if (rvChoices == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = (TextSwitcher) rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TYTextView tvSentence = (TYTextView) rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // tv_sentence_text is checked after tv_sentence; when both are missing, only tv_sentence is
      // reported.
      id = R.id.tv_sentence_text;
      TYTextView tvSentenceText = (TYTextView) rootView.findViewById(id);
      if (tvSentenceText == null) {
        break missingId;
      }

      return new FragmentFillgapBinding((LinearLayout) rootView, imgPic, llTypeTip, rvChoices,
          textSwitcher, tvSentence, tvSentenceText);
    }
    // Reached only through a break, with id holding the last ID that was looked up, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
