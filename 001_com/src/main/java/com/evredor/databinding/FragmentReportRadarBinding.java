/*
 * Inflates or binds the fragment_report_radar layout and exposes thirteen child views over a
 * ConstraintLayout root: an image, five LinearLayouts, a PolygonView and six TextViews. inflate
 * delegates to bind, which resolves the children one id at a time and builds the binding only when
 * all are present. Callers can therefore read any field without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.ielts.ui.view.PolygonView;

public final class FragmentReportRadarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRadarBg;

  @NonNull
  public final LinearLayout llFluency;

  @NonNull
  public final LinearLayout llGrammar;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llSpeak;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvWord;

  /**
   * Parameters arrive in the same order that bind resolves them, which is also the field order.
   * Adding a view means updating the field list, this signature and the call in bind together.
   */
  private FragmentReportRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRadarBg, @NonNull LinearLayout llFluency,
      @NonNull LinearLayout llGrammar, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llSpeak, @NonNull LinearLayout llWord,
      @NonNull PolygonView polygonView, @NonNull TextView tvFen, @NonNull TextView tvFluency,
      @NonNull TextView tvGrammar, @NonNull TextView tvScore, @NonNull TextView tvSpeak,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgRadarBg = imgRadarBg;
    this.llFluency = llFluency;
    this.llGrammar = llGrammar;
    this.llScore = llScore;
    this.llSpeak = llSpeak;
    this.llWord = llWord;
    this.polygonView = polygonView;
    this.tvFen = tvFen;
    this.tvFluency = tvFluency;
    this.tvGrammar = tvGrammar;
    this.tvScore = tvScore;
    this.tvSpeak = tvSpeak;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind passed in, which is the same view that was inflated
    // or bound.
    return rootView;
  }

  @NonNull
  public static FragmentReportRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached, and parent, when given, only supplies layout
    // params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_report_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportRadarBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names the first view not
    // found. For example, with llScore and tvWord both missing, the lookups stop at llScore and
    // tvWord is never checked.
    missingId: {
      id = R.id.imgRadarBg;
      ImageView imgRadarBg = rootView.findViewById(id);
      if (imgRadarBg == null) {
        break missingId;
      }

      id = R.id.llFluency;
      LinearLayout llFluency = rootView.findViewById(id);
      if (llFluency == null) {
        break missingId;
      }

      id = R.id.llGrammar;
      LinearLayout llGrammar = rootView.findViewById(id);
      if (llGrammar == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llSpeak;
      LinearLayout llSpeak = rootView.findViewById(id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.llWord;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.polygonView;
      // findViewById returns the type of the local variable. A view with this id but of another
      // class throws ClassCastException on assignment rather than reaching the null check.
      PolygonView polygonView = rootView.findViewById(id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.tvFen;
      TextView tvFen = rootView.findViewById(id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = rootView.findViewById(id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvGrammar;
      TextView tvGrammar = rootView.findViewById(id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSpeak;
      TextView tvSpeak = rootView.findViewById(id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentReportRadarBinding((ConstraintLayout) rootView, imgRadarBg, llFluency,
          llGrammar, llScore, llSpeak, llWord, polygonView, tvFen, tvFluency, tvGrammar, tvScore,
          tvSpeak, tvWord);
    }
    // getResourceName turns the int id into its full resource name for the message. The
    // NullPointerException reports a layout that lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
