/*
 * Edits a set of tutor-class entries, one CreateAttachClassFragment page per entry inside a tabbed
 * ViewPager, and returns them to the caller. Entries arrive in a TutorClassWraper under the
 * "tutor" extra, or a single blank one is created, and each becomes a page through addFragment.
 * The save button validates the pages in order before sending a new wrapper back under the same
 * key. fragmentList and stringList change together and feed the pager adapter, savedStates holds
 * the state of pages the pager has destroyed, and fragments remove their own page by calling
 * delete through CallbackDelete.
 */
package com.evredor.activity.Developer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.TutorClassLite;
import com.evredor.Rest.Model.group.TutorClassWraper;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.classes.CreateAttachClassFragment;
import com.evredor.utils.LogUtils;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAttachClassActivity extends BaseActivity implements View.OnClickListener
        , CreateAttachClassFragment.CallbackDelete {

    /**
     * Stored in KuyuApplication.curPageName once the screen is created.
     */
    public static final String PAGE_NAME = "M41";

    private TextView tvTitle;
    private ImageView imgBack;
    private TextView tvRight;
    /**
     * Tab titles, one per entry of fragmentList at the same index; both lists must change together
     * or getPageTitle and getItem disagree.
     */
    private List<String> stringList = new ArrayList<>();    // viewpager title
    private List<CreateAttachClassFragment> fragmentList = new ArrayList<>();
    private List<TutorClassLite> tutorList = new ArrayList<>();
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    private TabLayout tabLayout;
    private LinearLayout llAdd;
    private AlertDialog cancelDialog;
    private CreateAttachClassFragment fragment1;
    /**
     * Saved fragment state keyed by fragment instance, filled when the pager destroys a page and
     * consumed when it rebuilds it.
     */
    private Map<Fragment, Fragment.SavedState> savedStates = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_attach_class);

        initview();

        initData();

        KuyuApplication.curPageName = PAGE_NAME;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        if (getIntent() != null) {
            TutorClassWraper wraper = (TutorClassWraper) getIntent().getSerializableExtra("tutor");
            // A missing wrapper or one with a null list leaves the empty default list in place.
            if (wraper != null && wraper.getTutorClasses() != null) {
                tutorList = wraper.getTutorClasses();
            }
        }

        // Guarantees at least one page, so the screen never opens with no tabs.
        if (tutorList.isEmpty()) {  // default 1
            tutorList.add(new TutorClassLite());
        }

        // Each entry becomes a page in list order, and since addFragment selects each new tab, the
        // last one ends up selected.
        for (TutorClassLite bean : tutorList) {
            addFragment(bean);
        }
    }

    private void initview() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.establish_class));
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvRight.setText(getString(R.string.save));
        tvRight.setTextColor(Color.WHITE);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        llAdd = (LinearLayout) findViewById(R.id.ll_add_class);
        llAdd.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.vp_viewpager);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side alive; pages further away are destroyed and their state
        // parked in savedStates.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                goBackWithDatas();
                break;
            case R.id.ll_add_class:
                addFragment();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closing is confirmed unless there is exactly one page whose tutor class exists and
        // reports empty; an extra page, a missing fragment or tutor class, or any entered data
        // triggers the dialog.
        if (fragmentList.size() > 1 || fragmentList.get(0) == null || fragmentList.get(0).getTutorClass() == null
                || (!fragmentList.get(0).getTutorClass().checkEmpty())) {
            showCancelDialog();
        } else {
            finish();
        }
    }

    /**
     * 返回数据
     */
    private void goBackWithDatas() {

        // Rebuilt from the pages on every save, so an earlier failed attempt leaves no partial
        // entries behind.
        tutorList.clear();
        // With a single page an empty entry is allowed and returns an empty list; filled input
        // must pass checkInput(1), otherwise the screen stays open.
        if (fragmentList.size() == 1) {
            CreateAttachClassFragment fragment = fragmentList.get(0);
            if (fragment.getTutorClass().checkEmpty()) {
                getBack();
            } else if (fragment.checkInput(1)) {
                tutorList.add(fragment.getTutorClass());
                getBack();
            }
            return;
        }

        // With several pages every page must pass; i is the 1-based page number, and each tab is
        // selected before its check so a failing page is the one on screen. The loop stops at the
        // first failure without sending anything back.
        int i = 1;
        for (CreateAttachClassFragment fragment : fragmentList) {
            tabLayout.getTabAt(i-1).select();
            if (fragment.checkInput(i++)) {
                tutorList.add(fragment.getTutorClass());
            } else {
                return;
            }
        }

        // Reached only after every page was checked and added, so the counts match and the result
        // is sent.
        if (fragmentList.size() == tutorList.size()) {
            getBack();
        }

    }

    /**
     * 添加一个fragment
     */
    private void addFragment(@Nullable TutorClassLite bean) {
        int size = fragmentList.size();

        // size is the zero-based index of the new page; bean is null for a blank entry.
        CreateAttachClassFragment f = CreateAttachClassFragment.newInstance(size, bean);
        LogUtils.b("size:" + size + " fragment is:" + f);
        fragmentList.add(f);
        // Titles are numbered from one: with two existing pages size is 2 and the new tab is
        // formatted with "3".
        stringList.add(String.format(getString(R.string.tutor_class_xx), "" + (size + 1)));
        adapter.notifyDataSetChanged();

        // The tab strip's layout weight equals the page count, for example 3 after adding the
        // third page.
        tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, size + 1));
        tabLayout.getTabAt(size).select();

        // size 4 means the fifth page was just added, so the add control is hidden; any other
        // count shows it.
        if (size == 4) {
            llAdd.setVisibility(View.GONE);
        } else {
            llAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加一个fragment
     */
    private void addFragment() {
        int size = fragmentList.size();

        // Before adding, the current last page must pass validation, checked with its 1-based
        // number size; with no pages, as after deleting the last one, the check is skipped and a
        // blank page is added.
        if (size > 0) {
            CreateAttachClassFragment fragment = fragmentList.get(size - 1);
            if (fragment == null || !fragment.checkInput(size)) {
                LogUtils.b("fragment is null or not checked");
                return;
            }
        }

        addFragment(null);
    }

    private void showCancelDialog() {
        // Confirming finishes without setting a result; the negative button only closes the
        // dialog.
        cancelDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.cancel_editor))
                .setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateAttachClassActivity.this.finish();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setCancelable(true);
        cancelDialog.show();
    }

    /**
     * 删除一个fragment
     */
    @Override
    public void delete(CreateAttachClassFragment fragment) {
        if (fragment != null) {
            fragmentList.remove(fragment);
            int size = fragmentList.size();

            // Titles are regenerated from 1 rather than removed one by one, so the remaining tabs
            // are renumbered without gaps: deleting tab 2 of 3 leaves tabs 1 and 2.
            stringList.clear();
            for (int i = 1; i <= size; i++) {
                stringList.add(String.format(getString(R.string.tutor_class_xx), "" + i));
            }
            // A fresh adapter makes the pager rebuild every page against the shortened list.
            adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // The deleted fragment's parked state is dropped so it does not linger in the map.
            savedStates.remove(fragment);
            // When the last page is gone addFragment() adds a blank one, so the screen always
            // keeps a page.
            if (size == 0) {
                addFragment();
            } else {
                // Otherwise the last remaining tab is selected, the add control is shown again and
                // the tab strip weight is reset to the new page count.
                tabLayout.getTabAt(size - 1).select();
                llAdd.setVisibility(View.VISIBLE);
                tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, fragmentList.size()));
            }
        }
    }

    private void getBack() {
        Intent intent = new Intent();
        TutorClassWraper wraper = new TutorClassWraper();
        // tutorList holds the validated entries, possibly none, and is sent under the same "tutor"
        // key the screen reads on start.
        wraper.setTutorClasses(tutorList);
        intent.putExtra("tutor", wraper);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Serves pages straight from fragmentList, so the activity creates and owns the fragments and
     * the adapter only displays them.
     */
    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The saved state is removed as it is used and applied before super.instantiateItem
            // adds the fragment, since a fragment only accepts initial saved state while it is not
            // yet added.
            Fragment.SavedState state = savedStates.remove(fragmentList.get(position));
            if (state != null) {
                fragmentList.get(position).setInitialSavedState(state);
            }
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // State can only be saved for a fragment attached to the fragment manager, so detached
            // ones are skipped.
            if (fragment.isAdded()) {
                savedStates.put(fragment, getSupportFragmentManager().saveFragmentInstanceState(fragment));
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // force pages to be recreated on notifyDataSetChanged
            return POSITION_NONE;
        }
    }

    public void  hideKeyboard() {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
