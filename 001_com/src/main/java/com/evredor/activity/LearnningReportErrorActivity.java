/*
 * Error-report screen for a course slide. The user checks reasons from a fixed list of five, may
 * type other text, and picks up to three photos. On confirm, checkInput fetches an upload token
 * when photos are pending. uploadImage then sends the photos one at a time on a single-thread
 * executor, removing each path from photoList and adding successful keys to urlList. When
 * photoList is empty, report posts the joined reasons, the text, device details and the keys, then
 * closes the screen. The confirm button's alpha (0.3 or 1) only reflects whether the inputs look
 * complete; checkInput applies its own rule.
 */
package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.Report;
import com.evredor.Rest.RestClient;
import com.evredor.activity.adapter.RecyclerItemClickListener;
import com.evredor.adapter.LearnningReportErrorAdapter;
import com.evredor.adapter.PhotoAdapter;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.MeasuredListView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LearnningReportErrorActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRight;
    private MeasuredListView lsReport;
    private TextView tvLimit;
    private User user;
    private EditText etOthers;
    /**
     * Holds the five fixed entries built in initData; a row's position here is the same key the
     * adapter's isSelected map uses.
     */
    private List<Report> reports = new ArrayList<>();
    /**
     * Words of the checked rows, in the order they were checked; unchecking removes the matching
     * string by value.
     */
    private List<String> reasons = new ArrayList<>();
    private LearnningReportErrorAdapter adapter = null;
    private final String TYPE = "content_report";
    private final String VERSION = "android_version";
    private final String MODEL = "phone_model";
    private final String APP_VERSION = "app_version";
    private final String PHONE_BRAND = "phone_brand";
    /**
     * The same list object is given to PhotoAdapter and to the picker as the current selection.
     * Uploading consumes it, removing each path once its upload finishes.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Keys of successfully uploaded images; a key is added only when the upload response reports
     * OK, and report sends the list.
     */
    private List<String> urlList = new ArrayList<>();
    private RecyclerView rvImage;
    private PhotoAdapter photoAdapter;
    /**
     * A single thread, so each upload task runs only after the previous task has finished.
     */
    private ExecutorService executor;
    private UploadManager uploadManager;
    /**
     * closeDialog nulls this field after the first dismiss, so later showDialog calls on this
     * screen do nothing.
     */
    private CircleProgressDialog dialog;
    private String slideCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_learnning_report_error);
        initData();
        initView();
        // Registration is paired with the unregister call in doDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setImageResource(R.drawable.close_black);
        imgBack.setOnClickListener(this);
        // Converts 10dp to pixels so the close icon gets the same touch padding on every screen
        // density.
        int p = DensityUtils.dip2px(this, 10);
        imgBack.setPadding(p, p, p, p);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.error_prompt));
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText(getString(R.string.fm_layout_remind_password_btn_confirm));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.black33));
        // Starts dimmed because nothing is selected yet; the listeners below raise or lower the
        // alpha as reasons, text and photos change.
        tvRight.setAlpha(0.3f);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvLimit = (TextView) findViewById(R.id.tv_limit);
        // Formats the fixed limit "200" into the localized hint text.
        tvLimit.setText(String.format(getString(R.string.xxx_words_limit), "200"));
        rvImage = (RecyclerView) findViewById(R.id.rv_recycler);
        photoAdapter = new PhotoAdapter(this, photoList);
        // The number of grid columns comes from an integer resource rather than being fixed in
        // code.
        rvImage.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(R.integer.image_size), StaggeredGridLayoutManager.VERTICAL));
        rvImage.setAdapter(photoAdapter);
        lsReport = (MeasuredListView) findViewById(R.id.ls_report_error);
        adapter = new LearnningReportErrorAdapter(this, reports);
        lsReport.setAdapter(adapter);
        rvImage.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 类型 1 为添加图片按钮
                if (photoAdapter.getItemViewType(position) == 1) {
                    // Limits the picker to three photos and preselects photoList, so the result in
                    // onActivityResult replaces the list instead of adding to it.
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(photoList)
                            .start(LearnningReportErrorActivity.this);
                } else {
                    // Opens the preview at the tapped photo's position.
                    PhotoPreview.builder()
                            .setPhotos(photoList)
                            .setCurrentItem(position)
                            .start(LearnningReportErrorActivity.this);
                }
            }
        }));
        lsReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter storing its ViewHolder as each row's tag.
                LearnningReportErrorAdapter.ViewHolder viewHolder = (LearnningReportErrorAdapter.ViewHolder) view.getTag();
                // A checked row is toggled off, its state is stored under the row position, and
                // its reason is removed. The button is dimmed only when no row is still selected
                // and the text box is empty.
                if (viewHolder.checkBox.isChecked()) {
                    viewHolder.checkBox.toggle();

                    adapter.isSelected.put(position, viewHolder.checkBox.isChecked());
                    reasons.remove(reports.get(position).getWords());
                    if (!adapter.isSelected.containsValue(true) && TextUtils.isEmpty(etOthers.getText().toString().trim()))
                        tvRight.setAlpha(0.3f);
                    viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.weekview_header_week_name_color));
                } else {
                    viewHolder.checkBox.toggle();

                    adapter.isSelected.put(position, viewHolder.checkBox.isChecked());
                    reasons.add(reports.get(position).getWords());
                    // Raising the alpha also needs at least one photo. Checking a reason with no
                    // photos therefore leaves the button dimmed.
                    if (CommonUtils.isListValid(photoList))
                        tvRight.setAlpha(1f);
                    viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.weekview_chapter_num_color));
                }
            }
        });

        etOthers = (EditText) findViewById(R.id.et_input_others);
        etOthers.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit hint shows only while the text is blank and no reason is checked;
                // otherwise it becomes invisible but keeps its space in the layout.
                if (("").equals(etOthers.getText().toString().trim()) && !adapter.isSelected.containsValue(true)) {
                    tvRight.setAlpha(0.3f);
                    tvLimit.setVisibility(View.VISIBLE);
                } else {
                    if (CommonUtils.isListValid(photoList))
                        tvRight.setAlpha(1f);
                    tvLimit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        slideCode = getIntent().getStringExtra("slideCode");
        user = KuyuApplication.getUser_2();
        // Clearing first keeps the list at exactly five entries if initData runs again.
        reports.clear();
        reports.add(new Report(getString(R.string.image_mismatch_voice), false));
        reports.add(new Report(getString(R.string.word_mismatch_voice), false));
        reports.add(new Report(getString(R.string.image_mismatch_word), false));
        reports.add(new Report(getString(R.string.voice_not_distinct), false));
        reports.add(new Report(getString(R.string.word_show_error), false));
        executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();
        dialog = new CircleProgressDialog(this, getString(R.string.uploading));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Any exception from unregistering is printed and not rethrown, so the rest of
            // teardown is not stopped.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                back();
                break;
            case R.id.tv_right:
                // Taps that come within 500 ms of the previous one are ignored, so a double tap
                // cannot start two submissions.
                if (!ClickCheckUtils.isFastClick(500))
                    checkInput();
                break;
        }
    }

    private void showDialog() {
        if (dialog != null)
            dialog.show();
    }

    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void checkInput() {
        // Nothing happens without a checked reason or non-blank text. Pending photos take the
        // token-and-upload path. Without photos, the report is sent only when urlList already
        // holds keys; otherwise the tap has no effect.
        if (!CommonUtils.isListValid(reasons) && TextUtils.isEmpty(etOthers.getText().toString().trim()))
            return;
        if (CommonUtils.isListValid(photoList)) {
            showDialog();
            getToken();
        } else if (CommonUtils.isListValid(urlList)) {
            report();
        }
    }

    private void report() {
        // For reasons A and B and text x, the content becomes "A,B&x&android_version=R
        // &phone_brand=B &phone_model=M &app_version=V". Here R, B, M and V are the Build values
        // and the version name.
        StringBuilder builder = new StringBuilder();
        for (String s : reasons) {
            builder.append(s);
            builder.append(",");
        }
        // Drops the trailing comma. With no reasons the builder stays empty, so the content starts
        // with "&" and the typed text.
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        if (!TextUtils.isEmpty(etOthers.getText().toString().trim()))
            builder.append("&" + etOthers.getText().toString().trim());
        builder.append("&" + VERSION + "=" + Build.VERSION.RELEASE + " ");
        builder.append("&" + PHONE_BRAND + "=" + Build.BRAND + " ");
        builder.append("&" + MODEL + "=" + Build.MODEL + " ");
        builder.append("&" + APP_VERSION + "=" + getAppVersionName(this));
        // Sends the slide code, the fixed "content_report" type and the uploaded keys. Success
        // closes the progress dialog and leaves the screen; failure closes it and shows an
        // upload-failed toast.
        RestClient.getApiService().feedback(user.getDeviceid(), user.getVerify(), user.getUserId(), builder.toString(), slideCode, TYPE, urlList, new retrofit.Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> map, Response response) {
                closeDialog();
                back();
            }

            @Override
            public void failure(RetrofitError error) {
                closeDialog();
                ImageToast.falseToast(getString(R.string.upload_fail));
            }
        });
    }

    /**
     * Looks up the version name of the fixed package "com.evredor". It returns "" when the name is
     * empty or the lookup throws, so report always gets a string.
     */
    private String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().
                    getPackageInfo("com.evredor", 0).versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
        overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
    }

    private void getToken() {
        // Checks the network before asking for a token, closing the progress dialog so it is not
        // left showing behind the network error dialog.
        if (!NetUtil.isNetworkOk(this)) {
            closeDialog();
            showNetErrorDialog();
            return;
        }
        RestClient.getApiService().getCourseToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new retrofit.Callback<QiniuTokenBean>() {
            @Override
            public void success(QiniuTokenBean qiniuTokenBean, Response response) {
                // Only a non-empty token starts the upload chain; otherwise this callback does
                // nothing more.
                if (qiniuTokenBean != null && !TextUtils.isEmpty(qiniuTokenBean.getToken()))
                    uploadImage(qiniuTokenBean.getToken());
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                closeDialog();
            }
        });
    }

    /**
     * Uploads photoList's first path, and its completion handler calls this method again until the
     * list is empty, then calls report. For example, with two photos it uploads p1 and removes it,
     * uploads p2 and removes it, then reports with up to two keys. A failed upload is still
     * removed from the list, so the report goes out with fewer keys.
     */
    private void uploadImage(final String token) {
        if (CommonUtils.isListValid(photoList)) {
            final String path = photoList.get(0);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(path, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                                if (responseInfo.isOK())
                                    urlList.add(key);
                                if (photoList.contains(path))
                                    photoList.remove(path);
                                uploadImage(token);
                            }
                        }, null);
                    } catch (Exception e) {
                        // If put throws, the chain stops and the report is sent at once with
                        // whatever keys were collected so far.
                        report();
                    }
                }
            });
        } else {
            report();
        }
    }

    private String getUploadFileName() {
        // Builds the key as "Course/Feedback/" plus the first two values from
        // DateUtils.getCurrentMonth(), then a random number from 0 to 9999 followed by the current
        // milliseconds, with a .png extension.
        return "Course/Feedback/"+ DateUtils.getCurrentMonth()[0] + "/" + DateUtils.getCurrentMonth()[1] + "/" + new Random().nextInt(10000) + System.currentTimeMillis() + ".png";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result counts only with RESULT_OK. A result from the preview request is
        // handled whatever its result code, because the || sits outside the parentheses.
        if ((resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) || requestCode == PhotoPreview.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Replaces the contents of the shared list, so the adapter shows the new selection
                // after notifyDataSetChanged. A null or empty result leaves the list empty and
                // dims the button.
                photoList.clear();
                if (CommonUtils.isListValid(photos)) {
                    photoList.addAll(photos);
                    if (CommonUtils.isListValid(reasons) || !TextUtils.isEmpty(etOthers.getText().toString().trim()))
                        tvRight.setAlpha(1f);
                } else {
                    tvRight.setAlpha(0.3f);
                }
                photoAdapter.notifyDataSetChanged();
            } else {
                // With no returned data the button is dimmed, but photoList keeps its previous
                // contents.
                tvRight.setAlpha(0.3f);
            }
        }
    }

    @Override
    public void genLogJson() {
        // No page-specific values are logged, so the parameters come from an empty map.
        Map<String, String> tmpMaps = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(tmpMaps);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent stopEvent) {
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
