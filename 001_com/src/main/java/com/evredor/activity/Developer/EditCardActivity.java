/*
 * Lets the user create a new card or edit an existing one, with a cover picture, a title and a
 * description, and then sends it to the server. doInit reads the card id, cover URL, texts and
 * sound data from the launching intent. An empty card id means create mode, which changes the
 * labels, the exit prompt and the request sent. A cover comes from the camera or the gallery and
 * then goes through the system crop screen, and the cropped file's path is kept in activity
 * fields. checkContent checks the inputs and then calls upload, which builds one multipart body
 * and calls create_card or edit_card depending on the mode.
 */
package com.evredor.activity.Developer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.utils.AppManager;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class EditCardActivity extends BaseActivity implements
		View.OnClickListener, OnItemClickListener {

	/**
	 * Intent extra keys that callers use to pass the card's existing data into this screen; doInit
	 * reads each of them.
	 */
	public static String SOUND_URL = "sound_url";
	public static String SOUND_TIME = "sound_time";
	public static String CARD_ID = "card_id";
	public static String COVER_URL = "coverUrl";
	public static String TITLE = "title";
	public static String DESCRIPTION = "description";

	private String mTitle, mDescription, mPageAttr;
	private String cardID, soundUrl;
	private float soundTime;
	private String mCoverUrl;
	private View imgBack;
	private TextView tvTitle;
	private View avatarLayout,avatarDefault;
	private ImageView imgCover,imgDefaultAvatar;
	private TextView tvUploadTip;
	private TextView tvTitleLimit;
	private TextView tvDescriptionLimit;
	private EditText etTitle;
	private EditText etDescription;
	private TextView btUpdateCard;
	private CircleProgressDialog circleProgressDialog;
	private AlertDialog mCancelAlertDialog;
	public AlertView mAlertView;
	private User mUser;

	/**
	 * Request codes for startActivityForResult; onActivityResult tells the camera, gallery and
	 * crop results apart by these values.
	 */
	private static final int TAKE_PICTURE = 0;
	private static final int ALBUM = 1;
	private static final int CUT_PICTURE = 2;
	/**
	 * Camera output URI, kept because the TAKE_PICTURE result is handled from this field, not from
	 * the returned intent.
	 */
	private Uri imageUri;
	/**
	 * Tentative cover path, set before the camera or crop screen is launched; it may point to a
	 * file that was never written.
	 */
	private String coverPath = "";
	/**
	 * Confirmed cover path, copied from coverPath only after a successful crop; checkContent and
	 * upload rely on it.
	 */
	public String mCoverPath;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		setContentView(R.layout.activity_edit_card);

		// A missing CARD_ID extra leaves cardID null, which TextUtils.isEmpty treats as create
		// mode throughout the class.
		cardID = getIntent().getStringExtra(CARD_ID);
		mCoverUrl = getIntent().getStringExtra(COVER_URL);
		mTitle = getIntent().getStringExtra(TITLE);
		mDescription = getIntent().getStringExtra(DESCRIPTION);
		soundUrl = getIntent().getStringExtra(SOUND_URL);
		// Defaults to 0 when the caller passes no duration; only create mode sends this value.
		soundTime = getIntent().getFloatExtra(SOUND_TIME, 0f);
		mUser = KuyuApplication.getUser_2();

		initView();

		// Registration needs the @Subscribe method further down, because EventBus rejects a class
		// that has no subscriber methods.
		EventBus.getDefault().register(this);
	}

	private void initView() {
		imgBack = findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(TextUtils.isEmpty(cardID) ? R.string.create_card
				: R.string.edit_card);
		avatarDefault = findViewById(R.id.avatar_default_layout);
		tvUploadTip = (TextView) findViewById(R.id.tip_text_upload);
		imgCover = (ImageView) findViewById(R.id.img_new);
		imgDefaultAvatar = (ImageView) findViewById(R.id.fm_mine_iv_head);

		avatarLayout = findViewById(R.id.avatar_layout);
		ViewGroup.LayoutParams layoutParams = avatarLayout.getLayoutParams();
		// Sizes the cover area from the screen width less a margin given by DensityUtils, so its
		// height tracks the device width.
		layoutParams.height = DensityUtils.getScreenWidth() - DensityUtils.px2dip(this, 6);
		avatarLayout.setLayoutParams(layoutParams);
		avatarLayout.setOnClickListener(this);
		if (TextUtils.isEmpty(mCoverUrl)) {
			noCover();
		} else {
			showCover();
		}
		etTitle = (EditText) findViewById(R.id.et_class_name);
		etTitle.setHint(R.string.add_title);
		if (!TextUtils.isEmpty(mTitle)) {
			etTitle.setText(mTitle);
		}
		tvTitleLimit = (TextView) findViewById(R.id.tv_class_name_limit);
			// The 30 and 200 figures are only put into the hint text; the shown code does not cut
			// input at these lengths.
			tvTitleLimit
					.setText(String.format(getString(R.string.xx_words_limit),
							"30"));

		etTitle.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The limit hint shows only while the field is empty and hides as soon as any text
				// is typed.
				if (!TextUtils.isEmpty(etTitle.getText().toString())) {
					tvTitleLimit.setVisibility(View.INVISIBLE);
				} else {
					tvTitleLimit.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// 内容
		etDescription = (EditText) findViewById(R.id.et_intro);
		etDescription.setHint(R.string.add_des);

		etDescription.setOnClickListener(this);
		if (!TextUtils.isEmpty(mDescription)) {
			etDescription.setText(mDescription);
		}
		tvDescriptionLimit = (TextView) findViewById(R.id.tv_intro_limit);
			tvDescriptionLimit.setText(String.format(
					getString(R.string.xx_words_limit), "200"));
		etDescription.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(etDescription.getText().toString())) {
					tvDescriptionLimit.setVisibility(View.INVISIBLE);
				} else {
					tvDescriptionLimit.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		btUpdateCard = (TextView) findViewById(R.id.btn_next);
		btUpdateCard.setText(TextUtils.isEmpty(cardID) ? R.string.save_to_draft : R.string.update_cards);
		btUpdateCard.setOnClickListener(this);

		// Action-sheet items are ordered camera first and album second, which matches positions 0
		// and 1 in onItemClick.
		mAlertView = new AlertView(getString(R.string.profile_pic), null, getString(R.string.cancel), null,
				new String[]{getString(R.string.fm_edituser_photo_take), getString(R.string.fm_edituser_photo_album)}, this, AlertView.Style.ActionSheet, this);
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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doDestroy() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void genLogJson() {
	}

	@Override
	protected boolean isSlideBack() {
		return false;
	}

	private void noCover() {
		tvUploadTip.setText(R.string.click_upload_cover);
		imgDefaultAvatar.setPadding(0, 20, 0, 0);
		imgDefaultAvatar.setImageResource(R.drawable.card_edit_default_bg);
	}

	private void showCover() {
		avatarDefault.setVisibility(View.GONE);
		imgCover.setVisibility(View.VISIBLE);
		ImageLoader.show(this, mCoverUrl, R.drawable.card_default_bg,
				R.drawable.card_default_bg, imgCover, false);
	}

	private void showCover(File file) {
		avatarDefault.setVisibility(View.GONE);
		imgCover = (ImageView) findViewById(R.id.img_new);
		imgCover.setVisibility(View.VISIBLE);
		ImageLoader.show(this, file, R.drawable.card_default_bg,
				R.drawable.card_default_bg, imgCover, false);
	}

	@Override
	public void onClick(View v) {
		// The description field also sends clicks here, but no case matches it, so those clicks do
		// nothing.
		switch (v.getId()) {
			case R.id.btn_next:
				checkContent();
				break;
			case R.id.img_back:
				checkBackAvailable();
				break;
			case R.id.avatar_layout:
				mAlertView.setCancelable(true);
				mAlertView.show();
				break;
		}
	}

	/**
	 * Create mode always asks before leaving. Edit mode asks only if a cover path was set or a
	 * field differs from the text it was opened with.
	 */
	private void checkBackAvailable() {
		String msg;
		boolean showExitPrompt;
		if (TextUtils.isEmpty(cardID)) {
			msg = getString(R.string.exit_creating_prompt);
			showExitPrompt = true;
		} else {
			msg = getString(R.string.exit_editing_prompt);
			// mTitle and mDescription are overwritten by checkContent, so after a save attempt the
			// comparison is made against the last text submitted. If an extra was absent,
			// equals(null) is false and the prompt always shows.
			showExitPrompt = !(TextUtils.isEmpty(coverPath)
					&& etTitle.getText().toString().equals(mTitle)
					&& etDescription.getText().toString().equals(mDescription));
		}
		if (showExitPrompt) {
			// The dialog is built once and reused, so its message stays the one chosen on first
			// use.
			if (mCancelAlertDialog == null) {
				mCancelAlertDialog = new AlertDialog(this).builder()
						.setTitle(getString(R.string.tip)).setMsg(msg)
						.setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								finish();
							}
						}).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mCancelAlertDialog.isShowing()) {
									mCancelAlertDialog.dismissDialog();
								}
							}
						}).setCancelable(true);
			}
			mCancelAlertDialog.show();
		} else {
			finish();
		}
	}

	@Override
	public void onItemClick(Object o, int position) {
		mAlertView.dismiss();
		if (position == 0) {
			// Without camera permission, a notice is shown on whichever activity AppManager
			// reports as current; its OK handler adds no action of its own.
			if (PermissionManager.hasCameraPermission(this)) {
				takePicture();
			} else {
				try {
					AppManager.getAppManager();
					Activity activity = AppManager.currentActivity();
					if (activity != null) {
						new AlertDialog(activity).builder().setMsg(activity.getString(R.string.grant_camera_permission)).setNegativeButton(activity.getString(R.string.OK), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (position == 1) {
			try {
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, ALBUM);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void takePicture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File mPhotoFile = null;
		// Photos go under the app's external files directory in a Camera folder, named by the
		// current millisecond time, e.g. 1700000000000.jpeg.
		String dirPath = getExternalFilesDir(null).getAbsolutePath() + "/Camera/";
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File vFile = new File(dirPath);
			if (!vFile.exists()) {
				vFile.mkdirs();
			}
			mPhotoFile = new File(dirPath + System.currentTimeMillis() + ".jpeg");
		}

		// If external storage is not mounted, mPhotoFile stays null and the camera is never
		// launched, with no message to the user.
		if (mPhotoFile != null) {
			coverPath = mPhotoFile.getPath();
			imageUri = Uri.fromFile(mPhotoFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, TAKE_PICTURE);
		}
	}

	private void startPhotoZoom(Uri uri) {
		// 裁剪图片意图
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
		String dateStr = sdf.format(new Date());
		File dir = new File(getExternalFilesDir(null), "/talkmateCroppedImg/");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File mTailorFile = new File(dir, dateStr + "_picture.jpeg");
		if (mTailorFile.exists()) {
			mTailorFile.delete();
		}
		Uri outputUri = Uri.fromFile(mTailorFile);
		// Set before launching so the CUT_PICTURE result knows where the crop was written.
		coverPath = outputUri.getPath();
		// If no app handles the crop intent, coverPath falls back to the last cropped cover and an
		// alert is shown.
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			// 设置裁剪
			intent.putExtra("crop", "true");
			// 指定输出路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
			intent.putExtra("outputFormat",
					Bitmap.CompressFormat.JPEG.toString());

			// Asks the crop screen for a 100:97 ratio, close to the nearly square cover area.
			intent.putExtra("aspectX", 100);
			intent.putExtra("aspectY", 97);

			intent.putExtra("noFaceDetection", false);
			// return-data false makes the crop app write to EXTRA_OUTPUT, not return a bitmap in
			// the intent.
			intent.putExtra("return-data", false);

			startActivityForResult(intent, CUT_PICTURE);
		} catch (Exception e) {
			e.printStackTrace();
			coverPath = mCoverPath != null ? mCoverPath : "";
			Crouton.makeText(this, R.string.click_upload_card_cover, Style.ALERT).show();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// A camera capture result carries no usable data here, so the file URI saved in
			// takePicture is handed to the crop step.
			case TAKE_PICTURE:
				if (resultCode == RESULT_OK) {
					startPhotoZoom(imageUri);
				}
				break;
			case ALBUM:
				if (resultCode == RESULT_OK && data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						startPhotoZoom(uri);
					}
				}
				break;
			case CUT_PICTURE:
				// Only a finished crop promotes coverPath to mCoverPath. A cancelled crop leaves
				// mCoverPath unchanged, although coverPath keeps the abandoned path.
				if (resultCode == RESULT_OK && data != null) {
					File file = new File(coverPath);
					mCoverPath = coverPath;
					showCover(file);
				}
				break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Only touch-down is checked, so the keyboard closes at the start of a tap outside the
		// focused field. The event is still passed to super afterward.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			// 获得当前得到焦点的View
			View view = getCurrentFocus();

			if (isShouldHideKeyboard(view, ev)) {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.getWindow().getDecorView()
								.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch falls outside its
	 * bounds in window coordinates. For a field at left 20 with width 100, x=50 keeps the keyboard
	 * open while x=130 or x=20 closes it, because the bounds test is strict.
	 */
	protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] l = {0, 0};
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {

				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Hardware back uses the same prompt logic as the toolbar back button.
		checkBackAvailable();
	}

	/**
	 * Has no body; it exists to satisfy EventBus registration in doInit.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
	}

	/**
	 * Checks run in order: cover, then title, then description. The first one that fails shows an
	 * alert and stops. An existing cover URL or a confirmed crop satisfies the cover check.
	 */
	private void checkContent() {
		mTitle = etTitle.getText().toString();
		mDescription = etDescription.getText().toString();
		if (TextUtils.isEmpty(mCoverUrl) && TextUtils.isEmpty(mCoverPath)) {
			Crouton.makeText(this, R.string.click_upload_card_cover, Style.ALERT).show();
			return;
		}
		if (TextUtils.isEmpty(mTitle)) {
			Crouton.makeText(this, R.string.title_not_null, Style.ALERT).show();
			return;
		}
		if (TextUtils.isEmpty(mDescription)) {
			Crouton.makeText(this, R.string.content_empty, Style.ALERT).show();
			return;
		}
		upload();
	}

	private boolean isCreateCard() {
		return TextUtils.isEmpty(cardID);
	}

	private void upload() {

        // Credentials from the application user go into every request, so mUser must be non-null
        // when upload runs.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
		multipartTypedOutput.addPart("device_id", new TypedString(mUser.getDeviceid()));
		multipartTypedOutput.addPart("verify", new TypedString(mUser.getVerify()));
		multipartTypedOutput.addPart("user_id", new TypedString(mUser.getUserId()));
		multipartTypedOutput.addPart("title", new TypedString(mTitle));
		multipartTypedOutput.addPart("description", new TypedString(mDescription));
		// In edit mode with no new crop, mCoverPath is null and no cover part is sent.
		if (mCoverPath != null) {
			File cover = new File(mCoverPath);
			multipartTypedOutput.addPart("cover", new TypedFile("image/jpeg", cover));
		}
		if (TextUtils.isEmpty(cardID)) {
			// The float duration is sent as text, e.g. 12.5f becomes "12.5".
			multipartTypedOutput.addPart("sound_time", new TypedString(String.valueOf(soundTime)));

			File sound = new File(soundUrl);
			multipartTypedOutput.addPart("sound", new TypedFile("mp3", sound));

			if (circleProgressDialog == null) {
				circleProgressDialog = new CircleProgressDialog(this, getString(R.string.uploading));
			}
			circleProgressDialog.setCancelable(false);
			circleProgressDialog.show();

			// The shared RestClient timeout is raised to 70 for the create upload and reset to 10
			// in both callbacks, so other requests made meanwhile also see 70.
			RestClient.setReadWriteTimeout(70);
			final long mTime = System.currentTimeMillis();
			RestClient.getApiService().create_card(multipartTypedOutput,
					new Callback<GeneralResult>() {
						@Override
						public void success(GeneralResult re, Response response) {
							RestClient.setReadWriteTimeout(10);
							LogUtils.b("time is: " + (System.currentTimeMillis() - mTime));

							circleProgressDialog.dismiss();

							// The progress dialog is dismissed before this check, so it closes
							// even if the activity is finishing; the result dialog is built only
							// while the activity is alive.
							if (EditCardActivity.this.isFinishing()) {
								return;
							}
							int dip40 = DensityUtils.dip2px(EditCardActivity.this, 40);
							// Both choices open a new screen and finish this one; the dialog
							// cannot be cancelled, so one of them must be picked.
							final AlertDialog dialog = new AlertDialog(EditCardActivity.this).builder()
									.setTitleImg(R.drawable.feedback_success, dip40, dip40)
									.setMsg(getString(R.string.card_saved))
									.setPositiveButton(getString(R.string.enter_draft_box), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(EditCardActivity.this, DraftActivity.class);
											startActivity(intent);
											EditCardActivity.this.finish();
										}
									}).setNegativeButton(getString(R.string.go_on_creating), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(EditCardActivity.this, CreateCourseActivity.class);
											startActivity(intent);
											EditCardActivity.this.finish();
										}
									}).setCancelable(false);
							dialog.show();
						}

						@Override
						public void failure(RetrofitError error) {
							LogUtils.b(error.toString() + " time is: " + (System.currentTimeMillis() - mTime));
							RestClient.setReadWriteTimeout(10);
							circleProgressDialog.dismiss();
							ImageToast.falseToast(getString(R.string.fail_set_up));
						}
					});
		} else {
			multipartTypedOutput.addPart("card_id", new TypedString(cardID));

			// Edit mode uses the base activity's progress dialog, not circleProgressDialog.
			showProgressDialog();
			RestClient.getApiService().edit_card(multipartTypedOutput, new Callback<GeneralResult>() {

				@Override
				public void success(GeneralResult createCourseResult, Response response) {
					EditCardActivity.this.closeProgressDialog();
					ImageToast.rightToast(getString(R.string.card_saved));

					Intent intent = new Intent(EditCardActivity.this, DraftActivity.class);
					// This code never calls finish here. FLAG_ACTIVITY_CLEAR_TOP removes this
					// screen only when a DraftActivity already sits below it in the task.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}

				@Override
				public void failure(RetrofitError error) {
					LogUtils.b(error.toString());
					EditCardActivity.this.closeProgressDialog();
					ImageToast.falseToast(getString(R.string.upload_fail));
				}
			});
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
