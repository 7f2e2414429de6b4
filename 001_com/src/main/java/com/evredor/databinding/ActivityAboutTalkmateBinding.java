/*
 * Gives typed access to the views of the activity_about_talkmate layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each required child by id and wraps
 * the title include in an IncludeTitleBarBinding. Only then does it build the immutable instance.
 * A missing view stops it with a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityAboutTalkmateBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llProtocol;

  /**
   * Holds a nested binding rather than a raw view, so the include's own children are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutTalkmateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llGrade, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llProtocol, @NonNull IncludeTitleBarBinding llTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llGrade = llGrade;
    this.llPolicy = llPolicy;
    this.llProtocol = llProtocol;
    this.llTitle = llTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutTalkmateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutTalkmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so parent only supplies layout params, and addView below does the
    // attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_talkmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutTalkmateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llGrade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // The null check runs before IncludeTitleBarBinding.bind, so a missing include is reported
      // by its own id.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutTalkmateBinding((LinearLayout) rootView, imgLogo, llGrade, llPolicy,
          llProtocol, binding_llTitle, tvVersion);
    }
    // Reached only by a break, with id still holding the id that failed. For example, if img_logo
    // exists but llGrade does not, the message names llGrade and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
