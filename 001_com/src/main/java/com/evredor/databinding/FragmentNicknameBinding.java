/*
 * Binds the nickname layout, a LinearLayout root, to typed fields for its nickname input, audio
 * image, left operation area, title bar and three labels. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the seven children by ID in order and throws a
 * NullPointerException naming the first missing one. All references are final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances exist only after bind has confirmed that all seven views are present.
   */
  private FragmentNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull ImageView imgAudio, @NonNull LinearLayout leftOperationLayout,
      @NonNull RelativeLayout title, @NonNull TextView tvCancel, @NonNull TextView tvLable,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.imgAudio = imgAudio;
    this.leftOperationLayout = leftOperationLayout;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must attach getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attachment deferred. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out to the error below.
    int id;
    // findViewById searches this root and its descendants. Example: if et_nickname and img_audio
    // resolve but left_operation_layout does not, id is left at R.id.left_operation_layout and the
    // exception names it.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNicknameBinding((LinearLayout) rootView, etNickname, imgAudio,
          leftOperationLayout, title, tvCancel, tvLable, tvSure);
    }
    // id always holds the ID of the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
