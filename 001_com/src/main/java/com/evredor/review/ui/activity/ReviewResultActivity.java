/*
 * Shows the result of a collection review or a wrong-answer review, and offers the follow-up
 * actions. One of two newInstance overloads packs counts, ids and slides into the launch intent.
 * doInit reads them back in initData, and initView then picks the result fragment through
 * showPage, or finishes at once when no page type was passed. The public methods are the follow-up
 * actions: open recordings, repeat the same slides, fetch fresh collection or wrong-answer
 * content, or upload the ids of cleared wrong items. Each network method first checks
 * connectivity, then signs its parameters from a sorted map and shows a progress dialog. Its
 * callbacks do nothing if the activity is already finishing.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.review.model.CollectionLessonWrapper;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.fragment.result.FragmentCollectionResult;
import com.evredor.review.ui.fragment.result.FragmentErrorResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReviewResultActivity extends BaseActivity {
	/**
	 * Intent key for the page type; initData reads it with a default of -1, which makes initView
	 * close the screen.
	 */
	public static final String KEY_PAGET_TYPE = "pageType";
	/*收藏练习结果界面*/
	public static final int PAGE_TYPE_COLLECTION = 1;
	/*错误练习结果界面*/
	public static final int PAGE_TYPE_ERROR = 2;

	/**
	 * These fields are filled once by initData from the launch intent. Each newInstance overload
	 * sets only some of them, so the rest keep their defaults; a collection launch, for example,
	 * leaves rightNum, wrongNum and remainderNum at 0 and slides null.
	 */
	private String courseCode;
	private int collectionNum;
	private int rightNum;
	private int wrongNum;
	private int remainderNum;
	/**
	 * Starts as an empty list, so uploadPerishWrongData can loop over it even when the intent
	 * carried no ids.
	 */
	private List<String> wrongIds = new ArrayList<>();
	private ArrayList<ReviewSlide> slides = new ArrayList<>();

	private User user;
	private int pageType;
	private FragmentManager fragmentManager;
	private Fragment fragment;

	/**
	 * Launch for the collection result: carries only the course code and count, so slides stays
	 * null in the new activity.
	 */
	public static void newInstance(Activity activity, int pageType, String courseCode,
								   int collectionNum) {
		Intent intent = new Intent(activity, ReviewResultActivity.class);
		intent.putExtra(KEY_PAGET_TYPE, pageType);
		intent.putExtra("courseCode", courseCode);
		intent.putExtra("collectionNum", collectionNum);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_totop, 0);
	}

	/**
	 * Launch for the wrong-answer result; remainderNum is later passed to FragmentErrorResult and
	 * to ReviewErrorActivity when the user repeats the review.
	 */
	public static void newInstance(Activity activity, int pageType, String courseCode,
								   int rightNum, int wrongNum, ArrayList<String> wrongIds,
								   ArrayList<ReviewSlide> slides, int remainderNum) {
		Intent intent = new Intent(activity, ReviewResultActivity.class);
		intent.putExtra(KEY_PAGET_TYPE, pageType);
		intent.putExtra("courseCode", courseCode);
		intent.putExtra("rightNum", rightNum);
		intent.putExtra("wrongNum", wrongNum);
		intent.putExtra("slides", slides);
		intent.putStringArrayListExtra("wrongIds", wrongIds);
		intent.putExtra("remainderNum", remainderNum);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_totop, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setStatusBar() {
		StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_2c98f9));
		StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_2c98f9), 0);
	}

	@Override
	public void doInit() {
		// The layout must exist before showPage replaces into R.id.content_frame, and initData
		// must run first because showPage reads the fields it fills.
		setContentView(R.layout.activity_review_result);
		initData();
		initView();
	}

	private void initData() {
		user = KuyuApplication.getUser_2();
		Intent intent = getIntent();
		pageType = intent.getIntExtra(KEY_PAGET_TYPE, -1);
		courseCode = intent.getStringExtra("courseCode");
		collectionNum = intent.getIntExtra("collectionNum", 0);
		rightNum = intent.getIntExtra("rightNum", 0);
		wrongNum = intent.getIntExtra("wrongNum", 0);
		ArrayList<String> ids = intent.getStringArrayListExtra("wrongIds");
		// Unchecked cast; the result is null when the intent carried no slides.
		slides = (ArrayList<ReviewSlide>) getIntent().getSerializableExtra("slides");
		// Only ids accepted by CommonUtils.isListValid are copied; otherwise wrongIds stays empty.
		if (CommonUtils.isListValid(ids)) {
			wrongIds.addAll(ids);
		}
		remainderNum = intent.getIntExtra("remainderNum", 0);
	}

	private void initView() {
		fragmentManager = getSupportFragmentManager();
		// A missing page type closes the screen before any fragment transaction starts.
		if (pageType == -1) {
			finish();
			return;
		}
		showPage(pageType);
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 显示界面
	 *
	 * @param pageType 界面类型
	 */
	public void showPage(int pageType) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Any value other than the two constants commits an empty transaction and leaves the frame
		// blank.
		switch (pageType) {
			case PAGE_TYPE_COLLECTION:
				fragment = FragmentCollectionResult.newInstance(courseCode, collectionNum);
				fragmentTransaction.replace(R.id.content_frame, fragment);
				break;
			case PAGE_TYPE_ERROR:
				fragment = FragmentErrorResult.newInstance(courseCode, rightNum, wrongNum, remainderNum);
				fragmentTransaction.replace(R.id.content_frame, fragment);
				break;
			default:
				break;
		}
		fragmentTransaction.commit();
	}

	@Override
	public void genLogJson() {
		// The map stays empty, so this page sends no item parameters with its log data.
		Map<String, String> itemParams = new HashMap<>();

		logPageParams = CollectKeyDataUtils.getJsonParams(itemParams);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 到录音界面
	 */
	public void goToRecordingPage() {
		MyRecordActivity.newInstance(this, courseCode);
		// Finishing after starting the next screen keeps this result page off the back stack.
		finish();
	}

	/**
	 * 到重新练习界面
	 */
	public void goToReviewPage() {
		// Every page type other than collection, including the error type, goes to
		// ReviewErrorActivity with the stored remainderNum.
		if (pageType == PAGE_TYPE_COLLECTION) {
			ReviewCollectionActivity.newInstance(this, slides, courseCode);
		} else {
			ReviewErrorActivity.newInstance(this, slides, courseCode, remainderNum);
		}
		finish();
	}

	/**
	 * 获取收藏学习数据
	 */
	public void getCollectionData() {
		// Returning before showProgressDialog means no progress dialog is left open when offline.
		if (!NetUtil.isNetworkOk(this)) {
			showNetErrorDialog();
			return;
		}
		showProgressDialog();

		// The same reqId and timestamp go into both the signature map and the request, so each is
		// generated once.
		String req_id = StringUtil.generateRandomString(16);
		String timeStamp = DateUtils.getDetailTime();

		// The TreeMap keeps keys in alphabetical order, so generateSign always sees the parameters
		// in one fixed order; course_code is signed only when non-empty.
		TreeMap<String, Object> treeMap = new TreeMap<>();
		treeMap.put("appKey", "YOUR_APP_KEY");
		treeMap.put("reqId", req_id);
		treeMap.put("timeStamp", timeStamp);
		treeMap.put("device_id", user.getDeviceid());
		treeMap.put("user_id", user.getUserId());
		treeMap.put("verify", user.getVerify());
		if (!TextUtils.isEmpty(courseCode)) {
			treeMap.put("course_code", courseCode);
		}

		String sign = StringUtil.generateSign(treeMap);

		RestClient.getApiService().getReviewContent("YOUR_APP_KEY",
				sign,
				req_id,
				timeStamp,
				user.getDeviceid(),
				user.getUserId(),
				user.getVerify(),
				StringUtil.wrapString(courseCode),
				new Callback<CollectionLessonWrapper>() {
					@Override
					public void success(CollectionLessonWrapper collectionWrapper, Response response) {
						// A finishing activity skips everything, including closing the dialog and
						// starting new screens.
						if (isFinishing()) {
							return;
						}
						closeProgressDialog();
						// A null body only closes the progress dialog; no message is shown.
						if (collectionWrapper == null) {
							return;
						}
						// This local list shadows the field, so the freshly fetched slides are
						// passed on instead of the ones from the intent.
						ArrayList<ReviewSlide> slides = (ArrayList<ReviewSlide>) collectionWrapper.getLists();
						// With slides the review opens and this page finishes; with none the user
						// stays here and sees the empty-collection dialog.
						if (CommonUtils.isListValid(slides)) {
							ReviewCollectionActivity.newInstance(ReviewResultActivity.this, slides, courseCode);
							finish();
						} else {
							showEmptyCollectionDialog();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						if (isFinishing()) {
							return;
						}
						closeProgressDialog();
						ImageToast.falseToast(getString(R.string.fail_request));
					}
				});
	}

	/**
	 * 获取错题练习数据
	 */
	public void getWrongData() {
		if (!NetUtil.isNetworkOk(this)) {
			showNetErrorDialog();
			return;
		}
		showProgressDialog();

		String req_id = StringUtil.generateRandomString(16);
		String timeStamp = DateUtils.getDetailTime();

		TreeMap<String, Object> treeMap = new TreeMap<>();
		treeMap.put("appKey", "YOUR_APP_KEY");
		treeMap.put("reqId", req_id);
		treeMap.put("timeStamp", timeStamp);
		treeMap.put("device_id", user.getDeviceid());
		treeMap.put("user_id", user.getUserId());
		treeMap.put("verify", user.getVerify());
		if (!TextUtils.isEmpty(courseCode)) {
			treeMap.put("course_code", courseCode);
		}

		String sign = StringUtil.generateSign(treeMap);

		// Signed the same way as getCollectionData, but it calls the wrong-answer endpoint.
		RestClient.getApiService().getWrongContent("YOUR_APP_KEY",
				sign,
				req_id,
				timeStamp,
				user.getDeviceid(),
				user.getUserId(),
				user.getVerify(),
				StringUtil.wrapString(courseCode),
				new Callback<CollectionLessonWrapper>() {
					@Override
					public void success(CollectionLessonWrapper collectionWrapper, Response response) {
						if (isFinishing()) {
							return;
						}
						closeProgressDialog();
						if (collectionWrapper == null) {
							return;
						}
						ArrayList<ReviewSlide> slides = (ArrayList<ReviewSlide>) collectionWrapper.getLists();
						if (CommonUtils.isListValid(slides)) {
							// The remaining count comes from the response's left_num, not from the
							// remainderNum field.
							ReviewErrorActivity.newInstance(ReviewResultActivity.this, slides, courseCode,
									collectionWrapper.getLeft_num());
							finish();
						} else {
							showEmptyWrongDialog();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						if (isFinishing()) {
							return;
						}
						closeProgressDialog();
						ImageToast.falseToast(getString(R.string.fail_request));
					}
				});
	}

	/**
	 * 显示空错题提示
	 */
	private void showEmptyWrongDialog() {
		// The positive button's listener is empty, so confirming leaves the user on this result
		// page.
		new AlertContentDialog(this).builder()
				.setMsg(getString(R.string.already_perished_all_wrong))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

	/**
	 * 显示空收藏提示
	 */
	private void showEmptyCollectionDialog() {
		new AlertContentDialog(this).builder()
				.setMsg(getString(R.string.without_collection_content))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

	/**
	 * 提交已消灭的错题数据
	 */
	public void uploadPerishWrongData() {
		if (!NetUtil.isNetworkOk(this)) {
			showNetErrorDialog();
			return;
		}
		showProgressDialog();
		String reqId = StringUtil.generateRandomString(16);
		String timestamp = DateUtils.getDetailTime();

		TreeMap<String, Object> signparams = new TreeMap<>();
		signparams.put("appKey", "YOUR_APP_KEY");
		signparams.put("reqId", reqId);
		signparams.put("timeStamp", timestamp);
		signparams.put("device_id", user.getDeviceid());
		signparams.put("user_id", user.getUserId());
		signparams.put("verify", user.getVerify());
		// Unlike the fetch methods, the course code is added to the signature here without an
		// emptiness check.
		signparams.put("courseCode",courseCode);
		// The wrong ids are joined into one string for the signature's "ids" entry, while the
		// request itself carries the list.
		StringBuilder sb = new StringBuilder();
		for (String id : wrongIds) {
			if (sb.length() > 0) {
				sb.append("ids");
			}
			sb.append(id);
		}
		signparams.put("ids", sb.toString());
		String sign = StringUtil.generateSign(signparams);
		RestClient.getApiService().perishWorng("YOUR_APP_KEY",
				sign,
				reqId,
				timestamp,
				user.getDeviceid(),
				user.getUserId(),
				user.getVerify(),
				courseCode,
				wrongIds,
				new Callback<Success>() {
					@Override
					public void success(Success success, Response response) {
						if (isFinishing()) {
							return;
						}
						closeProgressDialog();
						// A null body or a body whose isSuccess is false offers a retry; a
						// successful upload shows nothing.
						if (success == null || !success.isSuccess()) {
							showReSubmitDialog();
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						if (isFinishing()) {
							return;
						}
						closeProgressDialog();
						// Transport failures lead to the same retry dialog as a rejected upload.
						showReSubmitDialog();
					}
				});
	}

	/**
	 * 显示重新提交对话框
	 */
	private void showReSubmitDialog() {
		// The dialog cannot be cancelled, so the user must pick cancel or retry. Retry runs the
		// whole upload again, including the network check.
		new AlertContentDialog(this).builder()
				.setMsg(getString(R.string.resubmit_grade_result))
				.setCancelable(false)
				.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).setPositiveButton(getString(R.string.retry), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps that ClickCheckUtils.isFastClick(500) reports as too quick are ignored, so
				// one tap starts at most one upload.
				if (!ClickCheckUtils.isFastClick(500)) {
					uploadPerishWrongData();
				}
			}
		}).show();
	}

	@Override
	public void doDestroy() {

	}

}
