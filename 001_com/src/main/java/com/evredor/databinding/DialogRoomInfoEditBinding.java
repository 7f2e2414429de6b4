/*
 * Gives typed access to the views of the dialog_room_info_edit layout under its ConstraintLayout
 * root: two EditText inputs, three LinearLayout containers, a divider, two images and thirteen
 * TextViews. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * resolves all twenty-one child views by id in a fixed order and only then calls the private
 * constructor, so a returned binding never has an unset field.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogRoomInfoEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View divider;

  /**
   * EditText fields are assigned from findViewById's generic result. A view of another type under
   * this id therefore fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final EditText etDescContent;

  @NonNull
  public final EditText etNameContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPlayType;

  @NonNull
  public final LinearLayout llDescContent;

  @NonNull
  public final LinearLayout llNameContent;

  @NonNull
  public final LinearLayout llRenewContent;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvEditDesc;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvIdContent;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPlayContent;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvRenewContent;

  @NonNull
  public final TextView tvRenewTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores the references
   * without checking them and relies on bind's null checks.
   */
  private DialogRoomInfoEditBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText etDescContent, @NonNull EditText etNameContent,
      @NonNull ImageView imgClose, @NonNull ImageView imgPlayType,
      @NonNull LinearLayout llDescContent, @NonNull LinearLayout llNameContent,
      @NonNull LinearLayout llRenewContent, @NonNull TextView tvDescTitle,
      @NonNull TextView tvEditDesc, @NonNull TextView tvEditName,
      @NonNull TextView tvIdContent, @NonNull TextView tvIdTitle,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPlayContent,
      @NonNull TextView tvPlayTitle, @NonNull TextView tvRenew,
      @NonNull TextView tvRenewContent, @NonNull TextView tvRenewTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.divider = divider;
    this.etDescContent = etDescContent;
    this.etNameContent = etNameContent;
    this.imgClose = imgClose;
    this.imgPlayType = imgPlayType;
    this.llDescContent = llDescContent;
    this.llNameContent = llNameContent;
    this.llRenewContent = llRenewContent;
    this.tvDescTitle = tvDescTitle;
    this.tvEditDesc = tvEditDesc;
    this.tvEditName = tvEditName;
    this.tvIdContent = tvIdContent;
    this.tvIdTitle = tvIdTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvPlayContent = tvPlayContent;
    this.tvPlayTitle = tvPlayTitle;
    this.tvRenew = tvRenew;
    this.tvRenewContent = tvRenewContent;
    this.tvRenewTitle = tvRenewTitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and its
    // layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. The optional
    // attach follows by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a null lookup, break skips the constructor call and lands on the throw with id still set
    // to the missing view. Checks run from divider through tvVersion, so when several views are
    // absent only the first in that order is named.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etDescContent;
      EditText etDescContent = rootView.findViewById(id);
      if (etDescContent == null) {
        break missingId;
      }

      id = R.id.etNameContent;
      EditText etNameContent = rootView.findViewById(id);
      if (etNameContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPlayType;
      ImageView imgPlayType = rootView.findViewById(id);
      if (imgPlayType == null) {
        break missingId;
      }

      id = R.id.llDescContent;
      LinearLayout llDescContent = rootView.findViewById(id);
      if (llDescContent == null) {
        break missingId;
      }

      id = R.id.llNameContent;
      LinearLayout llNameContent = rootView.findViewById(id);
      if (llNameContent == null) {
        break missingId;
      }

      id = R.id.llRenewContent;
      LinearLayout llRenewContent = rootView.findViewById(id);
      if (llRenewContent == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvEditDesc;
      TextView tvEditDesc = rootView.findViewById(id);
      if (tvEditDesc == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      TextView tvEditName = rootView.findViewById(id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvIdContent;
      TextView tvIdContent = rootView.findViewById(id);
      if (tvIdContent == null) {
        break missingId;
      }

      id = R.id.tvIdTitle;
      TextView tvIdTitle = rootView.findViewById(id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayContent;
      TextView tvPlayContent = rootView.findViewById(id);
      if (tvPlayContent == null) {
        break missingId;
      }

      id = R.id.tvPlayTitle;
      TextView tvPlayTitle = rootView.findViewById(id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvRenewContent;
      TextView tvRenewContent = rootView.findViewById(id);
      if (tvRenewContent == null) {
        break missingId;
      }

      id = R.id.tvRenewTitle;
      TextView tvRenewTitle = rootView.findViewById(id);
      if (tvRenewTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twenty-first and last check. A layout missing only this view still runs every earlier
      // lookup before it fails.
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Only reached when all twenty-one views were found. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogRoomInfoEditBinding((ConstraintLayout) rootView, divider, etDescContent,
          etNameContent, imgClose, imgPlayType, llDescContent, llNameContent, llRenewContent,
          tvDescTitle, tvEditDesc, tvEditName, tvIdContent, tvIdTitle, tvNameTitle, tvPlayContent,
          tvPlayTitle, tvRenew, tvRenewContent, tvRenewTitle, tvTitle, tvVersion);
    }
    // getResourceName converts the int id into its resource name. For example, the message for a
    // missing tvVersion contains that name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
