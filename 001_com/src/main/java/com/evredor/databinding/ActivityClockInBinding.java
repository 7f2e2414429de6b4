/*
 * Holds typed references to the views of the clock-in activity layout, so callers reach them
 * without their own lookups. inflate builds the view tree from R.layout.activity_clock_in and
 * hands its root to bind. bind looks up each of the 28 child views by id and passes them, with the
 * root, to the private constructor. The root must be a RelativeLayout and every listed id must
 * exist under it; otherwise bind throws instead of returning a partial binding. All fields are
 * final, so one instance stays tied to the one view tree it was built from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.clockin.weight.CircleProgressBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityClockInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCurrentTopic;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout flRight;

  /**
   * Typed as ImageView, unlike the other fl-prefixed fields, which are FrameLayouts, so container
   * methods such as addView are not available on it.
   */
  @NonNull
  public final ImageView flStart;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPlayRecord;

  @NonNull
  public final ImageView imgPublish;

  /**
   * A GifImageView from the android-gif-drawable library rather than a plain ImageView, so it can
   * show animated GIF drawables as well as ordinary images.
   */
  @NonNull
  public final GifImageView imgRight;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout llBottomRecordLayout;

  @NonNull
  public final FrameLayout llCurrentTopicHide;

  @NonNull
  public final LinearLayout llCurrentTopicShow;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLanguageRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final View viewRedPoint;

  @NonNull
  public final View viewShowPop;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor only stores the references.
   */
  private ActivityClockInBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCurrentTopic, @NonNull FrameLayout flRecord,
      @NonNull FrameLayout flRight, @NonNull ImageView flStart, @NonNull FrameLayout flTitle,
      @NonNull ClassicsFooter footer, @NonNull ImageView imgBack, @NonNull ImageView imgClose,
      @NonNull ImageView imgPlayRecord, @NonNull ImageView imgPublish, @NonNull GifImageView imgRight,
      @NonNull ImageView imgStop, @NonNull ImageView imgTitle,
      @NonNull RelativeLayout llBottomRecordLayout, @NonNull FrameLayout llCurrentTopicHide,
      @NonNull LinearLayout llCurrentTopicShow, @NonNull LinearLayout llEmpty,
      @NonNull CircleProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvClick, @NonNull TextView tvContent,
      @NonNull TextView tvLanguageRecord, @NonNull TextView tvTitle, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvTranslation, @NonNull View viewRedPoint, @NonNull View viewShowPop) {
    this.rootView = rootView;
    this.flCurrentTopic = flCurrentTopic;
    this.flRecord = flRecord;
    this.flRight = flRight;
    this.flStart = flStart;
    this.flTitle = flTitle;
    this.footer = footer;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgPlayRecord = imgPlayRecord;
    this.imgPublish = imgPublish;
    this.imgRight = imgRight;
    this.imgStop = imgStop;
    this.imgTitle = imgTitle;
    this.llBottomRecordLayout = llBottomRecordLayout;
    this.llCurrentTopicHide = llCurrentTopicHide;
    this.llCurrentTopicShow = llCurrentTopicShow;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.srl = srl;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvLanguageRecord = tvLanguageRecord;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTranslation = tvTranslation;
    this.viewRedPoint = viewRedPoint;
    this.viewShowPop = viewShowPop;
  }

  /**
   * Returns the layout's own root, the view to hand to setContentView or add to a parent. The
   * covariant RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   * The caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards. That way the
   * inflater returns the layout's own root rather than the parent, which bind needs. Passing a
   * parent still lets the inflater build layout params suited to it. With attachToParent true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first id that findViewById cannot find
   * under rootView. For example, if R.id.img_stop is absent, the lookups before it succeed, id is
   * left holding R.id.img_stop, and the exception names that view. Only when all 28 lookups
   * succeed is a binding built.
   */
  @NonNull
  public static ActivityClockInBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it. Normal
    // flow never falls out of the block, because its last statement returns.
    missingId: {
      id = R.id.fl_current_topic;
      FrameLayout flCurrentTopic = rootView.findViewById(id);
      if (flCurrentTopic == null) {
        break missingId;
      }

      id = R.id.fl_record;
      FrameLayout flRecord = rootView.findViewById(id);
      if (flRecord == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_start;
      ImageView flStart = rootView.findViewById(id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_play_record;
      ImageView imgPlayRecord = rootView.findViewById(id);
      if (imgPlayRecord == null) {
        break missingId;
      }

      id = R.id.img_publish;
      ImageView imgPublish = rootView.findViewById(id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.img_right;
      GifImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_stop;
      ImageView imgStop = rootView.findViewById(id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_record_layout;
      RelativeLayout llBottomRecordLayout = rootView.findViewById(id);
      if (llBottomRecordLayout == null) {
        break missingId;
      }

      id = R.id.ll_current_topic_hide;
      FrameLayout llCurrentTopicHide = rootView.findViewById(id);
      if (llCurrentTopicHide == null) {
        break missingId;
      }

      id = R.id.ll_current_topic_show;
      LinearLayout llCurrentTopicShow = rootView.findViewById(id);
      if (llCurrentTopicShow == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_language_record;
      TextView tvLanguageRecord = rootView.findViewById(id);
      if (tvLanguageRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is camel-case, unlike most ids here, and must match the layout's id exactly or
      // bind throws for it.
      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = rootView.findViewById(id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = rootView.findViewById(id);
      if (viewRedPoint == null) {
        break missingId;
      }

      id = R.id.view_show_pop;
      View viewShowPop = rootView.findViewById(id);
      if (viewShowPop == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityClockInBinding((RelativeLayout) rootView, flCurrentTopic, flRecord,
          flRight, flStart, flTitle, footer, imgBack, imgClose, imgPlayRecord, imgPublish, imgRight,
          imgStop, imgTitle, llBottomRecordLayout, llCurrentTopicHide, llCurrentTopicShow, llEmpty,
          progressBar, rvList, srl, tvClick, tvContent, tvLanguageRecord, tvTitle, tvTopicTitle,
          tvTranslation, viewRedPoint, viewShowPop);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // says which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding whose
    // @NonNull fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
