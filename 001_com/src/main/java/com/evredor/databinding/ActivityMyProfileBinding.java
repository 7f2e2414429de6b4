/*
 * Holds typed references to the views of the activity_my_profile layout, so callers can reach them
 * without looking each one up. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every field by id in a fixed order and either returns a fully populated
 * instance or throws; the private constructor only stores what bind found. The header section is
 * exposed as its own LayoutMyProfileHeaderBinding rather than as a raw view. All fields are final
 * and set once, so an instance always describes one particular inflated tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evredor.R;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout; getRoot returns it, and it is the
   * same object stored in coordinateMain.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrowFavoriteCountry;

  @NonNull
  public final ImageView arrowHobby;

  @NonNull
  public final ImageView arrowIntroduction;

  @NonNull
  public final ImageView arrowLocation;

  @NonNull
  public final ImageView arrowName;

  @NonNull
  public final ImageView arrowNativeLanguage;

  @NonNull
  public final ImageView arrowPrivacy;

  @NonNull
  public final ImageView arrowStudyLanguage;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * searching for it by id.
   */
  @NonNull
  public final CoordinatorLayout coordinateMain;

  /**
   * This nested binding is built from the view with id headerLayout, so the header's child views
   * are reached through it and not directly on this class.
   */
  @NonNull
  public final LayoutMyProfileHeaderBinding headerLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageGender;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RelativeLayout rlFavoriteCountry;

  @NonNull
  public final RelativeLayout rlHobby;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNativeLanguage;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlStudyLanguage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFavoriteCountry;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNativeLanguage;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvStudyLanguage;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The argument
   * order must match the field list exactly: many arguments share a type, and a swap would still
   * compile and bind the wrong views.
   */
  private ActivityMyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView arrowFavoriteCountry,
      @NonNull ImageView arrowHobby, @NonNull ImageView arrowIntroduction,
      @NonNull ImageView arrowLocation, @NonNull ImageView arrowName,
      @NonNull ImageView arrowNativeLanguage, @NonNull ImageView arrowPrivacy,
      @NonNull ImageView arrowStudyLanguage, @NonNull CoordinatorLayout coordinateMain,
      @NonNull LayoutMyProfileHeaderBinding headerLayout, @NonNull ImageView imageBack,
      @NonNull ImageView imageGender, @NonNull LinearLayout llPrivacy,
      @NonNull RelativeLayout rlFavoriteCountry, @NonNull RelativeLayout rlHobby,
      @NonNull RelativeLayout rlId, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNativeLanguage, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlStudyLanguage, @NonNull RelativeLayout rlTitle,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAge, @NonNull TextView tvFavoriteCountry, @NonNull TextView tvHobby,
      @NonNull TextView tvId, @NonNull TextView tvIntroduction, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvNativeLanguage, @NonNull TextView tvProfile,
      @NonNull TextView tvStudyLanguage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrowFavoriteCountry = arrowFavoriteCountry;
    this.arrowHobby = arrowHobby;
    this.arrowIntroduction = arrowIntroduction;
    this.arrowLocation = arrowLocation;
    this.arrowName = arrowName;
    this.arrowNativeLanguage = arrowNativeLanguage;
    this.arrowPrivacy = arrowPrivacy;
    this.arrowStudyLanguage = arrowStudyLanguage;
    this.coordinateMain = coordinateMain;
    this.headerLayout = headerLayout;
    this.imageBack = imageBack;
    this.imageGender = imageGender;
    this.llPrivacy = llPrivacy;
    this.rlFavoriteCountry = rlFavoriteCountry;
    this.rlHobby = rlHobby;
    this.rlId = rlId;
    this.rlIntroduction = rlIntroduction;
    this.rlLocation = rlLocation;
    this.rlName = rlName;
    this.rlNativeLanguage = rlNativeLanguage;
    this.rlPrivacy = rlPrivacy;
    this.rlStudyLanguage = rlStudyLanguage;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAge = tvAge;
    this.tvFavoriteCountry = tvFavoriteCountry;
    this.tvHobby = tvHobby;
    this.tvId = tvId;
    this.tvIntroduction = tvIntroduction;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNativeLanguage = tvNativeLanguage;
    this.tvProfile = tvProfile;
    this.tvStudyLanguage = tvStudyLanguage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This returns the top of the bound tree, the view a caller hands to setContentView or adds to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It therefore returns the layout root itself,
    // which is what bind needs; with attachment on, it would return the parent instead. parent is
    // still passed so the root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand means attachToParent true requires a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only one inflated here. Lookups run
   * in a fixed order, and the first null ends the search, so later views are never looked up.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets each failed check jump to the error path below with a plain break, instead of
    // nesting one if inside the next.
    missingId: {
      id = R.id.appBar;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree passes the check. If the id occurs more than once, the first match found is used.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrowFavoriteCountry;
      ImageView arrowFavoriteCountry = rootView.findViewById(id);
      if (arrowFavoriteCountry == null) {
        break missingId;
      }

      id = R.id.arrowHobby;
      ImageView arrowHobby = rootView.findViewById(id);
      if (arrowHobby == null) {
        break missingId;
      }

      id = R.id.arrowIntroduction;
      ImageView arrowIntroduction = rootView.findViewById(id);
      if (arrowIntroduction == null) {
        break missingId;
      }

      id = R.id.arrowLocation;
      ImageView arrowLocation = rootView.findViewById(id);
      if (arrowLocation == null) {
        break missingId;
      }

      id = R.id.arrowName;
      ImageView arrowName = rootView.findViewById(id);
      if (arrowName == null) {
        break missingId;
      }

      id = R.id.arrowNativeLanguage;
      ImageView arrowNativeLanguage = rootView.findViewById(id);
      if (arrowNativeLanguage == null) {
        break missingId;
      }

      id = R.id.arrowPrivacy;
      ImageView arrowPrivacy = rootView.findViewById(id);
      if (arrowPrivacy == null) {
        break missingId;
      }

      id = R.id.arrowStudyLanguage;
      ImageView arrowStudyLanguage = rootView.findViewById(id);
      if (arrowStudyLanguage == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself is the coordinator. A root that is not a
      // CoordinatorLayout fails here with ClassCastException rather than the missing-view message.
      CoordinatorLayout coordinateMain = (CoordinatorLayout) rootView;

      id = R.id.headerLayout;
      // This is fetched as a plain View because only the nested binding needs its concrete
      // children. id is set before the lookup, so a null here reports headerLayout.
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // This runs only after headerLayout was found, so the nested bind never receives null. The
      // header's inner views are resolved by that class's bind, not by this method.
      LayoutMyProfileHeaderBinding binding_headerLayout = LayoutMyProfileHeaderBinding.bind(headerLayout);

      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageGender;
      ImageView imageGender = rootView.findViewById(id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.rlFavoriteCountry;
      RelativeLayout rlFavoriteCountry = rootView.findViewById(id);
      if (rlFavoriteCountry == null) {
        break missingId;
      }

      id = R.id.rlHobby;
      RelativeLayout rlHobby = rootView.findViewById(id);
      if (rlHobby == null) {
        break missingId;
      }

      id = R.id.rlId;
      RelativeLayout rlId = rootView.findViewById(id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rlIntroduction;
      RelativeLayout rlIntroduction = rootView.findViewById(id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlNativeLanguage;
      RelativeLayout rlNativeLanguage = rootView.findViewById(id);
      if (rlNativeLanguage == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlStudyLanguage;
      RelativeLayout rlStudyLanguage = rootView.findViewById(id);
      if (rlStudyLanguage == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is toolbar_layout with an underscore, while the field is toolbarLayout;
      // anything looking the view up must use the id's spelling.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCountry;
      TextView tvFavoriteCountry = rootView.findViewById(id);
      if (tvFavoriteCountry == null) {
        break missingId;
      }

      id = R.id.tvHobby;
      TextView tvHobby = rootView.findViewById(id);
      if (tvHobby == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNativeLanguage;
      TextView tvNativeLanguage = rootView.findViewById(id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvStudyLanguage;
      TextView tvStudyLanguage = rootView.findViewById(id);
      if (tvStudyLanguage == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. rootView is cast again for the root
      // field, giving the same object already held in coordinateMain.
      return new ActivityMyProfileBinding((CoordinatorLayout) rootView, appBar,
          arrowFavoriteCountry, arrowHobby, arrowIntroduction, arrowLocation, arrowName,
          arrowNativeLanguage, arrowPrivacy, arrowStudyLanguage, coordinateMain,
          binding_headerLayout, imageBack, imageGender, llPrivacy, rlFavoriteCountry, rlHobby,
          rlId, rlIntroduction, rlLocation, rlName, rlNativeLanguage, rlPrivacy, rlStudyLanguage,
          rlTitle, toolbar, toolbarLayout, tvAge, tvFavoriteCountry, tvHobby, tvId, tvIntroduction,
          tvLocation, tvName, tvNativeLanguage, tvProfile, tvStudyLanguage);
    }
    // Turns the numeric id left by the break into its full resource name, so the message names the
    // view rather than an integer. For example, a missing tvAge yields com.evredor:id/tvAge.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that a required view is absent from the tree. Binding a layout that
    // lacks any listed view therefore fails outright instead of producing an instance with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
