/*
 * Declares the binding for dialog_check_apply_competition_info. It combines twelve fixed view
 * fields with seven @Bindable fields holding the strings and click listener the layout reads. The
 * setters are abstract, so a concrete subclass decides how a new value is stored and pushed to the
 * views, while each getter only returns its protected field as is. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(), and every path reaches ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class DialogCheckApplyCompetitionInfoBinding extends ViewDataBinding {
  /**
   * The et-prefixed fields are declared as TextView, so only TextView members are reachable on
   * them without a cast.
   */
  @NonNull
  public final TextView etInputIdCard;

  @NonNull
  public final TextView etInputMajor;

  @NonNull
  public final TextView etInputName;

  @NonNull
  public final TextView etInputNickName;

  @NonNull
  public final TextView etInputSchool;

  @NonNull
  public final TextView etInputTeacher;

  @NonNull
  public final ImageView imgRobot;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView titleCardType;

  @NonNull
  public final TextView tvBackToEdit;

  @NonNull
  public final TextView tvConfirmApply;

  @NonNull
  public final TextView tvTips2;

  @Bindable
  protected String mIdCard;

  @Bindable
  protected String mMajor;

  @Bindable
  protected String mName;

  @Bindable
  protected String mNickName;

  /**
   * Holds one listener for the layout to use. Replacing it goes through the abstract setOnClick
   * like the string values.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mShcool;

  @Bindable
  protected String mTeacher;

  /**
   * _bindingComponent, _root and _localFieldCount are forwarded unchanged to ViewDataBinding
   * before the view fields are assigned.
   */
  protected DialogCheckApplyCompetitionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etInputIdCard, TextView etInputMajor, TextView etInputName,
      TextView etInputNickName, TextView etInputSchool, TextView etInputTeacher,
      ImageView imgRobot, RelativeLayout rlInfo, TextView titleCardType, TextView tvBackToEdit,
      TextView tvConfirmApply, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputIdCard = etInputIdCard;
    this.etInputMajor = etInputMajor;
    this.etInputName = etInputName;
    this.etInputNickName = etInputNickName;
    this.etInputSchool = etInputSchool;
    this.etInputTeacher = etInputTeacher;
    this.imgRobot = imgRobot;
    this.rlInfo = rlInfo;
    this.titleCardType = titleCardType;
    this.tvBackToEdit = tvBackToEdit;
    this.tvConfirmApply = tvConfirmApply;
    this.tvTips2 = tvTips2;
  }

  /**
   * Abstract, so storing the value and refreshing the bound views is left to the implementing
   * subclass.
   */
  public abstract void setIdCard(@Nullable String idCard);

  @Nullable
  public String getIdCard() {
    return mIdCard;
  }

  public abstract void setMajor(@Nullable String major);

  @Nullable
  public String getMajor() {
    return mMajor;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Getter and setter keep the Shcool spelling, so callers must use it exactly as written.
   */
  public abstract void setShcool(@Nullable String shcool);

  @Nullable
  public String getShcool() {
    return mShcool;
  }

  public abstract void setTeacher(@Nullable String teacher);

  @Nullable
  public String getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static DialogCheckApplyCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckApplyCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogCheckApplyCompetitionInfoBinding>inflateInternal(inflater, R.layout.dialog_check_apply_competition_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckApplyCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckApplyCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and sized without parent
    // layout params.
    return ViewDataBinding.<DialogCheckApplyCompetitionInfoBinding>inflateInternal(inflater, R.layout.dialog_check_apply_competition_info, null, false, component);
  }

  public static DialogCheckApplyCompetitionInfoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckApplyCompetitionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. The layout id tells the base class
    // which binding the view should map to.
    return (DialogCheckApplyCompetitionInfoBinding)bind(component, view, R.layout.dialog_check_apply_competition_info);
  }
}
