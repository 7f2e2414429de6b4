/*
 * Binds the select-text fragment layout to typed view references so callers can reach its speaker
 * player, form-type header, text-selection area and check label without looking them up by ID. The
 * two inflate methods build the view tree and pass it to bind. bind looks each required child up
 * under the root and returns one immutable holder. The root view and rlRoot are the same
 * RelativeLayout object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.formType.selectText.SelectTextLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

public final class FragmentSelectTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SelectTextLayout selectTextLayout;

  @NonNull
  public final TextView tvCheck;

  private FragmentSelectTextBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull RelativeLayout rlRoot, @NonNull SelectTextLayout selectTextLayout,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.rlRoot = rlRoot;
    this.selectTextLayout = selectTextLayout;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout is inflated without parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters;
    // attaching is done by hand below so the binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_select_text, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a missing view breaks out of the block, so the
    // exception below names the first view in this order that was not found.
    missingId: {
      id = R.id.formSpeakerPlayer;
      FormSpeakerPlayer formSpeakerPlayer = rootView.findViewById(id);
      if (formSpeakerPlayer == null) {
        break missingId;
      }

      id = R.id.formTypeLayout;
      FormTypeLayout formTypeLayout = rootView.findViewById(id);
      if (formTypeLayout == null) {
        break missingId;
      }

      // rlRoot is not looked up; it is the root itself, so a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.selectTextLayout;
      SelectTextLayout selectTextLayout = rootView.findViewById(id);
      if (selectTextLayout == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentSelectTextBinding((RelativeLayout) rootView, formSpeakerPlayer,
          formTypeLayout, rlRoot, selectTextLayout, tvCheck);
    }
    // Turns the failing ID into its resource name for the message, for example the tvCheck lookup
    // failing reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
