/*
 * Declares the views of the include_iq_exotica_header layout as fields of a data binding class and
 * provides the static entry points that create one. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads hand the layout id to ViewDataBinding's inflateInternal or bind. The fields are
 * set once through the protected constructor, which IncludeIqExoticaHeaderBindingImpl in this
 * package calls with views taken from its mapped view array.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TalkHomeSecondCounterView;

public abstract class IncludeIqExoticaHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageView imgDesc1;

  @NonNull
  public final RoundAngleImageView imgDesc2;

  @NonNull
  public final RoundAngleImageView imgDesc3;

  @NonNull
  public final RoundAngleImageView imgSpeakyAction;

  @NonNull
  public final LinearLayout llAdvanceNotice;

  @NonNull
  public final LinearLayout llSpeaky;

  @NonNull
  public final RecyclerView rvAdvanceNotice;

  @NonNull
  public final ProgressBar speakyProgress;

  @NonNull
  public final TextView tvSpeakyContent;

  @NonNull
  public final TalkHomeSecondCounterView tvTime;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final ViewSwitcher viewBilingual;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; it goes to
   * ViewDataBinding with the other framework arguments, and each view argument is stored
   * unchanged.
   */
  protected IncludeIqExoticaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageView imgDesc1, RoundAngleImageView imgDesc2, RoundAngleImageView imgDesc3,
      RoundAngleImageView imgSpeakyAction, LinearLayout llAdvanceNotice, LinearLayout llSpeaky,
      RecyclerView rvAdvanceNotice, ProgressBar speakyProgress, TextView tvSpeakyContent,
      TalkHomeSecondCounterView tvTime, TextView tvViewAll, ViewSwitcher viewBilingual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDesc1 = imgDesc1;
    this.imgDesc2 = imgDesc2;
    this.imgDesc3 = imgDesc3;
    this.imgSpeakyAction = imgSpeakyAction;
    this.llAdvanceNotice = llAdvanceNotice;
    this.llSpeaky = llSpeaky;
    this.rvAdvanceNotice = rvAdvanceNotice;
    this.speakyProgress = speakyProgress;
    this.tvSpeakyContent = tvSpeakyContent;
    this.tvTime = tvTime;
    this.tvViewAll = tvViewAll;
    this.viewBilingual = viewBilingual;
  }

  @NonNull
  public static IncludeIqExoticaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; attachToRoot is passed through to
    // the inflater rather than handled by an explicit addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeIqExoticaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<IncludeIqExoticaHeaderBinding>inflateInternal(inflater, R.layout.include_iq_exotica_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeIqExoticaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeIqExoticaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<IncludeIqExoticaHeaderBinding>inflateInternal(inflater, R.layout.include_iq_exotica_header, null, false, component);
  }

  @NonNull
  public static IncludeIqExoticaHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeIqExoticaHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the layout id given here; the cast holds only
    // if view was inflated from include_iq_exotica_header.
    return (IncludeIqExoticaHeaderBinding)bind(component, view, R.layout.include_iq_exotica_header);
  }
}
