/*
 * Runs a timed test. It loads a list of questions for either a course or a unit from the REST
 * service and shows them one at a time as fragments chosen by question type. It ends when the user
 * finishes, presses end, or the ten-minute timer runs out. At that point five per-skill score
 * arrays are turned into percentages and a result screen opens. initData picks the request,
 * getFragmentByIndex moves the shared index forward, and getSum feeds commit or commitUnit. The
 * timer starts only once the first question can be shown.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.ThemeEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.ErrorsHandler.Fragment_dialog_error;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.PreSchoolExam.PreExam;
import com.evredor.Rest.Model.PreSchoolExam.PreExamWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.unit.UnitResultActivity;
import com.evredor.fragments.gradetest.ImgToRecordFragment;
import com.evredor.fragments.gradetest.QuestionToImgFragment;
import com.evredor.fragments.gradetest.QuestionToWordFragment;
import com.evredor.fragments.gradetest.QuestionToWordsFragment;
import com.evredor.fragments.gradetest.SoundToImgFragment;
import com.evredor.fragments.gradetest.SoundToRecordFragment;
import com.evredor.fragments.gradetest.WordToSentenceFragment;
import com.evredor.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PreTestActivity extends BaseActivity implements View.OnClickListener{

	//友盟--自定义事件--埋点
	public static final String PAGE_NAME = "C30";

	public TextView ftNext;
	private ImageView ivClose;//退出
	private TextView tvTitle;//标题进度条
	private Button btn_end;//结束
	private TextView btTimer;//倒计时

	/**
	 * Replaced by the list from whichever request succeeds; until then it is empty, so a next
	 * click reaches the submit branch.
	 */
	private List<PreExam> preExams = new ArrayList<PreExam>();
	private String direction = "";
	private String course_code;
	private String unit_code;
	private String type;
	private String model;
	/**
	 * Position of the next question to show. getFragmentByIndex raises it by one after each
	 * question it shows or skips.
	 */
	private int index = 0;
	private String user_id;
	private String email;
	private String device_id;
	private String verify;
	/**
	 * Fixed at 15 slots each and public; this class only reads them, in getSum.
	 */
	public int[] languageExpress = new int[15];//语言流畅度
	public int[] zonghe = new int[15];//听说读写综合能力
	public int[] nativeThinks = new int[15];//语言学习中的母语思维
	public int[] sentenceUndstand = new int[15];//句子理解和使用能力
	public int[] languageLogic = new int[15];//语法逻辑理解能力

	/**
	 * Hold raw totals while getSum adds, then the scaled percentages that are sent to the result
	 * screens.
	 */
	private int langfuageExpressSum = 0;
	private int zongheSum = 0;
	private int nativaThinksSum = 0;
	private int sentenceUndstandSum = 0;
	private int languageLogicSum = 0;

	private int minGrade = 0;
	/**
	 * Keeps its default of 1 when levelSum is neither 2 nor 4, because commit then assigns
	 * nothing.
	 */
	private int level = 1;
	private  Bundle bundle;
	private int levelSum = 0;
	private TimeCount timeCount;
	
	private User user;
	protected	Fragment_dialog_error deconnection = null;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_test);
		initView();
		initData();

		//倒计时的时长：10分钟，每隔1000ms刷新一次，每次刷新倒计时时长会减少1000ms
		timeCount = new TimeCount(10 * 60 * 1000, 1000);
	}

	private void initData() {

		//友盟--自定义事件--埋点
		KuyuApplication.curPageName = PAGE_NAME;
		
		bundle = getIntent().getExtras();

		user = KuyuApplication.getUser_2();
		user_id = user.getUserId();
		email = user.getEmail();
		device_id = user.getDeviceid();
		verify = user.getVerify();

		course_code = bundle.getString("course_code","");
		unit_code = bundle.getString("unit_code","");
		model = bundle.getString("model","");
		type = bundle.getString("type","");

		// A non-empty course_code selects the course pre-test request and sets levelSum from the
		// stored levels. Otherwise the unit test request is used and levelSum stays 0.
		if (!TextUtils.isEmpty(course_code)) {
			ThemeEngine themeEngine = new ThemeEngine();
			List<?> list = themeEngine.getLevelsByCourse(course_code,user_id);
			//预测试的关卡数量
			levelSum = list.size();

			RestClient.getApiService().get_pre_school_test(device_id, verify, user_id, course_code, new Callback<PreExamWrapper>() {
				@Override
				public void success(PreExamWrapper resultWrapper, Response response) {
					if (resultWrapper != null) {
						preExams = resultWrapper.getPreExams();
						direction = resultWrapper.getWord_direction();

						// Shows nothing and leaves the timer stopped when the activity is closing
						// or the response holds no question at position 0.
						if (isFinishing() || !CommonUtils.isListPositionValid(preExams, index)) {
							ftNext.setVisibility(View.GONE);
							return;
						}
						timeCount.start();
						ftNext.setVisibility(View.VISIBLE);
						getFragmentByIndex(index);
					}
				}

				@Override
				public void failure(RetrofitError error) {}
			});
		} else {
			RestClient.getApiService().get_unit_test_content(device_id, verify, user_id, unit_code, new Callback<PreExamWrapper>() {
				@Override
				public void success(PreExamWrapper resultWrapper, Response response) {
					if (resultWrapper != null) {
						preExams = resultWrapper.getPreExams();
						direction = resultWrapper.getWord_direction();

						if (isFinishing() || !CommonUtils.isListPositionValid(preExams, index)) {
							ftNext.setVisibility(View.GONE);
							return;
						}
						timeCount.start();
						ftNext.setVisibility(View.VISIBLE);
						getFragmentByIndex(index);
					}
				}

				@Override
				public void failure(RetrofitError error) {}
			});
		}

		
	}

	private void initView() {
		btTimer = (TextView) findViewById(R.id.bt_timer);//倒计时
		ivClose = (ImageView) findViewById(R.id.iv_close);
		ivClose.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ftNext = (TextView) findViewById(R.id.next_frag);
		ftNext.setOnClickListener(this);
		btn_end = (Button) findViewById(R.id.btn_end);
		btn_end.setOnClickListener(this);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        //友盟--自定义事件--埋点：每个页面都需要埋
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟--自定义事件--埋点：每个页面都需要埋
        MobclickAgent.onPause(this);
    }

	@Override
	public void onClick(View v) {
		
		switch (v.getId()){
			case R.id.iv_close:
			{
				onBackPressed();
			}
			break;
			case R.id.next_frag:{
				// While questions remain, show the next one. After the last, submit by course if
				// one is set, else by unit.
				if (index < preExams.size()) {
					getFragmentByIndex(index);
				} else {
					if (!TextUtils.isEmpty(course_code)) {
						commit();
					} else {
						if (!TextUtils.isEmpty(unit_code)) {
							commitUnit();
						}
					}
				}
			}
			break;
			case R.id.btn_end:{
				if (!TextUtils.isEmpty(course_code)) {
					commit();
				} else {
					if (!TextUtils.isEmpty(unit_code)) {
						commitUnit();
					}
				}
				onBackPressed();
			}
			break;
			default:
			{
				
			}
		}
	}

	/**
	 * Opens the unit result screen with the five percentages. It also passes the same divisors
	 * that getSum scaled by as the per-skill totals.
	 */
	private void commitUnit() {
		getSum();
		Bundle bundle = new Bundle();
		bundle.putInt("languageExpress",langfuageExpressSum);
		bundle.putInt("languageLogic",languageLogicSum);
		bundle.putInt("sentenceUndstandSum",sentenceUndstandSum);
		bundle.putInt("nativaThinks",nativaThinksSum);
		bundle.putInt("zonghe",zongheSum);
		bundle.putInt("expression_total",214);
		bundle.putInt("apply_total",475);
		bundle.putInt("thinking_total",160);
		bundle.putInt("sentence_total",254);
		bundle.putInt("logic_total",297);
		bundle.putString("unit_code",unit_code);
		bundle.putString("device_id",user.getDeviceid());
		bundle.putString("verify",user.getVerify());
		bundle.putString("user_id",user_id);
		bundle.putString("type","course");
		Intent intent = new Intent(getApplicationContext(), UnitResultActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * Maps the weakest skill percentage to a starting level. For example, with levelSum 4 and
	 * minGrade 75, 75 is not below 70 but is below 80, so level is 2. With levelSum 2, the same 75
	 * gives level 2.
	 */
	private void commit() {
		getSum();
		if (levelSum == 2) {
			if (minGrade < 70) {
				level = 1;
			}else {
				level = 2;
			}
		}else if (levelSum == 4) {
			if (minGrade < 70) {
				level = 1;
			}else if (minGrade < 80) {
				level = 2;
			}else {
				level = 3;
			}
		}
		Bundle bundle = new Bundle();
		bundle.putInt("level",level);
		bundle.putInt("languageExpress",langfuageExpressSum);
		bundle.putInt("languageLogic",languageLogicSum);
		bundle.putInt("sentenceUndstandSum",sentenceUndstandSum);
		bundle.putInt("nativaThinks",nativaThinksSum);
		bundle.putInt("zonghe",zongheSum);
		bundle.putString("model",model);
		bundle.putString("email",email);
		bundle.putString("course_code",course_code);
		Intent intent = new Intent(getApplicationContext(), PreTestResult.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	Fragment fragment = null;
	/**
	 * The index parameter is the question to render, while this.index is the shared cursor;
	 * callers pass this.index, so both start equal. The title is set before the type check, and a
	 * skipped question's title is overwritten by the recursive call.
	 */
	private void getFragmentByIndex(int index){
		tvTitle.setText((index + 1) + "/" + preExams.size());
		// Only the seven listed type names map to a fragment. A question with any other name is
		// skipped, and the next question is shown instead.
		String type = preExams.get(index).getType();
		fragment = null;

		if (type.equals("SoundToImg")) {
			fragment = new SoundToImgFragment();
		}else if (type.equals("SoundToRecord")) {
			fragment = new SoundToRecordFragment();
		}else if (type.equals("ImgToRecord")) {
			fragment = new ImgToRecordFragment();
		}else if (type.equals("WordToSentence")) {
			fragment = new WordToSentenceFragment();
		}else if (type.equals("QuestionToWord")) {
			fragment = new QuestionToWordFragment();
		}else if (type.equals("QuestionToWords")) {
			fragment = new QuestionToWordsFragment();
		}else if (type.equals("QuestionToImg")) {
			fragment = new QuestionToImgFragment();
		}

		// Unknown type: move the cursor past it and try the next one. If none remain, switch to
		// the end button so the user can still submit.
		if (fragment == null) {
			this.index = this.index + 1;
			if (this.index < preExams.size()) {
				getFragmentByIndex(this.index);
			} else {
				btn_end.setVisibility(View.VISIBLE);
				ftNext.setVisibility(View.GONE);
			}
			return;
		}

		// Each fragment receives its position, the word direction from the response and the
		// question object itself.
		Bundle bundle = new Bundle();
		bundle.putInt("index", index);
		bundle.putString("direction", direction);
		bundle.putSerializable("data", preExams.get(index));
		fragment.setArguments(bundle);
		
		switchContent(fragment, "");
		// Advance the cursor only after showing, so the next click renders the following question.
		this.index = this.index + 1;
		// On the last question, hide next and show end, which is the only remaining way to submit
		// besides the timer.
		if (index == preExams.size() - 1) {
			btn_end.setVisibility(View.VISIBLE);
			ftNext.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timeCount.cancel();
	}

	/**
	 * commitAllowingStateLoss lets a replace that arrives after the state is saved proceed instead
	 * of throwing. Any other exception is printed and ignored, leaving the previous fragment on
	 * screen.
	 */
	public void switchContent(Fragment fragment, String tag) {
		try {
			getSupportFragmentManager().beginTransaction().replace(R.id.pre_container, fragment,tag).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	/**
	 * Adds each array and scales it to a percentage with integer division. For example, a
	 * languageExpress sum of 107 gives 107*100/214 = 50. The five sums keep adding onto their
	 * current values.
	 */
	private void getSum() {
		for (int i : languageExpress) {
			langfuageExpressSum = langfuageExpressSum + i;
		}
		for (int i : zonghe) {
			zongheSum = zongheSum + i;
		}
		for (int i : nativeThinks) {
			nativaThinksSum = nativaThinksSum + i;
		}
		for (int i : sentenceUndstand) {
			sentenceUndstandSum = sentenceUndstandSum + i;
		}
		for (int i : languageLogic) {
			languageLogicSum = languageLogicSum + i;
		}

		langfuageExpressSum = langfuageExpressSum * 100 / 214;
		zongheSum = zongheSum * 100 / 475;
		nativaThinksSum = nativaThinksSum * 100 / 160;
		sentenceUndstandSum = sentenceUndstandSum * 100 / 254;
		languageLogicSum = languageLogicSum * 100 / 297;

		// The lowest of the five percentages, which commit uses to pick the level.
		minGrade = Math.min(Math.min(Math.min(Math.min(langfuageExpressSum, zongheSum), nativaThinksSum), sentenceUndstandSum), languageLogicSum);
	}

	/**
	 * Counts down ten minutes in one-second steps. It is started in the load callback and
	 * cancelled in onDestroy.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		/**
		 * Time up submits by course or unit, following the same rule as the end button.
		 */
		@Override
		public void onFinish() {//计时完毕时触发
			if (!TextUtils.isEmpty(course_code)) {
				commit();
			} else {
				if (!TextUtils.isEmpty(unit_code)) {
					commitUnit();
				}
			}

		}


		@Override
		public void onTick(long ms) {//计时过程显示
			// Splits the remaining time. For example, ms = 65000 gives minute 1 and second 5,
			// shown as "-01:05".
			int minute = (int) (ms / 1000 / 60);
			int second = (int) ((ms % (1000 * 60)) / 1000);

			// From under a minute left, for example 59000 ms giving minute 0, the text turns red
			// and stays red.
			if(minute < 1) {
				btTimer.setTextColor(Color.RED);
			}

			btTimer.setText("-"+String.format("%02d", minute) + ":" + String.format("%02d", second));
		}
	}

}
