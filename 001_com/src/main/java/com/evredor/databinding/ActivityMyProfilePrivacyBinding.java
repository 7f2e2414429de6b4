/*
 * Gives typed access to the views of the activity_my_profile_privacy layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each view by id
 * in a fixed order and either returns a complete instance or throws, naming the first view it
 * could not find. The view with id title is wrapped in an IncludeTitleBarBinding, so its children
 * are reached through that object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityMyProfilePrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBirthday;

  @NonNull
  public final ImageView imageGender;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlGender;

  /**
   * This nested binding is built from the view with id title; the outer class keeps only the
   * wrapper, not the raw view.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  /**
   * Called only from bind once all views were found. The argument order must follow the field
   * order: the two ImageViews, the two RelativeLayouts and the two TextViews could be swapped
   * without a compile error.
   */
  private ActivityMyProfilePrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBirthday, @NonNull ImageView imageGender,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlGender,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.imageBirthday = imageBirthday;
    this.imageGender = imageGender;
    this.rlAge = rlAge;
    this.rlGender = rlGender;
    this.title = title;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfilePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. The root is added by hand
   * afterwards so the inflater returns the root itself, and attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ActivityMyProfilePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_profile_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfilePrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id still naming that view, so the ones after it are
    // not searched.
    missingId: {
      id = R.id.imageBirthday;
      ImageView imageBirthday = rootView.findViewById(id);
      if (imageBirthday == null) {
        break missingId;
      }

      id = R.id.imageGender;
      ImageView imageGender = rootView.findViewById(id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.rlAge;
      RelativeLayout rlAge = rootView.findViewById(id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rlGender;
      RelativeLayout rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.title;
      // This is looked up as a plain View and handed to IncludeTitleBarBinding.bind, which builds
      // the nested binding from it.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after every lookup has passed.
      return new ActivityMyProfilePrivacyBinding((LinearLayout) rootView, imageBirthday, imageGender,
          rlAge, rlGender, binding_title, tvBirthday, tvGender);
    }
    // Resolves the id of the first absent view to its resource name for the message, for example
    // com.evredor:id/tvGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
