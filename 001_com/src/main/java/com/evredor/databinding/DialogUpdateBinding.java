/*
 * Binds the dialog_update layout to final references for its LinearLayout root, three further
 * layouts, a ProgressBar, four TextViews and a close image. The inflate overloads end in bind,
 * which treats the root itself as dialogView and looks up the remaining nine ids under it. If any
 * of those ids is absent, bind throws a NullPointerException naming the first one. The returned
 * binding therefore holds the root twice, once as rootView and once as dialogView.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(); bind assigns the root here instead of
   * searching for a child view.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linloutDialog;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressbarCont;

  @NonNull
  public final TextView tvHomeupdateNewversion;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull ImageView imgClose, @NonNull LinearLayout linloutDialog,
      @NonNull LinearLayout llComplete, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressbarCont, @NonNull TextView tvHomeupdateNewversion,
      @NonNull TextView tvSchedule, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgClose = imgClose;
    this.linloutDialog = linloutDialog;
    this.llComplete = llComplete;
    this.progressBar = progressBar;
    this.progressbarCont = progressbarCont;
    this.tvHomeupdateNewversion = tvHomeupdateNewversion;
    this.tvSchedule = tvSchedule;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; with attachToParent true, the
    // root is then added by hand, and a non-null parent is required.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The root doubles as dialogView, so it gets no lookup or null check. This cast runs before
      // any id is searched, so a root that is not a LinearLayout throws ClassCastException before
      // a missing child could be reported.
      LinearLayout dialogView = (LinearLayout) rootView;

      // From here, each failed lookup breaks out with id set to the missing view's id. For
      // example, if only progressBar is absent, the first three lookups succeed and the message
      // names progressBar.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linlout_dialog;
      LinearLayout linloutDialog = rootView.findViewById(id);
      if (linloutDialog == null) {
        break missingId;
      }

      id = R.id.llComplete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_cont;
      LinearLayout progressbarCont = rootView.findViewById(id);
      if (progressbarCont == null) {
        break missingId;
      }

      id = R.id.tv_homeupdate_newversion;
      TextView tvHomeupdateNewversion = rootView.findViewById(id);
      if (tvHomeupdateNewversion == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and dialogView receive the same instance; this second cast cannot fail because
      // the one that set dialogView already succeeded.
      return new DialogUpdateBinding((LinearLayout) rootView, dialogView, imgClose, linloutDialog,
          llComplete, progressBar, progressbarCont, tvHomeupdateNewversion, tvSchedule, tvSure,
          tvTitle);
    }
    // Reached only through a break, so id is the last one assigned, the one whose lookup returned
    // null; getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
