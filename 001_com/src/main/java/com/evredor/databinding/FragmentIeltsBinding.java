/*
 * Holds typed references to the twenty-two child views of the fragment_ielts layout under a
 * ConstraintLayout root. inflate creates the layout, optionally attaches it to a parent, and
 * passes its root to bind. bind resolves every id in declaration order, stops at the first one
 * that is absent and reports it in a NullPointerException. An instance therefore always has every
 * field set to a view of the declared type. Callers read the public final fields directly; nothing
 * here changes the views after binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.ielts.ui.view.IntroductionPlayView;

public final class FragmentIeltsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id bottomBar satisfies bind, and widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgExaminer;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgStaticExaminer;

  @NonNull
  public final LinearLayout llChange;

  /**
   * Declared and looked up as a CardView, unlike the LinearLayout fields beside it; a view of
   * another class under this id fails the assignment in bind.
   */
  @NonNull
  public final CardView llChangeExaminer;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llExam;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final TextView tvAccent;

  @NonNull
  public final TextView tvChangeExaminer;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvExamDesc;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvPracticeDesc;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final TextView tvStartExam;

  @NonNull
  public final TextView tvStartPractice;

  /**
   * An IntroductionPlayView rather than a TextView; bind accepts only that class or a subclass
   * under the id tvVoiceText.
   */
  @NonNull
  public final IntroductionPlayView tvVoiceText;

  /**
   * The argument order must match the call at the end of bind exactly; many parameters share a
   * type, so a swapped pair still compiles but wires fields to the wrong views.
   */
  private FragmentIeltsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
      @NonNull ImageView imgCoins, @NonNull ImageView imgExaminer, @NonNull ImageView imgMember,
      @NonNull ImageView imgStaticExaminer, @NonNull LinearLayout llChange,
      @NonNull CardView llChangeExaminer, @NonNull LinearLayout llCoins, @NonNull LinearLayout llExam,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llPractice, @NonNull TextView tvAccent,
      @NonNull TextView tvChangeExaminer, @NonNull TextView tvCoins, @NonNull TextView tvExamDesc,
      @NonNull TextView tvExamTitle, @NonNull TextView tvMember, @NonNull TextView tvPracticeDesc,
      @NonNull TextView tvPracticeTitle, @NonNull TextView tvStartExam,
      @NonNull TextView tvStartPractice, @NonNull IntroductionPlayView tvVoiceText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.imgCoins = imgCoins;
    this.imgExaminer = imgExaminer;
    this.imgMember = imgMember;
    this.imgStaticExaminer = imgStaticExaminer;
    this.llChange = llChange;
    this.llChangeExaminer = llChangeExaminer;
    this.llCoins = llCoins;
    this.llExam = llExam;
    this.llMember = llMember;
    this.llPractice = llPractice;
    this.tvAccent = tvAccent;
    this.tvChangeExaminer = tvChangeExaminer;
    this.tvCoins = tvCoins;
    this.tvExamDesc = tvExamDesc;
    this.tvExamTitle = tvExamTitle;
    this.tvMember = tvMember;
    this.tvPracticeDesc = tvPracticeDesc;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvStartExam = tvStartExam;
    this.tvStartPractice = tvStartPractice;
    this.tvVoiceText = tvVoiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIeltsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIeltsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root itself, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_ielts, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIeltsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups follow field order. For example, if imgCoins and tvMember are both absent, the
      // exception names imgCoins because its check runs earlier.
      id = R.id.bottomBar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.imgCoins;
      ImageView imgCoins = rootView.findViewById(id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.imgExaminer;
      ImageView imgExaminer = rootView.findViewById(id);
      if (imgExaminer == null) {
        break missingId;
      }

      id = R.id.imgMember;
      ImageView imgMember = rootView.findViewById(id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.imgStaticExaminer;
      ImageView imgStaticExaminer = rootView.findViewById(id);
      if (imgStaticExaminer == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.llChangeExaminer;
      // Because findViewById is generic, a view with this id that is not a CardView throws
      // ClassCastException at this assignment rather than reaching the null check.
      CardView llChangeExaminer = rootView.findViewById(id);
      if (llChangeExaminer == null) {
        break missingId;
      }

      id = R.id.llCoins;
      LinearLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.llExam;
      LinearLayout llExam = rootView.findViewById(id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.llPractice;
      LinearLayout llPractice = rootView.findViewById(id);
      if (llPractice == null) {
        break missingId;
      }

      id = R.id.tvAccent;
      TextView tvAccent = rootView.findViewById(id);
      if (tvAccent == null) {
        break missingId;
      }

      id = R.id.tvChangeExaminer;
      TextView tvChangeExaminer = rootView.findViewById(id);
      if (tvChangeExaminer == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvExamDesc;
      TextView tvExamDesc = rootView.findViewById(id);
      if (tvExamDesc == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvPracticeDesc;
      TextView tvPracticeDesc = rootView.findViewById(id);
      if (tvPracticeDesc == null) {
        break missingId;
      }

      id = R.id.tvPracticeTitle;
      TextView tvPracticeTitle = rootView.findViewById(id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tvStartExam;
      TextView tvStartExam = rootView.findViewById(id);
      if (tvStartExam == null) {
        break missingId;
      }

      id = R.id.tvStartPractice;
      TextView tvStartPractice = rootView.findViewById(id);
      if (tvStartPractice == null) {
        break missingId;
      }

      id = R.id.tvVoiceText;
      IntroductionPlayView tvVoiceText = rootView.findViewById(id);
      if (tvVoiceText == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentIeltsBinding((ConstraintLayout) rootView, bottomBar, imgCoins, imgExaminer,
          imgMember, imgStaticExaminer, llChange, llChangeExaminer, llCoins, llExam, llMember,
          llPractice, tvAccent, tvChangeExaminer, tvCoins, tvExamDesc, tvExamTitle, tvMember,
          tvPracticeDesc, tvPracticeTitle, tvStartExam, tvStartPractice, tvVoiceText);
    }
    // id holds the id of the lookup that broke out, converted to its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
