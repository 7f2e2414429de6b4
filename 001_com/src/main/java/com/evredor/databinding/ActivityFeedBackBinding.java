/*
 * Maps the feedback screen's layout to typed fields: two edit texts, a back image, the title and
 * side layouts, and four text views, each looked up once by id. inflate creates the layout
 * detached, optionally adds it to the given parent, and hands the root to bind. bind checks all
 * ten views in a fixed order and throws a NullPointerException carrying the resource name of the
 * first absent view. A layout edit that drops an id therefore fails at bind time rather than at
 * first use.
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

/**
 * All fields are final and non-null, and they are set only by bind through the private
 * constructor.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etFeedback, @NonNull ImageView imgBack,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout title, @NonNull TextView tvContact, @NonNull TextView tvContacts,
      @NonNull TextView tvLable, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
    this.imgBack = imgBack;
    this.leftOperationLayout = leftOperationLayout;
    this.llWechat = llWechat;
    this.title = title;
    this.tvContact = tvContact;
    this.tvContacts = tvContacts;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // The view is added here after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.et_contact;
      // findViewById searches rootView and its descendants; if an id is repeated, the first match
      // found is the one stored.
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as RelativeLayout: if the title view has another type, this assignment throws
      // ClassCastException instead of reporting a missing id.
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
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

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etContact, etFeedback, imgBack,
          leftOperationLayout, llWechat, title, tvContact, tvContacts, tvLable, tvSure);
    }
    // Reached only through break, with id still holding the lookup that failed; for example, a
    // layout without only tv_sure reports tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
