/*
 * Binds the activity_rc_contacts layout: a LinearLayout root holding a ListView, a SideBar, an
 * empty-state layout and two text views. inflate creates the tree and passes it to bind. bind
 * finds each child by id in declaration order and throws naming the first id it cannot find.
 * Otherwise it casts the root and stores every reference in final fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.rongyun.ui.widget.SideBar;

public final class ActivityRcContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView groupDialog;

  @NonNull
  public final ListView listview;

  /**
   * Keeps the spelling of the layout id sidrbar, which is the id bind searches for.
   */
  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvAddGroupPrompt;

  private ActivityRcContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView groupDialog, @NonNull ListView listview,
      @NonNull SideBar sidrbar, @NonNull TextView tvAddGroupPrompt) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.groupDialog = groupDialog;
    this.listview = listview;
    this.sidrbar = sidrbar;
    this.tvAddGroupPrompt = tvAddGroupPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRcContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, so the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRcContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; it is added to the parent in the next
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rc_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRcContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.group_dialog;
      TextView groupDialog = rootView.findViewById(id);
      if (groupDialog == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // SideBar is a project widget; the implicit cast from findViewById throws ClassCastException
      // if sidrbar names a view of another type.
      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.tv_add_group_prompt;
      TextView tvAddGroupPrompt = rootView.findViewById(id);
      if (tvAddGroupPrompt == null) {
        break missingId;
      }

      return new ActivityRcContactsBinding((LinearLayout) rootView, emptyLayout, groupDialog,
          listview, sidrbar, tvAddGroupPrompt);
    }
    // Reached by a break out of the labelled block, with id still set to the lookup that returned
    // null; for example R.id.listview, if empty_layout and group_dialog were found but listview
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
