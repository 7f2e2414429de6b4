/*
 * Shows a back button and a paged carousel of eight fixed user evaluation cards. initData builds
 * the UserEvaluation entries from string and drawable resources and creates one fragment per
 * entry. initView then finds the views and sets up the ViewPager, whose adapter serves those same
 * fragment instances. The ViewPager's scroller is swapped through reflection to change the page
 * animation. Once the window is attached, the title bar's top margin is increased by the notch
 * margin.
 */
package com.evredor.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.exam.fragment.UserEvaluationFragment;
import com.evredor.exam.model.UserEvaluation;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.evredor.view.CustomPagerTransFormer;
import com.evredor.view.ViewPagerScroller;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TalkmateIntroduceActivity extends BaseActivity implements View.OnClickListener {

    private View rlTitle;
    private ImageView imgBack;
    private ViewPager vpCards;
    private FragmentStatePagerAdapter fpAdapter;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<UserEvaluation> data = new ArrayList<>();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TalkmateIntroduceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_talkmate_introduce);
        // initData must run first, because the adapter reads fragmentList and setCurrentItem(1)
        // needs at least two pages.
        initData();
        initView();
        getDatas();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    /**
     * rlTitle must already be found by initView and must sit in a LinearLayout for the cast to
     * work. Each run of the callback adds the notch margin to the current margin again.
     */
    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int topMargin = notchProperty.getMarginTop();
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            titleLayoutParams.topMargin += topMargin;
            rlTitle.setLayoutParams(titleLayoutParams);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    private void getDatas() {

    }

    private void initData() {
        // The order of these entries sets the order of the carousel pages.
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_1), "B1", "C1", R.drawable.img_avatar_1, getResources().getString(R.string.user_evaluation_1)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_2), "B2", "C2", R.drawable.img_avatar_2, getResources().getString(R.string.user_evaluation_2)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_3), "A1", "B1", R.drawable.img_avatar_3, getResources().getString(R.string.user_evaluation_3)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_4), "A1", "B2", R.drawable.img_avatar_4, getResources().getString(R.string.user_evaluation_4)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_5), "B1", "B2", R.drawable.img_avatar_5, getResources().getString(R.string.user_evaluation_5)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_6), "C1", "C2", R.drawable.img_avatar_6, getResources().getString(R.string.user_evaluation_6)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_7), "B2", "C1", R.drawable.img_avatar_7, getResources().getString(R.string.user_evaluation_7)));
        data.add(new UserEvaluation(getResources().getString(R.string.user_name_8), "A1", "B1", R.drawable.img_avatar_8, getResources().getString(R.string.user_evaluation_8)));
        // The adapter returns these exact fragment instances by position instead of creating new
        // ones.
        for (UserEvaluation item : data) {
            fragmentList.add(UserEvaluationFragment.newInstance(item));
        }
    }

    private void initView() {
        rlTitle = findViewById(R.id.rl_title);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        initViewPager();
    }

    private void initViewPager() {
        vpCards = findViewById(R.id.vp_pager);
        try {
            // Reflection swaps ViewPager's private mScroller field. If the field cannot be set,
            // the exception is printed and the default scroller stays in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(vpCards.getContext(), new AccelerateDecelerateInterpolator());
            field.set(vpCards, scroller);
            // The duration is set on the scroller that was just installed, so it only affects
            // paging if the swap succeeded.
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            // Returning null skips the saved fragment state that this adapter would otherwise
            // keep.
            @Override
            public Parcelable saveState() {
                return null;
            }
        };
        vpCards.setPageTransformer(false, new CustomPagerTransFormer(0.9f));
        // Keeps up to three pages on each side of the current card alive, so neighbouring cards
        // stay built while scrolling.
        vpCards.setOffscreenPageLimit(3);
        vpCards.setAdapter(fpAdapter);
        // Starting on the second card leaves the first card beside it, which works because there
        // are eight cards.
        vpCards.setCurrentItem(1);
    }
}
