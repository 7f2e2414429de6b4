/*
 * Fragment that binds a phone number to the signed-in user by SMS code and password. On view
 * creation it reads the user and the phone number from the host activity, shows a tip with the
 * number in colour, and asks for an SMS code at once. A successful request starts a 60-second
 * countdown, driven by the Handler posting itself a message every second; a retry only sends again
 * once the countdown is back at 0. Tapping bind checks the inputs and calls the bind API. On
 * success it updates the stored user and the last-login record, posts an event and finishes the
 * activity.
 */
package com.evredor.fragments.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.DeviceEngine;
import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.Password;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机绑定Fragment
 */
public class FragmentPhonePerfect extends BaseFragment implements View.OnClickListener {
	/**
	 * 验证类型 绑定
     */
	public static final String VERIFY_TYPE = "bind_phonenumber";
	
	private User user; //用户
	private String telephone;	//手机号码
	private String verifyInput;	//验证号码
	private String passInput;   //输入密码
	/**
	 * Seconds left before another code may be requested. 0 means a send is allowed; a successful
	 * send sets it to 60 and the handler counts it down.
	 */
	private int verifyTime = 0; //验证计时器

	private EditText etPassword;	//密码
	private EditText etVerify;		//验证码
	private TextView tvRetryVerify; //重新获取验证码
	
	private TextView tvBind;	//绑定
	private ImageView imgBack;  //返回按钮
	private TextView tvTip;		//输入手机号码过的信息提醒
	private TextView tv_telephone;
	private TextView tvCountDown;	//重新获取验证倒计时
	private TextView tvTitle; //标题
	/**
	 * Created lazily in bindPhone and reset to null after dismissal, so the next bind attempt
	 * shows a new dialog.
	 */
	private CircleProgressDialog dialog; //loading

	/**
	 * 创建新的实例对象
	 */
	public static FragmentPhonePerfect newInstance(){
		return new FragmentPhonePerfect();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    View fragmentView = inflater.inflate(R.layout.fragment_sns_bind, null);
	    // Must run before initview, because initview formats the tip with telephone and sendVerify
	    // reads the device id from user.
	    initdata();
	    initview(fragmentView);
		return fragmentView;
	}

	private void initview(View fragmentView) {
		imgBack = (ImageView) fragmentView.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
        tvTip = (TextView) fragmentView.findViewById(R.id.tv_bind_phone_tip);
		// With an empty number the tip keeps the layout's own text.
		if(!TextUtils.isEmpty(telephone)) {
			SpannableStringBuilder spannableStringBuilder = getColoredSpannableString(String.format(getResources().getString(R.string.input_sms_verify_xxx), telephone), telephone, getResources().getColor(R.color.login_text_color));
			tvTip.setText(spannableStringBuilder);
		}
		tvTitle = (TextView) fragmentView.findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.phone_number_bind));

		etPassword = (EditText)fragmentView.findViewById(R.id.et_password);
        etVerify = (EditText)fragmentView.findViewById(R.id.et_verify);
        tvRetryVerify = (TextView)fragmentView.findViewById(R.id.tv_retry_verify);
        tvBind = (TextView)fragmentView.findViewById(R.id.tv_bind);

        tvRetryVerify.setOnClickListener(this);
        tvBind.setOnClickListener(this);

        tvCountDown = (TextView)fragmentView.findViewById(R.id.tv_count_down);
		// The first code is requested as soon as the view is built, with no user action.
		sendVerify();
	}

	private void sendVerify() {

		// Taps during the countdown do nothing. A failed send leaves verifyTime at 0, so the retry
		// button keeps working.
		if(verifyTime == 0) {
			ApiManager.sendVerify(user.getDeviceid(), telephone, VERIFY_TYPE, 4, new HttpCallback<GeneralResult>() {
				@Override
				public void onSuccess(GeneralResult result) {
					// The response can arrive after the activity is finishing or gone; the views
					// are then left untouched.
					if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
						return;
					}
					verifyTime = 60;
					tvRetryVerify.setTextColor(Color.GRAY);
					tvRetryVerify.setTextSize(14);
					tvCountDown.setVisibility(View.VISIBLE);
					tvCountDown.setText("" + verifyTime);
					// Starts the once-a-second tick loop handled below.
					handler.sendEmptyMessageDelayed(0, 1000);
				}

				@Override
				public void onFailure() {
				}
			});
		}
	}
	
    private void initdata(){
        user = KuyuApplication.getUser_2();
		// The cast requires the host activity to be a ProfileDetailContainerActivity, or a
		// ClassCastException is thrown.
		telephone = ((ProfileDetailContainerActivity)getLifecycleActivity()).getTelephone();
    }
    
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
		case R.id.img_back:
			if(getLifecycleActivity() != null) {
				getLifecycleActivity().finish();
			}
			break;
	    case R.id.tv_bind:
	    	checkInput();
	    	break;
	    case R.id.tv_retry_verify:
	    	sendVerify();
	    	break;
	    default:
		break;
	    }
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0) {
				// Trace: at 1 it drops to 0, shows "0" and schedules one more tick. That tick
				// takes the else branch and restores the retry button, so the whole cycle lasts
				// about 61 seconds.
				if(verifyTime > 0) {
					verifyTime--;
					tvCountDown.setVisibility(View.VISIBLE);
					tvCountDown.setText("" + verifyTime);
					handler.sendEmptyMessageDelayed(0, 1000);
				} else {
					tvRetryVerify.setTextSize(16);
					tvCountDown.setVisibility(View.INVISIBLE);
					tvRetryVerify.setVisibility(View.VISIBLE);
					// getResources needs the fragment to be attached, so the colour change is
					// skipped once it is detached.
					if(isAdded()) {
						tvRetryVerify.setTextColor(getResources().getColor(R.color.blue_light));
					}
				}
			}
		}
	};

	/** 
     * 校验用户输入 
	 */  
	private void checkInput() {  
		passInput = etPassword.getText().toString().trim();  
		verifyInput = etVerify.getText().toString().trim();
	      // Only the first failing check shows a message. For example, code "1234" with password
	      // "abc12" stops at the length check, because 5 < 6.
	      if (TextUtils.isEmpty(verifyInput)) {
	          //请输入验证码
			  showCrouton(R.string.input_verify);
	      } else if(TextUtils.isEmpty(passInput)) {
			  //请输入密码
	    	  showCrouton(R.string.set_a_new_password);
	      } else if(passInput.length() < 6) {
	    	  //请输入合法密码
			  showCrouton(R.string.password_illegal);
		  }else if(!Password.checkPassword(passInput)){
			  //密码格式错误
			  showCrouton(R.string.Passwaord_format);
		  } else {  
	    	// If the number is empty, valid input is dropped with no message.
	    	if(!TextUtils.isEmpty(telephone)) {
				bindPhone();
	    	}
    	}  
	}

	/**
	 * 绑定手机号码
     */
	private void bindPhone() {
	    if(dialog==null){
	    	 dialog=new CircleProgressDialog(getLifecycleActivity());
	    	 dialog.show();
    	 }
		// The password and code sent are the trimmed values saved by checkInput.
		ApiManager.snsBindPhone(user.getDeviceid(), user.getVerify(), user.getUserId(), telephone, passInput, verifyInput, new HttpCallback<Success>() {
			@Override
			public void onSuccess(Success result) {
				EditUserEngine engine = new EditUserEngine();
				// The user is marked bound and given the new password before changeTelephone. Its
				// returned user replaces both the field and the application-wide user.
				user.setSnsBind(1);
				user.setPassword(passInput);
				user = engine.changeTelephone(user, telephone);
				KuyuApplication.setUser(user);
				// The event is posted so that listeners can reload the profile.
				EventBus.getDefault().post(new UpdatePersonInfoEvent());

				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}

				DeviceEngine deviceEngine = new DeviceEngine();
				// Saves the phone number and password as the last login.
				deviceEngine.setLastLog(telephone, passInput, user.getUserId());
				if(getLifecycleActivity() != null) {
					getLifecycleActivity().finish();
				}
			}

			@Override
			public void onFailure() {
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				// Every failure shows the same verify-code message, whatever the cause.
				showCrouton(R.string.input_verify);
			}
		});
	}

	/**
	 * 显示提示信息
	 */
	private void showCrouton(int content) {
		// Any crouton already shown is cancelled, so only one message is visible at a time.
		Crouton.cancelAllCroutons();
		if(getLifecycleActivity() != null) {
			Crouton.makeText(getLifecycleActivity(), content, Style.ALERT).show();
		}
	}

	/**
	 * 字符处理
	 * 将showValue中最后一处matchedValue的文字颜色设置为color
     */
	private SpannableStringBuilder getColoredSpannableString(String showValue, String matchedValue, int color) {
		SpannableString msp = new SpannableString(showValue);
		SpannableStringBuilder ssb = new SpannableStringBuilder(msp);

		if(!showValue.contains(matchedValue)) {
			return ssb;
		}
		// Example: for showValue "ab12cd12" and matchedValue "12", lastIndex is 6, so characters 6
		// to 8 get the colour.
		int lastIndex = showValue.lastIndexOf(matchedValue);
		ssb.setSpan(new ForegroundColorSpan(color), lastIndex, lastIndex + matchedValue.length(), 0);

		return ssb;
	}
}
