/*
 * Shows a bottom sheet that loads the current user's gift list, splits it into pages of eight, and
 * shows each page as a SelectGiftListFragment in a ViewPager with one dot indicator per page.
 * onCreateView has to run its steps in order. The window is set up first, then the user is read,
 * then the pager is attached with an empty page list, and only then does the asynchronous request
 * start. When the request succeeds, updateView refills the shared fragments list, which the pager
 * adapter reads live, and rebuilds the indicators. A gift confirmed on any page reaches this
 * sheet's listener, and the sheet then dismisses itself.
 */
package com.evredor.talklive.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentSelectGiftPageBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.talklive.bean.GiftResultBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGiftPageFragment extends DialogFragment {

    /**
     * Shared by updateView, which fills it, and by the pager adapter, which reads size and items
     * from it on every call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fpAdapter;
    private FragmentSelectGiftPageBinding binding;
    private User user;
    private GetGiftInfoListener listener;
    private ImageView[] imgIndicators;   // 礼物指示器数组

    public static SelectGiftPageFragment newInstance(GetGiftInfoListener listener) {
        SelectGiftPageFragment fragment = new SelectGiftPageFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners of this sheet and of its pages, and the pages' gifts, live in fields that
        // newInstance and setData fill, so a sheet the system restores has none and is closed.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectGiftPageBinding.inflate(getLayoutInflater());
        initWindow();
        initData();
        initView();
        getData();

        return binding.getRoot();
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Window.requestFeature only takes effect before the dialog window receives its
            // content, so initWindow runs first in onCreateView, before the view is returned.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);// 去除默认边框
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full screen width, a fixed 330dp height converted to pixels, anchored to the bottom
            // edge.
            windowParams.height = DensityUtils.dip2px(getContext(), 330.0F);
            window.setAttributes(windowParams);
            window.setWindowAnimations(R.style.dialogWindowsAnim);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void initData() {
        // getData reads the user id from this field, so initData has to run before getData.
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        fpAdapter = getPagerAdapter();
        binding.viewPager.setAdapter(fpAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The dot whose index equals the selected page gets the selected drawable, and
                // every other dot gets the normal one.
                for (int i = 0; i < imgIndicators.length; i++) {
                    imgIndicators[i].setBackgroundResource(i == position ? R.drawable.shape_gift_indicator_selected : R.drawable.shape_gift_indicator_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * 获取礼物列表数据
     */
    private void getData() {
        ApiManager.getGiftList(user.getUserId(), new HttpCallback<GiftResultBean>() {
            @Override
            public void onSuccess(GiftResultBean bean) {
                // The response can arrive after the sheet was closed or its activity finished;
                // updating views then would touch a detached fragment, so the result is dropped.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // A response without data leaves the sheet as it was: no pages are added and no
                // indicators are built. onFailure does the same, with no retry.
                GiftResultBean resultBean = bean.getData();
                if (resultBean != null) {
                    updateView(resultBean.getGiftList());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(List<GiftItem> list) {
        // An invalid list keeps any existing pages, but initIndicator still runs below.
        if (CommonUtils.isListValid(list)) {
            fragments.clear();
            // Each sublist from splitList, called with eight, becomes one page, and the number of
            // pages sets the number of indicator dots.
            List<List<GiftItem>> lists = CommonUtils.splitList(list, 8);
            for (List<GiftItem> giftItems : lists) {
                // Each page gets a wrapper listener. A confirmed gift goes to the sheet's listener
                // and then closes the sheet. With no sheet listener, nothing happens and the sheet
                // stays open.
                SelectGiftListFragment selectGiftListFragment = SelectGiftListFragment.newInstance(new GetGiftInfoListener() {
                    @Override
                    public void onGetGift(GiftItem giftItem) {
                        if (listener != null) {
                            listener.onGetGift(giftItem);
                            dismissAllowingStateLoss();
                        }
                    }
                });
                selectGiftListFragment.setData(giftItems);
                fragments.add(selectGiftListFragment);
            }
            // notifyDataSetChanged makes the pager read getCount again and request the new pages
            // through getItem.
            fpAdapter.notifyDataSetChanged();
        }
        initIndicator();
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        int size = fragments.size();
        // One dot per page. Dot 0 starts as selected to match the pager's first page, and
        // onPageSelected moves the selection from then on.
        imgIndicators = new ImageView[size];

        //构建imageview 小圆点的参数
        int width = getResources().getDimensionPixelOffset(R.dimen.dp5);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp5);

        for (int i = 0; i < size; i++) {
            imgIndicators[i] = new ImageView(getContext());
            binding.llIndicator.addView(imgIndicators[i]);

            //重新设置距离边的margin值
            LinearLayout.LayoutParams imageViewParams = (LinearLayout.LayoutParams) imgIndicators[i].getLayoutParams();
            imageViewParams.width = width;
            imageViewParams.height = width;
            imageViewParams.leftMargin = margin;
            imageViewParams.rightMargin = margin;
            imgIndicators[i].setBackgroundResource(i == 0 ? R.drawable.shape_gift_indicator_selected : R.drawable.shape_gift_indicator_normal);
        }
    }

    private FragmentPagerAdapter getPagerAdapter() {
        // An empty destroyItem never detaches a page fragment once it is created. A page the user
        // scrolls back to keeps its view and its selected gift.
        return new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
    }

    /**
     * One callback serves two levels: the sheet's caller receives the final gift through it, and
     * each page reports its confirmed gift to the sheet through it.
     */
    public interface GetGiftInfoListener{

        void onGetGift(GiftItem giftItem);

    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
