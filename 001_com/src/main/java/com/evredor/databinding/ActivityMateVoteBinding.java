/*
 * Declares the binding holder for the activity_mate_vote layout. It exposes eleven views as final
 * fields and keeps one bindable click listener. The constructor only stores the references it is
 * given, and setOnClick is abstract, so the concrete subclass decides how the listener reaches the
 * views. Every inflate or bind overload without a component argument fills in DataBindingUtil's
 * default component and delegates to a deprecated overload. Those overloads pass
 * R.layout.activity_mate_vote to the ViewDataBinding helpers that build the concrete instance.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.evredor.R;
import com.evredor.talklive.weight.talkhometablayout.MateVotesTabLayout;
import com.evredor.view.NoScrollViewPager;

public abstract class ActivityMateVoteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSchoolTips;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final MateVotesTabLayout tabLayout;

  @NonNull
  public final TextView tvSchoolTips;

  @NonNull
  public final EditText tvSearchWord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Listener for the layout's onClick variable. The subclass's setOnClick writes it, getOnClick
   * reads it back, and it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already cast by the caller and are stored without checks. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected ActivityMateVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSchoolTips, ImageView imgBack, ImageView imgSearch, LinearLayout llRoot,
      LinearLayout llSearch, ConstraintLayout llTitle, MateVotesTabLayout tabLayout,
      TextView tvSchoolTips, EditText tvSearchWord, TextView tvTitle, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSchoolTips = flSchoolTips;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.tvSchoolTips = tvSchoolTips;
    this.tvSearchWord = tvSearchWord;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value in mOnClick and schedules a rebind, so the views get the
   * new listener on the next binding pass rather than at once.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityMateVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not choose one; the result is the same as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMateVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and wraps it. With attachToRoot true, the new
    // tree is added to root; with false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityMateVoteBinding>inflateInternal(inflater, R.layout.activity_mate_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMateVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMateVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is returned detached and the caller must
    // attach it.
    return ViewDataBinding.<ActivityMateVoteBinding>inflateInternal(inflater, R.layout.activity_mate_vote, null, false, component);
  }

  public static ActivityMateVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMateVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_mate_vote. The cast assumes
    // the view really came from that layout.
    return (ActivityMateVoteBinding)bind(component, view, R.layout.activity_mate_vote);
  }
}
