/*
 * Shows and edits a feedback contact field inside a chat screen. init inflates the contact view
 * into the given root and fills it from a custom contact set on FeedbackAPI or from a per-account
 * preference. It then asks the contact manager for the account's profile extra JSON. The profile
 * callback either pushes the custom contact to the server or shows and caches the server's
 * contact_info. Tapping the view opens a dialog whose confirm action writes contact_info into the
 * extra JSON and saves it; the labels refresh on the handler's thread once the save succeeds.
 * mExtra, mContactContent and the two text views are shared across these callbacks.
 */
package com.evredor.utils.im;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.UTWrapper;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.contact.ContactManager;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.evredor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackViewManager implements OnClickListener {

	private Activity mContext;
	private ViewGroup mRootView;
	private LayoutInflater mInflater;
	private TextView mFeedbackPhoneTv;
	private EditText mEditText;
	private TextView mFeedbackHintTv;
	private String mContactContent;
	private ChattingReplayBar mChattingReplyBar;
	private ContactManager mContactManager;
	private String mFeedbackAccount;
	/**
	 * Bound to the looper of the thread that constructs the manager; the server callbacks post
	 * every view update through it so the views are touched on that thread.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Last extra JSON string read from the server profile; both save paths add contact_info to it
	 * rather than replacing it, so other keys in extra survive.
	 */
	private String mExtra;
	public Account mWxAccount;
	/**
	 * Guarded by the synchronized init so a second call does not inflate the view again.
	 */
	private boolean isInited = false;

	public FeedbackViewManager(Activity context, ViewGroup rootView,
			String targetId, Account account, ChattingReplayBar chattingReplyBar) {
		this.mContext = context;
		this.mRootView = rootView;
		this.mWxAccount = account;
        this.mChattingReplyBar = chattingReplyBar;
        // The cast requires the account's contact manager to be a ContactManager, otherwise
        // construction throws.
        mContactManager = (ContactManager) account.getContactManager();
        mFeedbackAccount = targetId;
	}

	/**
	 * Must run before any click, because showPhoneDialog inflates with mInflater, which is only
	 * set here.
	 */
	public synchronized void init() {
		if (isInited) {
			return;
		}
		isInited = true;

		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns mRootView itself, so the click listener and both
		// findViewById lookups apply to the root view.
		View feedbackBtn = mInflater.inflate(
				ResourceLoader.getIdByName(mContext,
						"layout",
						"aliwx_chatting_detail_feedback_view"),
						mRootView, true);
		feedbackBtn.setOnClickListener(this);
		mFeedbackPhoneTv = (TextView) feedbackBtn
				.findViewById(R.id.feedback_phone_tv);
		mFeedbackHintTv = (TextView) feedbackBtn
				.findViewById(R.id.feedback_hint_tv);

		String lid = null;
		if (mWxAccount != null) {
			lid = mWxAccount.getLid();
		}

		// A custom contact wins over the cached one; the cache key is the lid followed by
		// "FeedbackContact", e.g. lid "abc" gives "abcFeedbackContact", and a null lid gives
		// "nullFeedbackContact".
		String customContact = FeedbackAPI.sCustomContact;

		if (!TextUtils.isEmpty(customContact)) {
			mFeedbackPhoneTv.setText(customContact);
			mFeedbackPhoneTv.setVisibility(View.VISIBLE);
			mFeedbackHintTv.setTextColor(mContext.getResources().getColor(
					R.color.aliwx_color_gray_02));
			mFeedbackHintTv.setText("联系方式");
		} else {
			String fbContact = IMPrefsTools.getStringPrefs(
					IMChannel.getApplication(), lid + "FeedbackContact");
			if (!TextUtils.isEmpty(fbContact)) {
				mFeedbackPhoneTv.setText(fbContact);
				mFeedbackPhoneTv.setVisibility(View.VISIBLE);
				mFeedbackHintTv.setTextColor(mContext.getResources().getColor(
						R.color.aliwx_color_gray_02));
				mFeedbackHintTv.setText("联系方式");
			}
		}
		// Hiding only changes visibility; the profile request below still runs.
		if (FeedbackAPI.sHideContactView) {
			feedbackBtn.setVisibility(View.GONE);
		}
		initData();
	}

	/**
	 * Asks for the nickname and extra fields of the current account's own profile; the answer
	 * arrives in mGetCasContact, possibly on another thread.
	 */
	private void initData() {
		ArrayList<String> lids = new ArrayList<String>();
		lids.add(mWxAccount.getLid());
		ArrayList<String> fields = new ArrayList<String>();
		fields.add("nickname");
		fields.add("extra");
		mContactManager.getCasContact(lids, fields, mGetCasContact);
	}

	/**
	 * Reconciles the server contact with the custom one, or shows and caches the server value when
	 * no differing custom contact exists.
	 */
	private IWxCallback mGetCasContact = new IWxCallback() {

		@Override
		public void onSuccess(Object... result) {
			if (result == null || result.length <= 0) {
				return;
			}
			// Only the first profile in the result list is read.
			if (result[0] instanceof List<?>) {
				List<?> resultList = (List<?>) result[0];
				if (resultList != null && resultList.size() > 0) {
					YWProfileInfo yWProfileInfo = (YWProfileInfo) resultList.get(0);
					mExtra = yWProfileInfo.extra;
					String showContact = null;
					if (!TextUtils.isEmpty(mExtra)) {
						try {
							JSONObject extraObj = new JSONObject(mExtra);
							// optString yields an empty string when the key is absent; malformed
							// extra JSON is logged and leaves showContact null.
							showContact = extraObj.optString("contact_info");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					String customContact = FeedbackAPI.sCustomContact;
					// A custom contact that differs from the server value is written back without
					// a callback, e.g. custom "123" and server "456" saves "123"; the labels keep
					// what init set.
					if (!TextUtils.isEmpty(customContact)
							&& !customContact.equals(showContact)) {
						if (!TextUtils.isEmpty(customContact)) {
							HashMap<String, String> map = new HashMap<String, String>();
							JSONObject contactObj;
							try {
								if (!TextUtils.isEmpty(mExtra)) {
									contactObj = new JSONObject(mExtra);
								} else {
									contactObj = new JSONObject();
								}
								contactObj.put("contact_info", customContact);
								map.put("extra", contactObj.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (mContactManager != null && mWxAccount != null) {
								mContactManager.setCasContact(mWxAccount.getLid(), map, null);
							}
						}
					} else {
						// Copied into a final local so the posted runnable can read it.
						final String data = showContact;
						mHandler.post(new Runnable() {
							
							@Override
							public void run() {
								// Whitespace-only values such as "  " count as empty: the number
								// is hidden and the hint switches to the prompt text in gray_01.
								if (TextUtils.isEmpty(data) || TextUtils.isEmpty(data.trim())) {
									mFeedbackPhoneTv.setText("");
									mFeedbackPhoneTv.setVisibility(View.GONE);
									mFeedbackHintTv.setTextColor(mContext.getResources().getColor(
													R.color.aliwx_color_gray_01));
									mFeedbackHintTv.setText("请留下您的联系方式");
								} else {
									mFeedbackPhoneTv.setText(data);
									mFeedbackPhoneTv.setVisibility(View.VISIBLE);
									mFeedbackHintTv.setTextColor(mContext.getResources().getColor(
											R.color.aliwx_color_gray_02));
									mFeedbackHintTv.setText("联系方式");

									String lid = null;
									if (mWxAccount != null) {
										lid = mWxAccount.getLid();
									}

									// Cached so the next init can show the contact before the
									// server replies.
									IMPrefsTools.setStringPrefs(IMChannel
											.getApplication(), lid
											+ "FeedbackContact", data);
								}
							}
						});
					}
				}
			}
		}
		
		@Override
        public void onError(int code, String info) {
		}

		@Override
		public void onProgress(int progress) {
		}

	};

	@Override
	public void onClick(View v) {
		showPhoneDialog(null);
	}

	/**
	 * Prefills the editor with the currently shown contact and puts the cursor at its end;
	 * runnable, if given, runs right after the save request is sent.
	 */
	private void showPhoneDialog(final Runnable runnable) {
		mEditText = (EditText) mInflater.inflate(ResourceLoader.getIdByName(mContext,
				"layout",
				"aliwx_feedback_edit_view"), null);
		if (mFeedbackPhoneTv != null) {
			String builder = mFeedbackPhoneTv.getText().toString();
			if (!TextUtils.isEmpty(builder)) {
				mEditText.setText(builder);
				mEditText.setSelection(builder.length());
			}
		}
		// Not cancelable, so only the two buttons can close the dialog.
		final WxAlertDialog dialog = (WxAlertDialog) new WxAlertDialog.Builder(
				mContext).setTitle("联系方式").setMessage("请留下您的联系方式方便我们与您联系")
				.setCancelable(false).setView(mEditText)
				.setPositiveButton(ResourceLoader.getIdByName(mContext,
						"string",
						"aliwx_finish"),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								mContactContent = mEditText.getText()
										.toString();
								// An empty entry sends nothing and skips the runnable and the
								// usage event.
								if (!TextUtils.isEmpty(mContactContent)) {
									HashMap<String, String> map = new HashMap<String, String>();
									JSONObject contactObj;
									try {
										if (!TextUtils.isEmpty(mExtra)) {
											contactObj = new JSONObject(mExtra);
										} else {
											contactObj = new JSONObject();
										}
										contactObj.put("contact_info",
												mContactContent);
										map.put("extra", contactObj.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									// The labels are not updated here; mSetCasContact does it on
									// success, reading mContactContent, which was just set.
									mContactManager.setCasContact(
											mWxAccount.getLid(), map,
											mSetCasContact);
									// The reply bar's keyboard is hidden 50 ms later on the
									// handler's thread instead of immediately.
									mHandler.postDelayed(new Runnable() {

										@Override
										public void run() {
											if (mChattingReplyBar != null) {
												mChattingReplyBar.hideKeyBoard();
											}
										}
									}, 50L);
									if (runnable != null) {
										runnable.run();
									}

									// Records a usage event tagged with the account lid.
									UTWrapper.commitCustomUTEvent("IMFeedback",
											65198, false, mWxAccount.getLid(),
											"0", null, null);
								}
							}
						})
				.setNegativeButton(ResourceLoader.getIdByName(mContext,
						"string",
						"aliwx_cancel"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.dismiss();
								mHandler.postDelayed(new Runnable() {

									@Override
									public void run() {
										if (mChattingReplyBar != null) {
											mChattingReplyBar.hideKeyBoard();
										}
									}
								}, 50L);
							}
						}).create();
		dialog.show();
		// Attached after show, so the button state only changes once the user edits the text.
		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the field disables the positive button; any character enables it again.
				if (TextUtils.isEmpty(s)) {
					dialog.setDisableButtion(DialogInterface.BUTTON_POSITIVE);
				} else {
					dialog.setEnableButtion(DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
	}

	private IWxCallback mSetCasContact = new IWxCallback() {

		@Override
		public void onSuccess(Object... result) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// Reads mContactContent when the runnable runs, so a later dialog entry may be
					// what is displayed.
					if (TextUtils.isEmpty(mContactContent) || TextUtils.isEmpty(mContactContent.trim())) {
						mFeedbackPhoneTv.setVisibility(View.GONE);
						mFeedbackPhoneTv.setText("");
						mFeedbackHintTv.setTextColor(mContext.getResources().getColor(
										R.color.aliwx_color_gray_01));
						mFeedbackHintTv.setText("请留下您的联系方式");
					} else {
						mFeedbackPhoneTv.setText(mContactContent);
						mFeedbackPhoneTv.setVisibility(View.VISIBLE);
						mFeedbackHintTv.setTextColor(mContext.getResources().getColor(
										R.color.aliwx_color_gray_02));
						mFeedbackHintTv.setText("联系方式");
					}
                    }
			});
		}

		@Override
		public void onError(int code, String info) {

		}

		@Override
		public void onProgress(int progress) {
		}

	};

	/**
	 * Opens the dialog automatically only when the view is not hidden and both the shown and the
	 * last entered contact are empty. The "FbShowDialog" flag is not keyed by account and is set
	 * before showing, so this prompt appears at most once per preference store.
	 */
	public void checkContactNull() {
		if (mFeedbackPhoneTv != null && !FeedbackAPI.sHideContactView) {
			String content = mFeedbackPhoneTv.getText().toString();
			if (TextUtils.isEmpty(content) && TextUtils.isEmpty(mContactContent)) {
				boolean showDialog = IMPrefsTools.getBooleanPrefs(IMChannel
								.getApplication(), "FbShowDialog", false);
				if (!showDialog) {
					IMPrefsTools.setBooleanPrefs(IMChannel.getApplication(),
							"FbShowDialog", true);
					showPhoneDialog(null);
				}
			}
		}
	}

	/**
	 * Passed to logout; all results are ignored.
	 */
	private IWxCallback mLogoutCallback = new IWxCallback() {

		@Override
		public void onError(int code, String info) {
		}

		@Override
		public void onProgress(int progress) {
		}

		@Override
		public void onSuccess(Object... result) {
		}

	};

	/**
	 * Resolves a short id from AccountInfoTools.getAnnoyUid, gets the IM kit for that id and the
	 * feedback app key, and logs it out; an empty id or a null kit or login service silently skips
	 * the logout.
	 */
	public void annoyLogout() {
		String shortId = AccountUtils.getShortUserID(AccountInfoTools
				.getAnnoyUid());
		if (!TextUtils.isEmpty(shortId)) {
			YWIMKit mIMKit = (YWIMKit) YWAPI.getIMKitInstance(shortId,
					FeedbackAPI.getFeedbackAppkey());
			if (mIMKit != null) {
				IYWLoginService mLoginService = mIMKit.getLoginService();
				if (mLoginService != null) {
					mLoginService.logout(mLogoutCallback);
				}
			}
		}
	}
}
