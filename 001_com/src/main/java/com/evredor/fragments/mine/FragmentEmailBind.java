/*
 * Shows and changes the e-mail bound to the current user. initData reads the stored user and its
 * e-mail status once, and that status picks both the labels checkStatus shows and what the main
 * button does in onClick. Binding runs checkInput, then checkEmailAvailable, then bindEmail
 * against the REST service. Unbinding goes through a confirm dialog to unbindEmail, and sending a
 * verification mail moves the status to EMAIL_CHECKING. Successful changes are written to the
 * local user through EditUserEngine, stored with KuyuApplication.setUser and announced with
 * UpdatePersonInfoEvent.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.ArrayResult;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.utils.RegularUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @ClassName: FragmentEmailBind
 * @Description: 绑定邮箱
 */
public class FragmentEmailBind extends AbstractBaseFragment implements View.OnClickListener{
	
	/**
     * 邮箱状态
     */
    public static final int EMAIL_UNBIND = 0;
	/**
	 * The first three values come from user.getEmailStatus(); EMAIL_CHECKING is set only here,
	 * after a verification mail has been sent.
	 */
	public static final int EMAIL_UNCHECK = 1;
	public static final int EMAIL_DONE = 2;
	public static final int EMAIL_CHECKING = 3;
	
	public static final String PAGE_NAME = "M30";
	
	private EditText et_id;
	private TextView tv_lable;
	private TextView tv_bind_email;
	private TextView tv_bind_tips;
	private ImageView img_back;
	private TextView tv_unbind;
	
	private User user;
	/**
	 * Drives both checkStatus and the tv_bind_email branch in onClick; changes after load only
	 * when an unbind succeeds or a verification mail is sent.
	 */
	private int status;
	/**
	 * Trimmed input saved by checkInput and read later by the async callbacks of
	 * checkEmailAvailable and bindEmail, so it must be set before those calls start.
	 */
	private String emailInput;

	/**
	 * Device string from the first stored UsersDevice row, used only by checkEmailAvailable; stays
	 * null when no row exists.
	 */
	private String android_id;

	private Context mContext;

	private AlertDialog unbindDialog;

	private AlertDialog unbindErrorDailog;

	private AlertDialog verifyEmailDailog;

	private AlertDialog verifyEmailFailDailog;

	private AlertDialog verifyEmailSentDailog;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initData must run before initView, because initView ends with checkStatus, which reads
		// status and user.
		View view = inflater.inflate(R.layout.fragment_email, null);
		initData();
		initView(view);
		// Paired with the unregister in onDestroy, so the subscription lives for the whole
		// fragment.
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	protected void initView(View view) {
		et_id = (EditText) view.findViewById(R.id.et_id);
		tv_lable = (TextView) view.findViewById(R.id.tv_lable);
		tv_bind_email = (TextView) view.findViewById(R.id.tv_bind_email);
		tv_bind_tips = (TextView) view.findViewById(R.id.tv_bind_tips);
		tv_bind_email.setOnClickListener(this);
		tv_unbind = (TextView) view.findViewById(R.id.tv_unbind);
		tv_unbind.setOnClickListener(this);
		img_back = (ImageView) view.findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		checkStatus(status);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 根据邮箱绑定状态控制UI
	 * @param status
	 */
	private void checkStatus(int status) {
		// There is no default branch, so an unknown status leaves the layout texts untouched.
		// EMAIL_CHECKING changes only the button text and keeps the labels of the previous state.
		switch (status){
			case EMAIL_UNBIND:
				tv_unbind.setVisibility(View.GONE);
				et_id.setText("");
				et_id.setEnabled(true);
				tv_lable.setText(R.string.bind_email);
				tv_bind_tips.setText(R.string.bind_email_tips);
				tv_bind_email.setText(R.string.bind_email);
				break;
			case EMAIL_UNCHECK:
				tv_unbind.setVisibility(View.VISIBLE);
				et_id.setText(user.getEmail());
				et_id.setEnabled(false);
				tv_bind_tips.setText(R.string.check_email_tips);
				tv_bind_email.setText(R.string.send_verifyemail);
				tv_lable.setText(R.string.verify_email);
				break;
			case EMAIL_DONE:
				tv_unbind.setVisibility(View.GONE);
				tv_bind_email.setText(R.string.Unbind);
				tv_lable.setText(R.string.change_email);
				tv_bind_tips.setText(R.string.change_email_tips);
				et_id.setText(user.getEmail());
				break;
			case EMAIL_CHECKING:
				tv_bind_email.setText(R.string.resend_email);
				break;
		}
	}

	@Override
	protected void initData() {
		// Only the first row is used; an empty table leaves android_id null.
		List<UsersDevice> usersDevices = UsersDevice.listAll(UsersDevice.class);
		if (usersDevices != null && usersDevices.size()>0)
			android_id = usersDevices.get(0).getDevice();
		user = KuyuApplication.getUser_2();
		//check邮箱状态
		status = user.getEmailStatus();
		mContext = getActivity();
		//解绑邮箱的警告
		String strTips = getResources().getString(R.string.bind_email_dialog);
		// The dialogs are built once and reused. The OK button dismisses the dialog before
		// unbindEmail starts its request.
		unbindDialog = new AlertDialog(mContext).builder()
				.setMsg(strTips)
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindDialog.dismissDialog();
						unbindEmail();
					}
				})
				.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindDialog.dismissDialog();
					}
				});
		//解绑邮箱错误
		unbindErrorDailog = new AlertDialog(mContext).builder().setMsg(getResources().getString(R.string.error_user_200015))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindErrorDailog.dismissDialog();
					}
				});
		//验证邮箱成功
		verifyEmailDailog=new AlertDialog(mContext).builder().setMsg(String.format(getResources().getString(R.string.verify_email_dialog), user.getEmail()))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						verifyEmailDailog.dismissDialog();
					}
				});
		//验证邮箱发送成功
		verifyEmailSentDailog = new AlertDialog(mContext).builder().setMsg(getResources().getString(R.string.Email_sent_check))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						verifyEmailSentDailog.dismissDialog();
					}
				});
		//验证邮箱失败
		verifyEmailFailDailog=new AlertDialog(mContext).builder().setMsg(String.format(getResources().getString(R.string.verify_email_dialog), user.getEmail()))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						verifyEmailDailog.dismissDialog();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.img_back:
				getActivity().finish();
				break;
			case R.id.tv_bind_email:
				// For example, status EMAIL_DONE opens the unbind confirmation, while
				// EMAIL_UNCHECK and EMAIL_CHECKING both send a verification mail.
				switch (status){
					case EMAIL_UNBIND:
						checkInput();
						break;
					case EMAIL_UNCHECK:
						sendVerifyEmail();
						break;
					case EMAIL_DONE:
						//解绑邮箱
						if (!unbindDialog.isShowing())
							unbindDialog.show();
						break;
					case EMAIL_CHECKING:
						//重新发送
						sendVerifyEmail();
						break;
				}
				break;
			case R.id.tv_unbind:
				// checkStatus makes tv_unbind visible only in EMAIL_UNCHECK, so this unbind path
				// serves an address that is not yet verified.
				if (!unbindDialog.isShowing())
					unbindDialog.show();
				break;
		}
	}

	private void checkInput(){
		// Empty input is rejected first with its own message; only non-empty text reaches the
		// format check.
		emailInput = et_id.getText().toString().trim();
		if (TextUtils.isEmpty(emailInput)){
			showCrouton(R.string.email_illegal);
			return;
		}
		if (!RegularUtils.isEmail(emailInput)){
			showCrouton(R.string.illegal_email);
			return;
		}
		checkEmailAvailable();
	}

	private void checkEmailAvailable() {
		showProgressDialog();
		RestClient.getApiService().checkEmail(android_id, emailInput, new Callback<GeneralResult>() {
			@Override
			public void success(GeneralResult generalResult, Response response) {
				if (generalResult!=null && generalResult.isSuccess()){
					// exists == 0 means the address is free. The progress dialog stays up because
					// bindEmail takes over and dismisses it when it finishes.
					if (generalResult.getExists()==0 ){//0邮箱可用
						bindEmail();
					}else {
						dismissProgressDialog();
						showCrouton(R.string.email_has_registed);
					}
				}else {
					dismissProgressDialog();
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				// When the activity is gone or finishing, the callback returns without touching
				// the UI, so no dialog or toast is shown.
				if (getActivity()==null || getActivity().isFinishing())
					return;
				dismissProgressDialog();
				ImageToast.falseToast(getString(R.string.fail_request));
			}
		});
	}

	/**
	 * 绑定邮箱
	 */
	private void bindEmail() {
		showProgressDialog();
		RestClient.getApiService().bindEmail(user.getDeviceid(), user.getVerify(), user.getUserId(),
				emailInput, new Callback<GeneralResult>() {
					@Override
					public void success(GeneralResult generalResult, Response response) {
						dismissProgressDialog();
						if (generalResult!=null && generalResult.isSuccess()){
							EditUserEngine engine = new EditUserEngine();
							// user is replaced by the value changeEmail returns, and
							// KuyuApplication is updated only when that value is non-null.
							user = engine.changeEmail(user, emailInput);
							if (user != null){
								KuyuApplication.setUser(user);
                            }
							EventBus.getDefault().post(new UpdatePersonInfoEvent());
							// The screen closes after a successful bind, so checkStatus is not
							// called again here.
							if(getActivity()!=null)
							getActivity().finish();
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						if (getActivity()==null || getActivity().isFinishing())
							return;
						dismissProgressDialog();
						ImageToast.falseToast(getString(R.string.fail_request));
					}
				});
	}
	
	/**
	 * 解绑邮箱
	 */
	private void unbindEmail() {
		showProgressDialog();
		// The unbind request is shared with phones and picks the e-mail binding through the
		// literal type "email".
		RestClient.getApiService().unbindPhone(user.getDeviceid(),
				user.getVerify(),
				user.getUserId(), "email", new Callback<ArrayResult>() {
					@Override
					public void success(ArrayResult generalResult, Response response) {
						dismissProgressDialog();
						if (generalResult.isSuccess()){
							EditUserEngine engine = new EditUserEngine();
							user = engine.changeEmail(user,"");
							if (user != null){
								KuyuApplication.setUser(user);
							}
							EventBus.getDefault().post(new UpdatePersonInfoEvent());
							// Resetting status and calling checkStatus switches the still-open
							// screen to the empty, editable bind form.
							status = EMAIL_UNBIND;
							checkStatus(status);
						}else {
							// Only the first returned code is compared. "200015" shows the dialog
							// built from error_user_200015; any other code ends with no message.
							if ("200015".equals(generalResult.getCodes()[0])) {
                                if (getActivity()!=null &&!getActivity().isFinishing() &&
										unbindErrorDailog != null && !unbindErrorDailog.isShowing()) {
                                    unbindErrorDailog.show();
                                }
                            }
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						if (getActivity()==null || getActivity().isFinishing())
							return;
						dismissProgressDialog();
					}
				});
	}

	/**
	 * 发送邮件
	 */
	private void sendVerifyEmail(){
		showProgressDialog();
		RestClient.getApiService().sendVerifyEmail(user.getDeviceid(),
				user.getVerify(),
				user.getUserId(), new Callback<ArrayResult>() {
					@Override
					public void success(ArrayResult generalResult, Response response) {
						// The progress dialog is dismissed before the activity check, so it is
						// closed even when the UI is gone.
						dismissProgressDialog();
						try{
							if (getActivity()==null)
								return;
							if (generalResult == null || !generalResult.isSuccess()) {
								ImageToast.falseToast(getString(R.string.fail_request));
								return;
							}
							if ((!verifyEmailDailog.isShowing())&& (!getActivity().isFinishing()))
								verifyEmailDailog.show();
							// Setting EMAIL_CHECKING makes the next tap on tv_bind_email send the
							// mail again.
							tv_bind_email.setText(R.string.resend_email);
							status = EMAIL_CHECKING;
						} catch (Exception e){
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						try{
							dismissProgressDialog();
							if (getActivity()==null || getActivity().isFinishing())
								return;
							ImageToast.falseToast(getString(R.string.fail_request));
						}catch (Exception e){
							e.printStackTrace();
						}

					}
				});
	}

	private void showCrouton(int resId){
		// Pending alerts are cancelled first, so only the newest message is shown.
		Crouton.cancelAllCroutons();
		if(getActivity()!=null)
			Crouton.makeText(getActivity(), resId, Style.ALERT).show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {

	}
}
