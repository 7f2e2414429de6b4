/*
 * Declares the typed view fields and the onClick variable for the activity_brainwash_and_follow
 * layout on top of the data binding ViewDataBinding base. Each inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_brainwash_and_follow. setOnClick is left abstract for a subclass such as
 * ActivityBrainwashAndFollowBindingImpl to implement.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView;

public abstract class ActivityBrainwashAndFollowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flInputVoice;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StudyChatVoiceArcView voicearcview;

  /**
   * Backing field for the onClick variable; a subclass writes it in setOnClick, and getOnClick
   * reads it and returns null until it is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded to
   * the base unchanged.
   */
  protected ActivityBrainwashAndFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flInputVoice, ImageView imgBack, LinearLayout llRoot,
      RecyclerView rvList, TextView tvTitle, StudyChatVoiceArcView voicearcview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flInputVoice = flInputVoice;
    this.imgBack = imgBack;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.voicearcview = voicearcview;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; the deprecated overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrainwashAndFollowBinding>inflateInternal(inflater, R.layout.activity_brainwash_and_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; only the default component is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrainwashAndFollowBinding>inflateInternal(inflater, R.layout.activity_brainwash_and_follow, null, false, component);
  }

  public static ActivityBrainwashAndFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrainwashAndFollowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class with this layout's id and casts the result to this type.
    return (ActivityBrainwashAndFollowBinding)bind(component, view, R.layout.activity_brainwash_and_follow);
  }
}
