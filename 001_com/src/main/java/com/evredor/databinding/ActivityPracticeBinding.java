/*
 * Declares the data-binding class for the activity_practice layout: one final field per view that
 * has an id, plus one bindable variable, the click listener. The static inflate and bind overloads
 * all pass R.layout.activity_practice to ViewDataBinding, and the object it returns is cast to
 * this type; the concrete class in this document is ActivityPracticeBindingImpl, which supplies
 * the views through the constructor and implements setOnClick. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsPlayView;
import com.evredor.ielts.ui.view.PracticeAudioRecordLayout;
import com.evredor.view.LineWaveRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPracticeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from values the subclass casts
   * out of its bindings array, so the fields can't be swapped after binding.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgInnerExampleAuthor;

  @NonNull
  public final ImageView imgInnerExampleClose;

  @NonNull
  public final ImageView imgLevelEnter;

  @NonNull
  public final ImageView imgListenMode;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgMemberClose;

  @NonNull
  public final CircleImageView imgOutExampleAuthor;

  @NonNull
  public final ImageView imgOutExampleClose;

  @NonNull
  public final IeltsPlayView imgOutExampleVoice;

  @NonNull
  public final ImageView imgSpeedEnter;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llFinishRecording;

  @NonNull
  public final LinearLayout llInnerExample;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llListenMode;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final FrameLayout llMemberTip;

  @NonNull
  public final LinearLayout llOutExample;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final PracticeAudioRecordLayout recordLayout;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvCrossTopic;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvCancelRecording;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvFinishRecording;

  @NonNull
  public final TextView tvInnerExample;

  @NonNull
  public final TextView tvInnerExampleAuthor;

  @NonNull
  public final TextView tvInnerExampleChange;

  @NonNull
  public final TextView tvInnerExampleTip;

  @NonNull
  public final TextView tvInnerExampleTrans;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOutExample;

  @NonNull
  public final TextView tvOutExampleAuthor;

  @NonNull
  public final TextView tvOutExampleChange;

  @NonNull
  public final TextView tvOutExampleTip;

  @NonNull
  public final TextView tvOutExampleTrans;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicCross;

  @NonNull
  public final LineWaveRecordView waveView;

  /**
   * Backing field for the onClick variable; the subclass setter writes it and its executeBindings
   * reads it when pushing listeners onto the clickable views.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout;
   * the subclass passes 0. Parameters are positional, so the subclass must pass views in exactly
   * this order or fields would hold the wrong views or fail the casts.
   */
  protected ActivityPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgCoins, ImageView imgCover,
      CircleImageView imgInnerExampleAuthor, ImageView imgInnerExampleClose,
      ImageView imgLevelEnter, ImageView imgListenMode, ImageView imgMember,
      ImageView imgMemberClose, CircleImageView imgOutExampleAuthor, ImageView imgOutExampleClose,
      IeltsPlayView imgOutExampleVoice, ImageView imgSpeedEnter, ImageView imgTips,
      LinearLayout llAccount, ConstraintLayout llAction, FrameLayout llBack, LinearLayout llCoins,
      LinearLayout llFinishRecording, LinearLayout llInnerExample, LinearLayout llLevel,
      LinearLayout llListenMode, LinearLayout llMember, FrameLayout llMemberTip,
      LinearLayout llOutExample, LinearLayout llRecord, LinearLayout llSpeed, LinearLayout llTitle,
      PracticeAudioRecordLayout recordLayout, RecyclerView rvChat, RecyclerView rvCrossTopic,
      Chronometer timer, TextView tvCancelRecording, TextView tvCoins, TextView tvFinishRecording,
      TextView tvInnerExample, TextView tvInnerExampleAuthor, TextView tvInnerExampleChange,
      TextView tvInnerExampleTip, TextView tvInnerExampleTrans, TextView tvLevel,
      TextView tvOutExample, TextView tvOutExampleAuthor, TextView tvOutExampleChange,
      TextView tvOutExampleTip, TextView tvOutExampleTrans, TextView tvRecord, TextView tvSpeed,
      TextView tvTitle, TextView tvTopicCross, LineWaveRecordView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgCoins = imgCoins;
    this.imgCover = imgCover;
    this.imgInnerExampleAuthor = imgInnerExampleAuthor;
    this.imgInnerExampleClose = imgInnerExampleClose;
    this.imgLevelEnter = imgLevelEnter;
    this.imgListenMode = imgListenMode;
    this.imgMember = imgMember;
    this.imgMemberClose = imgMemberClose;
    this.imgOutExampleAuthor = imgOutExampleAuthor;
    this.imgOutExampleClose = imgOutExampleClose;
    this.imgOutExampleVoice = imgOutExampleVoice;
    this.imgSpeedEnter = imgSpeedEnter;
    this.imgTips = imgTips;
    this.llAccount = llAccount;
    this.llAction = llAction;
    this.llBack = llBack;
    this.llCoins = llCoins;
    this.llFinishRecording = llFinishRecording;
    this.llInnerExample = llInnerExample;
    this.llLevel = llLevel;
    this.llListenMode = llListenMode;
    this.llMember = llMember;
    this.llMemberTip = llMemberTip;
    this.llOutExample = llOutExample;
    this.llRecord = llRecord;
    this.llSpeed = llSpeed;
    this.llTitle = llTitle;
    this.recordLayout = recordLayout;
    this.rvChat = rvChat;
    this.rvCrossTopic = rvCrossTopic;
    this.timer = timer;
    this.tvCancelRecording = tvCancelRecording;
    this.tvCoins = tvCoins;
    this.tvFinishRecording = tvFinishRecording;
    this.tvInnerExample = tvInnerExample;
    this.tvInnerExampleAuthor = tvInnerExampleAuthor;
    this.tvInnerExampleChange = tvInnerExampleChange;
    this.tvInnerExampleTip = tvInnerExampleTip;
    this.tvInnerExampleTrans = tvInnerExampleTrans;
    this.tvLevel = tvLevel;
    this.tvOutExample = tvOutExample;
    this.tvOutExampleAuthor = tvOutExampleAuthor;
    this.tvOutExampleChange = tvOutExampleChange;
    this.tvOutExampleTip = tvOutExampleTip;
    this.tvOutExampleTrans = tvOutExampleTrans;
    this.tvRecord = tvRecord;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvTopicCross = tvTopicCross;
    this.waveView = waveView;
  }

  /**
   * Setting the listener does not touch the views directly; the subclass marks it dirty and
   * schedules a rebind, and the listener reaches the views when executeBindings runs.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so all inflate paths share one call into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root (attaching only if attachToRoot is true) and
    // binds the result, which is why no view lookups appear in this class.
    return ViewDataBinding.<ActivityPracticeBinding>inflateInternal(inflater, R.layout.activity_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no parent layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, matching the single-argument overload that delegates here.
    return ViewDataBinding.<ActivityPracticeBinding>inflateInternal(inflater, R.layout.activity_practice, null, false, component);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View view) {
    // Use this to bind a tree that was inflated elsewhere, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the layout id, so the cast narrows it to this
    // class.
    return (ActivityPracticeBinding)bind(component, view, R.layout.activity_practice);
  }
}
