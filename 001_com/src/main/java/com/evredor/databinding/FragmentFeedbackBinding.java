/*
 * Binds the fragment_feedback layout, whose LinearLayout root holds two EditText fields, two
 * ImageViews, a nested LinearLayout, a RelativeLayout title and four TextViews. inflate builds the
 * view tree and hands it to bind. bind resolves all ten children by ID in a fixed order and builds
 * the object only when none is missing. The public fields then give direct access to these views,
 * while getRoot returns the top-level layout.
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

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout leftOperationLayout;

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
   * Private, so instances only come from bind, which passes only views it has found.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etFeedback, @NonNull ImageView imgAudio, @NonNull ImageView imgBack,
      @NonNull LinearLayout leftOperationLayout, @NonNull RelativeLayout title,
      @NonNull TextView tvContact, @NonNull TextView tvContacts, @NonNull TextView tvLable,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.leftOperationLayout = leftOperationLayout;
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
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below attaches only when asked, and
    // it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the ten lookups, so when control breaks out it names the
    // view whose lookup failed. With et_contact present and et_feedback absent, for instance, the
    // block stops at the second lookup and the message names et_feedback.
    int id;
    missingId: {
      id = R.id.et_contact;
      EditText etContact = (EditText) rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = (EditText) rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = (ImageView) rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = (LinearLayout) rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      // The title ID must resolve to a RelativeLayout; a view of another type under this ID throws
      // ClassCastException on the cast instead of taking the missing-view path.
      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = (TextView) rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = (TextView) rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = (TextView) rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((LinearLayout) rootView, etContact, etFeedback, imgAudio,
          imgBack, leftOperationLayout, title, tvContact, tvContacts, tvLable, tvSure);
    }
    // Reached only through a break; the resource name of the failed ID is appended to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
