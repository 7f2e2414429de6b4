/*
 * Hosts two pages in a ViewPager, a home page and a competition page, and builds them once a title
 * request to the server returns. While the request runs, the base class's multi-status container
 * shows a looping APNG loading animation; any other state stops that animation first. Whether the
 * request succeeds or fails, titles are filled and initTabAndFragments builds the pages. The
 * container switches to content 500 ms after the pager is set. Child pages get the shared listener
 * so they can switch the pager to another tab.
 */
package com.evredor.mate.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.evredor.R;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.databinding.FragmentMateRootBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.DiscoveryActivity;
import com.evredor.talklive.bean.MateCompetitionTitleBean;
import com.evredor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MateRootFragment extends BaseMultiStatusFragment {

    private FragmentMateRootBinding binding;
    private DiscoveryActivity activity;
    private ViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The page selected first, read from the arguments with 0 as the fallback.
     */
    private int defaultIndex;
    /**
     * Appended to by getContentData without being cleared, and only the first entry is read.
     */
    private List<String> titles = new ArrayList<>();

    public static Fragment newInstance(int defaultIndex) {
        Fragment fragment = new MateRootFragment();
        Bundle args = new Bundle();
        args.putInt("defaultIndex", defaultIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (DiscoveryActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            defaultIndex = bundle.getInt("defaultIndex", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMateRootBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        getData();
        return binding.getRoot();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Reapplies a transparent status bar colour (0) in dark mode each time this fragment
        // becomes visible.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.setDarkMode(activity);
    }

    private void initView() {
        // Assigns the container inherited from the base class so its show methods and retry
        // handling work on this layout.
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(view -> retry());
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();

        // The drawable is kept in a field so stopAnim can halt it when another state replaces
        // loading.
        ImageView imageView = multipleStatusContainer.findViewById(R.id.lottie_anim_view);
        AssetStreamLoader loader = new AssetStreamLoader(getContext(), "apng/table_loading.png");
        apngDrawable = new APNGDrawable(loader);
        imageView.setImageDrawable(apngDrawable);
        apngDrawable.setAutoPlay(true);
    }

    private APNGDrawable apngDrawable;

    @Override
    public void showError() {
        stopAnim();
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        stopAnim();
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        stopAnim();
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        stopAnim();
        multipleStatusContainer.showNoNetwork();
    }

    @Override
    public void getContentData() {
        ApiManager.getCompetitionTitle(new HttpCallback<MateCompetitionTitleBean>() {
            @Override
            public void onSuccess(MateCompetitionTitleBean bean) {
                if (!isAdded()) {
                    return;
                }
                MateCompetitionTitleBean data = bean.getData();
                // A response with data adds its community title, and a null body adds the local
                // fallback title instead.
                if (data != null) {
                    titles.add(data.getCommunityTitle());
                } else {
                    titles.add(getString(R.string.competition_zone));
                }
                initTabAndFragments();
            }

            @Override
            public void onFailure() {
                if (!isAdded()) {
                    return;
                }
                // Failure still builds the pages, adding two local titles, of which only the first
                // is used.
                titles.add(getString(R.string.discover));
                titles.add(getString(R.string.competition_zone));
                initTabAndFragments();
            }
        });
    }

    private void initTabAndFragments() {
        // Clearing keeps a repeated call from stacking duplicate pages. Both pages receive
        // titles.get(0) and the same listener.
        fragments.clear();
        fragments.add(MateHomeFragment.newInstance(titles.get(0), listener));
        fragments.add(MateCompetitionFragment.newInstance(titles.get(0), listener));
        initViewPager();
    }

    private void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        setTabCustomView();
    }

    private void setTabCustomView() {
        binding.viewPager.setCurrentItem(defaultIndex);
        // The isAdded check guards against the fragment leaving during the 500 ms delay, before
        // the container background goes transparent and content is shown.
        handler.postDelayed(() -> {
            if (isAdded()) {
                binding.multipleStatusContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                showContent();
            }
        }, 500);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Returns the instances built in initTabAndFragments instead of creating new ones.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Leaving this empty replaces the default detach, so pages scrolled out of range stay
         * attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    /**
     * Passed to both child pages, letting them move the pager to another position.
     */
    public MateRootListener listener = new MateRootListener() {
        @Override
        public void setCurrentItem(int position) {
            binding.viewPager.setCurrentItem(position);
        }
    };

    public interface MateRootListener {
        void setCurrentItem(int position);
    }

    private void stopAnim() {
        if (apngDrawable != null && apngDrawable.isRunning()) {
            apngDrawable.stop();
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
