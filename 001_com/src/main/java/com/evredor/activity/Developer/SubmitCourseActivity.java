/*
 * Collects a new course's cover image, title, introduction, teacher description, language, tags
 * and price mode, then sends them together with a card list to the server as a draft or a
 * published course. doInit sets the layout, initData loads the user and the cards passed in the
 * "infos" extra, and initView wires every listener and the cover picker. Language and tag choices
 * come back through onActivityResult, and the cover comes back through the PhotoResizeHelper
 * callback. The draft and publish buttons run checkInput, which copies the checked form values
 * into fields. createUserCourse then sends those fields, the cards and the tutor classes as JSON,
 * and the cover in one request.
 */
package com.evredor.activity.Developer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.Rest.Model.Card.CardInfoLite;
import com.evredor.Rest.Model.Course.TutorClassLite;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.group.SelectCourseTagsActivity;
import com.evredor.activity.group.SelectLanguageActivity;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.PhotoResizeHelper;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class SubmitCourseActivity extends BaseActivity implements View.OnClickListener, OnDismissListener {
	private static final int TUTOR_CLASS_CODE = 9999;

	private ImageView back;
	private TextView title;
	private TextView country;
	private FrameLayout flAvatarLayout;
	private ImageView imgNew;
	private RelativeLayout layoutTag;
	private TextView tvTagContent;
	private RelativeLayout layoutLanguage;
	private TextView tvLanguageContent;
	private TextView btnDraft;
	private TextView btnPublish;
	private RadioGroup rgPrice;
	private EditText etClassName;
	private EditText etIntro;
	private EditText etTeacher;
	private RadioButton cbFree;
	private RadioButton coin;
	private RadioButton rmb;
	private TextView tvClassnameLimit;
	private TextView tvIntroLimit;
	private TextView tvTeacherLimit;

	/**
	 * Request codes that tell the language picker's result apart from the tag picker's result in
	 * onActivityResult.
	 */
	private static final int SELECT_LANGUAGES = 3;
	private static final int SELECT_TAGS = 5;

	private CircleProgressDialog circleProgressDialog;
	private User user;
	private ImageView imgBack;
	/**
	 * Stops one tap on the RMB button from showing the dialog twice. CompoundButton toggles before
	 * its click listener runs, so the checked-change listener clears this flag and shows the
	 * dialog first. onClick then sees false, skips its own dialog and sets the flag again.
	 */
	private boolean isPopDialog = false;

	private String tags;//课程标签
	/**
	 * Tag ids from the tag picker. They are handed back to the picker when it reopens and sent as
	 * repeated tag_ids[] parts.
	 */
	private ArrayList<String> mTagsId = new ArrayList<String>();
	private String mLanguageCode;
	private String mClassName;
	private String mDescription;
	private String mLanguage;
	private String mTag;
	/**
	 * Stays empty until checkInput sets it to "coins" or "CNY". checkInput refuses to submit while
	 * it is still empty.
	 */
	private String priceType = "";
	/**
	 * Sent as the course price. checkInput sets it to 0 when the free option is checked.
	 */
	private int price;
	private String teacherDesc;//老师介绍
	private File photoFile;
	/**
	 * Multipart JPEG part for the cover. It stays null until photoReady finds an existing file.
	 */
	private TypedFile uploadFile;
	/**
	 * Cards received from the "infos" intent extra. list2json turns them into the card JSON sent
	 * with the course.
	 */
	private List<CardInfo> updateList = new ArrayList<CardInfo>();

	/**
	 * Set only by updateTextCover. checkInput blocks both draft and publish until it is true.
	 */
	private boolean mIsSetCover = false;

	/**
	 * Helper used to pick the course cover image
	 */
	private PhotoResizeHelper resizeHelper;

	/**
	 * Price choices that initOptionData fills: coin amounts in the first list and RMB amounts in
	 * the second.
	 */
	private ArrayList<Integer> options1Items = new ArrayList<Integer>();
	private ArrayList<Integer> options1ItemsRMB = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		// The layout must be set before initView runs, because initView looks up every view with
		// findViewById.
		setContentView(R.layout.fm_draftcourse2);
		initData();
		initView();
	}


	@Override
	public void doDestroy() {
	}

	@Override
	public void genLogJson() {
	}

	@Override 
	protected boolean isSlideBack(){
		return false;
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
	
	/**
	 * Builds a JSON array of CardInfoLite from updateList and skips any card whose id is empty.
	 * The delete and new flags are set to 1 only when true and otherwise keep CardInfoLite's
	 * default. Example: cards with ids "a", "" and "b" give a two-element array. An empty list
	 * gives "" instead of "[]".
	 */
	public String list2json(){
		String returnVal = "";

		if(updateList.size() > 0){
			returnVal = returnVal + "";

			List<CardInfoLite> arrayList = new ArrayList<CardInfoLite>();
			for(CardInfo info : updateList) {
				if (TextUtils.isEmpty(info.getCard_id())) {
					continue;
				}

				CardInfoLite infoLite = new CardInfoLite();
				infoLite.setCard_id(info.getCard_id());
				if (info.isDelete()) {
					infoLite.setIs_del(1);
				}
				if (info.isNew()) {
					infoLite.setIs_new(1);
				}
				infoLite.setTitle(info.getTitle());
				if(updateList != null && updateList.size() > 0){
					infoLite.setList_order(info.getOrder());
				}
				arrayList.add(infoLite);
			}
			Gson gson = new Gson();
			returnVal = gson.toJson(arrayList);
		}
		return returnVal;
	}

	/**
	 * Returns tutorList as a JSON array, or "" when the list is empty. The result is sent as the
	 * classes field of the course request.
	 */
	public String getClassesString() {

		if (tutorList.size() > 0) {
			return  new Gson().toJson(tutorList);
		}

		return "";
	}

	/**
	 * Reuses the current dialog or creates a new one. It cannot be cancelled, so the user cannot
	 * dismiss it while the upload runs.
	 */
	private void showCircleProgress() {
		if (circleProgressDialog == null) {
			circleProgressDialog = new CircleProgressDialog(this, getString(R.string.uploading));
		}
		circleProgressDialog.setCancelable(false);
		circleProgressDialog.show();
	}

	/**
	 * Drops the dismissed dialog so that the next showCircleProgress builds a fresh one.
	 */
	private void closeCircleProgress() {
		if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
			circleProgressDialog.dismiss();
			circleProgressDialog = null;
		}
	}

	/**
	 * isPublish picks the status sent to the server: "Y" publishes the course and "N" saves it as
	 * a draft.
	 */
	private  void createUserCourse(final boolean isPublish){
		showCircleProgress();

		final String status = isPublish ? "Y" : "N";
		final String courseJson = list2json();

		// Raises the read/write timeout to 70 for the upload. Both callbacks set it back to 10;
		// otherwise later requests would keep the long timeout.
		RestClient.setReadWriteTimeout(70);
		Map<String, TypedString> maps = new IdentityHashMap<String, TypedString>();

		// IdentityHashMap with distinct key instances lets the same multipart key repeat
		if (mTagsId.size() > 0) {
			for (String id : mTagsId) {
				// new String gives each key its own identity, so the IdentityHashMap keeps one
				// entry per tag. An interned literal would collapse them into one entry. Example:
				// ids ["3","7"] give two tag_ids[] parts.
				maps.put(new String("tag_ids[]"), new TypedString(id));
			}
		} else {
			// With no tags chosen, one empty tag_ids[] part is still sent.
			maps.put(new String("tag_ids[]"), new TypedString(""));
		}

		final String classesString = getClassesString();
		LogUtils.b("classes:" + classesString);

		RestClient.getApiService().createUserCourse(user.getDeviceid(), user.getVerify(), user.getUserId(), mLanguageCode,
				mClassName, mDescription, priceType, price, status, maps, courseJson, uploadFile, teacherDesc, classesString, new Callback<Map<String, Object>>() {

					@Override
					public void success(Map<String, Object> result, Response response) {
						closeCircleProgress();
						RestClient.setReadWriteTimeout(10);
						// Both outcomes return to DeveloperHomeActivity with CLEAR_TOP and
						// SINGLE_TOP. These flags close the activities above an existing instance
						// and deliver the intent to it. A draft also adds the "draft_course"
						// destination extra.
						if(isPublish){
							Intent intent = new Intent(SubmitCourseActivity.this, DeveloperHomeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
							
						}else{
							Intent intent = new Intent(SubmitCourseActivity.this, DeveloperHomeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent.putExtra("destination", "draft_course");
							startActivity(intent);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						closeCircleProgress();
						RestClient.setReadWriteTimeout(10);
						// Only a toast is shown on failure. The form keeps its values, so the user
						// can submit again.
						ImageToast.falseToast(getString(R.string.fail_set_up));
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result goes to the photo helper first, before the result-code check, so the helper
		// also sees cancelled or failed picks.
		resizeHelper.onActivityResult(requestCode, resultCode, data);

		// Ignore failed requests
		if (resultCode != BaseActivity.RESULT_OK) {
			return;
		}

		switch (requestCode){
			case TUTOR_CLASS_CODE:

				break;

			case SELECT_LANGUAGES:
				if (resultCode == RESULT_OK) {
					String lanCode = data.getStringExtra("lanCode");
					String language = data.getStringExtra("name");
					// If either extra is empty, the earlier language and its code stay as they
					// were.
					if (!TextUtils.isEmpty(lanCode) && !TextUtils.isEmpty(language)) {
						mLanguageCode = lanCode;
						tvLanguageContent.setText(language);
					}
				}
				break;

			case SELECT_TAGS:
				if (requestCode == SELECT_TAGS && resultCode == RESULT_OK) {
					// The displayed tags are replaced, and the ids are cleared before being
					// refilled. Deselected tags therefore drop out. A missing id list leaves no
					// tags.
					tags = data.getStringExtra("tags");
					tvTagContent.setText(tags);
					mTagsId.clear();
					ArrayList<String> ids = data.getStringArrayListExtra("tagsId");
					if (ids != null) {
						mTagsId.addAll(ids);
					}
				}
				break;

		}



	}

	/**
	 * Appends to both lists without clearing them. initData calls it once; a second call would
	 * duplicate every amount.
	 */
	public void initOptionData() {

		//初始化金币
		options1Items.add(50);
		options1Items.add(100);
		options1Items.add(200);
		options1Items.add(300);
		options1Items.add(400);
		options1Items.add(500);
		options1Items.add(600);
		options1Items.add(700);
		options1Items.add(800);
		options1Items.add(900);
		options1Items.add(1000);

		//初始化人民币
		options1ItemsRMB.add(1);
		options1ItemsRMB.add(3);
		options1ItemsRMB.add(6);
		options1ItemsRMB.add(12);
		options1ItemsRMB.add(28);
		options1ItemsRMB.add(45);
		options1ItemsRMB.add(68);
		options1ItemsRMB.add(88);
		options1ItemsRMB.add(108);
		options1ItemsRMB.add(168);
		options1ItemsRMB.add(198);
		options1ItemsRMB.add(328);
		options1ItemsRMB.add(588);
		options1ItemsRMB.add(998);
		options1ItemsRMB.add(1998);
		options1ItemsRMB.add(3298);
		options1ItemsRMB.add(6498);
	}

	public void setLanguage(){
		Intent intent = new Intent(this, SelectLanguageActivity.class);
		startActivityForResult(intent, SELECT_LANGUAGES);
	}
	
	
	/**
	 * Passes the current ids so the picker can show the existing selection.
	 */
	public void setTag(){
		Intent intent = new Intent(this, SelectCourseTagsActivity.class);
		intent.putExtra("tagsId", mTagsId);
		startActivityForResult(intent, SELECT_TAGS);
	}

	private List<TutorClassLite> tutorList = new ArrayList<TutorClassLite>();


	/**
	 * Without the "infos" extra, updateList stays empty and list2json returns "".
	 */
	private void initData(){
		user = KuyuApplication.getUser_2();
		ArrayList<CardInfo> infos = getIntent().getParcelableArrayListExtra("infos");
		if(infos != null){
			updateList.clear();
			updateList.addAll(infos);
		}
		
		user = KuyuApplication.getUser_2();
		initOptionData();
	}


	
	protected void initView() {
		country = (TextView) findViewById(R.id.tv_country);
		back = (ImageView) findViewById(R.id.img_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		
		title = (TextView) findViewById(R.id.tv_title);
		title.setText(getString(R.string.create_course));
		
		etClassName = (EditText) findViewById(R.id.et_class_name);
		// Each of these watchers shows its limit hint only while the field is empty and hides it
		// as soon as text is entered.
		etClassName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() == 0) {
					tvClassnameLimit.setVisibility(View.VISIBLE);				
				} else {
					tvClassnameLimit.setVisibility(View.INVISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		tvClassnameLimit = (TextView) findViewById(R.id.tv_class_name_limit);
		tvClassnameLimit.setText(String.format(getString(R.string.xx_words_limit), "50"));

		etIntro = (EditText) findViewById(R.id.et_intro);
		etIntro.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() == 0) {
					tvIntroLimit.setVisibility(View.VISIBLE);
				} else {
					tvIntroLimit.setVisibility(View.INVISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		tvIntroLimit = (TextView) findViewById(R.id.tv_intro_limit);
		tvIntroLimit.setText(String.format(getString(R.string.xx_words_limit), String.valueOf(200)));
		tvTeacherLimit = (TextView) findViewById(R.id.tv_teacher_limit);
		tvTeacherLimit.setText(String.format(getString(R.string.xx_words_limit), String.valueOf(500)));

		etTeacher = (EditText) findViewById(R.id.et_teacher);
		etTeacher.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (charSequence.length() == 0) {
					tvTeacherLimit.setVisibility(View.VISIBLE);
				} else {
					tvTeacherLimit.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		flAvatarLayout = (FrameLayout) findViewById(R.id.avatar_layout);
		ViewGroup.LayoutParams params = flAvatarLayout.getLayoutParams();
		int screenWidth = DensityUtils.getScreenWidth();
		// Sets the cover area to a 16:9 shape, matching the crop aspect set on the helper below.
		// Example: a screen width of 1080 gives 9*1080/16 = 607.5, cut to 607.
		params.height = (int) (9 * screenWidth / 16.0f);
		flAvatarLayout.setLayoutParams(params);
		flAvatarLayout.setOnClickListener(this);
		imgNew = (ImageView) findViewById(R.id.img_new);
		
		btnDraft = (TextView) findViewById(R.id.btn_draft);
		btnDraft.setOnClickListener(this);
		btnPublish = (TextView) findViewById(R.id.btn_publish);
		btnPublish.setOnClickListener(this);
		
		layoutLanguage = (RelativeLayout) findViewById(R.id.language_layout);
		layoutLanguage.setOnClickListener(this);
		tvLanguageContent = (TextView) findViewById(R.id.tv_language_content);
		
		layoutTag = (RelativeLayout) findViewById(R.id.tag_layout);
		layoutTag.setOnClickListener(this);
		tvTagContent = (TextView) findViewById(R.id.tv_tag_content);
		
		rgPrice = (RadioGroup) findViewById(R.id.rg_price);
		cbFree = (RadioButton) findViewById(R.id.cb_free);
		coin = (RadioButton) findViewById(R.id.cb_coin);
		rmb = (RadioButton) findViewById(R.id.cb_rmb);
		
		coin.setText(getString(R.string.coins));
		rmb.setText(getString(R.string.RMB));
		cbFree.setOnClickListener(this);
		coin.setOnClickListener(this);
		rmb.setOnClickListener(this);
		// Resets the price button labels when the checked button changes. Choosing RMB is allowed
		// when authenState is 0. For any other state the listener unchecks RMB and shows the
		// verification dialog.
		rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId){
				case R.id.cb_free:
					coin.setText(getString(R.string.coins));
					rmb.setText(getString(R.string.RMB));
					break;
				case R.id.cb_coin:
					rmb.setText(getString(R.string.RMB));
					break;
				case R.id.cb_rmb:
					if(user.getAuthenState() == 0){
						coin.setText(getString(R.string.coins));
					}else{
						isPopDialog = false;
						rmb.setChecked(false);
						coin.setText(getString(R.string.coins));
						popDialog();
					}
					break;
				}
				
			}
		});
		
		// The helper starts its pick and crop screens through this activity and reports the
		// resulting file path. The cover and upload part are set only when the path is non-empty
		// and the file exists.
		resizeHelper = new PhotoResizeHelper(this, new PhotoResizeHelper.PhotoResizeCallBack() {
			
			@Override
			public void startActivity(Intent intent, int requestCode) {
				SubmitCourseActivity.this.startActivityForResult(intent, requestCode);
			}
			
			@Override
			public void photoReady(String photoPath) {
				if (!TextUtils.isEmpty(photoPath)) {
					photoFile = new File(photoPath);
					if (photoFile.exists()) {
						updateTextCover(photoFile);

						uploadFile = new TypedFile("image/jpeg", photoFile);
					}
				}
			}
		});
		resizeHelper.setAspect(16, 9);
	}

	/**
	 * Tells the user about the verification needed to charge for a course. The OK button does
	 * nothing beyond closing the dialog.
	 */
	private void popDialog(){
		new AlertDialog(SubmitCourseActivity.this).builder()
		.setTitle(getString(R.string.virify_get_cost))
		.setCancelable(true)
		.setPositiveButton(getString(R.string.OK), getResources().getColor(R.color.textColor_alert_button_others),new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		})
		.show();

	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_back:
			finish();
			break;
			
		case R.id.avatar_layout:
			hideKeyboard();
			resizeHelper.showChoices();
			break;
			
		case R.id.language_layout:
			setLanguage();
			break;
			
		case R.id.tag_layout:
			setTag();
			break;
			
		case R.id.btn_draft:
			// Both buttons validate the form first; createUserCourse reads the fields that
			// checkInput fills.
			if(checkInput()){
				createUserCourse(false);
			}
			break;
			
		case R.id.btn_publish:
			if(checkInput()){
				createUserCourse(true);
			}
			break;
		case R.id.cb_free:
			hideKeyboard();
			break;
		case R.id.cb_coin:
			hideKeyboard();
			break;
		// The keyboard is always hidden. The dialog logic runs only when authenState is non-zero,
		// and it is paired with the checked-change listener through isPopDialog.
		case R.id.cb_rmb:
			hideKeyboard();
			if(user.getAuthenState() == 0){
				break;
			}
			if(isPopDialog){
				popDialog();
			}
			isPopDialog = true;
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 收起输入法
	 */
	private void hideKeyboard() {
		// The window token comes from the focused view, so nothing is done when no view has focus.
		// Any exception from the input service is ignored.
		if (getCurrentFocus() != null) {
			try {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						0);
			} catch (Exception e) {
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private boolean checkInput() {
		String className = etClassName.getText().toString().trim();
		String intro = etIntro.getText().toString().trim();
		String language = tvLanguageContent.getText().toString().trim();
		String tag = tvTagContent.getText().toString().trim();
		int priceType = rgPrice.getCheckedRadioButtonId();
		teacherDesc = etTeacher.getText().toString().trim();

		if (!mIsSetCover) {
			showCrouton(R.string.upload_course_cover);
			return false;
		}

		if (TextUtils.isEmpty(className)) {
			showCrouton(R.string.title_null_promt);
			return false;
		}

		if (TextUtils.isEmpty(intro)) {
			showCrouton(R.string.description_null_prompt);
			return false;
		}

		if (TextUtils.isEmpty(teacherDesc)) {
			showCrouton(R.string.teacher_abstract_null_prompt);
			return false;
		}
		
		// The 200-character limit is tested on the trimmed introduction.
		if(intro.length() > 200){
			showCrouton(R.string.exceed_xx_characters);
			return false;
		}
		
		// getCheckedRadioButtonId returns -1 when no price option is checked.
		if(priceType < 0){
			showCrouton(R.string.price_mode);
			return false;
		}else{
			if(cbFree.isChecked()){
				this.priceType = "coins";
				price =0;
			}else if(coin.isChecked()){
				this.priceType = "coins";
			}else if(rmb.isChecked()){
				this.priceType = "CNY";
			}
		}
		// Catches a checked id that matches none of the three buttons. It only works this way if
		// no earlier check has already set priceType, because the field keeps its last value.
		if (TextUtils.isEmpty(this.priceType)) {
			showCrouton(R.string.price_mode);
			return false;
		}
		
		if (TextUtils.isEmpty(language)) {
			showCrouton(R.string.choose_language_prompt);
			return false;
		}
		
		mClassName = className;
		mDescription = intro;
		mLanguage = language;
		mTag = tag;

		return true;
	}

	/**
	 * Cancels any queued messages first, so only the latest validation error is shown.
	 */
	private void showCrouton(int res){
		Crouton.cancelAllCroutons();
		Crouton.makeText(this, res, Style.ALERT).show();
	}
	
	 /**
	  * Both overloads show the cover preview and mark the cover as set. The photo callback uses
	  * the File overload.
	  */
	 public void updateTextCover(File file) {
		imgNew.setVisibility(View.VISIBLE);
		ImageLoader.show(this, file, imgNew, false);
		mIsSetCover = true;
	}
	
	public void updateTextCover(final String picPath) {
		imgNew.setVisibility(View.VISIBLE);
		ImageLoader.show(this, picPath, imgNew, false);
		mIsSetCover = true;
	}

	 
	 @Override   
	 protected void onDestroy() {
	 	super.onDestroy();
	 }
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onDismiss(Object object) {
	}

}
