/*
 * Binds the dialog_reward_list layout: a close image, a title, a RecyclerView and a
 * MultipleStatusContainer from this app's component package. Both inflate overloads create the
 * tree and call bind. bind finds the four views by id in order and constructs the binding only
 * when all are present, throwing with the first missing id's name otherwise.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

/**
 * Binding for R.layout.dialog_reward_list. Its root must be a FrameLayout, and
 * multipleStatusContainer must be an instance of
 * com.evredor.component.multiStatus.MultipleStatusContainer.
 */
public final class DialogRewardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, so the four child fields are set once, after all lookups
   * pass.
   */
  private DialogRewardListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull MultipleStatusContainer multipleStatusContainer, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root element are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching waits for the check below,
    // and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups follow field-name order, so imgClose is reported first when several views are
      // missing.
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      // The cast at this assignment is what enforces the container's type; the null check below
      // only catches an absent id.
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root element changes
      // type, even though all four lookups passed.
      return new DialogRewardListBinding((FrameLayout) rootView, imgClose, multipleStatusContainer,
          rvList, tvTitle);
    }
    // Example: if rvList is absent but imgClose and multipleStatusContainer are present, id holds
    // R.id.rvList here, and the message ends with package:id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
