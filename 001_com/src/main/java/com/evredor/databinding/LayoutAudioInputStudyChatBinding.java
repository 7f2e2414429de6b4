/*
 * Declares the typed views and one bindable click listener for the audio input layout, and leaves
 * storing the listener and the binding work to a concrete subclass. Every static factory passes
 * the layout id to the data binding library, which creates the concrete binding for that layout.
 * The overloads without a component fill in DataBindingUtil's default component. The views arrive
 * through the constructor already resolved, so this class does no lookups of its own.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.view.LineWaveRecordView;

public abstract class LayoutAudioInputStudyChatBinding extends ViewDataBinding {
  @NonNull
  public final LineWaveRecordView audioWaveView;

  @NonNull
  public final LineWaveRecordView audioWaveViewWhite;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llCancleInput;

  @NonNull
  public final LinearLayout llConfirmInput;

  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeleteTips;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Protected so the subclass's setOnclick can store into it; getOnclick reads it back and returns
   * null while no listener has been set.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the view arguments
   * are stored unchanged into the final fields.
   */
  protected LayoutAudioInputStudyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineWaveRecordView audioWaveView, LineWaveRecordView audioWaveViewWhite,
      ImageView imgBottom, ImageView imgDelete, LinearLayout llCancleInput,
      LinearLayout llConfirmInput, FrameLayout llRoot, TextView tvContent,
      TextView tvDeleteTips, TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioWaveView = audioWaveView;
    this.audioWaveViewWhite = audioWaveViewWhite;
    this.imgBottom = imgBottom;
    this.imgDelete = imgDelete;
    this.llCancleInput = llCancleInput;
    this.llConfirmInput = llConfirmInput;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvDeleteTips = tvDeleteTips;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Abstract: the concrete binding records the listener into mOnclick.
   */
  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static LayoutAudioInputStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioInputStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The library inflates
    // R.layout.layout_audio_input_study_chat and returns the binding it creates for that layout.
    return ViewDataBinding.<LayoutAudioInputStudyChatBinding>inflateInternal(inflater, R.layout.layout_audio_input_study_chat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioInputStudyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioInputStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioInputStudyChatBinding>inflateInternal(inflater, R.layout.layout_audio_input_study_chat, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated instead of inflating a new one.
   */
  public static LayoutAudioInputStudyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioInputStudyChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type. The
    // cast throws ClassCastException if the library maps the layout to some other binding class.
    return (LayoutAudioInputStudyChatBinding)bind(component, view, R.layout.layout_audio_input_study_chat);
  }
}
