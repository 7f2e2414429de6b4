/*
 * Wraps the picture_window_folder layout, which has only one looked-up child, the folder_list
 * RecyclerView. bind fills idLlRoot with the root view itself. As a result, idLlRoot and getRoot()
 * refer to the same LinearLayout object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class PictureWindowFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView folderList;

  /**
   * Same object as rootView; bind casts the root to fill it and does not look it up.
   */
  @NonNull
  public final LinearLayout idLlRoot;

  private PictureWindowFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView folderList, @NonNull LinearLayout idLlRoot) {
    this.rootView = rootView;
    this.folderList = folderList;
    this.idLlRoot = idLlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.picture_window_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureWindowFolderBinding bind(@NonNull View rootView) {
    // Any absent view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.folder_list;
      RecyclerView folderList = rootView.findViewById(id);
      if (folderList == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast and reused. A root that is not a LinearLayout
      // throws ClassCastException at this line, after folder_list has already been found.
      LinearLayout idLlRoot = (LinearLayout) rootView;

      return new PictureWindowFolderBinding((LinearLayout) rootView, folderList, idLlRoot);
    }
    // Only a missing folder_list can reach this line, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
