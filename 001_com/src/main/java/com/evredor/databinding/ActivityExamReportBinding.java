/*
 * Binds the activity_exam_report layout to typed fields: inflate builds the tree and passes the
 * root to bind, which resolves 33 child views by id and hands them with the root to the private
 * constructor. The views include an avatar image, a radar view, a recycler list and a nested
 * scroll view. For each of Grammar, Listening, Reading, Speaking and Word there is also a pb
 * field, a tv field and a tv...Tip field. Callers read the public fields after binding, and the
 * binding holds no other state and does nothing beyond the lookups.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.ExamRadarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityExamReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDataAnalysis;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ProgressBar pbGrammar;

  @NonNull
  public final ProgressBar pbListening;

  @NonNull
  public final ProgressBar pbReading;

  @NonNull
  public final ProgressBar pbSpeaking;

  @NonNull
  public final ProgressBar pbWord;

  @NonNull
  public final ExamRadarView radarView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvOutline;

  @NonNull
  public final NestedScrollView scrollSl;

  @NonNull
  public final TextView tvDataAnalysis;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvGrammarTip;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvListeningTip;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutline;

  @NonNull
  public final TextView tvReading;

  @NonNull
  public final TextView tvReadingTip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpeaking;

  @NonNull
  public final TextView tvSpeakingTip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTip;

  private ActivityExamReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull ImageView imgDataAnalysis, @NonNull ImageView imgLineChart,
      @NonNull ProgressBar pbGrammar, @NonNull ProgressBar pbListening,
      @NonNull ProgressBar pbReading, @NonNull ProgressBar pbSpeaking, @NonNull ProgressBar pbWord,
      @NonNull ExamRadarView radarView, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvOutline, @NonNull NestedScrollView scrollSl,
      @NonNull TextView tvDataAnalysis, @NonNull TextView tvGrammar,
      @NonNull TextView tvGrammarTip, @NonNull TextView tvLevel, @NonNull TextView tvListening,
      @NonNull TextView tvListeningTip, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvOutline, @NonNull TextView tvReading, @NonNull TextView tvReadingTip,
      @NonNull TextView tvRight, @NonNull TextView tvScore, @NonNull TextView tvSpeaking,
      @NonNull TextView tvSpeakingTip, @NonNull TextView tvStart, @NonNull TextView tvSuggestion,
      @NonNull TextView tvTitle, @NonNull TextView tvWord, @NonNull TextView tvWordTip) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgDataAnalysis = imgDataAnalysis;
    this.imgLineChart = imgLineChart;
    this.pbGrammar = pbGrammar;
    this.pbListening = pbListening;
    this.pbReading = pbReading;
    this.pbSpeaking = pbSpeaking;
    this.pbWord = pbWord;
    this.radarView = radarView;
    this.rlTitle = rlTitle;
    this.rvOutline = rvOutline;
    this.scrollSl = scrollSl;
    this.tvDataAnalysis = tvDataAnalysis;
    this.tvGrammar = tvGrammar;
    this.tvGrammarTip = tvGrammarTip;
    this.tvLevel = tvLevel;
    this.tvListening = tvListening;
    this.tvListeningTip = tvListeningTip;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvOutline = tvOutline;
    this.tvReading = tvReading;
    this.tvReadingTip = tvReadingTip;
    this.tvRight = tvRight;
    this.tvScore = tvScore;
    this.tvSpeaking = tvSpeaking;
    this.tvSpeakingTip = tvSpeakingTip;
    this.tvStart = tvStart;
    this.tvSuggestion = tvSuggestion;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.tvWordTip = tvWordTip;
  }

  /**
   * Returns the stored root typed as RelativeLayout, narrowing the View return of the ViewBinding
   * interface, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's root. With true it would return
    // parent, and bind would search the wrong view. parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_exam_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by id name, from img_avatar to tv_word_tip. The first null breaks
    // out with id still set to it, and the remaining lookups are skipped.
    missingId: {
      id = R.id.img_avatar;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at the assignment rather than breaking to the missing-id report.
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_data_analysis;
      ImageView imgDataAnalysis = rootView.findViewById(id);
      if (imgDataAnalysis == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = rootView.findViewById(id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.pb_grammar;
      ProgressBar pbGrammar = rootView.findViewById(id);
      if (pbGrammar == null) {
        break missingId;
      }

      id = R.id.pb_listening;
      ProgressBar pbListening = rootView.findViewById(id);
      if (pbListening == null) {
        break missingId;
      }

      id = R.id.pb_reading;
      ProgressBar pbReading = rootView.findViewById(id);
      if (pbReading == null) {
        break missingId;
      }

      id = R.id.pb_speaking;
      ProgressBar pbSpeaking = rootView.findViewById(id);
      if (pbSpeaking == null) {
        break missingId;
      }

      id = R.id.pb_word;
      ProgressBar pbWord = rootView.findViewById(id);
      if (pbWord == null) {
        break missingId;
      }

      // This id is written radarView in camel case, unlike the underscored ids around it, so the
      // layout must use exactly that spelling.
      id = R.id.radarView;
      ExamRadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_outline;
      RecyclerView rvOutline = rootView.findViewById(id);
      if (rvOutline == null) {
        break missingId;
      }

      id = R.id.scroll_sl;
      NestedScrollView scrollSl = rootView.findViewById(id);
      if (scrollSl == null) {
        break missingId;
      }

      id = R.id.tv_data_analysis;
      TextView tvDataAnalysis = rootView.findViewById(id);
      if (tvDataAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_grammar;
      TextView tvGrammar = rootView.findViewById(id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tv_grammar_tip;
      TextView tvGrammarTip = rootView.findViewById(id);
      if (tvGrammarTip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_listening;
      TextView tvListening = rootView.findViewById(id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tv_listening_tip;
      TextView tvListeningTip = rootView.findViewById(id);
      if (tvListeningTip == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_outline;
      TextView tvOutline = rootView.findViewById(id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.tv_reading;
      TextView tvReading = rootView.findViewById(id);
      if (tvReading == null) {
        break missingId;
      }

      id = R.id.tv_reading_tip;
      TextView tvReadingTip = rootView.findViewById(id);
      if (tvReadingTip == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_speaking;
      TextView tvSpeaking = rootView.findViewById(id);
      if (tvSpeaking == null) {
        break missingId;
      }

      id = R.id.tv_speaking_tip;
      TextView tvSpeakingTip = rootView.findViewById(id);
      if (tvSpeakingTip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_tip;
      TextView tvWordTip = rootView.findViewById(id);
      if (tvWordTip == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view. The cast then requires the root itself to
      // be a RelativeLayout, or ClassCastException is thrown instead of the missing-view error.
      return new ActivityExamReportBinding((RelativeLayout) rootView, imgAvatar, imgBack,
          imgDataAnalysis, imgLineChart, pbGrammar, pbListening, pbReading, pbSpeaking, pbWord,
          radarView, rlTitle, rvOutline, scrollSl, tvDataAnalysis, tvGrammar, tvGrammarTip, tvLevel,
          tvListening, tvListeningTip, tvMore, tvName, tvOutline, tvReading, tvReadingTip, tvRight,
          tvScore, tvSpeaking, tvSpeakingTip, tvStart, tvSuggestion, tvTitle, tvWord, tvWordTip);
    }
    // Only the first gap is named: if tv_more and tv_word are both absent, tv_more comes first in
    // lookup order and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers of inflate or bind
    // never receive a binding with a required view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
