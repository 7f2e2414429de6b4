/*
 * Gives typed access to the eleven child views of the fragment_home_tab_header layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, and
 * FragmentImproveCourseHeaderBinding also calls bind directly on its included header view. bind
 * looks up each id in declaration order and builds an instance only once every lookup succeeds, so
 * no field of a live binding is null. If a lookup fails, bind throws a NullPointerException that
 * names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentHomeTabHeaderBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot, while the child views are public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChangePartner;

  @NonNull
  public final ImageView imgGreeting;

  @NonNull
  public final ImageView imgMemberAnim;

  @NonNull
  public final ImageView imgMemberState;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final ImageView imgTalk;

  /**
   * A ConstraintLayout found by id among the descendants, separate from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llGreeting;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so none of the final fields is
   * assigned null.
   */
  private FragmentHomeTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChangePartner, @NonNull ImageView imgGreeting,
      @NonNull ImageView imgMemberAnim, @NonNull ImageView imgMemberState,
      @NonNull ImageView imgPartner, @NonNull ImageView imgTalk,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llGreeting,
      @NonNull LinearLayout llMember, @NonNull TextView tvGreeting, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChangePartner = imgChangePartner;
    this.imgGreeting = imgGreeting;
    this.imgMemberAnim = imgMemberAnim;
    this.imgMemberState = imgMemberState;
    this.imgPartner = imgPartner;
    this.imgTalk = imgTalk;
    this.llContent = llContent;
    this.llGreeting = llGreeting;
    this.llMember = llMember;
    this.tvGreeting = tvGreeting;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, because inflate with
    // attach true would return the parent rather than the layout root that bind needs; passing
    // parent still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.fragment_home_tab_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so true must
      // come with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // findViewById checks rootView itself and all its descendants, so a matching id anywhere in
      // the tree is accepted.
      id = R.id.imgChangePartner;
      ImageView imgChangePartner = rootView.findViewById(id);
      if (imgChangePartner == null) {
        break missingId;
      }

      id = R.id.imgGreeting;
      ImageView imgGreeting = rootView.findViewById(id);
      if (imgGreeting == null) {
        break missingId;
      }

      id = R.id.imgMemberAnim;
      ImageView imgMemberAnim = rootView.findViewById(id);
      if (imgMemberAnim == null) {
        break missingId;
      }

      id = R.id.imgMemberState;
      ImageView imgMemberState = rootView.findViewById(id);
      if (imgMemberState == null) {
        break missingId;
      }

      id = R.id.imgPartner;
      ImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.imgTalk;
      ImageView imgTalk = rootView.findViewById(id);
      if (imgTalk == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGreeting;
      LinearLayout llGreeting = rootView.findViewById(id);
      if (llGreeting == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException after every lookup has passed.
      return new FragmentHomeTabHeaderBinding((ConstraintLayout) rootView, imgChangePartner,
          imgGreeting, imgMemberAnim, imgMemberState, imgPartner, imgTalk, llContent, llGreeting,
          llMember, tvGreeting, tvName);
    }
    // Reached only through a break, so id holds the failed lookup's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
