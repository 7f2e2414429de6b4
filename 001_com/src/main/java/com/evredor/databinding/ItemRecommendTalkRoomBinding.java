/*
 * Binds the item_recommend_talk_room layout to typed view references, so callers reach the avatar,
 * the cover and six text views without repeated lookups. Both inflate overloads end in bind, and
 * callers can also call bind on a view they inflated themselves. bind resolves every child by id
 * up front and either returns a fully populated instance or throws.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecommendTalkRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreferLanguage;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvSkillLanguage;

  private ItemRecommendTalkRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull RoundAngleImageView imgCover,
      @NonNull TextView tvName, @NonNull TextView tvPreferLanguage, @NonNull TextView tvRoomId,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomNum,
      @NonNull TextView tvSkillLanguage) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.tvName = tvName;
    this.tvPreferLanguage = tvPreferLanguage;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomNum = tvRoomNum;
    this.tvSkillLanguage = tvSkillLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTalkRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the XML get no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTalkRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attachment is
    // always false here and is done by hand below, so parent must be non-null when attachToParent
    // is true or addView fails.
    View root = inflater.inflate(R.layout.item_recommend_talk_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTalkRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id searched last, and
    // the code after the block turns that id into the error message.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreferLanguage;
      TextView tvPreferLanguage = rootView.findViewById(id);
      if (tvPreferLanguage == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomNum;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tvSkillLanguage;
      TextView tvSkillLanguage = rootView.findViewById(id);
      if (tvSkillLanguage == null) {
        break missingId;
      }

      return new ItemRecommendTalkRoomBinding((ConstraintLayout) rootView, imgAvatar, imgCover,
          tvName, tvPreferLanguage, tvRoomId, tvRoomName, tvRoomNum, tvSkillLanguage);
    }
    // Example: if imgAvatar and imgCover resolve but tvName does not, id is R.id.tvName here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
