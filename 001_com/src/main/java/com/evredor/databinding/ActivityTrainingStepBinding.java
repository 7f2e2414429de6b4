/*
 * Binds the views of the activity_training_step layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either call inflate, which builds the view tree and hands it
 * to bind, or call bind on a tree inflated elsewhere. bind looks up each required id under the
 * root in a fixed order. At the first absent id it throws with that id's resource name; otherwise
 * it builds an instance whose fields are set once and never change. The header section is held as
 * its own nested binding rather than as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * training step页面
 */
public final class ActivityTrainingStepBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so binding a tree whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBasic;

  /**
   * Binding of the header subtree, built in bind from the view with id llHeader. Header children
   * are reached through this object, not through this class.
   */
  @NonNull
  public final LayoutTrainingStepHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llImprove;

  @NonNull
  public final LinearLayout llImproveTitle;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final RecyclerView rvBasic;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvExpandTitle;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPartnerTitle;

  @NonNull
  public final TextView tvStartTopic;

  /**
   * Looked up by the id tv_title, unlike most fields here, whose id matches the field name. If
   * that id is renamed in the layout, the lookup in bind must change with it.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Only bind calls this, after every view has been found, so no argument is null here.
   */
  private ActivityTrainingStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llBasic, @NonNull LayoutTrainingStepHeaderBinding llHeader,
      @NonNull LinearLayout llImprove, @NonNull LinearLayout llImproveTitle,
      @NonNull LinearLayout llRole, @NonNull FrameLayout llTitle, @NonNull RecyclerView rvBasic,
      @NonNull RecyclerView rvList, @NonNull TextView tvBasicTitle, @NonNull TextView tvExpandTitle,
      @NonNull TextView tvMine, @NonNull TextView tvMineTitle, @NonNull TextView tvPartner,
      @NonNull TextView tvPartnerTitle, @NonNull TextView tvStartTopic, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llBasic = llBasic;
    this.llHeader = llHeader;
    this.llImprove = llImprove;
    this.llImproveTitle = llImproveTitle;
    this.llRole = llRole;
    this.llTitle = llTitle;
    this.rvBasic = rvBasic;
    this.rvList = rvList;
    this.tvBasicTitle = tvBasicTitle;
    this.tvExpandTitle = tvExpandTitle;
    this.tvMine = tvMine;
    this.tvMineTitle = tvMineTitle;
    this.tvPartner = tvPartner;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvStartTopic = tvStartTopic;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching. When attachToParent is true the
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_training_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is left by break when a lookup returns null. The success path returns from
    // inside it, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups run in declaration order, so when several views are missing, imgBack is reported
      // before any other and tvTopicTitle only if it alone is absent.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llBasic;
      LinearLayout llBasic = rootView.findViewById(id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // Found as a plain View because it is the root of an included layout; the next line wraps it
      // in its nested binding.
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      LayoutTrainingStepHeaderBinding binding_llHeader = LayoutTrainingStepHeaderBinding.bind(llHeader);

      id = R.id.llImprove;
      LinearLayout llImprove = rootView.findViewById(id);
      if (llImprove == null) {
        break missingId;
      }

      id = R.id.llImproveTitle;
      LinearLayout llImproveTitle = rootView.findViewById(id);
      if (llImproveTitle == null) {
        break missingId;
      }

      id = R.id.llRole;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvBasic;
      RecyclerView rvBasic = rootView.findViewById(id);
      if (rvBasic == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBasicTitle;
      TextView tvBasicTitle = rootView.findViewById(id);
      if (tvBasicTitle == null) {
        break missingId;
      }

      id = R.id.tvExpandTitle;
      TextView tvExpandTitle = rootView.findViewById(id);
      if (tvExpandTitle == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvMineTitle;
      TextView tvMineTitle = rootView.findViewById(id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      TextView tvPartner = rootView.findViewById(id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvPartnerTitle;
      TextView tvPartnerTitle = rootView.findViewById(id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTopic;
      TextView tvStartTopic = rootView.findViewById(id);
      if (tvStartTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens here, after the lookups,
      // so a wrong root type surfaces only once every id has been found.
      return new ActivityTrainingStepBinding((LinearLayout) rootView, imgBack, llBasic,
          binding_llHeader, llImprove, llImproveTitle, llRole, llTitle, rvBasic, rvList,
          tvBasicTitle, tvExpandTitle, tvMine, tvMineTitle, tvPartner, tvPartnerTitle,
          tvStartTopic, tvTitle, tvTopicTitle);
    }
    // id still holds the last id tried, which is the one that returned null.
    // getResources().getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
