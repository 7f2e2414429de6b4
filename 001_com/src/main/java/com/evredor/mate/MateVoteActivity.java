/*
 * Hosts three vote-list pages in a ViewPager under a tab strip, sends the search field's text to
 * whichever page is showing, and shows a school-registration banner when the server says
 * registration isn't finished. doInit inflates the binding and wires the listeners in initView. It
 * then builds the page fragments once through initTabAndFragments, which creates the adapter and
 * binds the tabs. The fragments list is shared by the adapter, the page-change listener and every
 * search path, and each of them indexes it by the ViewPager's current item, so it must be filled
 * before any of them fires. The banner check runs on every onResume, including the return from the
 * school picker.
 */
package com.evredor.mate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.ActivityMateVoteBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.fragment.MateVoteListFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.picture.lib.tools.DoubleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MateVoteActivity extends BaseActivity implements View.OnClickListener {

    private ViewPagerAdapter pagerAdapter;
    private ActivityMateVoteBinding binding;
    private User user;

    /**
     * Page fragments in tab order; the adapter serves these same instances, and an index here
     * matches both the ViewPager position and the titles array.
     */
    private List<MateVoteListFragment> fragments = new ArrayList<>();


    /**
     * String resources for the tab titles, read by getPageTitle; the length of this array sets how
     * many pages are built.
     */
    private int[] titles = new int[]{R.string.mate_vote_title_1,
                                    R.string.mate_vote_title_2,
                                    R.string.mate_vote_title_3};

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MateVoteActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityMateVoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because building the pages calls performClick on the search
        // button, and that only reaches onClick once initView has set the binding's click handler.
        initView();
        initData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData(){

        // Guard so the pages are built only once; a later call does nothing while the list holds
        // fragments.
        if(fragments.size() == 0){
            initTabAndFragments();
        }
    }


    private void initView() {
        // Pads the title row down by the status bar height so it starts below the status bar.
        int height = DensityUtils.getStatusHeight(this);
        binding.llTitle.setPadding(0, height, 0, 0);

        setGradientColor(binding.tvSchoolTips);

        binding.setOnClick(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page becomes selected, it reloads its data through onRefresh.
                fragments.get(position).onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        binding.tvSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only when the field becomes empty, and spaces alone count as empty. The
                // current page then gets an empty search, which the code treats as restoring it.
                // Non-empty edits wait for Enter or the search button.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    //搜索框为空时恢复
                    MateVoteListFragment fragment = fragments.get(binding.viewPager.getCurrentItem());
                    fragment.setSearch(binding.tvSearchWord.getText().toString().trim());

                }
            }
        });
        // Fires on key-up of Enter and returns false in every branch, so the key event is never
        // consumed. Unlike the search button, the text sent here is not trimmed, and an empty
        // field sends nothing.
        binding.tvSearchWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //点击键盘上回车键后的逻辑
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //先隐藏键盘
                    hideSoftKeyboard();
                    //判断，如果搜索框還為空，就返回
                    String search = binding.tvSearchWord.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        return false;
                    }
                    MateVoteListFragment fragment = fragments.get(binding.viewPager.getCurrentItem());
                    fragment.setSearch(search);
                }
                return false;
            }
        });
    }

    private void setBottomVisible() {
        // Asks the server whether school registration is finished; the banner is hidden when the
        // data is true and shown otherwise. A failed request leaves the banner as it was.
        ApiManager.hasFinishSchoolRegister(new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                boolean isEnrolled = (Boolean) data.getData();
                binding.flSchoolTips.setVisibility(isEnrolled ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void initTabAndFragments() {
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // Fragments receive 1-based ids as strings, so the first tab is "1", the second "2"
            // and the third "3".
            // Reuse the page fragment the fragment manager restored for this position, if any.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + binding.viewPager.getId() + ":" + i);
            fragments.add(restored instanceof MateVoteListFragment
                    ? (MateVoteListFragment) restored
                    : MateVoteListFragment.newInstance(String.valueOf(i+1)));
        }

        initViewPager();
    }


    private void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Keeps every page except the shown one alive offscreen; with three titles the limit is 2,
        // so all three pages stay created.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
        setTabCustomView();
    }

    private void setTabCustomView() {
        binding.tabLayout.setViewPager(binding.viewPager);

        // Runs the search-button handler once, so the current page receives the field's trimmed
        // text as soon as the pages exist.
        binding.imgSearch.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_school_tips:
                Intent intent = new Intent(MateVoteActivity.this, MateCompetitionSelectSchoolActivity.class);
                // Request code 1 is not checked in onActivityResult; when this screen comes back,
                // onResume refreshes the banner instead.
                startActivityForResult(intent, 1);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                //防止快速点击
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                hideSoftKeyboard();
                // Sends the trimmed text, even when it is empty, to the page currently shown.
                fragments.get(binding.viewPager.getCurrentItem()).setSearch(binding.tvSearchWord.getText().toString().trim());
                break;
            case R.id.ll_root:
                hideSoftKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Re-checks registration on every resume, so the banner updates after the user returns
        // from the school picker.
        setBottomVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Serves the fragments list in order; getItem returns the existing instances rather than
     * building new ones.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }

        /**
         * Left empty, so the adapter never detaches a page's fragment; with the offscreen limit
         * set above, no page leaves range anyway.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    //TextView字体渐变色
    private void setGradientColor( TextView textView) {
        int[] colors = {Color.parseColor("#FF7E6E"),Color.parseColor("#FE326F")};
        float[] positions = {0f,1.0f};
        // The gradient runs horizontally from x=0 to the text size times the character count, a
        // rough text width. With a 14-pixel size and 10 characters it ends at 140 pixels, and
        // CLAMP keeps the end color past that point.
        LinearGradient shader = new LinearGradient(0f,0f,textView.getPaint().getTextSize()*textView.getText().length(),0f,colors,positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);

        // Redraws the view so the new shader shows right away.
        textView.invalidate();
    }


}
