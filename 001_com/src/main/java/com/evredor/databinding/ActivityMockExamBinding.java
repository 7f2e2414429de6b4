/*
 * Binds the views of the activity_mock_exam layout to typed fields, so an activity can reach them
 * without doing its own lookups. Callers use one of the two inflate methods, or call bind on a
 * view they already inflated; both inflate paths end in bind. bind looks up each required ID under
 * the root and stops at the first one it cannot find, throwing with that ID's resource name. When
 * all are found, it hands them to the private constructor. An instance therefore exists only when
 * all fifty-two child views were found, and each field refers to the view object in the hierarchy
 * itself.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.ielts.ui.view.ExamAudioRecorder;
import com.evredor.ielts.ui.view.wheelview.Wheel3DView;

import eightbitlab.com.blurview.BlurView;

/**
 * ViewBinding implementation for {@code activity_mock_exam.xml}.
 */
public final class ActivityMockExamBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout only after every child lookup has passed, so a root of another type fails
   * with ClassCastException, and only when no child is missing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An app-specific view type, so callers can reach its own methods without a cast. Like every
   * other field, bind requires it to be present.
   */
  @NonNull
  public final ExamAudioRecorder audioRecorder;

  /**
   * Comes from the external blurview library. The binding only holds the reference; nothing here
   * sets it up.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ScrollView guideScrollView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExaminer;

  @NonNull
  public final ImageView imgReplayVoice;

  @NonNull
  public final ImageView imgStaticExaminer;

  /**
   * Fields whose names start with ll are not all one type: this one is a FrameLayout, llDraw is a
   * LinearLayout and llExam is a ConstraintLayout. Each declared type must match the element in
   * the layout, or the lookup in bind fails.
   */
  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final LinearLayout llDraw;

  @NonNull
  public final ConstraintLayout llExam;

  @NonNull
  public final ConstraintLayout llPart2;

  @NonNull
  public final LinearLayout llPartGuide;

  @NonNull
  public final ConstraintLayout llPrepare;

  @NonNull
  public final FrameLayout llProgress;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final ProgressBar pbNextProgress;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * A platform Chronometer, which is a TextView that counts elapsed time itself once started. The
   * binding does not start or stop it.
   */
  @NonNull
  public final Chronometer prepareTimer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCountDownTip;

  @NonNull
  public final TextView tvCueCard;

  @NonNull
  public final TextView tvDrawChange;

  @NonNull
  public final TextView tvDrawTip;

  @NonNull
  public final TextView tvDrawing;

  @NonNull
  public final TextView tvExamEnter;

  @NonNull
  public final TextView tvGuidePart1Desc;

  @NonNull
  public final TextView tvGuidePart1Title;

  @NonNull
  public final TextView tvGuidePart2Desc;

  @NonNull
  public final TextView tvGuidePart2Title;

  @NonNull
  public final TextView tvGuidePart3Desc;

  @NonNull
  public final TextView tvGuidePart3Title;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPartGuide;

  @NonNull
  public final TextView tvPartProgress1;

  @NonNull
  public final TextView tvPartProgress2;

  @NonNull
  public final TextView tvPartProgress3;

  @NonNull
  public final TextView tvPartProgressEnd;

  @NonNull
  public final TextView tvPartProgressStart;

  @NonNull
  public final TextView tvPrepareCurTime;

  @NonNull
  public final TextView tvPrepareLimitTime;

  @NonNull
  public final TextView tvPrepareQuestion;

  @NonNull
  public final TextView tvPrepareTip;

  @NonNull
  public final TextView tvPrepared;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTip;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last of the required views, and also the last one bind looks up.
   */
  @NonNull
  public final Wheel3DView wheelView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes each argument only
   * after its own non-null check. The constructor itself validates nothing.
   */
  private ActivityMockExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExamAudioRecorder audioRecorder, @NonNull BlurView blurView,
      @NonNull ScrollView contentScrollView, @NonNull ScrollView guideScrollView,
      @NonNull ImageView imgBack, @NonNull ImageView imgExaminer,
      @NonNull ImageView imgReplayVoice, @NonNull ImageView imgStaticExaminer,
      @NonNull FrameLayout llBottom, @NonNull LinearLayout llDraw,
      @NonNull ConstraintLayout llExam, @NonNull ConstraintLayout llPart2,
      @NonNull LinearLayout llPartGuide, @NonNull ConstraintLayout llPrepare,
      @NonNull FrameLayout llProgress, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llReplay, @NonNull FrameLayout llTitle,
      @NonNull ProgressBar pbNextProgress, @NonNull ProgressBar pbProgress,
      @NonNull Chronometer prepareTimer, @NonNull TextView tvBack,
      @NonNull TextView tvCountDownTip, @NonNull TextView tvCueCard, @NonNull TextView tvDrawChange,
      @NonNull TextView tvDrawTip, @NonNull TextView tvDrawing, @NonNull TextView tvExamEnter,
      @NonNull TextView tvGuidePart1Desc, @NonNull TextView tvGuidePart1Title,
      @NonNull TextView tvGuidePart2Desc, @NonNull TextView tvGuidePart2Title,
      @NonNull TextView tvGuidePart3Desc, @NonNull TextView tvGuidePart3Title,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvNext, @NonNull TextView tvPartGuide,
      @NonNull TextView tvPartProgress1, @NonNull TextView tvPartProgress2,
      @NonNull TextView tvPartProgress3, @NonNull TextView tvPartProgressEnd,
      @NonNull TextView tvPartProgressStart, @NonNull TextView tvPrepareCurTime,
      @NonNull TextView tvPrepareLimitTime, @NonNull TextView tvPrepareQuestion,
      @NonNull TextView tvPrepareTip, @NonNull TextView tvPrepared, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionTip, @NonNull TextView tvReplay, @NonNull TextView tvTitle,
      @NonNull Wheel3DView wheelView) {
    // The assignments just copy the arguments. Adding a view means adding a field, a parameter, an
    // assignment here and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.audioRecorder = audioRecorder;
    this.blurView = blurView;
    this.contentScrollView = contentScrollView;
    this.guideScrollView = guideScrollView;
    this.imgBack = imgBack;
    this.imgExaminer = imgExaminer;
    this.imgReplayVoice = imgReplayVoice;
    this.imgStaticExaminer = imgStaticExaminer;
    this.llBottom = llBottom;
    this.llDraw = llDraw;
    this.llExam = llExam;
    this.llPart2 = llPart2;
    this.llPartGuide = llPartGuide;
    this.llPrepare = llPrepare;
    this.llProgress = llProgress;
    this.llQuestion = llQuestion;
    this.llReplay = llReplay;
    this.llTitle = llTitle;
    this.pbNextProgress = pbNextProgress;
    this.pbProgress = pbProgress;
    this.prepareTimer = prepareTimer;
    this.tvBack = tvBack;
    this.tvCountDownTip = tvCountDownTip;
    this.tvCueCard = tvCueCard;
    this.tvDrawChange = tvDrawChange;
    this.tvDrawTip = tvDrawTip;
    this.tvDrawing = tvDrawing;
    this.tvExamEnter = tvExamEnter;
    this.tvGuidePart1Desc = tvGuidePart1Desc;
    this.tvGuidePart1Title = tvGuidePart1Title;
    this.tvGuidePart2Desc = tvGuidePart2Desc;
    this.tvGuidePart2Title = tvGuidePart2Title;
    this.tvGuidePart3Desc = tvGuidePart3Desc;
    this.tvGuidePart3Title = tvGuidePart3Title;
    this.tvGuideTitle = tvGuideTitle;
    this.tvNext = tvNext;
    this.tvPartGuide = tvPartGuide;
    this.tvPartProgress1 = tvPartProgress1;
    this.tvPartProgress2 = tvPartProgress2;
    this.tvPartProgress3 = tvPartProgress3;
    this.tvPartProgressEnd = tvPartProgressEnd;
    this.tvPartProgressStart = tvPartProgressStart;
    this.tvPrepareCurTime = tvPrepareCurTime;
    this.tvPrepareLimitTime = tvPrepareLimitTime;
    this.tvPrepareQuestion = tvPrepareQuestion;
    this.tvPrepareTip = tvPrepareTip;
    this.tvPrepared = tvPrepared;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTip = tvQuestionTip;
    this.tvReplay = tvReplay;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. It returns the same view bind
   * received, so after inflate with attachToParent true it is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_* attributes are not applied as LayoutParams.
   */
  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true, the
    // inflater would return parent instead of the new root, and bind would then receive the wrong
    // view. Passing parent still lets the root get LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_mock_exam, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout. findViewById searches rootView and its
   * descendants, but the cast at the end also needs rootView to be the layout's ConstraintLayout
   * root itself, not a parent around it.
   */
  @NonNull
  public static ActivityMockExamBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each step stores its ID in id before the lookup, so after any break id names exactly the
    // view that was missing. For example, if only blurView is absent, audioRecorder has already
    // been found, the break happens on the second check, and id holds R.id.blurView when control
    // reaches the throw.
    missingId: {
      // Lookups run in field order. When several views are missing, the one reported is the first
      // in this list, and the later ones are never checked.
      id = R.id.audioRecorder;
      // findViewById is generic, so the result is cast to the variable's type. A view that exists
      // under this ID with a different class throws ClassCastException here instead of yielding
      // null.
      ExamAudioRecorder audioRecorder = rootView.findViewById(id);
      if (audioRecorder == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.guideScrollView;
      ScrollView guideScrollView = rootView.findViewById(id);
      if (guideScrollView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgExaminer;
      ImageView imgExaminer = rootView.findViewById(id);
      if (imgExaminer == null) {
        break missingId;
      }

      id = R.id.imgReplayVoice;
      ImageView imgReplayVoice = rootView.findViewById(id);
      if (imgReplayVoice == null) {
        break missingId;
      }

      id = R.id.imgStaticExaminer;
      ImageView imgStaticExaminer = rootView.findViewById(id);
      if (imgStaticExaminer == null) {
        break missingId;
      }

      // Same null check as above, but the expected type here is FrameLayout, not one of the other
      // container classes used for ll fields.
      id = R.id.llBottom;
      FrameLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDraw;
      LinearLayout llDraw = rootView.findViewById(id);
      if (llDraw == null) {
        break missingId;
      }

      id = R.id.llExam;
      ConstraintLayout llExam = rootView.findViewById(id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.llPart2;
      ConstraintLayout llPart2 = rootView.findViewById(id);
      if (llPart2 == null) {
        break missingId;
      }

      id = R.id.llPartGuide;
      LinearLayout llPartGuide = rootView.findViewById(id);
      if (llPartGuide == null) {
        break missingId;
      }

      id = R.id.llPrepare;
      ConstraintLayout llPrepare = rootView.findViewById(id);
      if (llPrepare == null) {
        break missingId;
      }

      id = R.id.llProgress;
      FrameLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llReplay;
      LinearLayout llReplay = rootView.findViewById(id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pbNextProgress;
      ProgressBar pbNextProgress = rootView.findViewById(id);
      if (pbNextProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      // Looked up as Chronometer. A plain TextView under this ID would fail the cast described
      // above.
      id = R.id.prepareTimer;
      Chronometer prepareTimer = rootView.findViewById(id);
      if (prepareTimer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCountDownTip;
      TextView tvCountDownTip = rootView.findViewById(id);
      if (tvCountDownTip == null) {
        break missingId;
      }

      id = R.id.tvCueCard;
      TextView tvCueCard = rootView.findViewById(id);
      if (tvCueCard == null) {
        break missingId;
      }

      id = R.id.tvDrawChange;
      TextView tvDrawChange = rootView.findViewById(id);
      if (tvDrawChange == null) {
        break missingId;
      }

      id = R.id.tvDrawTip;
      TextView tvDrawTip = rootView.findViewById(id);
      if (tvDrawTip == null) {
        break missingId;
      }

      id = R.id.tvDrawing;
      TextView tvDrawing = rootView.findViewById(id);
      if (tvDrawing == null) {
        break missingId;
      }

      id = R.id.tvExamEnter;
      TextView tvExamEnter = rootView.findViewById(id);
      if (tvExamEnter == null) {
        break missingId;
      }

      id = R.id.tvGuidePart1Desc;
      TextView tvGuidePart1Desc = rootView.findViewById(id);
      if (tvGuidePart1Desc == null) {
        break missingId;
      }

      id = R.id.tvGuidePart1Title;
      TextView tvGuidePart1Title = rootView.findViewById(id);
      if (tvGuidePart1Title == null) {
        break missingId;
      }

      id = R.id.tvGuidePart2Desc;
      TextView tvGuidePart2Desc = rootView.findViewById(id);
      if (tvGuidePart2Desc == null) {
        break missingId;
      }

      id = R.id.tvGuidePart2Title;
      TextView tvGuidePart2Title = rootView.findViewById(id);
      if (tvGuidePart2Title == null) {
        break missingId;
      }

      id = R.id.tvGuidePart3Desc;
      TextView tvGuidePart3Desc = rootView.findViewById(id);
      if (tvGuidePart3Desc == null) {
        break missingId;
      }

      id = R.id.tvGuidePart3Title;
      TextView tvGuidePart3Title = rootView.findViewById(id);
      if (tvGuidePart3Title == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = rootView.findViewById(id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPartGuide;
      TextView tvPartGuide = rootView.findViewById(id);
      if (tvPartGuide == null) {
        break missingId;
      }

      id = R.id.tvPartProgress1;
      TextView tvPartProgress1 = rootView.findViewById(id);
      if (tvPartProgress1 == null) {
        break missingId;
      }

      id = R.id.tvPartProgress2;
      TextView tvPartProgress2 = rootView.findViewById(id);
      if (tvPartProgress2 == null) {
        break missingId;
      }

      id = R.id.tvPartProgress3;
      TextView tvPartProgress3 = rootView.findViewById(id);
      if (tvPartProgress3 == null) {
        break missingId;
      }

      id = R.id.tvPartProgressEnd;
      TextView tvPartProgressEnd = rootView.findViewById(id);
      if (tvPartProgressEnd == null) {
        break missingId;
      }

      id = R.id.tvPartProgressStart;
      TextView tvPartProgressStart = rootView.findViewById(id);
      if (tvPartProgressStart == null) {
        break missingId;
      }

      id = R.id.tvPrepareCurTime;
      TextView tvPrepareCurTime = rootView.findViewById(id);
      if (tvPrepareCurTime == null) {
        break missingId;
      }

      id = R.id.tvPrepareLimitTime;
      TextView tvPrepareLimitTime = rootView.findViewById(id);
      if (tvPrepareLimitTime == null) {
        break missingId;
      }

      id = R.id.tvPrepareQuestion;
      TextView tvPrepareQuestion = rootView.findViewById(id);
      if (tvPrepareQuestion == null) {
        break missingId;
      }

      id = R.id.tvPrepareTip;
      TextView tvPrepareTip = rootView.findViewById(id);
      if (tvPrepareTip == null) {
        break missingId;
      }

      id = R.id.tvPrepared;
      TextView tvPrepared = rootView.findViewById(id);
      if (tvPrepared == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionTip;
      TextView tvQuestionTip = rootView.findViewById(id);
      if (tvQuestionTip == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup. Passing this check means all fifty-two children are present.
      id = R.id.wheelView;
      Wheel3DView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when no break happened. The cast of rootView is the only check on the root's
      // type.
      return new ActivityMockExamBinding((ConstraintLayout) rootView, audioRecorder, blurView,
          contentScrollView, guideScrollView, imgBack, imgExaminer, imgReplayVoice,
          imgStaticExaminer, llBottom, llDraw, llExam, llPart2, llPartGuide, llPrepare, llProgress,
          llQuestion, llReplay, llTitle, pbNextProgress, pbProgress, prepareTimer, tvBack,
          tvCountDownTip, tvCueCard, tvDrawChange, tvDrawTip, tvDrawing, tvExamEnter,
          tvGuidePart1Desc, tvGuidePart1Title, tvGuidePart2Desc, tvGuidePart2Title, tvGuidePart3Desc,
          tvGuidePart3Title, tvGuideTitle, tvNext, tvPartGuide, tvPartProgress1, tvPartProgress2,
          tvPartProgress3, tvPartProgressEnd, tvPartProgressStart, tvPrepareCurTime,
          tvPrepareLimitTime, tvPrepareQuestion, tvPrepareTip, tvPrepared, tvQuestion,
          tvQuestionTip, tvReplay, tvTitle, wheelView);
    }
    // Turns the numeric ID into its full resource name for the message. id always holds the ID of
    // the view that failed, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code around bind or either inflate method sees that type.
    // The message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
