/*
 * Loads the current user's gifts, splits them into pages shown by a ViewPager with a row of dot
 * indicators, and shows an empty state when there is nothing to show. Type 0 fetches the list
 * through getGiftList; any other type uses getBackpackGiftList. updateView rebuilds the shared
 * fragments list with one GiftListFragment per chunk of eight, passing on this fragment's listener
 * and type. It then notifies the pager adapter and rebuilds the dots. onPageSelected reads the
 * same imgIndicators array to mark the current page.
 */
package com.evredor.talklive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentGiftPageBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.BackPackGiftResultBean;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.talklive.bean.GiftResultBean;
import com.evredor.talklive.dialog.GiftDialogFragment;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftPageFragment extends BaseFragment {

    private FragmentGiftPageBinding binding;

    /**
     * Backing list for the pager adapter. It is cleared and refilled in place, so the adapter
     * always reads the current pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fpAdapter;
    /**
     * One dot per page, rebuilt by initIndicator after every update. It stays null until the first
     * response, so onPageSelected relies on data having arrived.
     */
    private ImageView[] imgIndicators;
    private GiftDialogFragment.GetGiftInfoListener listener;

    private int type;
    private User user;

    public static GiftPageFragment newInstance(GiftDialogFragment.GetGiftInfoListener listener, int type) {
        GiftPageFragment fragment = new GiftPageFragment();
        fragment.listener = listener;
        fragment.type = type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftPageBinding.inflate(getLayoutInflater());

        initData();

        initView();

        getData();

        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        fpAdapter = getPagerAdapter();
        // The adapter starts with an empty fragments list; the pages appear when getData's
        // response reaches updateView.
        binding.viewPager.setAdapter(fpAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //设置按钮图片
                for (int i = 0; i < imgIndicators.length; i++) {
                    if (i == position) {
                        imgIndicators[i].setBackgroundResource(R.drawable.shape_gift_indicator_selected);
                    } else {
                        imgIndicators[i].setBackgroundResource(R.drawable.shape_gift_indicator_normal);
                    }
                }
                // On position 0, or on the position equal to the pager's child view count minus
                // one, the parent may intercept touches again. On other positions it is asked not
                // to, so horizontal swipes stay with the pager.
                if (position == binding.viewPager.getChildCount() - 1 || position == 0) {
                    binding.viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getData() {
        if (type == 0) {
            // Type 0 loads the regular gift list; every other type takes the backpack branch
            // below.
            ApiManager.getGiftList(user.getUserId(), new HttpCallback<GiftResultBean>() {

                @Override
                public void onSuccess(GiftResultBean result) {
                    if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !GiftPageFragment.this.isAdded()) {
                        return;
                    }
                    // The gift list sits inside a nested payload bean, unlike the backpack
                    // response, whose data is the list itself.
                    GiftResultBean resultBean = result.getData();
                    if (resultBean != null) {
                        List<GiftItem> list = resultBean.getGiftList();
                        updateView(list);
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            ApiManager.getBackpackGiftList(user.getUserId(), new HttpCallback<BackPackGiftResultBean>() {
                @Override
                public void onSuccess(BackPackGiftResultBean result) {
                    if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !GiftPageFragment.this.isAdded()) {
                        return;
                    }
                    if (result.getData() != null) {
                        updateView(result.getData());
                    }
                }

                @Override
                public void onFailure() {
                    // On a backpack failure, the empty layout replaces the pager and the dots.
                    showEmpty();
                }
            });
        }
    }

    private void showEmpty() {
        binding.llEmpty.setVisibility(View.VISIBLE);
        binding.llIndicator.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        binding.llEmpty.setVisibility(View.GONE);
        binding.llIndicator.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    private void updateView(List<GiftItem> list) {
        if (CommonUtils.isListValid(list)) {
            hideEmpty();
            // Old pages are dropped before the new chunks are added, so the page count always
            // matches the latest response.
            fragments.clear();
            // Each sublist from splitList gets its own GiftListFragment. setData runs before the
            // page's view is created, which is the order GiftListFragment requires.
            List<List<GiftItem>> partList = CommonUtils.splitList(list, 8);
            for (List<GiftItem> result : partList) {
                GiftListFragment fragment = GiftListFragment.newInstance(listener, type);
                fragment.setData(result);
                fragments.add(fragment);
            }
            fpAdapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }

        // Runs on the empty path too; there the fragments list is unchanged and gives that many
        // dots.
        initIndicator();
    }

    private void initIndicator() {
        int pageCount = fragments.size();
        imgIndicators = new ImageView[pageCount];
        int width = getResources().getDimensionPixelOffset(R.dimen.dp5);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp5);
        for (int i = 0; i < imgIndicators.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imgIndicators[i] = imageView;// 给数组赋值。
            // The view is added first because an ImageView created in code has no layout params
            // until a parent assigns them. Only after addView can the LinearLayout.LayoutParams be
            // read and resized.
            binding.llIndicator.addView(imgIndicators[i]);
            // 获取imageView的布局参数对象
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView
                    .getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            // The first dot starts selected, matching the pager's initial page 0.
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.shape_gift_indicator_selected);
            } else {
                imageView.setBackgroundResource(R.drawable.shape_gift_indicator_normal);
            }
        }
    }

    private FragmentPagerAdapter getPagerAdapter() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        return new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
    }
}
