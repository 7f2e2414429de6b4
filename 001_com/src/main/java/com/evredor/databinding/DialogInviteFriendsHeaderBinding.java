/*
 * Binds the dialog_invite_friends_header layout, whose root is a ConstraintLayout, to a
 * RecyclerView and two text views. inflate creates the layout unattached, adds it to the parent
 * only when asked, and then calls bind. bind finds the three ids in order and throws a
 * NullPointerException naming the first one that is absent, so it either returns a full binding or
 * throws.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogInviteFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvAudienceNum;

  @NonNull
  public final TextView tvMemberNum;

  private DialogInviteFriendsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMember, @NonNull TextView tvAudienceNum,
      @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.rvMember = rvMember;
    this.tvAudienceNum = tvAudienceNum;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; addView attaches later,
    // and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendsHeaderBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, which is what the message reports.
    int id;
    missingId: {
      id = R.id.rvMember;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tvAudienceNum;
      TextView tvAudienceNum = rootView.findViewById(id);
      if (tvAudienceNum == null) {
        break missingId;
      }

      id = R.id.tvMemberNum;
      TextView tvMemberNum = rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogInviteFriendsHeaderBinding((ConstraintLayout) rootView, rvMember,
          tvAudienceNum, tvMemberNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
