/*
 * Collects a real name, an ID card number and a photo, then submits them as an identity
 * verification request. The apply button runs checkData, then uploadData fetches an upload token,
 * uploadPhoto sends the photo on a single-thread executor, and verifyData posts the form with the
 * photo key and the returned hash. The fields photoPath, hash and the progress dialog carry state
 * between these asynchronous callbacks. On reported success the cached user is marked
 * authenticated, an update event is posted, and the host activity moves on and finishes. Fragment
 * arguments choose which activity opens next.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.EnrollDetailActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.PhotoResizeHelper;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.CustomTextView;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.uilalertview.AlertDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApplyIdentificationFragment extends BaseFragment implements View.OnClickListener {

    public static final String PAGE_NAME = "M46";

    private User user;
    private EditText etRealName;
    private EditText etIdentityCard;
    private View rlUploadPhoto;
    private View rlReuploadPhoto;
    private View tvChoosePhoto;
    private ImageView imgPhoto;
    private CheckBox cbAgreement;
    private TextView tvAgreement;
    private View tvApplyIdentification;
    private TextView tvNickNameUnchangeable;
    private TextView tvTitle;

    /**
     * Opened in a browser when the agreement link inside tvAgreement is tapped.
     */
    private final String SERVICE_URL = "http://mobile-static.example/authen/certifi.html";
    private UploadManager uploadManager;

    private AlertView choosePhotoDialog;
    private CircleProgressDialog dialog;
    private ExecutorService executor;

    private PhotoResizeHelper photoResizeHelper;
    private AlertDialog checkDataDialog;
    private String realName;
    private String identityCard;
    private String photoPath;
    private String photoUrl;
    /**
     * Set from the storage upload response and appended to photoUrl in verifyData.
     */
    private String hash;
    /**
     * Read from the arguments; when true, a successful submission opens EnrollDetailActivity with
     * courseCode instead of the submitted screen.
     */
    private boolean isFormDialect = false;
    private String courseCode = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs first so user, uploadManager and the argument flags are set before any
        // click can start the upload chain.
        View rootView = inflater.inflate(R.layout.fragment_apply_identification, container, false);
        initData();
        initView(rootView);
        initDialog();
        return rootView;
    }

    private void initData() {
        executor = Executors.newSingleThreadExecutor();
        user = KuyuApplication.getUser_2();
        uploadManager = KuyuApplication.getUploadManager();
        Bundle args = getArguments();
        // Without arguments isFormDialect stays false and courseCode stays empty; a bundle lacking
        // "course_code" makes courseCode null.
        if (args != null) {
            isFormDialect = args.getBoolean("isFormDialect");
            courseCode = args.getString("course_code");
        }
    }

    private void initDialog() {
        // Built once here; checkData replaces its message with the matching prompt before each
        // show.
        checkDataDialog = new AlertDialog(getContext()).builder().setMsg(getString(R.string.real_name_prompt)).setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initView(View rootView) {

        //tv_nickname_unchangeable
        tvNickNameUnchangeable = (TextView) rootView.findViewById(R.id.tv_nickname_unchangeable);

        //et_real_name
        etRealName = (EditText) rootView.findViewById(R.id.et_real_name);

        //et_identity_card
        etIdentityCard = (EditText) rootView.findViewById(R.id.et_identity_card);

        //rl_upload_photo
        rlUploadPhoto = rootView.findViewById(R.id.rl_upload_photo);

        //rl_reupload_photo
        rlReuploadPhoto = rootView.findViewById(R.id.rl_reupload_photo);
        rlReuploadPhoto.setOnClickListener(this);

        //tv_choose_photo
        tvChoosePhoto = rootView.findViewById(R.id.tv_choose_photo);
        tvChoosePhoto.setOnClickListener(this);

        //img_photo
        imgPhoto = (ImageView) rootView.findViewById(R.id.img_photo);

        //cb_agreement
        cbAgreement = (CheckBox) rootView.findViewById(R.id.cb_agreement);

        //tv_agreement
        tvAgreement = (TextView) rootView.findViewById(R.id.tv_agreement);
        // This movement method lets the ClickableSpan added below receive taps inside the
        // TextView.
        tvAgreement.setMovementMethod(CustomTextView.LocalLinkMovementMethod.getInstance());
        tvAgreement.setFocusable(false);
        tvAgreement.setLongClickable(false);
        SpannableStringBuilder spannableString = addClickablePart();
        tvAgreement.setText(spannableString, TextView.BufferType.SPANNABLE);

        //tv_apply_identification
        tvApplyIdentification = rootView.findViewById(R.id.tv_apply_identification);
        tvApplyIdentification.setOnClickListener(this);

        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Makes the agreement title clickable inside the full agreement sentence, using its last
     * occurrence. For example, a 20-character sentence whose 6-character title last starts at
     * index 14 gets a span over 14 to 20. If the title is not found the sentence is returned
     * without a span.
     */
    private SpannableStringBuilder addClickablePart() {
        String totalAgreement = getString(R.string.agree_identity_agreement);
        SpannableString spannableString = new SpannableString(totalAgreement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        String usServiceStr = getString(R.string.identity_agreement);
        if (usServiceStr.length() <= totalAgreement.length() && totalAgreement.contains(usServiceStr)) {
            int startIndex = totalAgreement.lastIndexOf(usServiceStr);
            ClickableSpan serviceSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the link recolours the checkbox hint and opens SERVICE_URL, but does
                    // not tick the checkbox.
                    cbAgreement.setHintTextColor(getResources().getColor(R.color.navigation_bar));
                    openBrowserWithURL(SERVICE_URL);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in a fixed blue without the default underline.
                    ds.setColor(Color.parseColor("#4898cd"));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(serviceSpan, startIndex, startIndex + usServiceStr.length(), 0);
            return spannableStringBuilder;
        }
        return spannableStringBuilder;
    }

    private void openBrowserWithURL(String url) {
        // A null or empty URL does nothing; otherwise an ACTION_VIEW intent is started for it.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both photo controls hide the keyboard before opening the photo chooser so it is not
            // covered.
            case R.id.rl_reupload_photo:
            case R.id.tv_choose_photo:
                hideKeyboard();
                selectPic();
                break;
            case R.id.tv_apply_identification:
                // The upload chain starts only when every field passes validation.
                boolean passed = checkData();
                if (passed) {
                    uploadData();
                }
                break;
        }
    }


    private void uploadData() {
        // The dialog is created lazily and set to null whenever it is dismissed, so each
        // submission builds a fresh one.
        if (dialog == null) {
            dialog = new CircleProgressDialog(getContext(), getString(R.string.uploading));
        }
        dialog.show();
        // Requests a storage upload token for the current user; the photo is sent only when
        // photoPath and the token are both non-empty.
        RestClient.getApiService().getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<QiniuTokenBean>() {

            @Override
            public void success(QiniuTokenBean qiniuTokenBean, Response response) {
                if (qiniuTokenBean != null) {
                    String token = qiniuTokenBean.getToken();
                    if (!TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(token)) {
                        uploadPhoto(token);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Any exception thrown while checking or dismissing the dialog is caught and
                // ignored.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Runs the storage upload on the executor with the key from getUploadFileName. A successful
     * response supplies the "hash" used by verifyData, and a failed one only closes the progress
     * dialog.
     */
    private void uploadPhoto(final String token) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uploadManager.put(photoPath, getUploadFileName(), token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                hash = response.getString("hash");
                                // The submission starts from inside the upload completion
                                // callback, so it always follows a successful upload.
                                verifyData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }, null);
            }
        });
    }

    private void verifyData() {
        // The path is rebuilt from the current date and ID field, giving for example
        // "/id/<yyyyMMdd>/<id>.jpg?hash=<hash>".
        photoUrl = getUploadFileName() + "?hash=" + hash;
        realName = etRealName.getText().toString().trim();
        identityCard = etIdentityCard.getText().toString().trim();
        // Sends the ID number, name and photo URL together with the user's device id, verify value
        // and user id.
        RestClient.getApiService().identityAuthentication(user.getDeviceid(), user.getVerify(), user.getUserId(), identityCard, realName, photoUrl, new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> map, Response response) {
                try {
                    // The progress dialog is closed before the result is read, whether or not the
                    // server reports success.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } catch (Exception e) {
                }
                if (getActivity() != null && map != null) {
                    boolean isSuccess = (Boolean) map.get("success");
                    // Only a "success" value of true changes local state; any other reply leaves
                    // the form open.
                    if (isSuccess) {
                        // 更新 user authenState = 1;
                        User cUser = KuyuApplication.getUser_2();
                        cUser.setAuthenState(1);
                        cUser.save();
                        KuyuApplication.setUser(cUser);

                        //发消息更新界面
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());

                        // With isFormDialect set, the user returns to the enrolment detail for
                        // courseCode; otherwise the submitted screen opens.
                        if (getActivity() != null && isFormDialect) {
                            Intent intent = new Intent(getActivity(), EnrollDetailActivity.class);
                            intent.putExtra("course_code", courseCode);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), IdentityVerificationSubmittedActivity.class);
                            // Forwards the host activity's "type" extra, defaulting to 0, to the
                            // submitted screen.
                            int type = getActivity().getIntent().getIntExtra("type", 0);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                        // Finishing the host keeps the back button from returning to the completed
                        // form.
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds the storage key from today's date in yyyyMMdd form and the trimmed ID number, for
     * example ID "123" gives "/id/<yyyyMMdd>/123.jpg".
     */
    private String getUploadFileName() {
        String dateStr = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        dateStr = dateFormat.format(date);
        String subfix = "/" + etIdentityCard.getText().toString().trim() + ".jpg";
        String name = "/id/" + dateStr + subfix;
        return name;
    }

    /**
     * 选择上传的照片
     */
    private void selectPic() {
        // The helper is created on first use and reused. Its startActivity requests go through
        // this fragment's startActivityForResult, so results return to onActivityResult below.
        if (photoResizeHelper == null) {
            photoResizeHelper = new PhotoResizeHelper(getContext(), new PhotoResizeHelper.PhotoResizeCallBack() {
                @Override
                public void startActivity(Intent intent, int code) {
                    startActivityForResult(intent, code);
                }

                @Override
                public void photoReady(final String data) {
                    // Setting photoPath here is what lets checkData pass its photo check.
                    photoPath = data;
                    showUserPhoto(photoPath);
                    LogUtils.b("data ready and path is: " + data);
                }
            });
        }
        photoResizeHelper.showChoices();
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Results are ignored until the helper exists, which happens only after the first photo
        // selection.
        if (photoResizeHelper != null) {
            photoResizeHelper.onActivityResult(reqCode, resCode, data);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (photoResizeHelper != null) {
            // Closes any open photo chooser when the fragment is hidden.
            photoResizeHelper.hideChoices();
        }
    }

    /**
     * Checks name, ID number, photo and agreement in that order and shows only the first failing
     * prompt. Text fields are trimmed, so input made only of whitespace counts as empty.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etRealName.getText().toString().trim())) {
            checkDataDialog.setMsg(getString(R.string.real_name_prompt)).show();
            return false;
        }
        if (TextUtils.isEmpty(etIdentityCard.getText().toString().trim())) {
            checkDataDialog.setMsg(getString(R.string.identity_card_prompt)).show();
            return false;
        }
        if (TextUtils.isEmpty(photoPath)) {
            checkDataDialog.setMsg(getString(R.string.real_photo_prompt)).show();
            return false;
        }
        boolean agree = cbAgreement.isChecked();
        if (!agree) {
            checkDataDialog.setMsg(getString(R.string.identity_agreement_prompt)).show();
            return false;
        }
        return true;
    }

    /**
     * 设置照片预览图
     */
    private void showUserPhoto(String path) {
        // Swaps the empty upload panel for the reupload panel and previews the file; the preview
        // reads photoPath, which holds the same value as path at the only call site.
        if (!TextUtils.isEmpty(path)) {
            rlReuploadPhoto.setVisibility(View.VISIBLE);
            rlUploadPhoto.setVisibility(View.GONE);
            ImageLoader.show(getContext(), new File(photoPath), imgPhoto, false);
        }
    }

    private void hideKeyboard() {
        // Does nothing when the fragment is detached or no view has focus, because the window
        // token comes from the focused view.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
