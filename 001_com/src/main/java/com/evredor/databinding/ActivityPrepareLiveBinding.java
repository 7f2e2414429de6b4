/*
 * Exposes the views of the activity_prepare_live layout as public final fields on an abstract
 * data-binding base, so screens reach the two text inputs, the close image, the radio group and
 * its two buttons, the three recycler lists and the text views without lookups. Each inflate and
 * bind overload ends in a ViewDataBinding helper given R.layout.activity_prepare_live; the
 * overloads without a component first fetch DataBindingUtil's default component. View lookup and
 * rebinding live in the subclass ActivityPrepareLiveBindingImpl.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public abstract class ActivityPrepareLiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final RadioButton rbScene;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView spinnerGrade;

  @NonNull
  public final RecyclerView spinnerMethod;

  @NonNull
  public final RecyclerView spinnerType;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views they have already resolved; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields by it, and the Impl passes 0.
   */
  protected ActivityPrepareLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDes, EditText etRoomName, ImageView imgClose, LinearLayout llComplete,
      RadioButton rbScene, RadioButton rbStudy, RadioGroup rgType, RecyclerView spinnerGrade,
      RecyclerView spinnerMethod, RecyclerView spinnerType, TextView tvCreateRoom, TextView tvScene,
      TextView tvStudy, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDes = etDes;
    this.etRoomName = etRoomName;
    this.imgClose = imgClose;
    this.llComplete = llComplete;
    this.rbScene = rbScene;
    this.rbStudy = rbStudy;
    this.rgType = rgType;
    this.spinnerGrade = spinnerGrade;
    this.spinnerMethod = spinnerMethod;
    this.spinnerType = spinnerType;
    this.tvCreateRoom = tvCreateRoom;
    this.tvScene = tvScene;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPrepareLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrepareLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; when
    // attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ActivityPrepareLiveBinding>inflateInternal(inflater, R.layout.activity_prepare_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrepareLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrepareLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityPrepareLiveBinding>inflateInternal(inflater, R.layout.activity_prepare_live, null, false, component);
  }

  public static ActivityPrepareLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrepareLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the view and layout id, so it
    // is cast back to this type.
    return (ActivityPrepareLiveBinding)bind(component, view, R.layout.activity_prepare_live);
  }
}
