/*
 * Lets a user who signed up through a social account add an e-mail address and a password.
 * checkInput validates both fields, checkEmail asks the server whether the address is free, and
 * bindEmail sends the snsBind request. On success the local user gets the snsBind flag, the
 * password and the e-mail, and is saved through KuyuApplication. The login pair is also recorded
 * through DeviceEngine, and a dialog is shown whose OK button closes the activity. One
 * CircleProgressDialog spans both requests and is cleared on every exit path.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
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
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.Password;
import com.evredor.utils.RegularUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @ClassName: FragmentEmailPerfect
 * @Description: SNS第三方注册后，完善资料时绑定邮箱
 */
public class FragmentEmailPerfect extends BaseFragment implements View.OnClickListener{
	
	private ImageView imgBack;
	private TextView tvTitle;
	private EditText etEmail;
	private EditText etPass;
	private TextView tvBind;
	
	private User user;

	private String emailInput;
	private String passInput;

	/**
	 * Created in checkEmail and kept through bindEmail. Every end path dismisses it and sets it to
	 * null, so the next attempt creates a fresh one.
	 */
	private CircleProgressDialog loadingDialog;
	private AlertDialog dialog;

	public static FragmentEmailPerfect newInstance(){
		FragmentEmailPerfect fragment = new FragmentEmailPerfect();
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_perfect_profile, null);
		initdata();
		initview(view);
		return view;
	}

	private void initdata(){
		// The user is read once. Its device id, verify value and user id feed both requests.
		user = KuyuApplication.getUser_2();
	}
	
	private void initview(View view){
		etEmail = (EditText) view.findViewById(R.id.et_email);
		etPass = (EditText) view.findViewById(R.id.et_password);
		
		tvBind = (TextView) view.findViewById(R.id.tv_bind);
		tvBind.setOnClickListener(this);
		imgBack = (ImageView) view.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);

		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.email_bind));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.img_back:
				if (getActivity()!=null)
					getActivity().finish();
				break;
			case R.id.tv_bind:
				checkInput();
				break;
		}
	}

	/**
	 * Checks run in order: empty e-mail, e-mail format, empty password, length, then
	 * Password.checkPassword. For example, "abc12" has 5 characters and stops at the length check.
	 */
	private void checkInput(){
		emailInput = etEmail.getText().toString().trim();
		passInput = etPass.getText().toString().trim();
		
		if (TextUtils.isEmpty(emailInput)){
			showCrouton(R.string.email_illegal);
			return;
		}
		if (!RegularUtils.isEmail(emailInput)){
			showCrouton(R.string.illegal_email);
			return;
		}
		if (TextUtils.isEmpty(passInput)){
			showCrouton(R.string.set_a_new_password);
			return;
		}
		if (passInput.length()<6){
			showCrouton(R.string.password_illegal);
			return;
		}
		if (!Password.checkPassword(passInput)){
			showCrouton(R.string.Passwaord_format);
			return;
		}
		checkEmail();
	}

	/**
	 * check邮箱是否占用
	 */
	private void checkEmail(){

		// A dialog left over from an earlier attempt is not shown again; a new one is made only
		// when the field is null.
		if (loadingDialog==null){
			loadingDialog = new CircleProgressDialog(getActivity());
			loadingDialog.show();
		}
		
		RestClient.getApiService().checkEmail(user.getDeviceid(), emailInput, new Callback<GeneralResult>() {
			@Override
			public void success(GeneralResult generalResult, Response response) {
				if (generalResult.isSuccess()){
					// exists == 0 means the address is free. The loading dialog is left open for
					// bindEmail to close.
					if (generalResult.getExists()==0 ){//0邮箱可用
						bindEmail();
					}else {
						showCrouton(R.string.email_has_registed);
						if (loadingDialog!=null && loadingDialog.isShowing()){
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}
				}else if (loadingDialog!=null && loadingDialog.isShowing()){
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				if (loadingDialog!=null && loadingDialog.isShowing()){
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}
		});
	}

	/**
	 * 绑定邮箱
	 */
	private void bindEmail() {
		RestClient.getApiService().snsBind(user.getDeviceid(), user.getVerify(),
				user.getUserId(), emailInput, passInput, new Callback<Map<String, Object>>() {
					@Override
					public void success(Map<String, Object> stringObjectMap, Response response) {
						// Success requires the "success" entry to equal Boolean.TRUE. A String
						// "true" or a missing key falls to the else branch, which only closes the
						// loading dialog.
						if (stringObjectMap != null && Boolean.TRUE.equals(stringObjectMap.get("success"))){
							EditUserEngine engine = new EditUserEngine();
							// The flag and password are set on user before changeEmail, so the
							// object passed in carries them. If changeEmail returns null, the
							// field keeps this modified object.
							user.setSnsBind(1);
							user.setPassword(passInput);
							User changedUser = engine.changeEmail(user, emailInput);
							if (changedUser != null){
								user = changedUser;
								//修改本地user
								KuyuApplication.setUser(user);
							}
							EventBus.getDefault().post(new UpdatePersonInfoEvent());

							if (loadingDialog!=null && loadingDialog.isShowing()){
								loadingDialog.dismiss();
								loadingDialog = null;
							}

							//记录上次登录的邮箱 和 密码
							DeviceEngine deviceEngine = new DeviceEngine();
							// The newly entered e-mail and password are stored as the last login
							// for this user id.
							deviceEngine.setLastLog(emailInput, passInput, user.getUserId());

							// The message is built from user.getEmail() after the update. The
							// activity closes only when OK is tapped.
							dialog = new com.evredor.view.uilalertview.AlertDialog(getActivity()).builder()
									.setMsg(String.format(getResources().getString(R.string.verify_email_dialog), user.getEmail()))
									.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismissDialog();
											if (getActivity()!=null)
												getActivity().finish();
										}
									});
							dialog.show();

						}else if (loadingDialog!=null && loadingDialog.isShowing()){
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						// A network failure shows no message; it only clears the loading dialog.
						if (loadingDialog!=null && loadingDialog.isShowing()){
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}
				});
	}

	/**
	 * 提示
	 * @param resId
	 */
	private void showCrouton(int resId){
		// Cancelling first keeps a single alert on screen, and the alert is skipped when the
		// fragment has no activity.
		Crouton.cancelAllCroutons();
		if (getActivity()!=null)
			Crouton.makeText(getActivity(), resId, Style.ALERT).show();
	}

}
