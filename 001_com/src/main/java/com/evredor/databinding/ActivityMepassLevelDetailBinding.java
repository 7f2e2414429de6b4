/*
 * Binds the activity_mepass_level_detail layout to a back ImageView, title and right-side
 * TextViews, and a MultipleStatusContainer. The inflate overloads build the view tree and call
 * bind. bind resolves the four views in field order and returns an instance with final fields. If
 * any lookup returns null, bind stops there and throws a NullPointerException with that view's
 * resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityMepassLevelDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgBack;

  /**
   * Held with its own class type so callers can use it without casting; bind casts the found view
   * to this class.
   */
  public final MultipleStatusContainer multipleStatusContainer;

  public final TextView tvRight;

  public final TextView tvTitle;

  private ActivityMepassLevelDetailBinding(LinearLayout rootView, ImageView imgBack,
      MultipleStatusContainer multipleStatusContainer, TextView tvRight, TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.multipleStatusContainer = multipleStatusContainer;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMepassLevelDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMepassLevelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only controls the addView call below; the inflater never attaches, and a null
    // parent with true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_mepass_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMepassLevelDetailBinding bind(View rootView) {
    int id;
    // id records each ID before its lookup, so breaking out leaves the first missing one, for
    // example tv_right when img_back and multipleStatusContainer exist but it does not.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer =
          (MultipleStatusContainer) rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityMepassLevelDetailBinding((LinearLayout) rootView, imgBack,
          multipleStatusContainer, tvRight, tvTitle);
    }
    // getResourceName turns the failed numeric ID into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
