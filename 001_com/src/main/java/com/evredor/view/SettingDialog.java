/*
 * Shows the learning settings panel. On open it loads four integer preferences from
 * KuyuApplication.sp into the static LearnConf fields and checks the matching radio buttons. Each
 * radio group then writes its choice straight back to LearnConf, and text-mode or sentence changes
 * also post a StudyConfigChangedEvent at once. The preferences are stored again only when the
 * close text is tapped.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.StudyConfigChangedEvent;
import com.evredor.common.LearnConf;
import com.evredor.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/*
 * 设置dialog类, 开放设置给用户
 * */
public class SettingDialog extends Dialog {

	private TextView tvClose;
	private RadioGroup rgSpeed;
	private RadioGroup rgPhone;
	private SharedPreferences sp;
	private Context context;
	private RadioGroup rgText;
	private RadioGroup rgSentence;
	private LinearLayout llRoot;
	private String courseCode;
	private LinearLayout llTextmode;
	private View viewTextmode;
	private RadioButton rbTextPinyin;
	private RadioButton rbTextHanzi;

	/**
	 * courseCode must not be null, because initData lowercases it. initView must run before
	 * initData, which uses the views it finds. initListener runs last so that the check() calls in
	 * initData set the starting state without firing the listeners or posting events.
	 */
	public SettingDialog(Context context, String courseCode) {
		super(context, R.style.Dialog);
		this.context = context;
		this.courseCode = courseCode;
		setContentView(R.layout.learn_settings);
		
		initView();
		initData();
		initListener();
		// Tapping outside does not close it, which leaves the close text as the way out that saves
		// the preferences.
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		Window window = this.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialogstyle);
		super.show();
	}

	private void initData() {
		sp = KuyuApplication.sp;
		LearnConf.speed = sp.getInt("learn_speed", 0);
		LearnConf.voicemode = sp.getInt("learn_voice", 0);
		LearnConf.wordmode = sp.getInt("learn_text", 0);
		LearnConf.showSentence = sp.getInt("show_sentence", 0);
		// Any nonzero stored speed shows as slow, and only 0 means normal.
		if (LearnConf.speed == 0) {
			rgSpeed.check(R.id.rb_normal);
		} else {
			rgSpeed.check(R.id.rb_slow);
		}

		if (LearnConf.voicemode == 0) {
			rgPhone.check(R.id.rb_phone_yes);
		} else {
			rgPhone.check(R.id.rb_phone_no);
		}

		// Unlike the other settings, 1 is the special value here: 1 checks pinyin, and 0 or any
		// other value checks hanzi.
		if (LearnConf.wordmode == 1) {
			rgText.check(R.id.rb_text_pinyin);
		} else {
			rgText.check(R.id.rb_text_hanzi);
		}

		if (LearnConf.showSentence == 0) {
			rgSentence.check(R.id.rg_sentence_yes);
		} else {
			rgSentence.check(R.id.rg_sentence_no);
		}

		// The comparison ignores case, so CHI-BASIC also keeps the text-mode row. For any other
		// course, both the row and its companion view are hidden.
		if (courseCode.toLowerCase().equals("chi-basic") 
				|| courseCode.toLowerCase().equals("jpn-basic")){

		}else {
			llTextmode.setVisibility(View.GONE);
			viewTextmode.setVisibility(View.GONE);
		}

		// The Japanese basic course reuses the same two buttons with Japanese-specific labels.
		if (courseCode.toLowerCase().equals("jpn-basic")){
			rbTextHanzi.setText(context.getString(R.string.jp_text_hanzi));
			rbTextPinyin.setText(context.getString(R.string.jp_text_pinyin));
		}
	}

	private void initListener() {

		tvClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Copies the current LearnConf values into the preferences. If the dialog is
				// closed any other way, LearnConf keeps the changes but they are not stored.
				sp.edit().putInt("learn_speed", LearnConf.speed).commit();
				sp.edit().putInt("learn_voice", LearnConf.voicemode).commit();
				sp.edit().putInt("learn_text", LearnConf.wordmode).commit();
				sp.edit().putInt("show_sentence", LearnConf.showSentence).commit();
				SettingDialog.this.dismiss();
			}
		});
		rgSpeed
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_normal) {
							LearnConf.speed = 0;
						} else {
							LearnConf.speed = 1;
						}
					}
				});
		rgPhone
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rb_phone_yes) {
							LearnConf.voicemode = 0;
						} else {
							LearnConf.voicemode = 1;
						}
					}
				});
		rgText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The old value is kept so the event is posted only on a real change. For example,
				// switching from hanzi to pinyin moves wordmode from 0 to 1 and posts an event
				// with only the second flag true.
				int oldValue = LearnConf.wordmode;
				if (checkedId == R.id.rb_text_hanzi) {
					LearnConf.wordmode = 0;
				} else {
					LearnConf.wordmode = 1;
				}

				if (oldValue != LearnConf.wordmode) {
					EventBus.getDefault().post(
							new StudyConfigChangedEvent(
									false, true, false));
				}

			}
		});

		rgSentence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int oldValue = LearnConf.showSentence;
				if (checkedId == R.id.rg_sentence_yes) {
					LearnConf.showSentence = 0;
				} else {
					LearnConf.showSentence = 1;
				}

				// Uses the same change check as the text mode, but the event carries only the
				// third flag set.
				if (oldValue != LearnConf.showSentence) {
					EventBus.getDefault().post(
							new StudyConfigChangedEvent(
									false, false, true));
				}

			}
		});
	}

	private void initView() {
		tvClose = (TextView) findViewById(R.id.tv_close);
		rgSpeed = (RadioGroup) findViewById(R.id.rg_speed);
		rgPhone = (RadioGroup) findViewById(R.id.rg_phone);
		rgText = (RadioGroup) findViewById(R.id.rg_text);
		rgSentence = (RadioGroup) findViewById(R.id.rg_sentence);
		llRoot = (LinearLayout) findViewById(R.id.ll_root);
		llTextmode = (LinearLayout) findViewById(R.id.ll_textmode);
		viewTextmode = findViewById(R.id.view_textmode);
		rbTextPinyin = (RadioButton) findViewById(R.id.rb_text_pinyin);
		rbTextHanzi = (RadioButton) findViewById(R.id.rb_text_hanzi);
		// On a pad the root is narrowed to 60% of the screen width, so a 1200 px screen gives 720
		// px.
		if (KuyuApplication.getIsPad()) {
			ViewGroup.LayoutParams params = llRoot.getLayoutParams();
			params.width = (int) (DensityUtils.getScreenWidth() * 0.6f);
			llRoot.setLayoutParams(params);
		}
	}
}
