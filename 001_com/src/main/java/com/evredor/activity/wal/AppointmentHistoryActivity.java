/*
 * Shows the user's appointment history as a list fetched from the server, and hosts a slide-up
 * panel for rating a teacher. onCreate reads the user, builds the views, shows the loading state
 * and calls getDatas, whose callback fills the list through updateView. Tapping a list item only
 * records scheduleID and teacherID; commentTeacher later sends them with the rating. Changing the
 * star rating picks that star level's tag group from starLists, fetching every group once through
 * getEvaluateTags if none are cached yet. The panel's show and hide animations are built on first
 * use and reused after that.
 */
package com.evredor.activity.wal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.adapter.AppointmentHistoryAdapter;
import com.evredor.activity.wal.adapter.TeacherEvaluateAdapter;
import com.evredor.bean.wal.AppointmentHistory;
import com.evredor.bean.wal.EvaluateTags;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.SimpleRatingBar;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 预约历史
 *
 */
public class AppointmentHistoryActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

	private ImageView imgBack;
	private TextView tvTitle;
	private MultipleStatusView msView;
	private View emptyView;   //空页面
	private PullToRefreshRecyclerView rvCourse;
	private AppointmentHistoryAdapter adapter;
	/**
	 * Shared with the adapter and always changed in place (clear/addAll), so
	 * adapter.notifyDataSetChanged sees the new rows.
	 */
	private List<AppointmentHistory.DateListsBean> datas = new ArrayList<>();

	private User user;

	private View evaluateView;
	private ImageView imgClose;
	private SimpleRatingBar ratingBar;
	private TextView tvDesc;
	private EditText etOther;
	private TextView tvComplete;
	private RecyclerView rvTag;
	private TeacherEvaluateAdapter evaluateAdapter;

	private AnimationSet settingAnimShow;
	private AnimationSet settingAnimHide;

	/**
	 * Indexed by starNum - 1, so one star maps to index 0 and five stars to index 4.
	 */
	@StringRes
	public final static int[] levelArray = {R.string.evaluate_star_1,
			R.string.evaluate_star_2, R.string.evaluate_star_3,
			R.string.evaluate_star_4, R.string.evaluate_star_5};
	/**
	 * One tag group per star level, filled from the server; index starNum - 1 picks the group for
	 * a rating.
	 */
	private List<EvaluateTags.TagsBeanX> starLists = new ArrayList<>();
	/**
	 * Backing list of evaluateAdapter, refilled in place with the current star level's tags.
	 */
	private List<EvaluateTags.TagsBeanX.TagsBean> tagLists = new ArrayList<>();
	/**
	 * Rebuilt from tagLists on every submit and sent as a JSON array.
	 */
	private List<String> selectedTags = new ArrayList<>();

	/**
	 * Colour filters for the complete button: orange while a 1 to 5 rating is set, gray otherwise.
	 */
	@ColorInt
	public static final int GRAY = 0xffcecece;
	@ColorInt
	public static final int ORANGE = 0xffffbb2f;

	/**
	 * Both stay empty strings until a list item is tapped, and are sent as they are by
	 * commentTeacher.
	 */
	private String scheduleID = "";
	private String teacherID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_history);

		// The user must be loaded before getDatas reads it, and the views must exist before its
		// callbacks touch them.
		initData();
		initView();
		// The list stays hidden under the loading state until getDatas succeeds.
		rvCourse.setVisibility(View.GONE);
		msView.showLoading();
		getDatas();
	}

	private void initData() {
		user = KuyuApplication.getUser_2();
	}

	protected void initView(){
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.appointment_history);
		msView = (MultipleStatusView)findViewById(R.id.ms_view);
		msView.setOnRetryListener(this);
		emptyView = findViewById(R.id.empty_layout);

		rvCourse = (PullToRefreshRecyclerView) findViewById(R.id.rv);
		// 列表项间距
		rvCourse.addItemDecoration(new DividerItemDecoration(this,
				DensityUtils.dip2px(this, 10), 0, 0,
				getResources().getColor(R.color.transparent)));
		final LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
		layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
		// A click only stores the item's schedule and teacher IDs; any exception from the lookup
		// is printed and ignored.
		adapter = new AppointmentHistoryAdapter(datas, this, new AppointmentHistoryAdapter.MyItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				try {
					if (datas != null && datas.size() > 0) {
						AppointmentHistory.DateListsBean bean = datas.get(position);
						scheduleID = bean.getSchedule_id();
						teacherID = bean.getTeacher_user_id();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		rvCourse.setLayoutManager(layoutManagerCourse);
		rvCourse.setAdapter(adapter);
		// Paging and pull-to-refresh start off; updateView turns pull-to-refresh on only when the
		// result is empty.
		rvCourse.setLoadingMoreEnabled(false);
		rvCourse.setPullRefreshEnabled(false);

		initEvaluateView();
	}

	private void initEvaluateView() {
		evaluateView = findViewById(R.id.evaluate_layout);
		imgClose = (ImageView) findViewById(R.id.img_close);
		imgClose.setOnClickListener(this);
		ratingBar = (SimpleRatingBar) findViewById(R.id.srb_ratingbar);
		tvDesc = (TextView) findViewById(R.id.tv_star_desc);
		etOther = (EditText) findViewById(R.id.et_other);
		tvComplete = (TextView) findViewById(R.id.tv_complete);
		tvComplete.setOnClickListener(this);
		rvTag = (RecyclerView) findViewById(R.id.rv_recycler);
		// Tags are laid out in two columns.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		rvTag.setLayoutManager(gridLayoutManager);
		evaluateAdapter = new TeacherEvaluateAdapter(tagLists, this);
		rvTag.setAdapter(evaluateAdapter);
		ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
				selectedTags.clear();
				// The cast truncates, so 3.5 becomes 3; only 1 to 5 opens the tag area, and 0
				// collapses it.
				int starNum = (int) rating;
				if (starNum > 0 && starNum < 6) {
					rvTag.setVisibility(View.VISIBLE);
					etOther.setVisibility(View.VISIBLE);
					tvComplete.setVisibility(View.VISIBLE);
					tvComplete.getBackground().setColorFilter(ORANGE, PorterDuff.Mode.SRC_IN);
					// Cached groups switch at once; otherwise the request's callback calls
					// updateEvaluate with the starNum captured when the request was made.
					if (ListUtils.isNotEmpty(starLists)) {
						updateEvaluate(starNum);
					} else {
						getEvaluateTags(starNum);
					}
					// The description is set right away, even while tags are still loading.
					tvDesc.setText(levelArray[starNum - 1]);
				} else {
					rvTag.setVisibility(View.GONE);
					etOther.setVisibility(View.GONE);
					tvComplete.setVisibility(View.GONE);
					tvComplete.getBackground().setColorFilter(GRAY, PorterDuff.Mode.SRC_IN);
					tvDesc.setText("");
					// Emptying tagLists clears the grid, so hidden tags are not left selected for
					// the next rating.
					tagLists.clear();
					notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_complete:
				// 完成
				commentTeacher();
				break;
			case R.id.img_close:
				// 关闭
				closeEvaluateView();
				break;
			default:break;
		}
	}

	private void commentTeacher() {
		// Proceeds only with a user and a truncated rating from 1 to 5; otherwise nothing is sent.
		int starNum = (int) ratingBar.getRating();
		if (user != null && starNum >= 1 && starNum <= 5) {
			selectedTags.clear();
			int size = tagLists.size();
			for (int i = 0; i < size; i++) {
				String key = tagLists.get(i).getTag_key();
				// At five stars every shown tag is sent whether or not it is selected; below five
				// only selected ones are. For example, four stars with just the second of three
				// tags selected sends only that tag's key.
				if (starNum == 5) {
					selectedTags.add(key);
				} else if (tagLists.get(i).isSelected()) {
					selectedTags.add(key);
				}
			}
			String other;
			// Typed text is trimmed; if it is blank, the star description shown in tvDesc is sent
			// in its place.
			if (TextUtils.isEmpty(etOther.getText().toString().trim())) {
				other = tvDesc.getText().toString();
			} else {
				other = etOther.getText().toString().trim();
			}
			// Serializes to a JSON array such as ["a","b"]; with no tags it is "[]".
			String tags = new Gson().toJson(selectedTags);
			RestClient.getApiService().commentTeacher(
					user.getDeviceid(),
					user.getVerify(),
					user.getUserId(),
					scheduleID,
					other,
					teacherID,
					tags,
					starNum,
					new Callback<Success>() {
						// Neither callback touches the UI, so the panel stays open after the
						// request.
						@Override
						public void success(Success success, Response response) {

						}

						@Override
						public void failure(RetrofitError error) {

						}
					});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 获取数据
	 */
	private void getDatas() {
		// Without a user no request is made and the loading state stays on screen.
		if (user != null) {
			RestClient.getApiService().getDateHistory(
				user.getDeviceid(),
				user.getVerify(),
				user.getUserId(),
				new Callback<AppointmentHistory>() {
					@Override
					public void success(AppointmentHistory result, Response response) {
						// Loading is closed and the list shown before the null check, so a null
						// result keeps the previous rows.
						rvCourse.refreshComplete();
						msView.closeLoadingView();
						rvCourse.setVisibility(View.VISIBLE);
						if (result != null) {
							// Skips the update once the activity is finishing.
							if (isFinishing()) {
								return;
							}
							List<AppointmentHistory.DateListsBean> datas = result.getDate_lists();
							updateView(datas);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// The no-network view's retry action leads back to retry().
						rvCourse.refreshComplete();
						rvCourse.setVisibility(View.GONE);
						msView.showNoNet();
					}
				});
		}
	}

	/**
	 * 更新列表
	 *
	 * @param list
	 */
	private void updateView(List<AppointmentHistory.DateListsBean> list) {
		// A non-empty result replaces all rows; null or empty clears them and attaches the empty
		// view.
		if (ListUtils.isNotEmpty(list)) {
			datas.clear();
			datas.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			datas.clear();
			adapter.notifyDataSetChanged();
			rvCourse.setPullRefreshEnabled(true);
			rvCourse.setEmptyView(emptyView);
		}
	}

	private void showEvaluateView() {
		evaluateView.setVisibility(View.VISIBLE);
		// Slides the panel up from one of its own heights below to its resting place.
		if (settingAnimShow == null) {
			TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 1f,
					Animation.RELATIVE_TO_SELF, 0f);
			settingAnimShow = new AnimationSet(true);
			settingAnimShow.addAnimation(trans);
			settingAnimShow.setDuration(300);
			settingAnimShow.setFillAfter(true);  //动画执行完后是否停留在执行完的状态
			settingAnimShow.setInterpolator(new DecelerateInterpolator());
		}
		evaluateView.startAnimation(settingAnimShow);
	}

	private void closeEvaluateView() {
		if (settingAnimHide == null) {
			// Mirrors the show animation, sliding the panel down by one of its own heights.
			TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 1f);
			settingAnimHide = new AnimationSet(true);
			settingAnimHide.addAnimation(trans);
			settingAnimHide.setDuration(300);
			settingAnimHide.setFillAfter(true);  //动画执行完后是否停留在执行完的状态
			settingAnimHide.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Clearing the animation removes the fill-after offset before the panel is set
					// to GONE.
					evaluateView.clearAnimation();
					evaluateView.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
		}
		evaluateView.startAnimation(settingAnimHide);
		// The keyboard is hidden at once, not when the slide ends.
		hideKeyboard();
	}

	private void hideKeyboard() {
		// With no focused view there is no window token to use, so nothing is done.
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void retry() {
		// 显示加载状态
		msView.show(MultipleStatusView.LOADING);
		// Waits 500 ms in the loading state before requesting the list again.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				getDatas();
			}
		}, 500);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 获取评价标签
	 */
	private void getEvaluateTags(final int starNum) {
		// Fetches every star level's tag group in one call and caches them in starLists, so later
		// rating changes need no request.
		RestClient.getApiService().getEvaluateTags(
			user.getDeviceid(),
			user.getVerify(),
			user.getUserId(),
			new Callback<EvaluateTags>() {
				@Override
				public void success(EvaluateTags evaluateTags, Response response) {
					// A null or empty response leaves starLists empty, so the next rating change
					// requests again.
					if (evaluateTags != null && ListUtils.isNotEmpty(evaluateTags.getTags())) {
						starLists.clear();
						starLists.addAll(evaluateTags.getTags());
						updateEvaluate(starNum);
					}
				}

				@Override
				public void failure(RetrofitError error) {
					// On failure the tag grid keeps whatever it showed before.
					error.printStackTrace();
				}
			});
	}

	/**
	 * 更新评价
	 *
	 * @param starNum
	 */
	private void updateEvaluate(int starNum) {
		tagLists.clear();
		// starNum must be 1 to 5, and starLists must hold at least starNum groups; three stars
		// reads group index 2.
		tagLists.addAll(starLists.get(starNum - 1).getTags());
		notifyDataSetChanged();
	}

	/**
	 * Refreshes the tag grid after tagLists changes.
	 */
	private void notifyDataSetChanged() {
		evaluateAdapter.notifyDataSetChanged();
	}
}
