/*
 * Binds the fragment_complete_profile layout to eight typed child views held in final fields: an
 * EditText, a CircleImageView, a LinearLayout, two RadioButtons with their RadioGroup, and two
 * TextViews. inflate creates the view tree and passes it to bind, which can also be used directly
 * on an existing tree. bind looks up every child by id and throws, naming the first absent one, so
 * a returned binding never holds a null view. The root must be a BounceScrollView, because bind
 * casts it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.BounceScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class FragmentCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvNext;

  /**
   * Reachable only through bind, which supplies the arguments in this order after checking each
   * for null. rbMan and rbWoman share a type, as do tvBirthday and tvNext, so swapping arguments
   * on either side would still compile but put views in the wrong fields.
   */
  private FragmentCompleteProfileBinding(@NonNull BounceScrollView rootView,
      @NonNull EditText etName, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout llContainer, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman, @NonNull RadioGroup rgGender, @NonNull TextView tvBirthday,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etName = etName;
    this.imgAvatar = imgAvatar;
    this.llContainer = llContainer;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgGender = rgGender;
    this.tvBirthday = tvBirthday;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only shapes layout parameters. The optional
   * addView below does the attaching and needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // rb_man and rb_woman are searched from the root, not from inside rg_gender, so they are found
    // wherever they sit in the tree. Example: if rg_gender is absent, the five earlier lookups
    // succeed, id is left at R.id.rg_gender, and the break skips tv_birthday and tv_next.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = rootView.findViewById(id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new FragmentCompleteProfileBinding((BounceScrollView) rootView, etName, imgAvatar,
          llContainer, rbMan, rbWoman, rgGender, tvBirthday, tvNext);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
