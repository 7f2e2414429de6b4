/*
 * Binds R.layout.layout_talk_room_participates, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the view tree and passes it to bind, which looks up both children by
 * id. The caller gets either a binding with both references set or an exception naming the first
 * id that was not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Binding adapter for <code>layout_talk_room_participates.xml</code>. */
public final class LayoutTalkRoomParticipatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvParticipates;

  @NonNull
  public final TextView tvParticipates;

  private LayoutTalkRoomParticipatesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvParticipates, @NonNull TextView tvParticipates) {
    this.rootView = rootView;
    this.rvParticipates = rvParticipates;
    this.tvParticipates = tvParticipates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkRoomParticipatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkRoomParticipatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated layout rather than the parent; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_talk_room_participates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkRoomParticipatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvParticipates;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup.
      RecyclerView rvParticipates = rootView.findViewById(id);
      if (rvParticipates == null) {
        break missingId;
      }

      id = R.id.tvParticipates;
      TextView tvParticipates = rootView.findViewById(id);
      if (tvParticipates == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new LayoutTalkRoomParticipatesBinding((LinearLayout) rootView, rvParticipates,
          tvParticipates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
