/*
 * Declares the typed view holder for the competition apply layout. It keeps one public final
 * reference per view with an id, plus one bindable click listener. Its static inflate and bind
 * factories all end in the data binding library's inflateInternal or bind for
 * R.layout.activity_mate_competition_apply. The concrete subclass in
 * ActivityMateCompetitionApplyBindingImpl fills these fields and implements setOnClick. Callers
 * get an instance from a factory, then call setOnClick to route the layout's clicks to one
 * listener.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityMateCompetitionApplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputIdCard;

  @NonNull
  public final TextView etInputMajor;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputNickName;

  @NonNull
  public final TextView etInputSchool;

  @NonNull
  public final EditText etInputTeacher;

  @NonNull
  public final LinearLayout flApplyCompetition;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCardType;

  /**
   * Single listener that the subclass assigns to its clickable views. It is written by setOnClick,
   * read back by getOnClick, and stays null until setOnClick is called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores the views the subclass has already located. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields this binding tracks.
   */
  protected ActivityMateCompetitionApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputIdCard, TextView etInputMajor, EditText etInputName,
      EditText etInputNickName, TextView etInputSchool, EditText etInputTeacher,
      LinearLayout flApplyCompetition, ImageView imgBack, LinearLayout llRoot,
      LinearLayout llTips, ConstraintLayout llTitle, TextView tvCardType, TextView tvTips,
      TextView tvTitle, TextView tvTitleCardType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputIdCard = etInputIdCard;
    this.etInputMajor = etInputMajor;
    this.etInputName = etInputName;
    this.etInputNickName = etInputNickName;
    this.etInputSchool = etInputSchool;
    this.etInputTeacher = etInputTeacher;
    this.flApplyCompetition = flApplyCompetition;
    this.imgBack = imgBack;
    this.llRoot = llRoot;
    this.llTips = llTips;
    this.llTitle = llTitle;
    this.tvCardType = tvCardType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleCardType = tvTitleCardType;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the views receive it on the next
   * binding pass rather than at once. Null is accepted.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityMateCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMateCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The fixed layout id ties this
    // binding type to exactly one layout.
    return ViewDataBinding.<ActivityMateCompetitionApplyBinding>inflateInternal(inflater, R.layout.activity_mate_competition_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMateCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMateCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityMateCompetitionApplyBinding>inflateInternal(inflater, R.layout.activity_mate_competition_apply, null, false, component);
  }

  public static ActivityMateCompetitionApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMateCompetitionApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks up a binding for this layout id, and the result is cast to this
    // type. The view passed in must therefore come from the same layout.
    return (ActivityMateCompetitionApplyBinding)bind(component, view, R.layout.activity_mate_competition_apply);
  }
}
