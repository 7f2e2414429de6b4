/*
 * Shows the signed-in user's phone number in a read-only field and lets them remove it from the
 * account. Tapping the bind-email text opens a confirm dialog, and its OK button sends the unbind
 * request. On success the stored user gets an empty phone number, UpdatePersonInfoEvent is posted
 * and the activity closes. On failure an error dialog is shown. The fragment registers with
 * EventBus when its view is created and unregisters when destroyed.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.ArrayResult;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.uilalertview.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTelephoneUnbind extends BaseFragment implements View.OnClickListener {

	private EditText et_id;
	private TextView tv_bind_email;
	private ImageView img_back;

	private User user;
	private Context mContext;

	// 温馨提醒
	private AlertDialog unbindDialog;
	// 解绑失败
	private AlertDialog unbindErrorDailog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_telephone_unbind, null);
		// initData must run before initView, because initView reads the user loaded there and the
		// click handler shows the dialog built there.
		initData();
		initView(contentView);
		// EventBus registration needs at least one @Subscribe method on this class, which
		// onEventMainThread supplies.
		EventBus.getDefault().register(this);
		return contentView;
	}

	private void initData() {
		mContext = getLifecycleActivity();
		user = KuyuApplication.getUser_2();
		String msg = getResources().getString(R.string.bind_email_dialog);
		unbindDialog = new AlertDialog(mContext)
				.builder()
				.setMsg(msg)
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the request starts, so it is already gone
						// whether the call succeeds or fails.
						unbindDialog.dismissDialog();
						unbindTelephone();
					}
				}).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindDialog.dismissDialog();
					}
				});
		
		unbindErrorDailog = new AlertDialog(mContext).builder()
				.setMsg(getResources().getString(R.string.error_user_200015))
				.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbindErrorDailog.dismissDialog();
					}
				});
	}
	
	private void initView(View view) {
		et_id = (EditText) view.findViewById(R.id.et_id);
		tv_bind_email = (TextView) view.findViewById(R.id.tv_bind_email);
		tv_bind_email.setOnClickListener(this);
		
		// The phone number is for display only; the user cannot edit it here.
		et_id.setEnabled(false);
		img_back = (ImageView) view.findViewById(R.id.img_back);
		img_back.setOnClickListener(this);

		et_id.setText(user.getPhonenumber());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Pairs with the register call in onCreateView; any exception is only printed.
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			getLifecycleActivity().finish();
			break;
		case R.id.tv_bind_email:
			// The isShowing check keeps repeated taps from opening a second copy of the dialog.
			if (unbindDialog != null && !unbindDialog.isShowing()) {
				unbindDialog.show();
			}
			break;
		}
	}

	// 取消绑定
	private void unbindTelephone() {
		// Device id, verify token and user id come from the cached user, along with the fixed
		// field name "phonenumber".
		ApiManager.unbindPhone(user.getDeviceid(), user.getVerify(), user.getUserId(),
				"phonenumber", new HttpCallback<ArrayResult>() {

					@Override
					public void onSuccess(ArrayResult t) {
						EditUserEngine changeEmail = new EditUserEngine();
						// The engine returns the user with the phone number set to empty; only a
						// non-null result replaces the application's user.
						user = changeEmail.changeTelephone(user, "");
						if(user != null){
							KuyuApplication.setUser(user);
						}
						EventBus.getDefault().post(new UpdatePersonInfoEvent());
						// The response can arrive after the fragment is detached, so finish is
						// called only while an activity is still attached.
						if(getLifecycleActivity() != null){
							getLifecycleActivity().finish();
						}
					}

					@Override
					public void onFailure() {
						if (unbindErrorDailog != null && !unbindErrorDailog.isShowing()) {
							unbindErrorDailog.show();
						}
					}
				});
	}

	/**
	 * Deliberately empty; it only gives the fragment a subscriber method.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {}

}
