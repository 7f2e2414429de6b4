/*
 * Hosts two draft tabs, voice cards and courses, in a ViewPager, and keeps PlayMusicService
 * started and bound while the screen exists. doInit starts the service, builds the tab titles and
 * pager, selects the page given by the intent, then registers for EventBus events. doDestroy
 * unbinds and unregisters. The course fragment is refreshed on a new intent or an OK activity
 * result when the course tab is showing. The card fragment's playing state is refreshed on restart
 * and whenever a MusicStopEvent arrives.
 */
package com.evredor.activity.Developer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.Developer.DraftCardFragment;
import com.evredor.fragments.Developer.DraftCourseFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftActivity extends BaseActivity implements View.OnClickListener {
	private View imgBack;
	private TextView tvTitle;

	private ViewPager mPager;
	private ArrayList<Fragment> mListFragment;
	private String[] mTitle;
	private ServiceConnection mConnection;
	/**
	 * Set in onServiceConnected and null until the binding completes.
	 */
	public PlayMusicService mService;
	private DraftCourseFragment draftCourseFragment;
	private DraftCardFragment draftCardFragment;

	public static final String PAGE_TYPE = "pageType";
	/**
	 * Index of the course tab; it matches the second fragment added in initFragementPager.
	 */
	public static final int PAGE_COURSE = 1;
    private User mUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		setContentView(R.layout.activity_draft);
        mUser = KuyuApplication.getUser_2();

		initService();
		// initData must come before initView, because the pager and tabs read mTitle.
		initData();
		initView();

		// A missing extra gives 0, which selects the voice card tab.
		int pageType = getIntent().getIntExtra(PAGE_TYPE, 0);
		mPager.setCurrentItem(pageType);

        EventBus.getDefault().register(this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Only the course tab is refreshed; the card tab is left as it is.
		int curItem = mPager.getCurrentItem();
		switch (curItem) {
			case PAGE_COURSE:
				draftCourseFragment.updateData();
				LogUtils.b("refresh course fragment");
				break;
		}
	}

	@Override
	public void genLogJson() {

	}

	@Override
	public void doDestroy() {
		// Any exception from these calls is printed rather than thrown.
		try {
			unbindService(mConnection);
            EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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

	private void initView() {
		imgBack = (View) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.draft);

		mPager = (ViewPager) findViewById(R.id.viewpager);
		mTab = (TabLayout) findViewById(R.id.tabs);

		initFragementPager();
	}



	private TabLayout mTab;

	/**
	 * 初始化viewPager适配器
	 */
	private void initFragementPager() {
		mListFragment = new ArrayList<Fragment>();
		draftCardFragment = new DraftCardFragment();
		mListFragment.add(draftCardFragment);
		draftCourseFragment = new DraftCourseFragment();
		mListFragment.add(draftCourseFragment);
		FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(
				getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mListFragment.get(position);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// After recreation the FragmentManager can return restored fragment instances
				// instead of the ones built here, so the list and both fields are repointed to the
				// instances actually attached.
				Fragment fragment = (Fragment) super.instantiateItem(container, position);
				mListFragment.set(position, fragment);
				if (fragment instanceof DraftCardFragment) {
					draftCardFragment = (DraftCardFragment) fragment;
				} else if (fragment instanceof DraftCourseFragment) {
					draftCourseFragment = (DraftCourseFragment) fragment;
				}
				return fragment;
			}

			@Override
			public int getCount() {
				return mListFragment.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return mTitle[position];
			}
		};

		mPager.setAdapter(fragmentPagerAdapter);

		mTab.addTab(mTab.newTab().setText(mTitle[0]));

		// setupWithViewPager builds the tabs from the adapter's page titles, giving one tab per
		// fragment.
		mTab.setupWithViewPager(mPager);

	}

	private void initData() {
		String[] arrTile = { getString(R.string.voice_card),
				getString(R.string.Courses)};
		mTitle = arrTile;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			int curItem = mPager.getCurrentItem();
			switch (curItem) {
				case PAGE_COURSE:
					draftCourseFragment.updateData();
					LogUtils.b("refresh course fragment");
					break;

			}
		}
	}

	private void initService() {
		// 启动音乐播放服务
		Intent intent = new Intent(this, PlayMusicService.class);
		// Starting the service before binding keeps it running independently of this binding.
		startService(intent);
		mConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {

			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				PlayMusicService.ServiceBinder binder = (PlayMusicService.ServiceBinder) service;
				mService = binder.getService();
			}
		};
		bindService(intent, mConnection, BIND_AUTO_CREATE);
	}


    @Override
    protected void onRestart() {
        super.onRestart();
        // Resyncs the card list's playing state when the activity comes back from being stopped.
        draftCardFragment.setPlaying();
	}

	/**
	 * Delivered on the main thread, so the fragment can update its views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
		draftCardFragment.setPlaying();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
