/*
 * Binds the layout_exam_report_header tree: a ConstraintLayout root with fourteen required
 * children, including a PolygonView, an ImageView, five LinearLayout rows and seven text views.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up every child by
 * ID in declaration order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first absent ID. Unlike several sibling bindings, none of the
 * child fields here is the root itself.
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

public final class LayoutExamReportHeaderBinding implements ViewBinding {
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
  public final TextView tvIelts;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvWord;

  private LayoutExamReportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRadarBg, @NonNull LinearLayout llFluency,
      @NonNull LinearLayout llGrammar, @NonNull LinearLayout llScore, @NonNull LinearLayout llSpeak,
      @NonNull LinearLayout llWord, @NonNull PolygonView polygonView, @NonNull TextView tvFen,
      @NonNull TextView tvFluency, @NonNull TextView tvGrammar, @NonNull TextView tvIelts,
      @NonNull TextView tvScore, @NonNull TextView tvSpeak, @NonNull TextView tvWord) {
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
    this.tvIelts = tvIelts;
    this.tvScore = tvScore;
    this.tvSpeak = tvSpeak;
    this.tvWord = tvWord;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to parent while leaving
    // the view unattached.
    View root = inflater.inflate(R.layout.layout_exam_report_header, parent, false);
    // A null parent is allowed only when this flag is false, since addView is called on parent
    // unconditionally inside the branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamReportHeaderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each typed lookup fails with ClassCastException, not with a null, when the ID belongs to a
      // view of a different class.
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
      // PolygonView is a project view class; the same lookup rules apply to it as to the platform
      // widgets.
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

      id = R.id.tvIelts;
      TextView tvIelts = rootView.findViewById(id);
      if (tvIelts == null) {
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

      // The root is cast only after all fourteen lookups succeed. A root of the wrong type is
      // therefore reported after any missing child, and as a ClassCastException.
      return new LayoutExamReportHeaderBinding((ConstraintLayout) rootView, imgRadarBg, llFluency,
          llGrammar, llScore, llSpeak, llWord, polygonView, tvFen, tvFluency, tvGrammar, tvIelts,
          tvScore, tvSpeak, tvWord);
    }
    // id is whichever ID was assigned last before the break. If llScore were missing, the message
    // would name llScore, and tvFen and later IDs would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
