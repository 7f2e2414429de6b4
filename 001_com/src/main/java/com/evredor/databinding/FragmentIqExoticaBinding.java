/*
 * Holds typed, non-null references to the identified views of the fragment_iq_exotica layout, so
 * callers can reach them without lookups. It also supplies static inflate and bind entry points
 * that create the concrete binding through ViewDataBinding. The overloads without a component, and
 * bind(View), forward to their component-taking forms with DataBindingUtil.getDefaultComponent().
 * Those forms pass R.layout.fragment_iq_exotica to inflateInternal or the base bind, so the data
 * binding mapper for that layout picks the concrete subclass. The header section is held as its
 * own nested binding and registered with this one, so work it requests is routed through the
 * parent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because the layout's implementation class supplies dirty tracking and executeBindings;
 * this type only stores views and offers the factories.
 */
public abstract class FragmentIqExoticaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgSceneIndicator;

  @NonNull
  public final ImageView imgStudyIndicator;

  @NonNull
  public final ImageView imgTabScene;

  @NonNull
  public final ImageView imgTabStudy;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout llCreateRoom;

  /**
   * Unlike the other fields, this is the binding of the included header layout, not a plain view;
   * the header's own views are reached through it.
   */
  @NonNull
  public final IncludeIqExoticaHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llTabScene;

  @NonNull
  public final LinearLayout llTabStudy;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvTabScene;

  @NonNull
  public final TextView tvTabStudy;

  @NonNull
  public final ViewPager2 vpRoom;

  /**
   * The view arguments arrive already resolved from the inflated tree and are stored as given;
   * _localFieldCount tells the base how many observable local fields the implementation tracks.
   */
  protected FragmentIqExoticaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ClassicsFooter footer,
      ImageView imgSceneIndicator, ImageView imgStudyIndicator, ImageView imgTabScene,
      ImageView imgTabStudy, ImageView imgTitle, LinearLayout llCreateRoom,
      IncludeIqExoticaHeaderBinding llHeader, LinearLayout llTabScene, LinearLayout llTabStudy,
      MultipleStatusContainer multipleStatusContainer, SmartRefreshLayout refreshLayout,
      Toolbar toolbar, TextView tvCreateRoom, TextView tvTabScene, TextView tvTabStudy,
      ViewPager2 vpRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.footer = footer;
    this.imgSceneIndicator = imgSceneIndicator;
    this.imgStudyIndicator = imgStudyIndicator;
    this.imgTabScene = imgTabScene;
    this.imgTabStudy = imgTabStudy;
    this.imgTitle = imgTitle;
    this.llCreateRoom = llCreateRoom;
    this.llHeader = llHeader;
    // Makes this binding the container of the header binding, so a rebind the header requests is
    // routed through this binding.
    setContainedBinding(this.llHeader);
    this.llTabScene = llTabScene;
    this.llTabStudy = llTabStudy;
    this.multipleStatusContainer = multipleStatusContainer;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCreateRoom = tvCreateRoom;
    this.tvTabScene = tvTabScene;
    this.tvTabStudy = tvTabStudy;
    this.vpRoom = vpRoom;
  }

  /**
   * Inflates under root with the default component; attachToRoot decides whether the inflated tree
   * is added to root.
   */
  @NonNull
  public static FragmentIqExoticaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIqExoticaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIqExoticaBinding>inflateInternal(inflater, R.layout.fragment_iq_exotica, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static FragmentIqExoticaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIqExoticaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIqExoticaBinding>inflateInternal(inflater, R.layout.fragment_iq_exotica, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one.
   */
  public static FragmentIqExoticaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIqExoticaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (FragmentIqExoticaBinding)bind(component, view, R.layout.fragment_iq_exotica);
  }
}
