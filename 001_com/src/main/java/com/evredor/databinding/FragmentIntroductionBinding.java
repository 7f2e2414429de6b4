/*
 * Gives typed access to the views of the fragment_introduction layout, whose root is a
 * LinearLayout. The layout holds an edit field, an audio image, two inner LinearLayouts, a
 * RelativeLayout title and four text views. The inflate overloads build the layout and hand its
 * root to bind. bind checks nine views one by one in a fixed order and constructs the binding only
 * after all of them are found. The first one missing stops the search with a NullPointerException
 * naming that view's resource.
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

public final class FragmentIntroductionBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the nine public views are all found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llDeclarationLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIntroPerson;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSure;

  private FragmentIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIntroduction, @NonNull ImageView imgAudio,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llDeclarationLayout,
      @NonNull RelativeLayout title, @NonNull TextView tvCancel, @NonNull TextView tvIntroPerson,
      @NonNull TextView tvLable, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etIntroduction = etIntroduction;
    this.imgAudio = imgAudio;
    this.leftOperationLayout = leftOperationLayout;
    this.llDeclarationLayout = llDeclarationLayout;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvIntroPerson = tvIntroPerson;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root for bind instead of the
    // parent. Attaching is done by hand, so attachToParent set to true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before findViewById, so the break that follows leaves id pointing at
      // the view that was not found. For example, if only tv_cancel is absent, the lookups before
      // it succeed and the message names tv_cancel.
      id = R.id.et_introduction;
      EditText etIntroduction = rootView.findViewById(id);
      if (etIntroduction == null) {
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

      id = R.id.ll_declaration_layout;
      LinearLayout llDeclarationLayout = rootView.findViewById(id);
      if (llDeclarationLayout == null) {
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

      id = R.id.tv_intro_person;
      TextView tvIntroPerson = rootView.findViewById(id);
      if (tvIntroPerson == null) {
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

      // The binding is built only when all nine lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if bind was called on a root of another type.
      return new FragmentIntroductionBinding((LinearLayout) rootView, etIntroduction, imgAudio,
          leftOperationLayout, llDeclarationLayout, title, tvCancel, tvIntroPerson, tvLable,
          tvSure);
    }
    // getResourceName converts the failing id into its resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
