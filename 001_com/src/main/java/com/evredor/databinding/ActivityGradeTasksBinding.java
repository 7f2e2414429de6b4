/*
 * Declares the data binding for the activity_grade_tasks layout. The layout holds eight numbered
 * groups, each made of a LinearLayout, two ImageViews and a TextView, plus a SmartRefreshLayout, a
 * MultipleStatusContainer and an included title bar. Unlike the plain view bindings, this class
 * extends ViewDataBinding and carries two bindable variables, a GradeTaskListBean and a click
 * listener, whose setters a concrete subclass implements. The static inflate and bind methods pick
 * a binding component, by default the one from DataBindingUtil, and delegate to ViewDataBinding,
 * which builds the actual instance.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.profile.model.GradeTaskListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so code outside subclasses gets instances only through the static inflate and bind
 * methods.
 */
public abstract class ActivityGradeTasksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDot1;

  @NonNull
  public final ImageView imgDot2;

  @NonNull
  public final ImageView imgDot3;

  @NonNull
  public final ImageView imgDot4;

  @NonNull
  public final ImageView imgDot5;

  @NonNull
  public final ImageView imgDot6;

  @NonNull
  public final ImageView imgDot7;

  @NonNull
  public final ImageView imgDot8;

  @NonNull
  public final ImageView imgTask1;

  @NonNull
  public final ImageView imgTask2;

  @NonNull
  public final ImageView imgTask3;

  @NonNull
  public final ImageView imgTask4;

  @NonNull
  public final ImageView imgTask5;

  @NonNull
  public final ImageView imgTask6;

  @NonNull
  public final ImageView imgTask7;

  @NonNull
  public final ImageView imgTask8;

  @NonNull
  public final LinearLayout llTask1;

  @NonNull
  public final LinearLayout llTask2;

  @NonNull
  public final LinearLayout llTask3;

  @NonNull
  public final LinearLayout llTask4;

  @NonNull
  public final LinearLayout llTask5;

  @NonNull
  public final LinearLayout llTask6;

  @NonNull
  public final LinearLayout llTask7;

  @NonNull
  public final LinearLayout llTask8;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A nested binding for the included title bar rather than a view. Its own views are reached
   * through its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvTaskFinish1;

  @NonNull
  public final TextView tvTaskFinish2;

  @NonNull
  public final TextView tvTaskFinish3;

  @NonNull
  public final TextView tvTaskFinish4;

  @NonNull
  public final TextView tvTaskFinish5;

  @NonNull
  public final TextView tvTaskFinish6;

  @NonNull
  public final TextView tvTaskFinish7;

  @NonNull
  public final TextView tvTaskFinish8;

  /**
   * Backing field for the bean variable. getBean returns whatever was last stored here, and it is
   * null before any value is set.
   */
  @Bindable
  protected GradeTaskListBean mBean;

  /**
   * Backing field for the click listener variable. getOnclick returns it and is null until a
   * listener is stored.
   */
  @Bindable
  protected OnClickListener mOnclick;

  protected ActivityGradeTasksBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imgDot1, @NonNull ImageView imgDot2,
      @NonNull ImageView imgDot3, @NonNull ImageView imgDot4, @NonNull ImageView imgDot5,
      @NonNull ImageView imgDot6, @NonNull ImageView imgDot7, @NonNull ImageView imgDot8,
      @NonNull ImageView imgTask1, @NonNull ImageView imgTask2, @NonNull ImageView imgTask3,
      @NonNull ImageView imgTask4, @NonNull ImageView imgTask5, @NonNull ImageView imgTask6,
      @NonNull ImageView imgTask7, @NonNull ImageView imgTask8, @NonNull LinearLayout llTask1,
      @NonNull LinearLayout llTask2, @NonNull LinearLayout llTask3, @NonNull LinearLayout llTask4,
      @NonNull LinearLayout llTask5, @NonNull LinearLayout llTask6, @NonNull LinearLayout llTask7,
      @NonNull LinearLayout llTask8, @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull SmartRefreshLayout srl, @NonNull IncludeTitleBarBinding title,
      @NonNull TextView tvTaskFinish1, @NonNull TextView tvTaskFinish2,
      @NonNull TextView tvTaskFinish3, @NonNull TextView tvTaskFinish4,
      @NonNull TextView tvTaskFinish5, @NonNull TextView tvTaskFinish6,
      @NonNull TextView tvTaskFinish7, @NonNull TextView tvTaskFinish8) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDot1 = imgDot1;
    this.imgDot2 = imgDot2;
    this.imgDot3 = imgDot3;
    this.imgDot4 = imgDot4;
    this.imgDot5 = imgDot5;
    this.imgDot6 = imgDot6;
    this.imgDot7 = imgDot7;
    this.imgDot8 = imgDot8;
    this.imgTask1 = imgTask1;
    this.imgTask2 = imgTask2;
    this.imgTask3 = imgTask3;
    this.imgTask4 = imgTask4;
    this.imgTask5 = imgTask5;
    this.imgTask6 = imgTask6;
    this.imgTask7 = imgTask7;
    this.imgTask8 = imgTask8;
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.llTask3 = llTask3;
    this.llTask4 = llTask4;
    this.llTask5 = llTask5;
    this.llTask6 = llTask6;
    this.llTask7 = llTask7;
    this.llTask8 = llTask8;
    this.multipleStatusContainer = multipleStatusContainer;
    this.srl = srl;
    this.title = title;
    // Registers the included title bar binding with this one, so that binding runs its pending
    // bindings as part of this one instead of on its own.
    setContainedBinding(this.title);
    this.tvTaskFinish1 = tvTaskFinish1;
    this.tvTaskFinish2 = tvTaskFinish2;
    this.tvTaskFinish3 = tvTaskFinish3;
    this.tvTaskFinish4 = tvTaskFinish4;
    this.tvTaskFinish5 = tvTaskFinish5;
    this.tvTaskFinish6 = tvTaskFinish6;
    this.tvTaskFinish7 = tvTaskFinish7;
    this.tvTaskFinish8 = tvTaskFinish8;
  }

  /**
   * Abstract: the subclass decides how a new bean is stored and pushed to the views. getBean below
   * only reads mBean.
   */
  public abstract void setBean(@Nullable GradeTaskListBean bean);

  @Nullable
  public GradeTaskListBean getBean() {
    return mBean;
  }

  /**
   * Same pattern as setBean: the subclass implements it and getOnclick reads the stored field.
   */
  public abstract void setOnclick(@Nullable OnClickListener onclick);

  @Nullable
  public OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static ActivityGradeTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so attaching happens inside the inflater,
    // unlike the view bindings above that attach with addView.
    return ViewDataBinding.<ActivityGradeTasksBinding>inflateInternal(inflater, R.layout.activity_grade_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGradeTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no root and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, so the layout's root attributes are not resolved
    // against any container.
    return ViewDataBinding.<ActivityGradeTasksBinding>inflateInternal(inflater, R.layout.activity_grade_tasks, null, false, component);
  }

  @NonNull
  public static ActivityGradeTasksBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id. The cast assumes the view came from
    // activity_grade_tasks, so the binding produced for it is an ActivityGradeTasksBinding.
    return (ActivityGradeTasksBinding)bind(component, view, R.layout.activity_grade_tasks);
  }
}
