/*
 * Binds the item_form_record layout, a LinearLayout root holding an avatar image, a
 * CircleLinePlayer and two text views for name and score. inflate hands the new tree to bind,
 * which finds the four children in order and throws at the first one missing. The IDs here are
 * camelCase, such as imageAvatar and tvName, and the lookups use those R.id names exactly as they
 * stand.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.CircleLinePlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFormRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleLinePlayer player;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private ItemFormRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull CircleLinePlayer player,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.player = player;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the LinearLayout
    // root and still applies the parent's layout params; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_form_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormRecordBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if imageAvatar and player resolve but tvName does not, id is R.id.tvName at the
    // break, so the exception names tvName and tvScore is never searched.
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.player;
      CircleLinePlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException after all four children were found.
      return new ItemFormRecordBinding((LinearLayout) rootView, imageAvatar, player, tvName,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
