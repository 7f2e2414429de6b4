/*
 * Gives typed access to fifteen views of the home fragment layout, whose root is a LinearLayout.
 * The views include a banner in a card, a refresh layout with its footer and list, a loading
 * indicator, and several header rows and labels. inflate creates the view tree and hands its root
 * to bind. bind resolves every view by id before building the object and throws on the first one
 * it cannot find, so a returned binding never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMateHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMateCompetition;

  @NonNull
  public final TextView tvSearchWord;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every field is
   * non-null for the life of the binding.
   */
  private FragmentMateHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView bannerCard, @NonNull ClassicsFooter footer, @NonNull ImageView imgBack,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTop,
      @NonNull LoadingIndicatorView loadingIndicatorView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDiscover,
      @NonNull TextView tvLanguage, @NonNull TextView tvMateCompetition,
      @NonNull TextView tvSearchWord) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.footer = footer;
    this.imgBack = imgBack;
    this.llLanguage = llLanguage;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.loadingIndicatorView = loadingIndicatorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDiscover = tvDiscover;
    this.tvLanguage = tvLanguage;
    this.tvMateCompetition = tvMateCompetition;
    this.tvSearchWord = tvSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, which bind needs,
    // rather than the parent. When attachToParent is true, parent must not be null, because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_mate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // absent. For example, if loading_indicator_view is missing, the eight lookups before it
    // succeed, the ninth returns null, and control jumps past the return with id equal to
    // R.id.loading_indicator_view. Views later in the order are never looked up once one fails.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = rootView.findViewById(id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = rootView.findViewById(id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextView tvDiscover = rootView.findViewById(id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_mate_competition;
      TextView tvMateCompetition = rootView.findViewById(id);
      if (tvMateCompetition == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = rootView.findViewById(id);
      if (tvSearchWord == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires rootView to be a
      // LinearLayout, or a ClassCastException is thrown even though every child was found.
      return new FragmentMateHomeBinding((LinearLayout) rootView, banner, bannerCard, footer,
          imgBack, llLanguage, llSearch, llTitle, llTop, loadingIndicatorView, recyclerView,
          refreshLayout, tvDiscover, tvLanguage, tvMateCompetition, tvSearchWord);
    }
    // Resolves the failed id to its resource name for the message. If the id is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
