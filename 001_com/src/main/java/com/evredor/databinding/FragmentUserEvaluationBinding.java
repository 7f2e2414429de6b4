/*
 * Binds the fragment_user_evaluation layout, whose root is itself a CardView, to typed fields for
 * an avatar, a name, an evaluation text and two grade texts. The inflate overloads inflate that
 * layout and pass the result to bind, and bind may also be called on a root inflated elsewhere.
 * bind looks up the four child views in order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserEvaluationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. bind takes it from the root itself rather than by lookup, so it
   * is always present.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvAfterGrade;

  @NonNull
  public final TextView tvBeforeGrade;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvName;

  private FragmentUserEvaluationBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView imgAvatar, @NonNull TextView tvAfterGrade,
      @NonNull TextView tvBeforeGrade, @NonNull TextView tvEvaluation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAvatar = imgAvatar;
    this.tvAfterGrade = tvAfterGrade;
    this.tvBeforeGrade = tvBeforeGrade;
    this.tvEvaluation = tvEvaluation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding is done below, so bind sees the CardView
    // root and not parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEvaluationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_after_grade;
      TextView tvAfterGrade = rootView.findViewById(R.id.tv_after_grade);
      if (tvAfterGrade == null) {
        break missingId;
      }

      id = R.id.tv_before_grade;
      TextView tvBeforeGrade = rootView.findViewById(R.id.tv_before_grade);
      if (tvBeforeGrade == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = rootView.findViewById(R.id.tv_evaluation);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentUserEvaluationBinding((CardView) rootView, cardView, imgAvatar,
          tvAfterGrade, tvBeforeGrade, tvEvaluation, tvName);
    }
    // For instance, a missing tv_evaluation leaves id at R.id.tv_evaluation after three successful
    // lookups, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
