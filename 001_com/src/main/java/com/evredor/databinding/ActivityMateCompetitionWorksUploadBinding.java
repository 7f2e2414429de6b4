/*
 * Declares the typed view holder for the competition works upload layout. It keeps one public
 * final reference per view with an id, including text inputs, preview images, a progress bar and a
 * recycler, plus one bindable click listener. The static inflate and bind factories all resolve
 * through the data binding library for R.layout.activity_mate_competition_works_upload.
 * ActivityMateCompetitionWorksUploadBindingImpl supplies the located views and implements
 * setOnClick. Callers obtain an instance from a factory, then call setOnClick so the clickable
 * views report to one listener.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.roundview.RoundFrameLayout;
import com.evredor.view.roundview.RoundTextView;

public abstract class ActivityMateCompetitionWorksUploadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final RoundFrameLayout flReuploadCover;

  @NonNull
  public final RoundFrameLayout flReuploadWork;

  @NonNull
  public final ImageView imgAddCover;

  @NonNull
  public final ImageView imgAddVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final RoundAngleImageView imgVideo;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final RoundTextView tvPreviewCover;

  @NonNull
  public final RoundTextView tvPreviewVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Shared listener written by the subclass's setOnClick and applied to the clickable views during
   * a binding pass. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The argument order must match the subclass's super call exactly, since each view is assigned
   * by position. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityMateCompetitionWorksUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputContent, EditText etInputTitle,
      RoundFrameLayout flReuploadCover, RoundFrameLayout flReuploadWork, ImageView imgAddCover,
      ImageView imgAddVideo, ImageView imgBack, RoundAngleImageView imgCover,
      RoundAngleImageView imgVideo, LinearLayout llPublish, LinearLayout llRoot,
      ConstraintLayout llTitle, RecyclerView recyclerView, TextView tvBottomTips,
      TextView tvContentNum, RoundTextView tvPreviewCover, RoundTextView tvPreviewVideo,
      TextView tvTitle, ProgressBar videoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputContent = etInputContent;
    this.etInputTitle = etInputTitle;
    this.flReuploadCover = flReuploadCover;
    this.flReuploadWork = flReuploadWork;
    this.imgAddCover = imgAddCover;
    this.imgAddVideo = imgAddVideo;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.imgVideo = imgVideo;
    this.llPublish = llPublish;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvBottomTips = tvBottomTips;
    this.tvContentNum = tvContentNum;
    this.tvPreviewCover = tvPreviewCover;
    this.tvPreviewVideo = tvPreviewVideo;
    this.tvTitle = tvTitle;
    this.videoProgress = videoProgress;
  }

  /**
   * Implementations store the listener and request a rebind; null is accepted and passed on to the
   * views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the stored listener. Until the next binding pass runs, it can differ from what the
   * views currently hold.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityMateCompetitionWorksUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMateCompetitionWorksUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The layout id fixes which
    // layout this binding wraps.
    return ViewDataBinding.<ActivityMateCompetitionWorksUploadBinding>inflateInternal(inflater, R.layout.activity_mate_competition_works_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMateCompetitionWorksUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMateCompetitionWorksUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityMateCompetitionWorksUploadBinding>inflateInternal(inflater, R.layout.activity_mate_competition_works_upload, null, false, component);
  }

  public static ActivityMateCompetitionWorksUploadBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMateCompetitionWorksUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up a binding by this layout id, and the result is cast to this type, so
    // the view must come from this layout.
    return (ActivityMateCompetitionWorksUploadBinding)bind(component, view, R.layout.activity_mate_competition_works_upload);
  }
}
